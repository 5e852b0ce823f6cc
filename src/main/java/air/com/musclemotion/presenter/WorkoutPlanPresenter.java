/*
 * Builds a map from calendar date strings to a workout plan's calendar items, and looks up day
 * names for those dates. prepareCalendarMap returns a cold Observable, so buildCalendarMap runs
 * only on subscription. It reads the plan and traineeId inherited from BasePlanPresenter at that
 * moment, not when the Observable is created.
 */
package air.com.musclemotion.presenter;

import air.com.musclemotion.entities.workout.CalendarItemEntity;
import air.com.musclemotion.interfaces.model.IBaseMA;
import air.com.musclemotion.interfaces.workout.model.IWorkoutPlanMA;
import air.com.musclemotion.interfaces.workout.presenter.IWorkoutPlanPA;
import air.com.musclemotion.interfaces.workout.view.IWorkoutPlanVA;
import air.com.musclemotion.model.WorkoutPlanModel;
import air.com.musclemotion.utils.WorkoutUtils;

import androidx.annotation.NonNull;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.realm.RealmList;

import java.text.DateFormat;
import java.text.ParseException;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;

public class WorkoutPlanPresenter<VA extends IWorkoutPlanVA, MA extends IWorkoutPlanMA>
        extends BasePlanPresenter implements IWorkoutPlanPA.MA, IWorkoutPlanPA.VA {

    public WorkoutPlanPresenter(@NonNull VA view) {
        super(view);
    }

    @Override
    public void onViewCreated() {
    }

    @NonNull
    @Override
    public IBaseMA createModelInstance() {
        return new WorkoutPlanModel(this);
    }

    @Override
    public Observable prepareCalendarMap(RealmList calendar) {
        return Observable.create(e -> buildCalendarMap(calendar, e));
    }

    @Override
    public String getDayName(Object date) {
        try {
            // A date string that fails to parse gives null rather than an error.
            return WorkoutUtils.getDayName((String) date);
        } catch (ParseException ignore) {
        }

        return null;
    }

    @Override
    public void onDaySelected(Object date) {
    }

    private void buildCalendarMap(RealmList calendar, ObservableEmitter emitter) throws Exception {
        HashMap map = new HashMap();

        DateFormat dateFormat = WorkoutUtils.getStartDateFormat();

        // If the trainee has no start date, an empty map is emitted rather than an error. A
        // ParseException thrown below reaches the subscriber through onError.
        String startDate = plan.getStartDateForTrainee(traineeId);
        if (startDate != null) {
            Date workoutStartDate = dateFormat.parse(startDate);
            Calendar calendarInstance = Calendar.getInstance();

            if (workoutStartDate != null) {
                for (Object item : calendar) {
                    // Resetting to the start date for each item keeps the offsets from adding up:
                    // day 0 maps to the start date and day 6 to six days later, whatever the list
                    // order.
                    calendarInstance.setTime(workoutStartDate);
                    calendarInstance.add(Calendar.DATE, ((CalendarItemEntity) item).getDay());

                    // Two items with the same day share a key, so the later one wins.
                    map.put(dateFormat.format(calendarInstance.getTime()), item);
                }
            }
        }

        emitter.onNext(map);
        emitter.onComplete();
    }
}
