/*
 * showSavedEmail lets the presenter fill in a stored email.
 */
package air.com.musclemotion.interfaces.view;

/**
 * Login screen: goNext leaves it after a successful login.
 */
public interface ILoginVA extends IBaseVA {
    void goNext();

    void showSavedEmail(String email);
}
