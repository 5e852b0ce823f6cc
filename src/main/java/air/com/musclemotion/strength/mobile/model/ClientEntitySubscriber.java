package air.com.musclemotion.strength.mobile.model;

import air.com.musclemotion.entities.ClientEntity;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

/**
 * classId picks the model that persists the entity: 0 uses MyProfileModel, any other value
 * ProfileSettingsModel. The emitter is passed on, so that method decides when to emit or complete.
 */
public final class ClientEntitySubscriber implements ObservableOnSubscribe {
    public final int classId;
    public final ClientEntity entity;

    public ClientEntitySubscriber(ClientEntity clientEntity, int i) {
        this.classId = i;
        this.entity = clientEntity;
    }

    @Override // io.reactivex.ObservableOnSubscribe
    public final void subscribe(ObservableEmitter observableEmitter) {
        int i = this.classId;
        ClientEntity clientEntity = this.entity;
        switch (i) {
            case 0:
                MyProfileModel.saveProfileToRealm(clientEntity, observableEmitter);
                return;
            default:
                ProfileSettingsModel.saveProfileToRealm(clientEntity, observableEmitter);
                return;
        }
    }
}
