/*
 * Audio and video each have their own pause and play calls, so either can be driven without the
 * other; the other calls prepare the player, rebuild its sources and report on it.
 */
package air.com.musclemotion.interfaces.view;

/**
 * A page that plays one video, with an optional separate audio track and subtitles.
 */
public interface IVideoVA extends IBaseVA {
    void pauseAudio();

    void pauseVideo();

    void playAudio();

    void playVideo();

    /**
     * Gets the player ready to play this page's video: sound setting, subtitles and start position.
     * With isIgnoredRestoredState the video starts over even after a restore.
     */
    void preparePlayVideo(boolean isIgnoredRestoredState);

    /**
     * Builds the sources again, so files cached since then are played from the cache.
     */
    void refreshPlayerIfSourceChanged();

    /**
     * The video (and its audio) played to the end in playlist mode.
     */
    void videoFinished();

    /**
     * The player has this page's video and its views are set up.
     */
    void onPlayerCreated();
}
