/*
 * Two kinds of start intent reach handleIntent. One carries a single URL and becomes one
 * downloadFile call. The other carries a named list and becomes one downloadFiles call, whose
 * completion broadcasts the name. The base class broadcasts VIDEO_CACHED for each file as it is
 * cached, so a batch listener gets one of those per cached file, followed by one finished
 * broadcast.
 */
package air.com.musclemotion.service;

import air.com.musclemotion.common.Logger;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import java.util.ArrayList;
import java.util.List;

/**
 * Caches videos. It broadcasts VIDEO_CACHED with the URL for each video cached, and for a batch
 * (getServiceIntentForCheckDownloading) DOWNLOADING_FILES_FINISHED with the batch's name once all
 * its files were tried. Files are cached by URL, so the content language does not change where a
 * file goes; it is only logged.
 */
public class CacheVideoService extends BaseCacheService {
    private static final String ACTION_DOWNLOAD_FILE = "air.com.musclemotion.action.CACHE_VIDEO";
    private static final String ACTION_CHECK_DOWNLOADING = "air.com.musclemotion.action.CACHE_VIDEOS";
    private static final String VIDEO_CACHED = "video_cached";
    /**
     * BaseVideoFragment tells the two broadcasts apart by this action.
     */
    private static final String DOWNLOADING_FILES_FINISHED = "downloading_files_finished";
    private static final String EXTRA_FILES = "files";
    private static final String EXTRA_DOWNLOAD_NAME = "download_name";
    private static final String EXTRA_LANGUAGE = "language";

    public static Intent getServiceIntentForDownloadFile(Context context, String url, String language) {
        return new Intent(context, CacheVideoService.class)
                .setAction(ACTION_DOWNLOAD_FILE)
                .putExtra(EXTRA_URL, url)
                .putExtra(EXTRA_LANGUAGE, language);
    }

    /**
     * Caches the files of a batch that are not cached yet. The batch is named by filePath, which
     * comes back in the finished broadcast.
     */
    public static Intent getServiceIntentForCheckDownloading(Context context, String filePath, List<String> filesToDownload, String language) {
        // The list is copied into an ArrayList because the intent extra needs that type, while the
        // caller may pass any List.
        return new Intent(context, CacheVideoService.class)
                .setAction(ACTION_CHECK_DOWNLOADING)
                .putExtra(EXTRA_DOWNLOAD_NAME, filePath)
                .putStringArrayListExtra(EXTRA_FILES, new ArrayList<>(filesToDownload))
                .putExtra(EXTRA_LANGUAGE, language);
    }

    public static IntentFilter getIntentFilterForReceiver() {
        // Both actions share one filter, so a receiver gets both kinds of broadcast and has to
        // check the action of each intent.
        IntentFilter filter = new IntentFilter(VIDEO_CACHED);
        filter.addAction(DOWNLOADING_FILES_FINISHED);
        return filter;
    }

    public static String getDownloadedVideoUrl(Intent intent) {
        return intent.getStringExtra(EXTRA_URL);
    }

    public static String getDownloadName(Intent intent) {
        return intent.getStringExtra(EXTRA_DOWNLOAD_NAME);
    }

    @Override
    public String getCachedAction() {
        return VIDEO_CACHED;
    }

    @Override
    public void handleIntent(Intent intent) {
        String language = intent.getStringExtra(EXTRA_LANGUAGE);
        if (ACTION_DOWNLOAD_FILE.equals(intent.getAction())) {
            String url = intent.getStringExtra(EXTRA_URL);
            Logger.d("CacheVideoService", "cache " + url + " (" + language + ")");
            downloadFile(url, null);
        } else if (ACTION_CHECK_DOWNLOADING.equals(intent.getAction())) {
            // The callback captures this name, so each batch's finished broadcast carries its own
            // name even when batches overlap.
            String downloadName = intent.getStringExtra(EXTRA_DOWNLOAD_NAME);
            ArrayList<String> files = intent.getStringArrayListExtra(EXTRA_FILES);
            Logger.d("CacheVideoService", "cache batch " + downloadName + " (" + language + ")");
            // A missing file list counts as empty, which makes downloadFiles broadcast the
            // finished action at once: a batch with no files still tells its listener it is done.
            downloadFiles(files == null ? new ArrayList<>() : files,
                    () -> broadcast(DOWNLOADING_FILES_FINISHED, new Intent().putExtra(EXTRA_DOWNLOAD_NAME, downloadName)));
        }
    }
}
