/*
 * Extends the exercise screen so it can step through a workout. The exercise shown comes from the
 * shared WorkoutItemsManager unless an id was passed in. Moving on advances that manager, launches
 * a screen for the new current item and closes this one. The manager is injected in the
 * constructor once the superclass is built, and getExerciseId and nextExerciseSelected both read
 * it.
 */
package air.com.musclemotion.presenter;

import air.com.musclemotion.entities.workout.WorkoutItemEntity;
import air.com.musclemotion.interfaces.view.IExerciseVA;
import air.com.musclemotion.interfaces.workout.presenter.IWorkoutProgramPlayerPA;
import air.com.musclemotion.utils.workout.WorkoutItemsManager;
import air.com.musclemotion.view.activities.ExerciseItemActivity;
import air.com.musclemotion.view.activities.WorkoutProgramPlayerActivity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import javax.inject.Inject;

/**
 * Plays the current exercise item of the workout in play (WorkoutItemsManager), unless an exercise
 * id is given. "Next" sends this exercise's view event and opens the next item of the workout in a
 * screen of its own (a player for an exercise, ExerciseItemActivity for a text); this screen
 * closes, also after the last item.
 */
public class WorkoutProgramPlayerPresenter extends ExercisePresenter<IExerciseVA> implements IWorkoutProgramPlayerPA.VA {
    @Inject
    public WorkoutItemsManager workoutItemsManager;

    @Nullable
    private final String workoutId;
    @Nullable
    private final String programId;

    public WorkoutProgramPlayerPresenter(IExerciseVA view, @Nullable String exerciseId, @Nullable String workoutId, @Nullable String programId) {
        // Only the exercise id is passed up; the superclass's other two arguments are given as
        // null here.
        super(view, exerciseId, null, null);
        this.workoutId = workoutId;
        this.programId = programId;
        injector().inject(this);
    }

    /**
     * The given exercise, else the current item of the workout in play when it is an exercise and
     * the workout is the one this player was opened for.
     */
    @Nullable
    @Override
    public String getExerciseId() {
        if (!TextUtils.isEmpty(super.getExerciseId())) {
            return super.getExerciseId();
        }
        // workoutId wins when set, and programId is used only when workoutId is null or empty;
        // e.g. workoutId "" with programId "p1" compares "p1" against the manager's workout id.
        String playedWorkoutId = TextUtils.isEmpty(workoutId) ? programId : workoutId;
        // When both ids are null the check is skipped and the manager's current item is used
        // whatever workout it holds; a mismatch yields no exercise at all.
        if (playedWorkoutId != null && !playedWorkoutId.equals(workoutItemsManager.getWorkoutId())) {
            return null;
        }
        WorkoutItemEntity item = workoutItemsManager.getCurrentItem();
        // A current item of any other type than "exercise", or no current item, yields null rather
        // than an id.
        return item != null && "exercise".equals(item.getType()) ? item.getExerciseId() : null;
    }

    @Override
    public void nextExerciseSelected() {
        IExerciseVA view = getView();
        Context context = getContext();
        if (view == null || context == null) {
            return;
        }
        // The view event goes out first, before the manager moves on, so it belongs to the item
        // being left.
        view.sendExerciseViewEvent();
        WorkoutItemEntity next = workoutItemsManager.moveToNext();
        if (next != null) {
            // An exercise item opens another player given only the manager's workout id; any other
            // type opens ExerciseItemActivity with the item's text.
            Intent intent = "exercise".equals(next.getType())
                    ? WorkoutProgramPlayerActivity.prepareIntent(context, workoutItemsManager.getWorkoutId())
                    : ExerciseItemActivity.prepareIntent((Activity) context, next.getText());
            context.startActivity(intent);
        }
        // This screen closes whether or not a next item came back, so after the last item the user
        // just leaves the player.
        view.finishActivity();
    }
}
