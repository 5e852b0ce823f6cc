/*
 * getUserId answers at once. makeUserPaid returns nothing, so its outcome must come back by
 * callback.
 */
package air.com.musclemotion.interfaces.model;

/**
 * Refreshes the user's paid status from the server after a web payment.
 */
public interface IBuyNowMA extends IBaseMA {
    void makeUserPaid();

    String getUserId();
}
