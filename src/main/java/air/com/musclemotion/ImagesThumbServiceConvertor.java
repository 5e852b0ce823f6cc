/*
 * Turns every PNG or JPEG in a requested directory into a black and white touch mask saved beside
 * it. sendIntentToProcessImagesForDir starts the service with a directory path. onStartCommand
 * adds that path to taskPathSet and, when no live worker exists, starts one thread running
 * WorkingServiceRunnable. The worker peeks a path, converts each image that has no cached mask
 * yet, and then drops the path, repeating until the set is empty. The set is shared between the
 * main thread and the worker and is only touched through this instance's synchronized methods;
 * getCachedFile is the public way to find a finished mask.
 */
package air.com.musclemotion;

import air.com.musclemotion.common.Logger;
import air.com.musclemotion.utils.AppUtils;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Binder;
import android.os.IBinder;
import android.os.Looper;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;

public class ImagesThumbServiceConvertor extends Service {
	/**
	 * Name of the subdirectory created inside each source directory; getCachedFile and
	 * getBitmapFile must agree on it to find each other's files.
	 */
	public static final String THUMB_OPAQUE_IMAGES_DIR_NAME = "opaque_img_dir";
	private static final String TASK_PATH_INTENT_KEY = "path_key";
	/**
	 * Written for every pixel whose alpha is above 0, while EMPTY_AREA_COLOR is written for fully
	 * transparent ones.
	 */
	public static final int CLICKABLE_AREA_COLOR = Color.WHITE;
	public static final int EMPTY_AREA_COLOR = Color.BLACK;
	private static final String PROCESS_TASK_PATH_ACTION = "proc_path";
	/**
	 * A set, so repeated requests for the same directory collapse into one pending task.
	 */
	private final HashSet<String> taskPathSet = new HashSet<>();
	/**
	 * Written in processTasks and cleared in cancelWorkingThread; volatile so isTaskRunning sees
	 * the latest thread.
	 */
	private volatile Thread workingThread = null;

	private final LocalBinder mBinder = new LocalBinder();

	@Nullable
	@Override
	public IBinder onBind(Intent intent) {
		return mBinder;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		Logger.e("ImagesThumbServiceConvertor", "onCreate");
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		Logger.e("ImagesThumbServiceConvertor", "onDestroy");
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		// Logging only; any exception from the looper comparison is absorbed so it cannot stop the
		// request from being handled.
		try {
			Logger.e("ImagesThumbServiceConvertor",
					"onStartCommand is main thread: " + Looper.myLooper().equals(Looper.getMainLooper()));
		} catch (Throwable ignore) { }

		// A null intent or an unknown action queues nothing and starts no worker.
		if (intent != null) {
			String action = intent.getAction();
			if (!TextUtils.isEmpty(action)) {
				switch (action) {
					case PROCESS_TASK_PATH_ACTION:
						final String pathForTask = getTaskPath(intent);
						Logger.e("ImagesThumbServiceConvertor", "onCreate pathForTask: " + pathForTask);
						if (!TextUtils.isEmpty(pathForTask)) {
							addTask(pathForTask);
						}
						// Runs even when the path was empty, so a leftover pending set can still
						// get a worker.
						processTasks();
						break;
				}
			}
		}
		return super.onStartCommand(intent, flags, startId);
	}

	@Nullable
	private String getTaskPath(@NonNull Intent intent) {
		return intent.getStringExtra(TASK_PATH_INTENT_KEY);
	}

	private synchronized void addTask(@NonNull String pathForTask) {
		taskPathSet.add(pathForTask);
	}

	private synchronized void removeTask(@NonNull String path) {
		taskPathSet.remove(path);
	}

	@Nullable
	private synchronized String getPossiblePathForTask() {
		if (!taskPathSet.isEmpty()) {
			Iterator<String> iterator = taskPathSet.iterator();
			if (iterator.hasNext()) {
				return iterator.next();
			}
		}
		return null;
	}

