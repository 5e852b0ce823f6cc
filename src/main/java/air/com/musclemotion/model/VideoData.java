package air.com.musclemotion.model;

import java.util.Locale;

/**
 * What kind of video a page plays, as it travels in the page arguments.
 */
public class VideoData {

    public enum VideoType {
        /**
         * The video of a muscle's origin; its page returns the view time to the caller.
         */
        ORIGIN
    }

    /**
     * The lower-case name of the type, e.g. "origin".
     */
    public static String getVideoTypeStringFromEnum(VideoType videoType) {
        return videoType.name().toLowerCase(Locale.US);
    }
}
