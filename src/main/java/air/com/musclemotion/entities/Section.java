/*
 * Two sections, each paired with its server key, with a reverse lookup from that key.
 */
package air.com.musclemotion.entities;

import androidx.annotation.Nullable;

/**
 * The two sections of the videos: theory and exercises. The key is how the server names it.
 */
public enum Section {
    THEORY("theory"), EXERCISES("exercise");

    private final String key;

    Section(String key) {
        this.key = key;
    }

    public String getKey() {
        return key;
    }

    /**
     * The section with this key, or null for an unknown one.
     */
    @Nullable
    public static Section fromKey(@Nullable String key) {
        // Scans every constant, so the lookup is exact and case-sensitive. A null key matches
        // nothing, since equals on a non-null key returns false for null, and "exercises" also
        // gives null.
        for (Section section : values()) {
            if (section.key.equals(key)) {
                return section;
            }
        }
        return null;
    }
}
