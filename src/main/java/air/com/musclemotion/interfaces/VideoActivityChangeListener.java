package air.com.musclemotion.interfaces;

/**
 * An activity that shows or hides its views around the video; the player controls follow it.
 */
public interface VideoActivityChangeListener {
    /**
     * View.VISIBLE, View.INVISIBLE or View.GONE.
     */
    int getViewsVisibility();
}
