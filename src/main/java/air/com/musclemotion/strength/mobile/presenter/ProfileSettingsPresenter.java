/*
 * Presenter for the profile settings screen that passes avatar upload, password restore and
 * account deletion from the view to the model and shows their results. onViewCreated loads the
 * profile; profileLoaded shows it and, if it has no language set, asks the model to detect the
 * device language. Each action that shows a progress view is paired with a callback that calls
 * unlockUi: profileUpdated after an upload, onSuccessRestore after a restore.
 */
package air.com.musclemotion.strength.mobile.presenter;

import air.com.musclemotion.entities.ClientEntity;
import air.com.musclemotion.interfaces.model.IBaseMA;
import air.com.musclemotion.presenter.BaseLanguagePresenter;
import air.com.musclemotion.strength.mobile.interfaces.model.IProfileSettingsMA;
import air.com.musclemotion.strength.mobile.interfaces.presenter.IProfileSettingsPA;
import air.com.musclemotion.strength.mobile.interfaces.view.IProfileSettingsVA;
import air.com.musclemotion.strength.mobile.model.ProfileSettingsModel;

import android.text.TextUtils;

import androidx.annotation.NonNull;

public class ProfileSettingsPresenter extends BaseLanguagePresenter implements IProfileSettingsPA.MA, IProfileSettingsPA.VA {

    public ProfileSettingsPresenter(@NonNull IProfileSettingsVA view) {
        super(view);
    }

    @NonNull
    @Override
    public final IBaseMA createModelInstance() {
        return new ProfileSettingsModel(this);
    }

    @Override
    public void onViewCreated() {
        if (getModel() != null) {
            ((IProfileSettingsMA) getModel()).loadProfile();
        }
    }

    @Override
    public void uploadPhoto(String imagePath) {
        if(getView() != null) {
            ((IProfileSettingsVA)getView()).showProgressBar();
        }

        if (getModel() != null) {
            ((IProfileSettingsMA)getModel()).uploadImage(imagePath);
        }
    }

    @Override
    public void attemptRestore(String email) {
        // Progress is shown only when a model exists to run the restore, so the UI is not blocked
        // with no request behind it.
        if(getModel() != null) {
            if(getView() != null) {
                ((IProfileSettingsVA)getView()).showProgressView();
            }

            ((IProfileSettingsMA)getModel()).attemptRestore(email);
        }
    }

    @Override
    public void onSuccessRestore(String email) {
        if(getView() != null) {
            ((IProfileSettingsVA)getView()).unlockUi();
            ((IProfileSettingsVA)getView()).showConfirmationPassword(email);
        }
    }

    @Override
    public void deleteAccount() {
        // getContext() is handed to the model, and a failure comes back through
        // failedDeleteAccount, whose message is shown in a dialog.
        if(getModel() != null) {
            ((IProfileSettingsMA)getModel()).deleteUserAccount(getContext());
        }
    }

    @Override
    public void failedDeleteAccount(String message) {
        if(getView() != null) {
            ((IProfileSettingsVA) getView()).showDialog(message);
        }
    }

    @Override
    public void profileLoaded(ClientEntity profile) {
        if (getView() != null) {
            ((IProfileSettingsVA) getView()).unlockUi();
            ((IProfileSettingsVA) getView()).showProfile(profile);

            // TextUtils.isEmpty treats null and "" alike, so both trigger language detection.
            // Detection runs only while a view is attached, and profile must be non-null.
            if(TextUtils.isEmpty(profile.getLanguage())) {
                if(getModel() != null) {
                    ((IProfileSettingsMA)getModel()).detectDeviceLanguage();
                }
            }
        }
    }

    @Override
    public void profileUpdated(ClientEntity profile) {
        if(getView() != null) {
            ((IProfileSettingsVA) getView()).unlockUi();
            ((IProfileSettingsVA) getView()).displayAvatar(profile.getPicture());
        }
    }

    @Override
    public void onSuccessLogout() {
        if(getView() != null) {
            ((IProfileSettingsVA) getView()).logout();
        }
    }

    @Override
    public void syncDataCleared() {
        if(getView() != null) {
            ((IProfileSettingsVA) getView()).syncDataCleared();
        }
    }
}
