/*
 * An RxJava Consumer that forwards plan and workout results to static
 * PlansAndWorkoutsFragmentModel handlers for the stored model, with classId choosing the handler.
 * 0 expects a List of plans, 1 accepts any object as an update signal, and every other value
 * treats the item as a Throwable.
 */
package air.com.musclemotion.strength.mobile.model;

import io.reactivex.functions.Consumer;

import java.util.List;

public final class PlansFragmentConsumer implements Consumer {
    public final int classId;
    public final PlansAndWorkoutsFragmentModel model;

    public PlansFragmentConsumer(PlansAndWorkoutsFragmentModel model, int classId) {
        this.classId = classId;
        this.model = model;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object obj) {
        // Case 1 passes the item through without a cast, so any emitted type is accepted there.
        // Cases 0 and default cast and throw ClassCastException on a mismatch.
        switch (this.classId) {
            case 0:
                PlansAndWorkoutsFragmentModel.publishPlans(this.model, (List) obj);
                return;
            case 1:
                PlansAndWorkoutsFragmentModel.notifyDataUpdated(this.model, obj);
                return;
            default:
                PlansAndWorkoutsFragmentModel.reportUpdateError(this.model, (Throwable) obj);
                return;
        }
    }
}