	private synchronized boolean isTaskRunning() {
		// A finished thread fails isAlive, so the next request starts a new worker instead of
		// waiting on a dead one.
		return workingThread != null && !workingThread.isInterrupted() && workingThread.isAlive();
	}

	private synchronized boolean isStackHasTasks() {
		return !taskPathSet.isEmpty();
	}

	@Nullable
	public static synchronized File getCachedFile(@NonNull String path) {
		File file = new File(path);
		File parentDir = file.getParentFile();
		if (parentDir != null && parentDir.exists() && parentDir.isDirectory()) {
			File cachedParentDir = new File(parentDir, THUMB_OPAQUE_IMAGES_DIR_NAME);
			if (cachedParentDir.exists() && cachedParentDir.isDirectory()) {
				File cachedFile = new File(cachedParentDir, file.getName());
				return cachedFile.isFile()
						&&
						cachedFile.exists() && cachedFile.length() > 0
						? cachedFile
						: null;
			}
		}
		return null;
	}

	private void processTasks() {
		// A worker starts only when tasks are pending, no live worker exists and a non-empty path
		// can be peeked.
		if (isStackHasTasks()) {
			if (!isTaskRunning()) {
				String possibleTaskPath = getPossiblePathForTask();
				if (!TextUtils.isEmpty(possibleTaskPath)) {
					Thread workingThreadTemp = null;
					try {
						workingThreadTemp = new Thread(new WorkingServiceRunnable(mBinder));
						applyPriority(workingThreadTemp);
						workingThreadTemp.start();
						// The field is set only after start succeeds, so a failed start leaves no
						// stale thread recorded.
						workingThread = workingThreadTemp;
					} catch (Throwable t) {
						// On any failure, the recorded worker is cleared and interrupted, the new
						// thread is interrupted too, and the error is logged.
						cancelWorkingThread();
						cancelThread(workingThreadTemp);
						App.logToCrashlytics(t);
					}
				}
			}
		}
	}

	private void applyPriority(@NonNull Thread workingThreadTemp) {
		try {
			workingThreadTemp.setPriority(Thread.MAX_PRIORITY);
		} catch (Throwable t) {
			App.logToCrashlytics(t);
		}
	}

	private synchronized void cancelThread(@Nullable Thread workingThreadTemp) {
		// Accepts null and swallows any exception, so cleanup inside a catch block cannot throw
		// again.
		try {
			if (workingThreadTemp != null && !workingThreadTemp.isInterrupted()) {
				workingThreadTemp.interrupt();
			}
		} catch (Throwable ignore) {

		}
	}

	private synchronized void cancelWorkingThread() {
		final Thread workingThreadTemp = this.workingThread;
		workingThread = null;
		cancelThread(workingThreadTemp);
	}

	public static class WorkingServiceRunnable implements Runnable {
		/**
		 * The binder is held softly; if it has been cleared before run starts, the worker exits at
		 * once.
		 */
		private SoftReference<LocalBinder> binderSoftReference;

		public WorkingServiceRunnable(@NonNull LocalBinder service) {
			binderSoftReference = new SoftReference<>(service);
		}

		@Nullable
		private LocalBinder getServiceBinder() {
			return binderSoftReference != null ? binderSoftReference.get() : null;
		}

		@Override
		public void run() {
			final LocalBinder serviceBinder = getServiceBinder();
			if (serviceBinder != null) {

				// The loop ends when the set is empty, when the thread is interrupted
				// (Thread.interrupted also clears the flag), or when the peeked path is empty.
				while (hasPendingTasks(serviceBinder.service)) {
					if (Thread.interrupted()) {
						break;
					} else {
						final String pathForTask = peekTaskPath(serviceBinder.service);
						if (TextUtils.isEmpty(pathForTask)) {
							break;
						} else {
							try {
								if (pathForTask != null) {
									final File parentDir = new File(pathForTask);
									// A path that is not an existing directory is skipped, but the
									// finally block below still drops it.
									if (parentDir.exists() && parentDir.isDirectory()) {
										File[] files = parentDir.listFiles();
										if (files != null) {
											processFiles(files);
										}
									}
								}
							} catch (Throwable t) {
								Logger.e(WorkingServiceRunnable.class.getSimpleName(), "run", t);
							} finally {
								// Removing the task even after an error keeps the loop from
								// peeking the same failing path forever.
								if (pathForTask != null) {
									dropTask(serviceBinder.service, pathForTask);
								}
							}
						}
					}
				}
			}
		}

