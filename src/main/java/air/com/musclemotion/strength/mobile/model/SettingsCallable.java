package air.com.musclemotion.strength.mobile.model;

import com.facebook.FacebookSdk;

import java.util.concurrent.Callable;

/**
 * Holds no state but the id. Id 0 returns ProfileSettingsModel.emptyResult(); any other value
 * delegates to FacebookSdk.
 */
public final class SettingsCallable implements Callable {
    public final int classId;

    public SettingsCallable(int i) {
        this.classId = i;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        int i = this.classId;
        if (i == 0) {
            return ProfileSettingsModel.emptyResult();
        }
        return FacebookSdk.h();
    }
}
