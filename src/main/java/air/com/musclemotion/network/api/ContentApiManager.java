/*
 * Fetches remote files by URL into the app's cache directory and hands them out as RxJava
 * observables, reusing a cached copy when one already exists. A URL is mapped to a cache path by
 * getFilePathByUrl, which rejects paths that resolve outside the cache. receiveFile checks that
 * path, downloads through the Retrofit service only on a miss, and streams the body to disk via
 * responseBodyToFile and writeBodyToFile. The thumbnail and area methods wrap receiveFile and
 * attach the resulting absolute path to their model objects. Every inner subscription is added to
 * one shared CompositeDisposable that the caller can dispose.
 */
package air.com.musclemotion.network.api;

import air.com.musclemotion.common.Logger;
import air.com.musclemotion.entities.BitmapArea;
import air.com.musclemotion.entities.JCEArea;
import air.com.musclemotion.entities.JCMArea;
import air.com.musclemotion.entities.ThumbItem;
import air.com.musclemotion.network.api.retrofit.ContentApiInterface;

import android.content.Context;
import android.text.TextUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.ResponseBody;

import retrofit2.Retrofit;

public class ContentApiManager extends BaseApiManager<ContentApiInterface> {
    /**
     * Holds the inner download and processing subscriptions started in receiveFile and the wrapper
     * methods, so that disposing it from outside stops work the returned observables could not
     * cancel on their own.
     */
    private CompositeDisposable compositeSubscription = new CompositeDisposable();
    /**
     * Copy chunk size in bytes for streaming a response body to disk.
     */
    private static final int BUFFER_SIZE = 4096;
    /**
     * Marks the end of the URL scheme; the scheme and this separator are stripped before the rest
     * becomes a relative cache path.
     */
    private static final String URL_DOMAIN_SEPARATORS = "//";

    /**
     * The interface class passed up lets the base class build the service that downloadFile calls
     * below.
     */
    public ContentApiManager(Retrofit retrofit) {
        super(retrofit, ContentApiInterface.class);
    }

    public final CompositeDisposable getCompositeSubscription() {
        return compositeSubscription;
    }

    /**
     * Plain network call with no caching; receiveFile is the cache-aware path.
     */
    public Observable<ResponseBody> downloadFile(String url) {
        return service.downloadFile(url);
    }

    public Observable<File> responseBodyToFile(ResponseBody body, String filePath) {
        // Writing is deferred until subscription, so it runs on whatever scheduler the subscriber
        // picks; receiveFile uses Schedulers.single(), which puts its disk writes on one thread.
        return Observable.create(observableEmitter -> writeResponseBodyToFile(filePath, body, observableEmitter));
    }

    /**
     * Routes IOExceptions from directory or file creation, and from closing the streams, into the
     * emitter rather than letting them escape the subscribe call.
     */
    private static void writeResponseBodyToFile(String filePath, ResponseBody body, ObservableEmitter<File> observableEmitter) {
        try {
            writeBodyToFile(filePath, body, observableEmitter);
        } catch (IOException e) {
            observableEmitter.onError(e);
        }
    }

    private static void writeBodyToFile(String filePath, ResponseBody body, ObservableEmitter<File> observableEmitter) throws IOException {
        File file = new File(filePath);

        // An existing file is not recreated; FileOutputStream below truncates it, so its old
        // content is replaced.
        if(!file.exists()) {
            File parent = file.getParentFile();
            if (!parent.exists()) {
                boolean parentCreated = parent.mkdirs();
                if (!parentCreated) {
                    // Thrown before any stream opens, so no partial file exists yet to clean up.
                    throw new IOException("Cannot init parent directories" + file.getPath());
                }
            }
            boolean isCreated = file.createNewFile();
            if(!isCreated) {
                throw new IOException("Cannot create resource file " + file.getPath());
            }
        }

        InputStream inputStream = null;
        OutputStream output = null;

        try {
            byte[] buffer = new byte[BUFFER_SIZE];
            inputStream = body.byteStream();
            output = new FileOutputStream(file);

            // Copies up to BUFFER_SIZE bytes per pass until read returns -1 at end of stream; a
            // 10000-byte body takes writes of 4096, 4096 and 1808 bytes.
            while(true) {
                int read = inputStream.read(buffer);
                if (read == -1) {
                    break;
                }
                output.write(buffer, 0, read);
            }

            output.flush();
            // The file is emitted only after the full body is flushed, so subscribers never see a
            // half-written file on success.
            observableEmitter.onNext(file);
            observableEmitter.onComplete();
        } catch (IOException e) {
            // A partly written file is removed, so receiveFile does not take it for a cached one.
            file.delete();
            observableEmitter.onError(e);
        } finally {
            if (inputStream != null) {
                inputStream.close();
            }
            if (output != null) {
                output.close();
            }
        }
    }