		private void processFiles(File[] files) {
			final ArrayList<File> fileArrayList = new ArrayList<>();
			// Only direct children are checked, and the extension match is case-sensitive: "a.PNG"
			// is skipped, as is the opaque_img_dir subdirectory itself.
			for (File file : files) {
				if (file.isFile() && file.exists()) {
					final String fileName = file.getName();
					if (fileName.endsWith(".png") || fileName.endsWith(".jpg") || fileName.endsWith(".jpeg")) {
						fileArrayList.add(file);
					}
				}
			}
			processVerifiedPngFiles(fileArrayList);
		}

		private void processVerifiedPngFiles(@NonNull ArrayList<File> currentVerifiedBitmapFiles) {
			final int size = currentVerifiedBitmapFiles.size();
			for (int i = 0; i < size; i++) {
				File currentFile = currentVerifiedBitmapFiles.get(i);
				// Images that already have a non-empty cached mask are skipped, so running a
				// directory again converts only new images.
				if (!isCachedBitmapExists(currentFile)) {
					processBitmap(currentFile);
				} else {
					Logger.w("ImagesThumbServiceConvertor", "Cached file exists");
				}
			}
		}

		private boolean isCachedBitmapExists(@NonNull File currentFile) {
			return getCachedFile(currentFile.getPath()) != null;
		}

		private void processBitmap(@NonNull File sourceFile) {
			Bitmap loadedOptionalBitmap = null;
			try {
				Bitmap sourceActualBitmap;
				try (FileInputStream sourceStream = new FileInputStream(sourceFile)) {
					sourceActualBitmap = BitmapFactory.decodeStream(sourceStream);
				}
				if (sourceActualBitmap != null) {
					// setPixel needs a mutable bitmap, so an immutable decode is copied to
					// ARGB_8888 and the decoded original is recycled.
					if (sourceActualBitmap.isMutable()) {
						loadedOptionalBitmap = sourceActualBitmap;
					} else {
						loadedOptionalBitmap = sourceActualBitmap.copy(Bitmap.Config.ARGB_8888, true);
						AppUtils.recycleBitmap(sourceActualBitmap);
					}


					int width = loadedOptionalBitmap.getWidth();
					int height = loadedOptionalBitmap.getHeight();
					for (int h = 0; h < height; h++) {
						for (int w = 0; w < width; w++) {
							int pixel = loadedOptionalBitmap.getPixel(w, h);
							// Only alpha decides the mask: 0x00FFFFFF becomes black, while
							// 0x80FF0000, half-transparent red, becomes white.
							if (pixel == Color.TRANSPARENT || Color.alpha(pixel) == 0) {
								loadedOptionalBitmap.setPixel(w, h, EMPTY_AREA_COLOR);
							} else {
								loadedOptionalBitmap.setPixel(w, h, CLICKABLE_AREA_COLOR);
							}
						}
					}

					// The size is fixed whatever the source's aspect ratio, so 640x960 is halved
					// on each axis while 1000x1000 is stretched; filter false avoids blending
					// neighbouring pixels into greys.
					int desiredScaledWidth = 320;
					int desiredScaledHeight = 480;
					Bitmap scaledBitmap = Bitmap.createScaledBitmap(
							loadedOptionalBitmap,
							desiredScaledWidth,
							desiredScaledHeight,
							false
					);
					if (scaledBitmap != null) {
						// createScaledBitmap can return the same instance when the size already
						// matches; then it must not be recycled here.
						if (!scaledBitmap.equals(loadedOptionalBitmap)) {
							AppUtils.recycleBitmap(loadedOptionalBitmap);
							loadedOptionalBitmap = scaledBitmap;
						}
					}

					File parentDir = sourceFile.getParentFile();
					if (parentDir != null) {
						File bitmapFile = getBitmapFile(parentDir, sourceFile.getName());
						if (bitmapFile != null) {
							saveTransformedBitmap(bitmapFile, loadedOptionalBitmap);
							Logger.i(WorkingServiceRunnable.class.getSimpleName(), "opaque bitmap saved to file: " + bitmapFile.getPath());
						}
					}
				}
			} catch (Exception e) {
				Logger.e(WorkingServiceRunnable.class.getSimpleName(), "processBitmap", e);
			} finally {
				// Recycles whichever bitmap is still held, on success and on failure alike.
				AppUtils.recycleBitmap(loadedOptionalBitmap);
			}
		}

