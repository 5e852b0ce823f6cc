/*
 * Clamps player positions so a seek never goes before the start; e.g. -1 gives 0 and 1200 gives
 * 1200.
 */
package air.com.musclemotion.utils;

/**
 * Helpers for the positions handed to the player.
 */
public final class ContentHelper {

    private ContentHelper() {
    }

    /**
     * A position the player can seek to: a negative or unset position (C.TIME_UNSET is negative)
     * becomes the start.
     */
    public static long getExoplayerFixedSeek(long positionMs) {
        return Math.max(0, positionMs);
    }
}
