/*
 * Turns subtitle start intents into single downloads of the shared base class. The intent from
 * getServiceIntentForDownloadFile carries the URL, and handleIntent hands it to downloadFile with
 * no callback. Receivers match on the filter and read the URL with getDownloadedSubtitleUrl.
 */
package air.com.musclemotion.service;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

/**
 * Caches the subtitle files of videos; it broadcasts SUBTITLE_CACHED with the URL of each one
 * cached.
 */
public class CacheSubtitleService extends BaseCacheService {
    private static final String ACTION_DOWNLOAD_FILE = "air.com.musclemotion.action.CACHE_SUBTITLE";
    private static final String SUBTITLE_CACHED = "subtitle_cached";

    public static Intent getServiceIntentForDownloadFile(Context context, String url) {
        return new Intent(context, CacheSubtitleService.class)
                .setAction(ACTION_DOWNLOAD_FILE)
                .putExtra(EXTRA_URL, url);
    }

    public static IntentFilter getIntentFilterForReceiver() {
        return new IntentFilter(SUBTITLE_CACHED);
    }

    public static String getDownloadedSubtitleUrl(Intent intent) {
        return intent.getStringExtra(EXTRA_URL);
    }

    @Override
    public String getCachedAction() {
        return SUBTITLE_CACHED;
    }

    @Override
    public void handleIntent(Intent intent) {
        // Only this service's own action starts a download; anything else leaves the service to
        // stop itself if idle.
        if (ACTION_DOWNLOAD_FILE.equals(intent.getAction())) {
            downloadFile(intent.getStringExtra(EXTRA_URL), null);
        }
    }
}