		private void saveTransformedBitmap(@NonNull File destFile,
		                                   @NonNull Bitmap loadedTargetBitmap) {
			FileOutputStream fileOutputStream = null;
			try {
				fileOutputStream = new FileOutputStream(destFile);
				// The format follows the destination's extension; the name filter in processFiles
				// means one of the two branches always applies.
				if (destFile.getName().endsWith(".png")) {
					loadedTargetBitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);
				} else if (destFile.getName().endsWith(".jpg") || destFile.getName().endsWith(".jpeg")) {
					loadedTargetBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
				}
				fileOutputStream.flush();
			} catch (Exception e) {
				Logger.e(WorkingServiceRunnable.class.getSimpleName(), "saveTransformedBitmap", e);
			} finally {
				if (fileOutputStream != null) {
					try {
						fileOutputStream.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
			}
		}

		private boolean validateDir(@NonNull File dir) {
			// A missing directory is created; an existing path that is not a directory fails the
			// check.
			return !dir.exists()
					? dir.mkdirs()
					: dir.isDirectory();
		}

		@Nullable
		private File getBitmapFile(@NonNull File parentDir,
		                           @NonNull String name) throws IOException {
			if (!validateDir(parentDir)) {
				Logger.e(WorkingServiceRunnable.class.getSimpleName(), "invalid  old parent directory: " + parentDir.getPath());
				return null;
			}

			File cachedParentDir = new File(parentDir, THUMB_OPAQUE_IMAGES_DIR_NAME);
			if (!validateDir(cachedParentDir)) {
				Logger.e(WorkingServiceRunnable.class.getSimpleName(), "invalid  new cached parent directory: " + cachedParentDir.getPath());
				return null;
			}
			File file = new File(cachedParentDir, name);
			// An empty file is created first and then overwritten by saveTransformedBitmap; if the
			// write fails, the zero-length file is not treated as cached by getCachedFile, so it
			// is converted again later.
			return file.exists() || file.createNewFile() ? file : null;

		}
	}

	/**
	 * These static helpers let the static runnable reach the service's synchronized task-set
	 * methods through its binder.
	 */
	public static boolean hasPendingTasks(ImagesThumbServiceConvertor service) {
		return service.isStackHasTasks();
	}

	public static String peekTaskPath(ImagesThumbServiceConvertor service) {
		return service.getPossiblePathForTask();
	}

	public static void dropTask(ImagesThumbServiceConvertor service, String taskPath) {
		service.removeTask(taskPath);
	}

	/**
	 * The directory path is passed as an intent extra; a failure to start the service is logged,
	 * not thrown.
	 */
	public static void sendIntentToProcessImagesForDir(@NonNull Context context, @NonNull String pathForTask) {
		final Intent intent = new Intent(context, ImagesThumbServiceConvertor.class);
		intent.setAction(PROCESS_TASK_PATH_ACTION);
		intent.putExtra(TASK_PATH_INTENT_KEY, pathForTask);
		try {
			context.startService(intent);
		} catch (Throwable t) {
			Logger.e("ImagesThumbServiceConvertor", "sendIntentToProcessImagesForDir cannot start service", t);
		}
	}

	public class LocalBinder extends Binder {
		// Lets the worker thread reach the owning service.
		final ImagesThumbServiceConvertor service = ImagesThumbServiceConvertor.this;
	}
}
