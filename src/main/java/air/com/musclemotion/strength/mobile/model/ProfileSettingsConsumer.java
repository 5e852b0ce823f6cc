package air.com.musclemotion.strength.mobile.model;

import air.com.musclemotion.entities.ClientEntity;

import io.reactivex.functions.Consumer;

import retrofit2.Response;

/**
 * Pairs by id: 0/1 delete account, 2/3 avatar upload, 4/5 profile load. Even ids cast obj to the
 * result type, odd ids to Throwable, and the default covers 5 and any other id.
 */
public final class ProfileSettingsConsumer implements Consumer {
    public final int classId;
    public final ProfileSettingsModel model;

    public ProfileSettingsConsumer(ProfileSettingsModel profileSettingsModel, int i) {
        this.classId = i;
        this.model = profileSettingsModel;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object obj) {
        int i = this.classId;
        ProfileSettingsModel profileSettingsModel = this.model;
        switch (i) {
            case 0:
                // A raw Retrofit Response also arrives here for non-2xx replies, so the handler
                // must check the status itself.
                ProfileSettingsModel.handleDeleteAccountResponse(profileSettingsModel, (Response) obj);
                return;
            case 1:
                ProfileSettingsModel.onDeleteAccountError(profileSettingsModel, (Throwable) obj);
                return;
            case 2:
                ProfileSettingsModel.notifyProfileUploaded(profileSettingsModel, (ClientEntity) obj);
                return;
            case 3:
                ProfileSettingsModel.onUploadImageError(profileSettingsModel, (Throwable) obj);
                return;
            case 4:
                ProfileSettingsModel.onProfileLoaded(profileSettingsModel, (ClientEntity) obj);
                return;
            default:
                ProfileSettingsModel.onLoadProfileError(profileSettingsModel, (Throwable) obj);
                return;
        }
    }
}
