/*
 * Shows the workout plan's calendar and passes day selections between the calendar view, the
 * presenter and the plan activity. When the view is created, it asks the presenter to prepare the
 * items for the activity's trainee and current plan; the presenter answers with displayWorkouts. A
 * tapped day goes to the presenter, which reports back through calendarDaySelected, and that call
 * passes the day on to the activity. The host must be a WorkoutPlanActivity, since any other host
 * fails the casts.
 */
package air.com.musclemotion.view.fragments.workout;

import air.com.musclemotion.R;
import air.com.musclemotion.interfaces.presenter.IBasePA;
import air.com.musclemotion.interfaces.workout.presenter.IWorkoutCalendarFragmentPA;
import air.com.musclemotion.interfaces.workout.view.IWorkoutCalendarFragmentVA;
import air.com.musclemotion.presenter.WorkoutCalendarFragmentPresenter;
import air.com.musclemotion.realm.RealmString;
import air.com.musclemotion.view.activities.WorkoutPlanActivity;
import air.com.musclemotion.view.custom.workout.WorkoutCalendarView;
import air.com.musclemotion.view.fragments.BaseFragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.HashMap;
import java.util.List;

/**
 * The plan's calendar on the plan screen.
 */
public class WorkoutCalendarFragment extends BaseFragment<IWorkoutCalendarFragmentPA.VA> implements IWorkoutCalendarFragmentVA {
    private WorkoutCalendarView calendarView;

    @Override
    public int getLayoutResId() {
        return R.layout.workout_calendar_fragment;
    }

    @Override
    public IBasePA.VA createPresenter() {
        return new WorkoutCalendarFragmentPresenter(this);
    }

    @Override
    public String getTagName() {
        return "WorkoutCalendarFragment";
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        calendarView = view.findViewById(R.id.calendarView);
        // The workouts passed with the tap are ignored; only the day key goes on to the presenter.
        calendarView.setWorkoutCalendarListener((day, workouts) -> getPresenter().onCalendarDaySelected(day));
        WorkoutPlanActivity activity = (WorkoutPlanActivity) requireActivity();
        getPresenter().prepareCalendarItems(activity.getTraineeId(), activity.getCurrentPlan());
    }

    public void selectDay(String day) {
        // Works only after onViewCreated, because calendarView is set there.
        calendarView.selectDay(day);
    }

    @Override
    public void displayWorkouts(@Nullable HashMap<String, List<RealmString>> workouts) {
        // Passes the map on unchanged, even when it is null.
        calendarView.setWorkouts(workouts);
    }

    @Override
    public void calendarDaySelected(String day) {
        ((WorkoutPlanActivity) requireActivity()).calendarDaySelected(day);
    }
}
