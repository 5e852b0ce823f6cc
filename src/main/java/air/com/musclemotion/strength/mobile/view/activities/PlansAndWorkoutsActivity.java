/*
 * Hosts a paged screen whose pages 0 and 1 (plans and workouts, my profile) are switched only by
 * an action button, plus a workouts bottom sheet controlled through the presenter. onCreate sets
 * the title, configures the hidden sheet, wires the button and pager, and only then tells the
 * presenter the view exists. The presenter then drives the sheet through showWorkouts,
 * bottomSheetViewsPrepared, hideBottomSheets and clearAllSelections, and closing the sheet is
 * reported back to it. The selected page is tracked in positionViewPager, saved to the state
 * bundle and restored by rebuilding the pager.
 */
package air.com.musclemotion.strength.mobile.view.activities;

import air.com.musclemotion.R;
import air.com.musclemotion.common.AppError;
import air.com.musclemotion.interfaces.presenter.IBasePA;
import air.com.musclemotion.interfaces.workout.IEventActivityListener;
import air.com.musclemotion.strength.mobile.interfaces.presenter.IPlansAndWorkoutsPA;
import air.com.musclemotion.strength.mobile.interfaces.view.IPlansAndWorkoutsVA;
import air.com.musclemotion.strength.mobile.presenter.PlansAndWorkoutsPresenter;
import air.com.musclemotion.strength.mobile.view.adapters.HomePageAdapter;
import air.com.musclemotion.strength.mobile.view.custom.WorkoutPlanEditActionButton;
import air.com.musclemotion.view.activities.BaseViewActivity;
import air.com.musclemotion.view.fragments.workout.WorkoutsListBottomSheetFragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.util.ArrayList;

public class PlansAndWorkoutsActivity extends BaseViewActivity implements IPlansAndWorkoutsVA, IEventActivityListener {

    /**
     * Bundle key for the selected pager page, written in onSaveInstanceState and read in
     * onRestoreInstanceState.
     */
    private final static String KEY_ACTIVE_TAB_PLAN_AND_WORKOUTS = "active_tab_plan_and_workouts";
    private HomePageAdapter adapter;
    private ViewPager2 viewPager;

    /**
     * Last page reported by the page-change callback; this value, not the pager itself, is what
     * gets saved, so it must stay in step with the pager.
     */
    private int positionViewPager = 0;

    private BottomSheetBehavior workoutsSheetBehavior;

    /**
     * Each callback sets the page and the matching toolbar title together, so page 0 always shows
     * plans_and_workouts and page 1 my_profile.
     */
    private final WorkoutPlanEditActionButton.StateChangeListener stateChangeListener = new WorkoutPlanEditActionButton.StateChangeListener() {
        @Override
        public void plansAndWorkoutsSelected() {
            getViewPager(PlansAndWorkoutsActivity.this).setCurrentItem(0);
            setToolbarTitle(R.string.plans_and_workouts);
        }

        @Override
        public void myProfileSelected() {
            getViewPager(PlansAndWorkoutsActivity.this).setCurrentItem(1);
            setToolbarTitle(R.string.my_profile);
        }
    };

    @Override
    public final int getLayoutResId() {
        return R.layout.plans_and_workouts_activity;
    }

