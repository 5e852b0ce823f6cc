/*
 * Screen contract of the exercise player, used in two directions. The presenter drives the
 * display, the title, closing and connection errors. The pages call back to report a chosen video,
 * ask whether they may play, and pass muscle taps. The cached-exercise and video-id getters let
 * the pages read the presenter's state through the screen.
 */
package air.com.musclemotion.interfaces.view;

import air.com.musclemotion.entities.AssetExtendedEJ;

import androidx.annotation.Nullable;

/**
 * The exercise player screen: what its presenter shows on it, and what its pages ask of it.
 */
public interface IExerciseVA extends IBaseVA {
    /**
     * Shows the pages of the loaded exercise. The indexes are those of the video to open at in the
     * correct and mistake lists, -1 for none.
     */
    void displayExercise(boolean hasMistakes, boolean showMuscles, int playCorrectIndex, int playMistakesIndex);

    void setToolbarTitle(String title);

    void finishActivity();

    /**
     * The muscles open online only: connected asks to go on to the muscle, otherwise an error shows.
     */
    void showConnectionError(boolean connected, String selectedMuscleName);

    /**
     * Sends the exercise view event of this screen, at most once.
     */
    void sendExerciseViewEvent();

    /**
     * Only the page at this position may play.
     */
    boolean canPlayVideo(int pos);

    /**
     * Page-facing counterparts of the IExercisePA.VA calls of the same name.
     */
    void exerciseVideoSelected(String videoUrl);

    void mistakeVideoSelected(String videoUrl);

    /**
     * May be null, so pages must check before reading the exercise.
     */
    @Nullable
    AssetExtendedEJ getCachedExercise();

    @Nullable
    String getSpecificVideoId();

    /**
     * The chapter the videos of this screen belong to.
     */
    String getChapter();

    void processMuscleClick(String muscleName);
}
