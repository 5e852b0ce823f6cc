/*
 * Contract that MyProfileModel implements: logout, language and measuring-system storage with
 * server sync, and profile loading.
 */
package air.com.musclemotion.strength.mobile.interfaces.model;

import air.com.musclemotion.interfaces.model.IBaseMA;

import android.content.Context;

public interface IMyProfileFragmentMA extends IBaseMA {
    void logout(Context context);
    void saveNewLanguage(String newLanguage);
    void saveLanguageOnServer();
    void saveMeasuringSystem();
    void loadProfile();
    void setMeasuringSystem(String measuringSystem);
    String getMeasuringSystem();
}
