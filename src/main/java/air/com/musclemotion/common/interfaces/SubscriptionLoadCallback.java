/*
 * A single abstract method, so callers may pass a lambda to receive the load result.
 */
package air.com.musclemotion.common.interfaces;

/**
 * Told whether the store's products could be loaded.
 */
public interface SubscriptionLoadCallback {
    void invoke(boolean isLoaded);
}
