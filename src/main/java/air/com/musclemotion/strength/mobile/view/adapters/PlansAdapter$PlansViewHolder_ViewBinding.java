/*
 * Connects a PlansAdapter.PlansViewHolder to its plan row. The constructor finds the day-and-week,
 * plan name, description and coach name text views in the source view and stores them in the
 * holder, and unbind() nulls them again. ButterKnife.bind in the holder's constructor looks this
 * class up by its name.
 */
package air.com.musclemotion.strength.mobile.view.adapters;

import air.com.musclemotion.R;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class PlansAdapter$PlansViewHolder_ViewBinding implements Unbinder {
    private PlansAdapter.PlansViewHolder target;

    @UiThread
    public PlansAdapter$PlansViewHolder_ViewBinding(PlansAdapter.PlansViewHolder target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view is not a TextView; the quoted field
        // name goes into that error message.
        target.dayAndWeek = Utils.findRequiredViewAsType(source, R.id.dayAndWeek, "field 'dayAndWeek'", TextView.class);
        target.planName = Utils.findRequiredViewAsType(source, R.id.planName, "field 'planName'", TextView.class);
        target.descriptionView = Utils.findRequiredViewAsType(source, R.id.descriptionView, "field 'descriptionView'", TextView.class);
        target.coachName = Utils.findRequiredViewAsType(source, R.id.coachName, "field 'coachName'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PlansAdapter.PlansViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.dayAndWeek = null;
        target.planName = null;
        target.descriptionView = null;
        target.coachName = null;
    }
}
