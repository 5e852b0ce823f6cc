/*
 * Each VA step has a matching MA report: requestCode ends in codeSent, and setNewPassword ends in
 * passwordChanged. Failures arrive through onError.
 */
package air.com.musclemotion.interfaces.presenter;

/**
 * Password reset: a code is sent to the email, then the new password is set with it.
 */
public interface IForgotPassPA extends IBasePA {
    interface VA extends IBasePA.VA {
        void requestCode(String email);

        void setNewPassword(String email, String code, String password);
    }

    interface MA extends IBasePA.MA {
        void codeSent();

        void passwordChanged();
    }
}
