/*
 * Single View.OnClickListener class that serves many unrelated owners: the integer type picks
 * which static handler receives the stored target and the clicked view. The target is held as
 * Object and cast per case, so the constructor's target must be of the class its type expects, or
 * the click throws ClassCastException.
 */
package air.com.musclemotion.strength.mobile.view.activities;

import air.com.musclemotion.utils.BannerManager;
import air.com.musclemotion.view.custom.BaseMuscleListView;
import air.com.musclemotion.view.custom.Drawer;
import air.com.musclemotion.view.custom.ExpandableTextView;
import air.com.musclemotion.view.custom.FilterTypeButton;
import air.com.musclemotion.view.custom.IncentivePlanView;
import air.com.musclemotion.view.custom.PlansTypeItemView;

import android.app.Activity;
import android.view.View;

import com.facebook.internal.WebDialog;
import com.facebook.login.DeviceAuthDialog;
import com.facebook.login.widget.ToolTipPopup;

public final class ViewClickDispatcher implements View.OnClickListener {
    public final int type;
    public final Object target;

    /**
     * Argument order is target then type, unlike DialogSelectionClickListener, which takes type
     * first.
     */
    public ViewClickDispatcher(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                ProfileSettingsActivity.handleClick((ProfileSettingsActivity) this.target, view);
                return;
            case 1:
                BannerManager.handleClick((BannerManager) this.target, view);
                return;
            case 2:
                BaseMuscleListView.handleClick((BaseMuscleListView) this.target, view);
                return;
            // Type 3 differs from the rest: the target is cast to Activity, not to Drawer, and
            // handed to Drawer's handler.
            case 3:
                Drawer.handleClick((Activity) this.target, view);
                return;
            case 4:
                ExpandableTextView.handleClick((ExpandableTextView) this.target, view);
                return;
            case 5:
                FilterTypeButton.handleClick((FilterTypeButton) this.target, view);
                return;
            case 6:
                IncentivePlanView.handleClick((IncentivePlanView) this.target, view);
                return;
            case 7:
                PlansTypeItemView.handleClick((PlansTypeItemView) this.target, view);
                return;
            case 8:
                WebDialog.a((WebDialog) this.target, view);
                return;
            case 9:
                DeviceAuthDialog.e((DeviceAuthDialog) this.target, view);
                return;
            // Every type other than 0 through 9 reaches this branch, which expects a ToolTipPopup
            // target.
            default:
                ToolTipPopup.c((ToolTipPopup) this.target, view);
                return;
        }
    }
}
