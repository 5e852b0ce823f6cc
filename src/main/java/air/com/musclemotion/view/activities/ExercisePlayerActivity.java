/*
 * Reads the program and workout ids from the intent during initExtras. It then calls initView
 * after the base onCreate, so subclasses add their views with both ids already known.
 * getCurrentPresenter casts the base presenter to the exercise interface.
 */
package air.com.musclemotion.view.activities;

import air.com.musclemotion.interfaces.presenter.IExercisePA;

import android.os.Bundle;

import androidx.annotation.Nullable;

/**
 * Exercise screen that plays an exercise of a program (extra "key_id"), optionally of one workout
 * of it ("key_workout_id"). Subclasses add their own views in initView(Bundle).
 */
public abstract class ExercisePlayerActivity extends ExerciseActivity<IExercisePA.VA> {
    public static final String KEY_PROGRAM_ID = "key_id";
    public static final String KEY_WORKOUT_ID = "key_workout_id";

    @Nullable
    protected String workoutId;
    @Nullable
    protected String programId;

    @Override
    public void initExtras(@Nullable Bundle savedInstanceState) {
        super.initExtras(savedInstanceState);
        // Both ids come from the intent only, not from saved state, and a missing extra leaves the
        // field null.
        programId = getIntent().getStringExtra(KEY_PROGRAM_ID);
        workoutId = getIntent().getStringExtra(KEY_WORKOUT_ID);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView(savedInstanceState);
    }

    /**
     * Runs once the exercise views exist and before the exercise loads.
     */
    public void initView(@Nullable Bundle savedInstanceState) {
    }

    /**
     * The presenter of the exercise on screen.
     */
    @Nullable
    public IExercisePA.VA getCurrentPresenter() {
        return (IExercisePA.VA) getPresenter();
    }
}
