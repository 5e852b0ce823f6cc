/*
 * Adds to the exercise presenter: the view side can swap the IExerciseVA it drives and move on to
 * the next exercise.
 */
package air.com.musclemotion.interfaces.workout.presenter;

import air.com.musclemotion.interfaces.presenter.IExercisePA;
import air.com.musclemotion.interfaces.view.IExerciseVA;

/**
 * The exercise player of a workout: it also moves on to the next item of the workout.
 */
public interface IWorkoutProgramPlayerPA extends IExercisePA {
    interface VA extends IExercisePA.VA {
        void setView(IExerciseVA view);

        void nextExerciseSelected();
    }
}
