/*
 * Click listener for a PlansAndWorkoutsActivity: type 0 calls its closeWorkoutsSheet with the
 * clicked view, and other types call toggleWorkoutsSheet.
 */
package air.com.musclemotion.strength.mobile.view.activities;

import android.view.View;

public final class PlansClickListener implements View.OnClickListener {
    public final int type;
    public final PlansAndWorkoutsActivity target;

    public PlansClickListener(PlansAndWorkoutsActivity target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                this.target.closeWorkoutsSheet(view);
                return;
            // Not just type 1: any nonzero type lands here.
            default:
                this.target.toggleWorkoutsSheet(view);
                return;
        }
    }
}
