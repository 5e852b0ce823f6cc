/*
 * The view side prepares the calendar for a trainee and a plan that may be null, and passes on the
 * picked day as a string.
 */
package air.com.musclemotion.interfaces.workout.presenter;

import air.com.musclemotion.entities.workout.PlanEntity;
import air.com.musclemotion.interfaces.presenter.IBasePA;

import androidx.annotation.Nullable;

/**
 * The plan's calendar: the days with workouts, and the day the user picks.
 */
public interface IWorkoutCalendarFragmentPA extends IBasePA {
    interface VA extends IBasePA.VA {
        void prepareCalendarItems(String traineeId, @Nullable PlanEntity plan);

        void onCalendarDaySelected(String day);
    }

    interface MA extends IBasePA.MA {
    }
}
