/*
 * Connects a CoachesAdapter.CoachViewHolder to its row views. The constructor finds the avatar,
 * name and progress views in the source view and stores them in the holder's fields, and unbind()
 * nulls them again. ButterKnife.bind in the holder's constructor looks this class up by its name,
 * so the name must stay as it is.
 */
package air.com.musclemotion.strength.mobile.view.adapters;

import air.com.musclemotion.R;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class CoachesAdapter$CoachViewHolder_ViewBinding implements Unbinder {
    private CoachesAdapter.CoachViewHolder target;

    @UiThread
    public CoachesAdapter$CoachViewHolder_ViewBinding(CoachesAdapter.CoachViewHolder target, View source) {
        this.target = target;

        target.avatar = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'avatar'", ImageView.class);
        target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
        target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressBar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CoachesAdapter.CoachViewHolder target = this.target;
        // A second unbind call fails here, because the first one already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.avatar = null;
        target.name = null;
        target.progress = null;
    }
}
