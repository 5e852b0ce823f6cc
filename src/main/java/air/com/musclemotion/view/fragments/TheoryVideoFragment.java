/*
 * A video page that works like the exercise player's, except that the end of a video is reported
 * to the theory video screen so its playlist can go on.
 */
package air.com.musclemotion.view.fragments;

import air.com.musclemotion.view.activities.TheoryVideoActivity;

import android.os.Bundle;

import androidx.annotation.NonNull;

/**
 * A video of the theory video screen: the exercise player's video page, except that at its end
 * the screen's playlist goes on.
 */
public class TheoryVideoFragment extends ExerciseVideoFragment {

    /**
     * The arguments are those of BaseVideoFragment.getContentBundle.
     */
    public static TheoryVideoFragment newInstance(@NonNull Bundle contentBundle) {
        TheoryVideoFragment fragment = new TheoryVideoFragment();
        fragment.setArguments(contentBundle);
        return fragment;
    }

    @Override
    public void videoFinished() {
        // super is not called, so the parent's end-of-video handling never runs here. Under any
        // other host, or none, the end of the video does nothing.
        if (getActivity() instanceof TheoryVideoActivity) {
            ((TheoryVideoActivity) getActivity()).onVideoFinished();
        }
    }
}
