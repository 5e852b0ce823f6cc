package air.com.musclemotion.strength.mobile.model;

import io.reactivex.functions.Consumer;

/**
 * Id 0 passes the update result on uncast. Any other id casts obj to Throwable, so a wrong id
 * throws at runtime.
 */
public final class WorkoutLoginConsumer implements Consumer {
    public final int classId;
    public final WorkoutLoginModel model;

    public WorkoutLoginConsumer(WorkoutLoginModel workoutLoginModel, int i) {
        this.classId = i;
        this.model = workoutLoginModel;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object obj) {
        int i = this.classId;
        WorkoutLoginModel workoutLoginModel = this.model;
        switch (i) {
            case 0:
                WorkoutLoginModel.notifyDataUpdated(workoutLoginModel, obj);
                return;
            default:
                WorkoutLoginModel.onUpdateDataError(workoutLoginModel, (Throwable) obj);
                return;
        }
    }
}
