/*
 * Feeds the parent page the exercise's mistake videos and reports a chosen video through
 * mistakeVideoSelected, under the section name "mistake_videos". It mirrors the correct-videos
 * page, and the parent does the rest.
 */
package air.com.musclemotion.view.fragments;

import air.com.musclemotion.entities.AssetExtendedEJ;
import air.com.musclemotion.entities.Video;
import air.com.musclemotion.interfaces.view.IExerciseVA;

import androidx.annotation.Nullable;

import java.util.List;

/**
 * The page of the videos that show common mistakes in the exercise.
 */
public class ExercisesMistakesVideosFragment extends BaseExercisesVideosFragment {

    public static ExercisesMistakesVideosFragment newInstance(int position, boolean isPlaylist, boolean isRepeatMode) {
        ExercisesMistakesVideosFragment fragment = new ExercisesMistakesVideosFragment();
        // The arguments are built the same way as on the correct-videos page, through the parent's
        // createArguments.
        fragment.setArguments(createArguments(position, isPlaylist, isRepeatMode));
        return fragment;
    }

    @Nullable
    @Override
    protected List<Video> getVideos(AssetExtendedEJ exercise) {
        // May return null for an exercise without mistake videos.
        return exercise.getMistakeVideos();
    }

    @Override
    protected void notifyVideoSelected(IExerciseVA exerciseView, String videoUrl) {
        exerciseView.mistakeVideoSelected(videoUrl);
    }

    @Override
    protected String getSection() {
        // Must differ from "correct_videos" so the two pages stay apart.
        return "mistake_videos";
    }

    /**
     * ExerciseActivity counts the videos of this page under this name.
     */
    @Override
    public String getTagName() {
        return "ExercisesMistakesVideosFragment";
    }
}
