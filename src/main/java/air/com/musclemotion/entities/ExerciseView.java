/*
 * Holds one finished exercise visit as an immutable value: where it was opened from, its theory
 * chapter and sub-chapter, the exercise, and what the user did there. All fields are set once in
 * the constructor and only read back through getters, so a new visit means a new object.
 */
package air.com.musclemotion.entities;

import java.util.List;

/**
 * An exercise view not yet sent to analytics; kept as JSON in "sp_exercise_view" until the next
 * start sends it.
 */
public class ExerciseView {
    private final String entryPoint;
    private final String theorySubChapter;
    private final String theorySubSubChapter;
    private final String exerciseId;
    private final String exerciseName;
    /**
     * The totals of videos and of mistake videos on the exercise; the lists below record the ones
     * that were viewed.
     */
    private final int videos;
    private final int mistakeVideos;
    private final List<Integer> videosViewed;
    private final List<Integer> mistakesVideosViewed;
    private final boolean activeMusclesClicked;
    private final boolean locked;

    /**
     * The two lists are stored as given, not copied, so a caller that changes them afterwards
     * changes this object too.
     */
    public ExerciseView(String entryPoint, String theorySubChapter, String theorySubSubChapter, String exerciseId,
                        String exerciseName, int videos, int mistakeVideos, List<Integer> videosViewed,
                        List<Integer> mistakesVideosViewed, boolean activeMusclesClicked, boolean locked) {
        this.entryPoint = entryPoint;
        this.theorySubChapter = theorySubChapter;
        this.theorySubSubChapter = theorySubSubChapter;
        this.exerciseId = exerciseId;
        this.exerciseName = exerciseName;
        this.videos = videos;
        this.mistakeVideos = mistakeVideos;
        this.videosViewed = videosViewed;
        this.mistakesVideosViewed = mistakesVideosViewed;
        this.activeMusclesClicked = activeMusclesClicked;
        this.locked = locked;
    }

    public String getEntryPoint() {
        return entryPoint;
    }

    public String getTheorySubChapter() {
        return theorySubChapter;
    }

    public String getTheorySubSubChapter() {
        return theorySubSubChapter;
    }

    public String getExerciseId() {
        return exerciseId;
    }

    public String getExerciseName() {
        return exerciseName;
    }

    public int getVideos() {
        return videos;
    }

    public int getMistakeVideos() {
        return mistakeVideos;
    }

    public List<Integer> getVideosViewed() {
        return videosViewed;
    }

    public List<Integer> getMistakesVideosViewed() {
        return mistakesVideosViewed;
    }

    public boolean isActiveMusclesClicked() {
        return activeMusclesClicked;
    }

    public boolean isLocked() {
        return locked;
    }
}
