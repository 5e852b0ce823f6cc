/*
 * Presenter contract of the exercise player. The view side passes user events down, namely chosen
 * videos and muscle taps. It also reads back state the presenter keeps: the cached exercise and
 * the ids the screen was opened with. The model side has a single report, the loaded exercise.
 */
package air.com.musclemotion.interfaces.presenter;

import air.com.musclemotion.entities.AssetExtendedEJ;
import air.com.musclemotion.entities.ExerciseView;

import androidx.annotation.Nullable;

/**
 * The exercise player: it loads one exercise, follows the video chosen on its pages and opens
 * the overview of a muscle.
 */
public interface IExercisePA extends IBasePA {
    interface VA extends IBasePA.VA {
        /**
         * A video of the correct videos page was chosen; the url is the video's.
         */
        void exerciseVideoSelected(String videoUrl);

        /**
         * A video of the mistakes page was chosen; the url is the video's.
         */
        void mistakeVideoSelected(String videoUrl);

        @Nullable
        AssetExtendedEJ getCachedExercise();

        /**
         * The video to open the exercise at, or null for the first correct video.
         */
        @Nullable
        String getSpecificVideoId();

        /**
         * The exercise id shared by all languages of the exercise, for analytics.
         */
        @Nullable
        String getGeneralExerciseId();

        /**
         * The muscle tap is kept apart from launchMuscularOverview, so the presenter can run a
         * step between taking the tap and opening the overview.
         */
        void processMuscleClick(String muscleName);

        void launchMuscularOverview(String muscleName);

        /**
         * Save and clear manage the same single pending view event that IExerciseMA stores.
         */
        void saveExerciseViewEvent(ExerciseView exerciseView);

        void clearExerciseViewEvent();
    }

    interface MA extends IBasePA.MA {
        void exerciseLoaded(AssetExtendedEJ exercise);
    }
}
