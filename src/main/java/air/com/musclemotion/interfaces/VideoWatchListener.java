/*
 * Called with the id of the watched video. The caller decides when a video has been watched far
 * enough.
 */
package air.com.musclemotion.interfaces;

/**
 * An activity told when a video has been watched far enough to count as consumed.
 */
public interface VideoWatchListener {
    void videoConsumed(String videoId);
}
