/*
 * A start intent with the audio action carries one URL, which handleIntent passes to the shared
 * downloadFile with no callback. Receivers register the returned filter and read the URL back with
 * getDownloadedAudioUrl.
 */
package air.com.musclemotion.service;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

/**
 * Caches the separate audio tracks of videos; it broadcasts AUDIO_CACHED with the URL of each one
 * cached.
 */
public class CacheAudioService extends BaseCacheService {
    private static final String ACTION_DOWNLOAD_FILE = "air.com.musclemotion.action.CACHE_AUDIO";
    private static final String AUDIO_CACHED = "audio_cached";

    public static Intent getServiceIntentForDownloadFile(Context context, String url) {
        return new Intent(context, CacheAudioService.class)
                .setAction(ACTION_DOWNLOAD_FILE)
                .putExtra(EXTRA_URL, url);
    }

    public static IntentFilter getIntentFilterForReceiver() {
        return new IntentFilter(AUDIO_CACHED);
    }

    public static String getDownloadedAudioUrl(Intent intent) {
        return intent.getStringExtra(EXTRA_URL);
    }

    @Override
    public String getCachedAction() {
        return AUDIO_CACHED;
    }

    @Override
    public void handleIntent(Intent intent) {
        // Intents with any other action are ignored, and the base class then stops the service if
        // nothing is downloading.
        if (ACTION_DOWNLOAD_FILE.equals(intent.getAction())) {
            downloadFile(intent.getStringExtra(EXTRA_URL), null);
        }
    }
}
