/*
 * An RxJava Consumer tied to one model and one string key, passing workout results for that key to
 * PlansAndWorkoutsFragmentModel. classId 0 publishes an ArrayList of workouts, and every other
 * value reports a Throwable; the same key goes to both, so success and failure refer to one
 * request.
 */
package air.com.musclemotion.strength.mobile.model;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;

public final class PlansWithKeyConsumer implements Consumer {
    public final int classId;
    public final PlansAndWorkoutsFragmentModel model;
    public final String key;

    public PlansWithKeyConsumer(PlansAndWorkoutsFragmentModel model, String key, int classId) {
        this.classId = classId;
        this.model = model;
        this.key = key;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object obj) {
        // The key is fixed at construction, so a separate consumer instance is needed for each key
        // being loaded.
        switch (this.classId) {
            case 0:
                PlansAndWorkoutsFragmentModel.publishWorkouts(this.model, this.key, (ArrayList) obj);
                return;
            default:
                PlansAndWorkoutsFragmentModel.reportWorkoutsError(this.model, this.key, (Throwable) obj);
                return;
        }
    }
}