    public Observable<File> receiveFile(Context context, String url) {
        // The path is computed when the method is called, so an IllegalArgumentException from an
        // unsafe URL is thrown to the caller directly, not delivered through the stream.
        final String filePath = getFilePathByUrl(context, url);
        return Observable.create(new ObservableOnSubscribe<File>() {
            @Override
            public void subscribe(final ObservableEmitter<File> emitter) throws Exception {
                File file = new File(filePath);
                // Cache hit: any existing file at the mapped path counts as complete, which is why
                // writeBodyToFile deletes partial files on failure.
                if(file.exists()) {
                    Logger.d("ContentApiManager", "file path == " + filePath);
                    emitter.onNext(file);
                    emitter.onComplete();
                } else {
                    // Registered in the shared composite so the download can be cancelled by
                    // disposing it; the emitter itself has no cancellation hook.
                    getCompositeSubscription().add(service.downloadFile(url)
                            .subscribe(new Consumer<ResponseBody>() {
                                @Override
                                public void accept(ResponseBody responseBody) throws Exception {
                                    // The body is written on Schedulers.single() rather than on
                                    // the thread that delivered the response.
                                    responseBodyToFile(responseBody, filePath)
                                            .subscribeOn(Schedulers.single())
                                            .subscribe(new Consumer<File>() {
                                                @Override
                                                public void accept(@NonNull File file) throws Exception {
                                                    emitter.onNext(file);
                                                    emitter.onComplete();
                                                }
                                            }, new Consumer<Throwable>() {
                                                @Override
                                            public void accept(@NonNull Throwable throwable) throws Exception {
                                                    Logger.i("ContentApiManager", "accept - responseBodyToFile(responseBody, filePath)" +
                                                            " where url = " + url + " and filePath = " + filePath, throwable);
                                                    // A failed write is reported as a File with an empty
                                                    // path followed by completion, not as an error, so
                                                    // subscribers must check the path themselves.
                                                    emitter.onNext(new File(""));
                                                    emitter.onComplete();
                                            }
                                    });
                                }
                            }, new Consumer<Throwable>() {
                                @Override
                                public void accept(@NonNull Throwable throwable) throws Exception {
                                    Logger.i("ContentApiManager", "accept - apiInterface.downloadFile(url)" +
                                            " where url = " + url, throwable);
                                    // Download failures are handled the same way: an empty-path
                                    // File is emitted and the stream completes normally.
                                    emitter.onNext(new File(""));
                                    emitter.onComplete();
                                }
                            }));
                }
            }
        });
    }

    public static String getFilePathByUrl(@NonNull Context context, String url) {
        if (!TextUtils.isEmpty(url)) {
            int length = URL_DOMAIN_SEPARATORS.length();
            int index = url.indexOf(URL_DOMAIN_SEPARATORS);
            if (index >= 0) {
                url = url.substring(index + length);
            }

            String oldSeparator = "/";
            String newSeparator = File.separator;
            // On Android the separator is already "/", so this replacement is skipped there.
            if (!oldSeparator.equals(newSeparator)) {
                url = url.replaceAll(oldSeparator, newSeparator);
            }
            String cachePath = context.getCacheDir().getPath();
            // A separator is inserted only when neither side supplies one, so a URL remainder
            // starting with "/" does not produce a double separator.
            String filePath = cachePath + ((cachePath.endsWith(newSeparator) || url.startsWith(newSeparator)) ? "" : newSeparator) + url;
            if (!isInsideDirectory(cachePath, filePath)) {
                throw new IllegalArgumentException("Invalid file path for url " + url);
            }
            return filePath;
        }
        return url;
    }

