/*
 * Wraps a profile save as an RxJava ObservableOnSubscribe. Each subscription passes the stored
 * ClientEntity and the new emitter to one of two static save routines, chosen by classId, so every
 * subscriber starts its own save.
 */
package air.com.musclemotion.strength.mobile.model;

import air.com.musclemotion.entities.ClientEntity;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

public final class ClientEntitySubscriber implements ObservableOnSubscribe {
    public final int classId;
    public final ClientEntity entity;

    public ClientEntitySubscriber(ClientEntity entity, int classId) {
        this.classId = classId;
        this.entity = entity;
    }

    @Override // io.reactivex.ObservableOnSubscribe
    public final void subscribe(ObservableEmitter observableEmitter) {
        // classId 0 selects the MyProfileModel save. Every other value, negatives included, goes
        // to ProfileSettingsModel. Either routine receives the emitter, so it alone reports the
        // outcome downstream.
        switch (this.classId) {
            case 0:
                MyProfileModel.saveProfileToRealm(this.entity, observableEmitter);
                return;
            default:
                ProfileSettingsModel.saveProfileToRealm(this.entity, observableEmitter);
                return;
        }
    }
}
