/*
 * Model contract for checking login and pulling fresh server data.
 */
package air.com.musclemotion.strength.mobile.interfaces.model;

import air.com.musclemotion.interfaces.model.IBaseMA;

public interface IWorkoutSplashMA extends IBaseMA {
    void updateDataFromServer();
    void checkLogin();
}
