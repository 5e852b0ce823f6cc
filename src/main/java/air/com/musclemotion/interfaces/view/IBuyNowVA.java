/*
 * Its one call beyond the base ones takes no argument, so the paid user's email and language stay
 * with the presenter.
 */
package air.com.musclemotion.interfaces.view;

/**
 * The web payment screen: told when the server reports the user as paid.
 */
public interface IBuyNowVA extends IBaseVA {
    void userStatusChangedToPaid();
}
