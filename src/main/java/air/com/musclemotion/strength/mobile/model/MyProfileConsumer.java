package air.com.musclemotion.strength.mobile.model;

import air.com.musclemotion.entities.ClientEntity;

import io.reactivex.Completable;
import io.reactivex.functions.Consumer;

/**
 * The classId fixes how obj is cast. A mismatched id fails with ClassCastException only when
 * accept runs. Even ids take results, odd ids errors: 0/1 measuring system, 2/3 profile load, 4/5
 * language save. The default covers 5 and any other id.
 */
public final class MyProfileConsumer implements Consumer {
    public final int classId;
    public final MyProfileModel model;

    public MyProfileConsumer(MyProfileModel myProfileModel, int i) {
        this.classId = i;
        this.model = myProfileModel;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object obj) {
        int i = this.classId;
        MyProfileModel myProfileModel = this.model;
        switch (i) {
            case 0:
                myProfileModel.clearMeasuringSystemSync((Completable) obj);
                return;
            case 1:
                myProfileModel.handleMeasuringSystemError((Throwable) obj);
                return;
            case 2:
                myProfileModel.profileLoaded((ClientEntity) obj);
                return;
            case 3:
                myProfileModel.handleLoadProfileError((Throwable) obj);
                return;
            case 4:
                myProfileModel.processLanguageSaved((Completable) obj);
                return;
            default:
                myProfileModel.handleLanguageSaveError((Throwable) obj);
                return;
        }
    }
}
