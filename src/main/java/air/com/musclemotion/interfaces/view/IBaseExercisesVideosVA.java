package air.com.musclemotion.interfaces.view;

/**
 * A page of exercise videos that hosts the video in play as a child fragment.
 */
public interface IBaseExercisesVideosVA {
    /**
     * True when this page is the one on screen and the video with this url is the one it shows.
     */
    boolean isPageOnFront(String videoUrl);
}
