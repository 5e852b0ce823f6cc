/*
 * The presenter shows two steps: code entry after the email, then the finished change.
 */
package air.com.musclemotion.interfaces.view;

/**
 * The password reset screen.
 */
public interface IForgotPassVA extends IBaseVA {
    void showCodeStep();

    void passwordChanged();
}
