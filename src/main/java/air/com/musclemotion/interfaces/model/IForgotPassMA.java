/*
 * Two steps in order: first requestCode for the email, then setNewPassword with the same email and
 * the received code.
 */
package air.com.musclemotion.interfaces.model;

/**
 * Asks the server for a reset code and sets the new password with it.
 */
public interface IForgotPassMA extends IBaseMA {
    void requestCode(String email);

    void setNewPassword(String email, String code, String password);
}
