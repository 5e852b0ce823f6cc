/*
 * Adapts two callback interfaces, plan clicks from PlansAdapter and day clicks from
 * WorkoutCalendarView, onto PlansAndWorkoutsFragment's package-private selection methods. It holds
 * only the fragment reference, and the fragment passes each event on to its presenter when one
 * exists.
 */
package air.com.musclemotion.strength.mobile.view.fragments;

import air.com.musclemotion.entities.workout.PlanEntity;
import air.com.musclemotion.strength.mobile.view.adapters.PlansAdapter;
import air.com.musclemotion.view.custom.workout.WorkoutCalendarView;

import java.util.List;

public final class PlansFragmentListener
        implements PlansAdapter.OnPlanClickListener, WorkoutCalendarView.WorkoutCalendarListener {

    public final PlansAndWorkoutsFragment fragment;

    public PlansFragmentListener(PlansAndWorkoutsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(PlanEntity planEntity) {
        fragment.planSelected(planEntity);
    }

    @Override
    public final void onDayClicked(String day, List workouts) {
        fragment.daySelected(day, workouts);
    }
}
