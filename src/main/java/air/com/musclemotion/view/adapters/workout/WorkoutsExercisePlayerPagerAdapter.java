/*
 * Pages for an exercise inside a workout. It passes every setting on unchanged and only turns
 * repeat mode on for every page.
 */
package air.com.musclemotion.view.adapters.workout;

import air.com.musclemotion.view.adapters.ExercisePlayerPagerAdapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

/**
 * The pages of an exercise in a workout: the video on screen loops while the trainee does the
 * exercise.
 */
public class WorkoutsExercisePlayerPagerAdapter extends ExercisePlayerPagerAdapter {

    public WorkoutsExercisePlayerPagerAdapter(@NonNull FragmentActivity activity, boolean hasMistakes, boolean showMuscles, boolean isPlaylist) {
        super(activity, hasMistakes, showMuscles, isPlaylist);
    }

    @Override
    public boolean isRepeatMode() {
        return true;
    }
}
