/*
 * Defers one of two MyProfileModel calls behind a Callable: classId 0 retries the language save,
 * any other value runs the measuring-system save, and call() returns the chosen call's result.
 */
package air.com.musclemotion.strength.mobile.model;

import java.util.concurrent.Callable;

public final class MyProfileCallable implements Callable {
    public final int classId;
    public final MyProfileModel model;

    public MyProfileCallable(MyProfileModel model, int classId) {
        this.classId = classId;
        this.model = model;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        // The branch runs anew on each call(), so one instance can repeat the same save.
        switch (this.classId) {
            case 0:
                return this.model.retryLanguageSave();
            default:
                return this.model.saveMeasuringSystemCall();
        }
    }
}
