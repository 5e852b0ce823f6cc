package air.com.musclemotion.strength.mobile.interfaces.presenter;

import air.com.musclemotion.entities.ClientEntity;
import air.com.musclemotion.interfaces.presenter.IBaseLanguagePA;

/**
 * Profile settings presenter; MA callbacks report the profile, deletion, logout and password-reset
 * results.
 */
public interface IProfileSettingsPA extends IBaseLanguagePA {
    /**
     * uploadPhoto takes a local image path, as the model's uploadImage does, and attemptRestore
     * takes an email, as the model's method of the same name does.
     */
    interface VA extends IBaseLanguagePA.VA {
        void uploadPhoto(String imagePath);
        void attemptRestore(String email);
        void deleteAccount();
    }

    /**
     * onSuccessRestore carries an email, which is what the view's showConfirmationPassword takes;
     * failedDeleteAccount carries an error text of the kind the view's showDialog accepts.
     */
    interface MA extends IBaseLanguagePA.MA {
        void profileLoaded(ClientEntity clientEntity);
        void profileUpdated(ClientEntity clientEntity);
        void failedDeleteAccount(String error);
        void onSuccessLogout();
        void onSuccessRestore(String email);
    }
}
