/*
 * Pairs two callback contracts for the profile presenter: VA holds what the view calls (logout,
 * measuring system, log sending), and MA holds what the model reports. MyProfileModel calls
 * onSuccessLogout, authenticationError, profileLoaded and syncDataCleared through MA.
 */
package air.com.musclemotion.strength.mobile.interfaces.presenter;

import air.com.musclemotion.entities.ClientEntity;
import air.com.musclemotion.interfaces.presenter.IBaseLanguagePA;
import air.com.musclemotion.interfaces.presenter.IBasePA;

public interface IMyProfileFragmentPA extends IBasePA {
    interface VA extends IBasePA.VA, IBaseLanguagePA.VA {
        void logout();
        String getMeasuringSystem();
        void setMeasuringSystem(String measuringSystem);
        void saveMeasuringSystem();
        void sendLogs();
    }

    interface MA extends IBasePA.MA {
        void onSuccessLogout();
        void authenticationError();
        void profileLoaded(ClientEntity profile);
        void syncDataCleared();
    }
}