    private static boolean isInsideDirectory(String dirPath, String filePath) {
        try {
            String dir = new File(dirPath).getCanonicalPath();
            String file = new File(filePath).getCanonicalPath();
            return file.startsWith(dir.endsWith(File.separator) ? dir : dir + File.separator);
        } catch (IOException e) {
            // If canonical paths cannot be computed, the path is treated as outside the directory,
            // so getFilePathByUrl throws.
            return false;
        }
    }

    /**
     * Cache-only lookup: it never touches the network and signals a missing file with onError,
     * unlike receiveFile.
     */
    public Observable<File> getFileIfPresent(Context context, final String url) {
        final String filePath = getFilePathByUrl(context, url);
        return Observable.create(new ObservableOnSubscribe<File>() {
            @Override
            public void subscribe(ObservableEmitter<File> emitter) throws Exception {
                File file = new File(filePath);
                if (file.exists()) {
                    Logger.d("ContentApiManager", "file path == " + filePath);
                    emitter.onNext(file);
                    emitter.onComplete();
                } else {
                    Logger.d("ContentApiManager", "file path == " + filePath + "    not saved in storage");
                    emitter.onError(new Throwable("Error File not saved in storage"));
                }
            }
        });
    }

    /**
     * Mutates the given ThumbItem by storing the local file's absolute path on it, then emits that
     * same instance.
     */
    public Observable<ThumbItem> fillThumbWithFile(final Context context, final ThumbItem thumbItem) {
        return Observable.create(new ObservableOnSubscribe<ThumbItem>() {
            @Override
            public void subscribe(final ObservableEmitter<ThumbItem> emitter) throws Exception {
                // Runs the cache check and download on the io scheduler; the subscription is
                // tracked in the shared composite.
                getCompositeSubscription().add(receiveFile(context, thumbItem.getImageUrl())
                        .subscribeOn(Schedulers.io())
                        .subscribe(new Consumer<File>() {
                            @Override
                            public void accept(File file) throws Exception {
                                thumbItem.setFilePath(file.getAbsolutePath());
                                emitter.onNext(thumbItem);
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(@NonNull Throwable throwable) throws Exception {
                                emitter.onError(throwable);
                            }
                        }));
            }
        });
    }

    /**
     * Pairs the area with its downloaded image path in a new BitmapArea and completes after one
     * item.
     */
    public Observable<BitmapArea> processArea(final Context context, final JCMArea area) {
        return Observable.create(new ObservableOnSubscribe<BitmapArea>() {
            @Override
            public void subscribe(final ObservableEmitter<BitmapArea> emitter) throws Exception {
                getCompositeSubscription().add(receiveFile(context, area.getImageUrl())
                        .subscribeOn(Schedulers.io())
                        .subscribe(new Consumer<File>() {
                            @Override
                            public void accept(@NonNull File file) throws Exception {
                                emitter.onNext(new BitmapArea(area, file.getAbsolutePath()));
                                emitter.onComplete();
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(@NonNull Throwable throwable) throws Exception {
                                emitter.onError(throwable);
                            }
                        }));
            }
        });
    }

    /**
     * Same flow as processArea, built from a JCEArea instead of a JCMArea.
     */
    public Observable<BitmapArea> processExerciseArea(final Context context, final JCEArea area) {
        return Observable.create(new ObservableOnSubscribe<BitmapArea>() {
            @Override
            public void subscribe(final ObservableEmitter<BitmapArea> emitter) throws Exception {
                getCompositeSubscription().add(receiveFile(context, area.getImageUrl())
                        .subscribeOn(Schedulers.io())
                        .subscribe(new Consumer<File>() {
                            @Override
                            public void accept(@NonNull File file) throws Exception {
                                emitter.onNext(new BitmapArea(area, file.getAbsolutePath()));
                                emitter.onComplete();
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(@NonNull Throwable throwable) throws Exception {
                                emitter.onError(throwable);
                            }
                        }));
            }
        });
    }
}
