/*
 * Holds one video's links and labels for playback, and because it is Serializable it can travel as
 * a page argument. The two constructors fill different optional fields. itemId and videoType are
 * not set by either constructor and can only be set afterwards through their setters.
 */
package air.com.musclemotion.model;

import java.io.Serializable;
import java.util.Locale;

/**
 * A video to play on the theory video screen, and what kind of video a page plays, as it travels
 * in the page arguments.
 */
public class VideoData implements Serializable {

    /**
     * The videoType field below is a plain String, not this enum. getVideoTypeStringFromEnum gives
     * the matching string for a constant.
     */
    public enum VideoType {
        /**
         * The video of a muscle's origin; its page returns the view time to the caller.
         */
        ORIGIN
    }

    /**
     * The three links are final: both constructors must supply them, and they cannot change after
     * construction.
     */
    private final String videoUrl;
    private final String videoId;
    private final String audioUrl;
    /**
     * Only the four-argument constructor sets imageUrl, and it has no getter. title and
     * subtitlesUrl are only set by the five-argument constructor, so they stay null when the other
     * constructor is used.
     */
    private String imageUrl;
    private String title;
    private String subtitlesUrl;
    private String itemId;
    /**
     * Null until setVideoType is called.
     */
    private String videoType;

    public VideoData(String videoUrl, String videoId, String audioUrl, String imageUrl) {
        this.videoUrl = videoUrl;
        this.videoId = videoId;
        this.audioUrl = audioUrl;
        this.imageUrl = imageUrl;
    }

    public VideoData(String videoUrl, String videoId, String audioUrl, String title, String subtitlesUrl) {
        this.videoUrl = videoUrl;
        this.videoId = videoId;
        this.audioUrl = audioUrl;
        this.title = title;
        this.subtitlesUrl = subtitlesUrl;
    }

    /**
     * The lower-case name of the type, e.g. "origin".
     */
    public static String getVideoTypeStringFromEnum(VideoType videoType) {
        // Locale.US keeps the lower-casing the same whatever the device language is, so the result
        // can be compared reliably. A null videoType throws NullPointerException.
        return videoType.name().toLowerCase(Locale.US);
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public String getVideoId() {
        return videoId;
    }

    public String getAudioUrl() {
        return audioUrl;
    }

    public String getTitle() {
        return title;
    }

    public String getSubtitlesUrl() {
        return subtitlesUrl;
    }

    public String getItemId() {
        return itemId;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public String getVideoType() {
        return videoType;
    }

    public void setVideoType(String videoType) {
        this.videoType = videoType;
    }
}
