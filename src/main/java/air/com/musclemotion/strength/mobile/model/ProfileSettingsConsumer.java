/*
 * An RxJava Consumer that routes results back into ProfileSettingsModel through its static
 * handlers, with classId choosing among three success/error pairs. The pairs cover account
 * deletion (a Retrofit Response), image upload and profile loading (a ClientEntity). Even ids 0, 2
 * and 4 carry success values. Odd ids 1 and 3, and any value above 4 or below 0, carry a
 * Throwable.
 */
package air.com.musclemotion.strength.mobile.model;

import air.com.musclemotion.entities.ClientEntity;

import io.reactivex.functions.Consumer;

import retrofit2.Response;

public final class ProfileSettingsConsumer implements Consumer {
    public final int classId;
    public final ProfileSettingsModel model;

    public ProfileSettingsConsumer(ProfileSettingsModel model, int classId) {
        this.classId = classId;
        this.model = model;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object obj) {
        // Each branch casts the item, so building the consumer with an error id and using it for a
        // success value, or the reverse, throws ClassCastException in accept.
        switch (this.classId) {
            case 0:
                ProfileSettingsModel.handleDeleteAccountResponse(this.model, (Response) obj);
                return;
            case 1:
                ProfileSettingsModel.onDeleteAccountError(this.model, (Throwable) obj);
                return;
            case 2:
                ProfileSettingsModel.notifyProfileUploaded(this.model, (ClientEntity) obj);
                return;
            case 3:
                ProfileSettingsModel.onUploadImageError(this.model, (Throwable) obj);
                return;
            case 4:
                ProfileSettingsModel.onProfileLoaded(this.model, (ClientEntity) obj);
                return;
            default:
                ProfileSettingsModel.onLoadProfileError(this.model, (Throwable) obj);
                return;
        }
    }
}
