/*
 * A single RxJava Consumer that routes results and errors from MyProfileModel's profile, language
 * and measuring-system work back to the model, with classId picking the handler. Branches 0, 2 and
 * 4 take success values (a Completable or a ClientEntity). Branches 1 and 3, and every value
 * outside 0 to 4, take a Throwable. A consumer meant for onError must therefore be built with an
 * error-handling id.
 */
package air.com.musclemotion.strength.mobile.model;

import air.com.musclemotion.entities.ClientEntity;

import io.reactivex.Completable;
import io.reactivex.functions.Consumer;

public final class MyProfileConsumer implements Consumer {
    public final int classId;
    public final MyProfileModel model;

    public MyProfileConsumer(MyProfileModel model, int classId) {
        this.classId = classId;
        this.model = model;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object obj) {
        // The item is cast to the chosen handler's type, so a wrong pairing, such as a Throwable
        // reaching case 2, throws ClassCastException inside accept.
        switch (this.classId) {
            case 0:
                this.model.clearMeasuringSystemSync((Completable) obj);
                return;
            case 1:
                this.model.handleMeasuringSystemError((Throwable) obj);
                return;
            case 2:
                this.model.profileLoaded((ClientEntity) obj);
                return;
            case 3:
                this.model.handleLoadProfileError((Throwable) obj);
                return;
            case 4:
                this.model.processLanguageSaved((Completable) obj);
                return;
            default:
                this.model.handleLanguageSaveError((Throwable) obj);
                return;
        }
    }
}
