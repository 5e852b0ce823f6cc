/*
 * Shows a workout calendar and a list of training plans, wired to a presenter in a
 * model-view-presenter loop. Day and plan selections go to the presenter, which pushes loaded
 * data, workout lists and navigation back through the interface methods. Views are bound in
 * onViewCreated before the presenter's onViewCreated is called, so callbacks such as dataLoaded
 * rely on that method having run first. Calendar and plan clicks both arrive through
 * PlansFragmentListener instances, which call the package-private selection methods.
 */
package air.com.musclemotion.strength.mobile.view.fragments;

import air.com.musclemotion.R;
import air.com.musclemotion.entities.workout.PlanEntity;
import air.com.musclemotion.interfaces.presenter.IBasePA;
import air.com.musclemotion.realm.RealmString;
import air.com.musclemotion.strength.mobile.interfaces.presenter.IPlansAndWorkoutsFragmentPA;
import air.com.musclemotion.strength.mobile.interfaces.view.IPlansAndWorkoutsFragmentVA;
import air.com.musclemotion.strength.mobile.presenter.PlansAndWorkoutsFragmentPresenter;
import air.com.musclemotion.strength.mobile.view.adapters.PlansAdapter;
import air.com.musclemotion.utils.AppUtils;
import air.com.musclemotion.view.activities.WorkoutPlanActivity;
import air.com.musclemotion.view.custom.workout.WorkoutCalendarView;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class PlansAndWorkoutsFragment extends BasePlansAndWorkoutsPullToRefreshFragment implements IPlansAndWorkoutsFragmentVA {

    private WorkoutCalendarView calendarView;
    private TextView yourPlansView;
    private RecyclerView plansRecycler;
    private PlansAdapter adapter;

    @Override
    public final IBasePA.VA createPresenter() {
        return new PlansAndWorkoutsFragmentPresenter(this);
    }

    @Override
    public final int getLayoutResId() {
        return R.layout.plans_and_workouts_fragment;
    }

    @Override
    public String getTagName() {
        return "PlansAndWorkoutsFragment";
    }

    /**
     * Created with the fragment, before any view exists; it only forwards calls, so it can be
     * attached to the calendar once the layout is inflated.
     */
    private WorkoutCalendarView.WorkoutCalendarListener calendarListener = new PlansFragmentListener(this);

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // emptyView is an inherited field, set here from this layout.
        emptyView = view.findViewById(R.id.empty_view);
        calendarView = view.findViewById(R.id.calendarView);
        calendarView.setWorkoutCalendarListener(calendarListener);
        yourPlansView = view.findViewById(R.id.yourPlansView);

        // setup recycler view
        plansRecycler = view.findViewById(R.id.plansRecycler);
        plansRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        plansRecycler.addItemDecoration(AppUtils.createApplicationItemDecoration());
        adapter = new PlansAdapter(getActivity());
        // A second PlansFragmentListener, separate from calendarListener; either would do, since
        // the listener keeps no state beyond the fragment.
        adapter.setOnPlanClickListener(new PlansFragmentListener(this));
        plansRecycler.setAdapter(adapter);

        // Each presenter call is guarded against a null presenter; when it is null the event is
        // dropped without notice.
        if (getPresenter() != null) {
            ((IPlansAndWorkoutsFragmentPA.VA) getPresenter()).onViewCreated();
        }
    }

    void daySelected(String day, List workouts) {
        if (getPresenter() != null) {
            ((IPlansAndWorkoutsFragmentPA.VA) getPresenter()).daySelected(day, workouts);
        }
    }

    void planSelected(PlanEntity planEntity) {
        if (getPresenter() != null) {
            ((IPlansAndWorkoutsFragmentPA.VA) getPresenter()).planSelected(planEntity);
        }
    }

    @Override
    public void dataLoaded(List<PlanEntity> list, HashMap<String, List<RealmString>> workoutsByDate) {
        // With an empty list only the recycler is hidden. The calendar and the header are still
        // shown, and the calendar still gets the workout days.
        if (list.size() == 0) {
            showEmptyView();
            plansRecycler.setVisibility(View.GONE);
        } else {
            hideEmptyView();
            plansRecycler.setVisibility(View.VISIBLE);
        }
        calendarView.setVisibility(View.VISIBLE);
        yourPlansView.setVisibility(View.VISIBLE);
        calendarView.setWorkouts(workoutsByDate);
        adapter.setItems(list);
        // Calls the parent version directly, because this class's own updateRefreshView would ask
        // the presenter to refreshData again, restarting the load each time data arrives.
        super.updateRefreshView(false);
    }

    @Override
    public void clearAllSelections() {
        calendarView.clearSelection();
    }

    @Override
    public void showWorkouts(String day, ArrayList<String> workouts) {
        // Workout lists and bottom sheets are handled by the inherited plansAndWorkoutsView, not
        // by this fragment's own views.
        plansAndWorkoutsView.showWorkouts(day, workouts);
    }

    @Override
    public void hideBottomSheets() {
        plansAndWorkoutsView.hideBottomSheets();
    }

    @Override
    public void updateRefreshView(boolean updating) {
        // Each call, whether updating is true or false, updates the indicator and then asks the
        // presenter to refreshData.
        super.updateRefreshView(updating);
        if (getPresenter() != null) {
            ((IPlansAndWorkoutsFragmentPA.VA) getPresenter()).refreshData();
        }
    }

    @Override
    public void launchPlanScreen(String userId, String planId) {
        // prepareIntent takes planId before userId, the reverse of this method's parameter
        // order.
        Intent intent = WorkoutPlanActivity.prepareIntent(getActivity(), planId, userId);
        launchIntent(intent, false);
    }
}
