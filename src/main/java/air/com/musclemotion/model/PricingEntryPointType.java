/*
 * Four plain constants; ordinals follow the declared order, with LOCK first.
 */
package air.com.musclemotion.model;

/**
 * Where the pricing screen was opened from, for analytics.
 */
public enum PricingEntryPointType {
    LOCK, MENU, PROFILE, BANNER
}
