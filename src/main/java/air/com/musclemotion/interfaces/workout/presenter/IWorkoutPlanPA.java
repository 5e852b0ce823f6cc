/*
 * The view side loads a plan for a trainee and works with calendar dates; the model side answers
 * with the loaded plan.
 */
package air.com.musclemotion.interfaces.workout.presenter;

import air.com.musclemotion.entities.workout.PlanEntity;
import air.com.musclemotion.interfaces.presenter.IBasePA;

import io.reactivex.Observable;
import io.realm.RealmList;

/**
 * The plan screen: the plan is loaded by id, its calendar mapped to dates.
 */
public interface IWorkoutPlanPA extends IBasePA {
    interface VA extends IBasePA.VA {
        void loadPlan(String planId, String traineeId);

        /**
         * Raw types, so nothing checks what the calendar holds or what the Observable emits.
         */
        Observable prepareCalendarMap(RealmList calendar);

        String getDayName(Object date);

        void onDaySelected(Object date);
    }

    interface MA extends IBasePA.MA {
        void planLoaded(PlanEntity plan);
    }
}
