/*
 * Caches the stored language string in memory. The constructor reads it once, and later changes to
 * the preference stay unseen until updateData is called again.
 */
package air.com.musclemotion.common.tracking;

import android.content.SharedPreferences;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Language-dependent settings of the positive-experience prompts; updateData reads them again
 * after the language changed.
 */
@Singleton
public class PositiveExperienceProvider {
    private final SharedPreferences preferences;
    private String language;

    @Inject
    public PositiveExperienceProvider(SharedPreferences preferences) {
        this.preferences = preferences;
        updateData();
    }

    public void updateData() {
        // Null when the "sp_language" preference has never been written.
        language = preferences.getString("sp_language", null);
    }
}
