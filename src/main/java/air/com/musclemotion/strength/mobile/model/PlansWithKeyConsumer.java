package air.com.musclemotion.strength.mobile.model;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;

/**
 * The key is fixed at construction and given to both handlers, so a success and an error from the
 * same request report the same key. Id 0 expects an ArrayList; any other id treats obj as a
 * Throwable.
 */
public final class PlansWithKeyConsumer implements Consumer {
    public final int classId;
    public final PlansAndWorkoutsFragmentModel model;
    public final String key;

    public PlansWithKeyConsumer(PlansAndWorkoutsFragmentModel plansAndWorkoutsFragmentModel, String str, int i) {
        this.classId = i;
        this.model = plansAndWorkoutsFragmentModel;
        this.key = str;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object obj) {
        int i = this.classId;
        String str = this.key;
        PlansAndWorkoutsFragmentModel plansAndWorkoutsFragmentModel = this.model;
        switch (i) {
            case 0:
                PlansAndWorkoutsFragmentModel.publishWorkouts(plansAndWorkoutsFragmentModel, str, (ArrayList) obj);
                return;
            default:
                PlansAndWorkoutsFragmentModel.reportWorkoutsError(plansAndWorkoutsFragmentModel, str, (Throwable) obj);
                return;
        }
    }
}
