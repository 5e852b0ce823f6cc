/*
 * Butter Knife binding for WorkoutLoginActivity that binds the title and tutorial label on top of
 * what LoginActivity_ViewBinding binds, and clears them in unbind before the superclass clears its
 * own.
 */
package air.com.musclemotion.strength.mobile.view.activities;

import air.com.musclemotion.R;
import air.com.musclemotion.view.activities.LoginActivity_ViewBinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

public class WorkoutLoginActivity_ViewBinding extends LoginActivity_ViewBinding {
    private WorkoutLoginActivity target;

    @UiThread
    public WorkoutLoginActivity_ViewBinding(WorkoutLoginActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public WorkoutLoginActivity_ViewBinding(final WorkoutLoginActivity target, View source) {
        super(target, source);

        this.target = target;

        // Both views are required, so a layout lacking either id fails at bind time with an error
        // naming the field.
        target.titleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'titleView'", TextView.class);
        target.tutorial_label = Utils.findRequiredViewAsType(source, R.id.tutorial_label, "field 'tutorial_label'", TextView.class);
    }

    @Override
    public void unbind() {
        WorkoutLoginActivity target = this.target;
        // unbind is allowed once; a second call throws here.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.titleView = null;
        target.tutorial_label = null;

        super.unbind();
    }
}
