/*
 * An immutable pair: a playback position in milliseconds, and a flag telling whether that position
 * was reached by a jump rather than by playing through. Both values are fixed at construction.
 */
package air.com.musclemotion.model;

/**
 * A point of the playback history of a video. A discontinuity point is where a seek landed, so no
 * watched span leads up to it.
 */
public class VideoPoint {
    private final long positionMs;
    private final boolean isPositionDiscontinuity;

    public VideoPoint(long positionMs, boolean isPositionDiscontinuity) {
        this.positionMs = positionMs;
        this.isPositionDiscontinuity = isPositionDiscontinuity;
    }

    public long getPositionMs() {
        return positionMs;
    }

    public boolean isPositionDiscontinuity() {
        return isPositionDiscontinuity;
    }
}
