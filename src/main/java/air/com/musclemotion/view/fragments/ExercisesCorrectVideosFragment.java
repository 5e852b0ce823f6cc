/*
 * Feeds the parent page the exercise's correct-form videos and reports a chosen video through
 * exerciseVideoSelected. The section name "correct_videos" tells this page apart from the mistakes
 * page. The parent does the rest.
 */
package air.com.musclemotion.view.fragments;

import air.com.musclemotion.entities.AssetExtendedEJ;
import air.com.musclemotion.entities.Video;
import air.com.musclemotion.interfaces.view.IExerciseVA;

import androidx.annotation.Nullable;

import java.util.List;

/**
 * The page of the videos that show the exercise done right.
 */
public class ExercisesCorrectVideosFragment extends BaseExercisesVideosFragment {

    public static ExercisesCorrectVideosFragment newInstance(int position, boolean isPlaylist, boolean isRepeatMode) {
        ExercisesCorrectVideosFragment fragment = new ExercisesCorrectVideosFragment();
        // The three values go into the arguments through the parent's createArguments, so both
        // video pages share one argument layout.
        fragment.setArguments(createArguments(position, isPlaylist, isRepeatMode));
        return fragment;
    }

    @Nullable
    @Override
    protected List<Video> getVideos(AssetExtendedEJ exercise) {
        // May return null for an exercise without such videos.
        return exercise.getCorrectVideos();
    }

    @Override
    protected void notifyVideoSelected(IExerciseVA exerciseView, String videoUrl) {
        exerciseView.exerciseVideoSelected(videoUrl);
    }

    @Override
    protected String getSection() {
        // Must differ from the mistakes page's "mistake_videos" so the two pages can be told
        // apart.
        return "correct_videos";
    }

    /**
     * ExerciseActivity counts the videos of this page under this name.
     */
    @Override
    public String getTagName() {
        return "ExercisesCorrectVideosFragment";
    }
}