    @Override
    public final void initExtras(Bundle savedInstanceState) {

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setToolbarTitle(R.string.plans_and_workouts);
        configWorkoutsBottomSheet();
        WorkoutPlanEditActionButton actionButton = findViewById(R.id.actionButton);
        actionButton.setStateChangeListener(stateChangeListener);
        viewPager = findViewById(R.id.viewPager);
        // Swiping is disabled, so pages change only through the action button or state restore,
        // which keeps the toolbar title consistent.
        viewPager.setUserInputEnabled(false);
        // Keeps positionViewPager current for onSaveInstanceState.
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                setPositionViewPager(PlansAndWorkoutsActivity.this, position);
            }
        });
        adapter = new HomePageAdapter(this);
        viewPager.setAdapter(adapter);
        // Limit equals the item count, so every page stays created while switching instead of
        // being rebuilt.
        viewPager.setOffscreenPageLimit(adapter.getItemCount());
        // The presenter is notified last, after the sheet and pager exist, because its callbacks
        // touch both.
        if (getPresenter() != null) {
            ((IPlansAndWorkoutsPA.VA) getPresenter()).onViewCreated();
        }
    }

    /**
     * Runs after onCreate and rebuilds the pager with a fresh adapter before jumping to the saved
     * tab; a saved 1 gives my_profile, any other value gives plans_and_workouts.
     */
    @Override
    public final void onRestoreInstanceState(@NonNull Bundle state) {
        super.onRestoreInstanceState(state);
        int activeTabPlansAndWorkouts = state.getInt(KEY_ACTIVE_TAB_PLAN_AND_WORKOUTS, 0);
        viewPager = findViewById(R.id.viewPager);
        viewPager.setUserInputEnabled(false);
        adapter = new HomePageAdapter(this);
        viewPager.setAdapter(adapter);
        viewPager.setCurrentItem(activeTabPlansAndWorkouts, true);
        viewPager.setOffscreenPageLimit(adapter.getItemCount());
        setToolbarTitle(activeTabPlansAndWorkouts == 1 ? R.string.my_profile : R.string.plans_and_workouts);
    }

    private void configWorkoutsBottomSheet() {
        RelativeLayout bottomSheet = findViewById(R.id.workoutsBottomSheet);
        workoutsSheetBehavior = BottomSheetBehavior.from(bottomSheet);
        // The sheet starts hidden; bottomSheetViewsPrepared later brings it up collapsed.
        workoutsSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);

        View closeSheetView = bottomSheet.findViewById(R.id.workoutsBottomSheetCloseView);
        closeSheetView.setOnClickListener(this::closeWorkoutsSheet);

        final ImageView arrowBtn = bottomSheet.findViewById(R.id.arrowBtn);
        arrowBtn.setOnClickListener(this::toggleWorkoutsSheet);
        workoutsSheetBehavior.addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View view, int newState) {
                // Resets the arrow, which onSlide only rotates for non-negative offsets.
                if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                    arrowBtn.setRotation(0);
                }
            }

            @Override
            public void onSlide(@NonNull View view, float slideOffset) {
                // Offsets below zero occur between collapsed and hidden, so they leave the arrow
                // alone; e.g. offset 0.2 gives 0.2*180*3 = 108 degrees, and from 1/3 upward it
                // stays capped at 180.
                if (slideOffset >= 0) {
                    // rotate the arrow up to 180 degrees while sliding
                    arrowBtn.setRotation(Math.min(slideOffset * 180 * 3, 180));
                }
            }
        });
    }

    /**
     * Hides the sheet only if it is not already hidden, then informs the presenter in either case.
     */
    void closeWorkoutsSheet(View view) {
        if (workoutsSheetBehavior.getState() != BottomSheetBehavior.STATE_HIDDEN) {
            workoutsSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
        }

        if (getPresenter() != null) {
            ((IPlansAndWorkoutsPA.VA) getPresenter()).onCloseBottomSheetSelected();
        }
    }

    /**
     * Collapsed goes to expanded; every other state, including expanded and hidden, goes to
     * collapsed.
     */
    void toggleWorkoutsSheet(View view) {
        if (workoutsSheetBehavior.getState() == BottomSheetBehavior.STATE_COLLAPSED) {
            workoutsSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        } else {
            workoutsSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        }
    }

    /**
     * Static accessors let the anonymous listeners reach the instance's pager and position fields.
     */
    public static void setPositionViewPager(PlansAndWorkoutsActivity plansAndWorkoutsActivity, int position) {
        plansAndWorkoutsActivity.positionViewPager = position;
    }

    public static ViewPager2 getViewPager(PlansAndWorkoutsActivity plansAndWorkoutsActivity) {
        return plansAndWorkoutsActivity.viewPager;
    }

    @Override
    public final void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(KEY_ACTIVE_TAB_PLAN_AND_WORKOUTS, positionViewPager);
    }

    @Override
    public final IBasePA.VA createPresenter() {
        return new PlansAndWorkoutsPresenter(this);
    }

    @Override
    public void showError(@Nullable AppError error) {

    }

    @Override
    public String getTagName() {
        return PlansAndWorkoutsActivity.class.getSimpleName();
    }

    @Override
    public void actionEvent(String eventName) {
    }

    @Override
    public void actionEvent(String eventName, Bundle data) {
    }

    @Override
    public void clearAllSelections() {
        // Relies on the adapter created in onCreate.
        adapter.clearSelections();
    }

    @Override
    public void showWorkouts(String day, ArrayList<String> workouts) {
        // Replaces whatever fragment is in the sheet container; commitAllowingStateLoss lets this
        // run even after state is saved, at the cost of the change possibly not surviving a
        // restore.
        getSupportFragmentManager().beginTransaction().replace(R.id.containerBottomSheet, WorkoutsListBottomSheetFragment.createInstance(day, workouts)).commitAllowingStateLoss();
    }

    @Override
    public void bottomSheetViewsPrepared() {
        // Shows the sheet collapsed once its content is ready, skipping the call if it is already
        // collapsed.
        if (workoutsSheetBehavior.getState() != BottomSheetBehavior.STATE_COLLAPSED) {
            workoutsSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        }
    }

    @Override
    public void hideBottomSheets() {
        if (workoutsSheetBehavior.getState() != BottomSheetBehavior.STATE_HIDDEN) {
            workoutsSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
        }
    }

    @Override
    public void onFragmentBackPressed() {

    }

}
