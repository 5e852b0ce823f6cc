/*
 * Realm-stored, Gson-filled record of one video entry keyed by id, holding separate video, audio
 * and subtitle URLs; ActionPlaneCJ lists these under its videos key.
 */
package air.com.musclemotion.entities;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class ActionVideo extends RealmObject {

    /**
     * Realm keeps one stored row per id, so a video id repeated across several actions ends up as
     * a single stored video.
     */
    @PrimaryKey
    @SerializedName("id")
    private String id;

    @SerializedName("video_url")
    private String videoUrl;

    @SerializedName("audio_url")
    private String audioUrl;

    @SerializedName("subtitles_url")
    private String subtitlesUrl;

    public String getAudioUrl() {
        return audioUrl;
    }

    public String getId() {
        return id;
    }

    public String getSubtitlesUrl() {
        return subtitlesUrl;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setAudioUrl(String audioUrl) {
        this.audioUrl = audioUrl;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setSubtitlesUrl(String subtitlesUrl) {
        this.subtitlesUrl = subtitlesUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    @Override
    public String toString() {
        return "ActionVideo{" +
                "id='" + id + '\'' +
                ", videoUrl='" + videoUrl + '\'' +
                ", subtitlesUrl='" + subtitlesUrl + '\'' +
                '}';
    }
}
