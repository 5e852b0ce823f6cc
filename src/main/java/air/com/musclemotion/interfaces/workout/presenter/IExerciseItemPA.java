/*
 * The view side has a single call, made to go on to the next exercise; nothing else is declared.
 */
package air.com.musclemotion.interfaces.workout.presenter;

import air.com.musclemotion.interfaces.presenter.IBasePA;

/**
 * A text item of a workout: it moves on to the next item of the workout.
 */
public interface IExerciseItemPA extends IBasePA {
    interface VA extends IBasePA.VA {
        void onNextExerciseSelected();
    }
}
