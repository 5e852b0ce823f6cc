/*
 * One finished video view as an immutable value, set once in the constructor and read only through
 * getters.
 */
package air.com.musclemotion.entities;

/**
 * A video view not yet sent to analytics; kept as JSON in "sp_theory_video_view" until the next
 * start sends it.
 */
public class TheoryVideoView {
    private final String entryPoint;
    /**
     * A second entry point, kept alongside entryPoint so each analytics service can get its own
     * label.
     */
    private final String mixpanelEntryPoint;
    private final String theorySubChapter;
    private final String theorySubSubChapter;
    private final String videoId;
    private final String videoName;
    /**
     * How long the video was watched and how long it is, both whole numbers in the same unit, so
     * their ratio gives the share watched: 30 of 120 is a quarter.
     */
    private final int viewTime;
    private final int videoLength;
    /**
     * Whether the video was locked for the user at the time.
     */
    private final boolean locked;

    public TheoryVideoView(String entryPoint, String mixpanelEntryPoint, String theorySubChapter,
                           String theorySubSubChapter, String videoId, String videoName, int viewTime,
                           int videoLength, boolean locked) {
        this.entryPoint = entryPoint;
        this.mixpanelEntryPoint = mixpanelEntryPoint;
        this.theorySubChapter = theorySubChapter;
        this.theorySubSubChapter = theorySubSubChapter;
        this.videoId = videoId;
        this.videoName = videoName;
        this.viewTime = viewTime;
        this.videoLength = videoLength;
        this.locked = locked;
    }

    public String getEntryPoint() {
        return entryPoint;
    }

    public String getMixpanelEntryPoint() {
        return mixpanelEntryPoint;
    }

    public String getTheorySubChapter() {
        return theorySubChapter;
    }

    public String getTheorySubSubChapter() {
        return theorySubSubChapter;
    }

    public String getVideoId() {
        return videoId;
    }

    public String getVideoName() {
        return videoName;
    }

    public int getViewTime() {
        return viewTime;
    }

    public int getVideoLength() {
        return videoLength;
    }

    public boolean isLocked() {
        return locked;
    }
}
