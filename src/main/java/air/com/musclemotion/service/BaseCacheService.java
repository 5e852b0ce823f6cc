/*
 * Subclasses turn each start intent into downloadFile or downloadFiles calls. Downloads run on the
 * io scheduler and report back on the main thread, and all the map and start-id updates shown here
 * happen on that thread. Each URL's callbacks are chained in one map entry, and a finished or
 * failed download removes its entry. The service stops itself when the map is empty after a start
 * or after a download ends.
 */
package air.com.musclemotion.service;

import air.com.musclemotion.App;
import air.com.musclemotion.common.Logger;
import air.com.musclemotion.network.api.ContentApiManager;
import air.com.musclemotion.utils.CacheFileUtils;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import androidx.annotation.Nullable;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Downloads media files into the cache (see CacheFileUtils) and tells the app, by a local
 * broadcast, when each file is there. A file is written next to its place and moved in when
 * complete. A URL asked for again while it downloads is downloaded once. The service stops when
 * nothing is left to download.
 */
public abstract class BaseCacheService extends Service {
    static final String EXTRA_URL = "url";
    private static final String PART_SUFFIX = ".part";

    private final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Downloads in progress, with what to run when each ends (successful or not).
     */
    private final Map<String, Runnable> downloads = new HashMap<>();
    /**
     * The newest start id; stopSelf(lastStartId) stops the service only if no later start has
     * arrived since.
     */
    private int lastStartId;

    /**
     * Acts on one start intent.
     */
    public abstract void handleIntent(Intent intent);

    /**
     * The action of the broadcast that tells a file of this service is cached.
     */
    public abstract String getCachedAction();

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        lastStartId = startId;
        if (intent != null) {
            handleIntent(intent);
        }
        // Checked after every start, so an intent that queued nothing (a null intent, an unknown
        // action, an already cached file) stops the service at once.
        stopIfIdle();
        // Not sticky: if the process is killed, the system does not restart the service and
        // unfinished downloads are not resumed.
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        // Clearing disposes the running downloads, so their subscribers never run and their done
        // actions are dropped.
        disposables.clear();
        downloads.clear();
        super.onDestroy();
    }

    /**
     * Caches the file of the URL and broadcasts it, unless it is cached already. Then runs done,
     * also when the download failed.
     */
    public final void downloadFile(String url, @Nullable Runnable done) {
        File target = CacheFileUtils.getCacheFilePath(this, url);
        // There is no cache path for this URL, so nothing is downloaded, but done still runs so a
        // downloadFiles counter still reaches zero.
        if (target == null) {
            Logger.e(getClass().getSimpleName(), "Cannot cache " + url);
            runDone(done);
            return;
        }
        if (CacheFileUtils.isCachedFileExists(this, url)) {
            sendCached(url);
            runDone(done);
            return;
        }
        if (downloads.containsKey(url)) {
            // Already on its way: run both callbacks when it ends.
            Runnable previous = downloads.get(url);
            // The callbacks are chained into one Runnable: with callbacks A then B for one URL,
            // the entry becomes one that runs A and then B.
            downloads.put(url, () -> {
                runDone(previous);
                runDone(done);
            });
            return;
        }
        downloads.put(url, done);
        ContentApiManager apiManager = App.getApp().getContentApiManager();
        // The body is written to the target path plus ".part" and renamed only after it is
        // complete, so the cache name never holds a half-written file.
        File part = new File(target.getPath() + PART_SUFFIX);
        disposables.add(apiManager.downloadFile(url)
                .flatMap(body -> apiManager.responseBodyToFile(body, part.getPath()))
                .map(file -> moveInPlace(file, target))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(file -> {
                    sendCached(url);
                    downloadEnded(url);
                }, throwable -> {
                    // On failure the partial file is deleted so a later request starts over; the
                    // URL is not broadcast, but the done actions still run through downloadEnded.
                    Logger.e(getClass().getSimpleName(), "Download failed: " + url, throwable);
                    //noinspection ResultOfMethodCallIgnored
                    part.delete();
                    downloadEnded(url);
                }));
    }

    /**
     * Caches every URL of the list, then runs done once.
     */
    public final void downloadFiles(List<String> urls, Runnable done) {
        // An empty list would never count down to zero, so done runs at once.
        if (urls.isEmpty()) {
            done.run();
            return;
        }
        // One counter for the whole batch, held in an array so the lambdas can change it; e.g.
        // three URLs count 3, 2, 1, 0 and done runs on the last one, whether each file succeeded,
        // failed or was already cached.
        int[] left = {urls.size()};
        for (String url : urls) {
            downloadFile(url, () -> {
                left[0]--;
                if (left[0] == 0) {
                    done.run();
                }
            });
        }
    }

    public final void broadcast(String action, Intent extras) {
        Intent intent = new Intent(action);
        intent.putExtras(extras);
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }

    private void sendCached(String url) {
        broadcast(getCachedAction(), new Intent().putExtra(EXTRA_URL, url));
    }

    private static File moveInPlace(File part, File target) throws IOException {
        // renameTo returns false rather than throwing, so a failed move is turned into an
        // exception that reaches the error branch.
        if (!part.renameTo(target)) {
            throw new IOException("Cannot move " + part + " to " + target);
        }
        return target;
    }

    private void downloadEnded(String url) {
        // The entry is removed before its callbacks run, so a callback that asks for the same URL
        // again is not merged into the download that just ended.
        runDone(downloads.remove(url));
        stopIfIdle();
    }

    private static void runDone(@Nullable Runnable done) {
        if (done != null) {
            done.run();
        }
    }

    private void stopIfIdle() {
        if (downloads.isEmpty()) {
            stopSelf(lastStartId);
        }
    }
}
