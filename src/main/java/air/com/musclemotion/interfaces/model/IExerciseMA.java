/*
 * loadExercise returns nothing, so the exercise arrives later through a callback. The save and
 * clear calls manage one pending view event.
 */
package air.com.musclemotion.interfaces.model;

import air.com.musclemotion.entities.ExerciseView;

/**
 * Loads an exercise with its muscles, and keeps the exercise view event not yet sent.
 */
public interface IExerciseMA extends IBaseMA {
    void loadExercise(String exerciseId);

    void saveExerciseViewEvent(ExerciseView exerciseView);

    void clearExerciseViewEvent();
}
