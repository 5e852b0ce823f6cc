/*
 * A Callable with no target: classId 0 returns ProfileSettingsModel.emptyResult() and any other
 * value returns the FacebookSdk call's result, evaluated each time call() runs.
 */
package air.com.musclemotion.strength.mobile.model;

import com.facebook.FacebookSdk;

import java.util.concurrent.Callable;

public final class SettingsCallable implements Callable {
    public final int classId;

    public SettingsCallable(int classId) {
        this.classId = classId;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        if (this.classId == 0) {
            return ProfileSettingsModel.emptyResult();
        }
        return FacebookSdk.h();
    }
}
