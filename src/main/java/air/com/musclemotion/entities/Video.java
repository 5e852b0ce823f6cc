/*
 * A Realm-stored exercise video read by Gson from the SerializedName keys.
 */
package air.com.musclemotion.entities;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * A video of an exercise, with its optional separate audio and subtitles.
 */
public class Video extends RealmObject {

    /**
     * Primary key, so a video id is unique among stored videos.
     */
    @PrimaryKey
    @SerializedName("id")
    private String id;

    @SerializedName("name")
    private String name;

    @SerializedName("video_url")
    private String videoUrl;

    /**
     * May be null or empty when the video has no separate audio or subtitles.
     */
    @SerializedName("audio_url")
    private String audioUrl;

    @SerializedName("subtitles_url")
    private String subtitlesUrl;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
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
}
