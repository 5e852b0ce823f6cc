/*
 * Maps calendar dates to workout ids for the pager's current plan. getWorkoutsIds reads the plan
 * from the view. With a plan it returns a cold Observable that fills the map through
 * fillWorkoutIds on subscription; without one it returns an Observable that emits an empty map at
 * once.
 */
package air.com.musclemotion.presenter;

import air.com.musclemotion.entities.workout.CalendarItemEntity;
import air.com.musclemotion.entities.workout.PlanEntity;
import air.com.musclemotion.interfaces.model.IBaseMA;
import air.com.musclemotion.interfaces.workout.presenter.IWorkoutsPagerFragmentPA;
import air.com.musclemotion.interfaces.workout.view.IWorkoutsPagerFragmentVA;
import air.com.musclemotion.model.WorkoutsPagerFragmentModel;
import air.com.musclemotion.utils.WorkoutUtils;

import androidx.annotation.NonNull;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.realm.RealmList;

import java.text.DateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;

public class WorkoutsPagerFragmentPresenter extends BaseWorkoutsPresenter implements IWorkoutsPagerFragmentPA.VA, IWorkoutsPagerFragmentPA.MA {

    public WorkoutsPagerFragmentPresenter(@NonNull IWorkoutsPagerFragmentVA view) {
        super(view);
    }

    @NonNull
    @Override
    public IBaseMA createModelInstance() {
        return new WorkoutsPagerFragmentModel(this);
    }

    @Override
    public void onViewCreated() {

    }

    @Override
    public Observable getWorkoutsIds(String traineeId, RealmList calendar) {
        // A new map is made for each call, and subscribing again to the returned Observable
        // refills this same map.
        HashMap map = new HashMap();

        if (getView() != null) {
            PlanEntity plan = ((IWorkoutsPagerFragmentVA) getView()).getCurrentPlan();

            if (plan != null) {
                return Observable.create(e -> fillWorkoutIds(plan, traineeId, calendar, map, e));
            }
        }

        return Observable.just(map);
    }

    private static void fillWorkoutIds(PlanEntity plan, String traineeId, RealmList calendar, HashMap map, ObservableEmitter emitter) throws Exception {
        DateFormat dateFormat = WorkoutUtils.getStartDateFormat();

        // A null start date leaves the map empty, and a start date that fails to parse reaches the
        // subscriber as onError.
        String startDate = plan.getStartDateForTrainee(traineeId);
        if (startDate != null) {
            Date workoutStartDate = dateFormat.parse(startDate);
            Calendar calendarInstance = Calendar.getInstance();

            if (workoutStartDate != null) {
                for (Object item : calendar) {
                    CalendarItemEntity calendarItemEntity = (CalendarItemEntity) item;

                    // Each item's date is the start date plus its day offset, reset for each item,
                    // so day 0 is the start date itself and day 2 is two days later. The key is
                    // that date formatted back with the same format.
                    calendarInstance.setTime(workoutStartDate);
                    calendarInstance.add(Calendar.DATE, calendarItemEntity.getDay());

                    // Items that share a day overwrite the earlier ones.
                    map.put(dateFormat.format(calendarInstance.getTime()), calendarItemEntity.getWorkoutIds());
                }
            }
        }

        emitter.onNext(map);
        emitter.onComplete();
    }
}
