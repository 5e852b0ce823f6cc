/*
 * Stores the activity it is given so that unbind can clear it exactly once. It finds no views
 * itself: subclasses bind their own views in their constructors and clear them before calling this
 * unbind.
 */
package air.com.musclemotion.view.activities;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

/**
 * Base of the screens' view bindings. BaseViewActivity binds no views of its own.
 */
public class BaseViewActivity_ViewBinding implements Unbinder {
    private BaseViewActivity target;

    @UiThread
    public BaseViewActivity_ViewBinding(BaseViewActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BaseViewActivity_ViewBinding(BaseViewActivity target, View source) {
        this.target = target;
    }

    @Override
    @CallSuper
    public void unbind() {
        // A second unbind throws instead of passing quietly, because the target is already null
        // after the first one.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target = null;
    }
}
