/*
 * Specialises the exercise player for a workout program. It builds its launch intent from a
 * program id, backs both presenter hooks with a WorkoutProgramPlayerPresenter, and supplies a
 * workout-specific pager adapter. A toolbar action button is made visible whenever an exercise is
 * displayed; a click on it asks the presenter for the next exercise. initView has to run before
 * displayExercise, because the button field is assigned there.
 */
package air.com.musclemotion.view.activities;

import air.com.musclemotion.R;
import air.com.musclemotion.interfaces.presenter.IBasePA;
import air.com.musclemotion.interfaces.presenter.IExercisePA;
import air.com.musclemotion.interfaces.workout.presenter.IWorkoutProgramPlayerPA;
import air.com.musclemotion.presenter.WorkoutProgramPlayerPresenter;
import air.com.musclemotion.view.adapters.ExercisePlayerPagerAdapter;
import air.com.musclemotion.view.adapters.workout.WorkoutsExercisePlayerPagerAdapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import org.jetbrains.annotations.NotNull;

import unnamed.SharedHelpers;

public class WorkoutProgramPlayerActivity extends ExercisePlayerActivity {
    private TextView toolbarActionBtn;

    @NotNull
    public static Intent prepareIntent(Context context, String programId) {
        // Only the program id is put into the intent, under KEY_PROGRAM_ID.
        return SharedHelpers.createIntent(context, WorkoutProgramPlayerActivity.class, KEY_PROGRAM_ID, programId);
    }

    @Override
    public final IBasePA.VA createPresenter() {
        // Returns a new presenter on each call, built from the same three ids that
        // createExercisePresenter uses.
        return new WorkoutProgramPlayerPresenter(this, exerciseId, workoutId, programId);
    }

    @Override
    public void displayExercise(boolean hasMistakes, boolean showMuscles, int playCorrectIndex, int playMistakesIndex) {
        // The base display runs first and the button is shown afterwards. If initView has not set
        // toolbarActionBtn, this line throws.
        super.displayExercise(hasMistakes, showMuscles, playCorrectIndex, playMistakesIndex);
        toolbarActionBtn.setVisibility(View.VISIBLE);
    }

    @Override
    public final void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        toolbarActionBtn = findViewById(R.id.toolbarActionBtn);
        // A click goes to handleNextExerciseClick.
        toolbarActionBtn.setOnClickListener(v -> handleNextExerciseClick(v));
    }

    @Override
    public String getTagName() {
        // Appends the current time in milliseconds, so tags built in different milliseconds
        // differ.
        return SharedHelpers.newBuilder("WorkoutProgramPlayerActivity", " ").append(System.currentTimeMillis()).toString();
    }

    @Override
    public void orientationScreen() {
        setOrientationSensorForAndroid();
    }

    @Override
    public final IExercisePA.VA createExercisePresenter() {
        return new WorkoutProgramPlayerPresenter(this, exerciseId, workoutId, programId);
    }

    @Override
    public final ExercisePlayerPagerAdapter createPagerAdapter(boolean hasMistakes, boolean showMuscles) {
        return new WorkoutsExercisePlayerPagerAdapter(this, hasMistakes, showMuscles, false);
    }

    private void handleNextExerciseClick(View v) {
        // With no current presenter, the click does nothing. Otherwise the view is attached again
        // before nextExerciseSelected, so the presenter works against this activity.
        if (getCurrentPresenter() != null) {
            ((IWorkoutProgramPlayerPA.VA) getCurrentPresenter()).setView(this);
            ((IWorkoutProgramPlayerPA.VA) getCurrentPresenter()).nextExerciseSelected();
        }
    }

    /**
     * Static entry point that ActivityClickListener's default case uses to reach the private
     * handler.
     */
    public static void onNextExerciseClick(WorkoutProgramPlayerActivity activity, View view) {
        activity.handleNextExerciseClick(view);
    }
}
