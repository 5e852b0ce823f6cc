/*
 * Splash view that navigates either to login or to the home screen.
 */
package air.com.musclemotion.strength.mobile.interfaces.view;

import air.com.musclemotion.interfaces.view.IBaseVA;

public interface IWorkoutSplashVA extends IBaseVA {
    void goLogin();
    void goHomeScreen();
}
