/*
 * Base for models whose data can be refreshed on demand. The refresh returns nothing, so its
 * outcome comes back by callback.
 */
package air.com.musclemotion.interfaces.model;

/**
 * Model that can refresh its cache from the server.
 */
public interface IPullToRefreshMA extends IBaseMA {
    void refreshCacheFromServer();
}
