/*
 * The base of SearchVideoItem, read by Gson from the SerializedName keys; there is no setter.
 */
package air.com.musclemotion.entities;

import com.google.gson.annotations.SerializedName;

/**
 * A video as the lists show it (favorites, search): what plays, the chapter it belongs
 * to, and whether it needs a subscription.
 */
public class VideoItem {

    @SerializedName("id")
    private String id;

    /**
     * Separate from id, so one id may differ from the general one.
     */
    @SerializedName("general_id")
    private String generalId;

    @SerializedName("title")
    private String title;

    /**
     * From "is_paid"; true means a subscription is needed.
     */
    @SerializedName("is_paid")
    private boolean paid;

    @SerializedName("video_url")
    private String videoUrl;

    @SerializedName("audio_url")
    private String audioUrl;

    @SerializedName("subtitles_url")
    private String subtitlesUrl;

    /**
     * The chapter id, matched against a FavoriteChapter id to group the videos.
     */
    @SerializedName("chapter_id")
    private String chapterId;

    public String getId() {
        return id;
    }

    public String getGeneralId() {
        return generalId;
    }

    public String getTitle() {
        return title;
    }

    public boolean isPaid() {
        return paid;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public String getAudioUrl() {
        return audioUrl;
    }

    public String getSubtitlesUrl() {
        return subtitlesUrl;
    }

    public String getChapterId() {
        return chapterId;
    }
}
