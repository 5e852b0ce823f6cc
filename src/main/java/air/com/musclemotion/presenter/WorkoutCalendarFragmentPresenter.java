/*
 * Turns a trainee's plan into workouts for a calendar view. prepareCalendarItems hands the plan to
 * WorkoutUtils.prepareWorkouts on an IO thread and passes the resulting map to the view on the
 * main thread. The UI is unlocked both when workouts load and when there is no plan, and day taps
 * are forwarded straight back to the view.
 */
package air.com.musclemotion.presenter;

import air.com.musclemotion.entities.workout.PlanEntity;
import air.com.musclemotion.interfaces.model.IBaseMA;
import air.com.musclemotion.interfaces.workout.presenter.IWorkoutCalendarFragmentPA;
import air.com.musclemotion.interfaces.workout.view.IWorkoutCalendarFragmentVA;
import air.com.musclemotion.utils.WorkoutUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Collections;
import java.util.HashMap;

public class WorkoutCalendarFragmentPresenter extends BasePresenter<IWorkoutCalendarFragmentVA, IBaseMA>
        implements IWorkoutCalendarFragmentPA.MA, IWorkoutCalendarFragmentPA.VA {

    public WorkoutCalendarFragmentPresenter(@NonNull IWorkoutCalendarFragmentVA view) {
        super(view);
    }

    @NonNull
    @Override
    public IBaseMA createModelInstance() {
        return null;
    }

    @Override
    public void onViewCreated() {

    }

    @Override
    public void prepareCalendarItems(String traineeId, @Nullable PlanEntity plan) {
        // With no plan the view is still unlocked and receives null, so it must handle a null
        // workouts map.
        if (plan == null) {
            if (getView() != null) {
                getView().unlockUi();
                getView().displayWorkouts(null);
            }

            return;
        }

        // The single plan is wrapped in a one-element list, and the subscription is kept in the
        // presenter's disposables.
        getDisposables().add(WorkoutUtils.prepareWorkouts(traineeId, Collections.singletonList(plan))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::showWorkouts));
    }

    @Override
    public void onCalendarDaySelected(String day) {
        if (getView() != null) {
            getView().calendarDaySelected(day);
        }
    }

    private void showWorkouts(HashMap workouts) throws Exception {
        if (getView() != null) {
            getView().unlockUi();
            getView().displayWorkouts(workouts);
        }
    }
}
