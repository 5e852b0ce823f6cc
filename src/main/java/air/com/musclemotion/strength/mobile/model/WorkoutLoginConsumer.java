/*
 * An RxJava Consumer passing WorkoutLoginModel's data-update outcome to static handlers: classId 0
 * forwards any item uncast as the update notice, and every other value treats it as a Throwable
 * for onUpdateDataError.
 */
package air.com.musclemotion.strength.mobile.model;

import io.reactivex.functions.Consumer;

public final class WorkoutLoginConsumer implements Consumer {
    public final int classId;
    public final WorkoutLoginModel model;

    public WorkoutLoginConsumer(WorkoutLoginModel model, int classId) {
        this.classId = classId;
        this.model = model;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object obj) {
        // Only the default branch casts, so a non-Throwable sent to it throws ClassCastException.
        switch (this.classId) {
            case 0:
                WorkoutLoginModel.notifyDataUpdated(this.model, obj);
                return;
            default:
                WorkoutLoginModel.onUpdateDataError(this.model, (Throwable) obj);
                return;
        }
    }
}
