/*
 * Keeps the banner counters read from SharedPreferences. The constructor loads them, and
 * reloadBannerInfo must be called again whenever the stored values change.
 */
package air.com.musclemotion.utils;

import android.content.SharedPreferences;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * State of the promotion banner: how often it was shown and when it was last closed, kept in
 * preferences. reloadBannerInfo reads it again, e.g. after logout reset it.
 */
@Singleton
public class BannerManager {
    private final SharedPreferences preferences;
    private int attemptsCount;
    private long lastCloseBannerTime;

    @Inject
    public BannerManager(SharedPreferences preferences) {
        this.preferences = preferences;
        reloadBannerInfo();
    }

    public void reloadBannerInfo() {
        // Keys that are missing read as 0 attempts and a close time of -1.
        attemptsCount = preferences.getInt("attempts_count", 0);
        lastCloseBannerTime = preferences.getLong("last_close_banner_time", -1);
    }
}
