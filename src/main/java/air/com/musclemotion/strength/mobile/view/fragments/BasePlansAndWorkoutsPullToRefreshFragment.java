/*
 * Gives home pages a reference to their host activity, taken in onAttach by casting the context to
 * IPlansAndWorkoutsVA. It also toggles an empty view, which subclasses must assign before show or
 * hide is called.
 */
package air.com.musclemotion.strength.mobile.view.fragments;

import air.com.musclemotion.interfaces.presenter.IPullToRefreshPA;
import air.com.musclemotion.strength.mobile.interfaces.view.IPlansAndWorkoutsVA;
import air.com.musclemotion.view.fragments.PullToRefreshFragment;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

/**
 * A home page that refreshes by pulling, shows an empty view when there is nothing to show, and
 * talks to the home screen that hosts it.
 */
public abstract class BasePlansAndWorkoutsPullToRefreshFragment extends PullToRefreshFragment<IPullToRefreshPA.VA> {
    protected View emptyView;
    protected IPlansAndWorkoutsVA plansAndWorkoutsView;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException if the hosting activity does not implement
        // IPlansAndWorkoutsVA.
        plansAndWorkoutsView = (IPlansAndWorkoutsVA) context;
    }

    public void showEmptyView() {
        emptyView.setVisibility(View.VISIBLE);
    }

    public void hideEmptyView() {
        emptyView.setVisibility(View.GONE);
    }
}
