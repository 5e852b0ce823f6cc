/*
 * Each constant stores a fixed lowercase key that getKey returns. It differs from the constant's
 * name(), so code that needs the key must call getKey.
 */
package air.com.musclemotion.common.tracking;

/**
 * Moments that may lead to a rating or offer prompt; the key names it in analytics.
 */
public enum PositiveExperience {
    PRICING_MENU_WATCH("pricing_menu_watch");

    private final String key;

    PositiveExperience(String key) {
        this.key = key;
    }

    public String getKey() {
        return key;
    }
}
