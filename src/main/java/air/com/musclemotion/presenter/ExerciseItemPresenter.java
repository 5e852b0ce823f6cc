/*
 * Advances the playing workout from a text item. Its two managers are injected in the constructor,
 * and it has no model. On next, it asks WorkoutItemsManager for the following item, shows it
 * through ExercisesPlayManager from the current activity, and then finishes this activity whether
 * or not an item was found.
 */
package air.com.musclemotion.presenter;

import air.com.musclemotion.entities.workout.WorkoutItemEntity;
import air.com.musclemotion.interfaces.model.IBaseMA;
import air.com.musclemotion.interfaces.view.IBaseVA;
import air.com.musclemotion.interfaces.workout.presenter.IExerciseItemPA;
import air.com.musclemotion.utils.ExercisesPlayManager;
import air.com.musclemotion.utils.workout.WorkoutItemsManager;
import air.com.musclemotion.view.activities.BaseActivity;

import android.content.Context;

import androidx.annotation.Nullable;

import javax.inject.Inject;

/**
 * A text item of the workout in play. "Next" opens the next item of the workout and closes this
 * screen, also after the last item.
 */
public class ExerciseItemPresenter extends BasePresenter<IBaseVA, IBaseMA> implements IExerciseItemPA.VA {
    @Inject
    public ExercisesPlayManager exercisesPlayManager;

    @Inject
    public WorkoutItemsManager workoutItemsManager;

    public ExerciseItemPresenter(IBaseVA view) {
        super(view);
        // Injection happens here, before any view callback can reach onNextExerciseSelected and
        // use the fields.
        injector().inject(this);
    }

    @Nullable
    @Override
    public IBaseMA createModelInstance() {
        return null;
    }

    @Override
    public void onViewCreated() {
    }

    @Override
    public void onNextExerciseSelected() {
        Context context = getContext();
        // Both the show step and the finish need a BaseActivity; any other context, or none,
        // leaves the screen open and does nothing.
        if (!(context instanceof BaseActivity)) {
            return;
        }
        WorkoutItemEntity next = workoutItemsManager.moveToNext();
        // A null result, meaning no next item, skips the show step but still finishes.
        if (next != null) {
            exercisesPlayManager.showItem((BaseActivity) context, next);
        }
        ((BaseActivity) context).finish();
    }
}
