/*
 * A Realm-stored muscle head filled by Gson from the SerializedName keys. It carries origin and
 * insertion texts, media URLs for the origin, and a list of planes.
 */
package air.com.musclemotion.entities;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * A part (head) of a sub-muscle: where it starts and ends, the video of that, and its actions by
 * plane of motion.
 */
public class PartCJ extends RealmObject {

    /**
     * Primary key; parts are shared by id across the sub-muscles that list them.
     */
    @PrimaryKey
    @SerializedName("id")
    private String id;

    @SerializedName("name")
    private String name;

    /**
     * Origin and insertion are separate texts; only the origin has video, audio and image URLs.
     */
    @SerializedName("origin")
    private String origin;

    @SerializedName("insertion")
    private String insertion;

    @SerializedName("origin_video_url")
    private String originVideoUrl;

    @SerializedName("origin_audio_url")
    private String originAudioUrl;

    @SerializedName("origin_image_url")
    private String originImageUrl;

    /**
     * Nested Realm objects, stored along with this part.
     */
    @SerializedName("planes")
    private RealmList<PlaneCJ> planes;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getOrigin() {
        return origin;
    }

    public String getInsertion() {
        return insertion;
    }

    public String getOriginVideoUrl() {
        return originVideoUrl;
    }

    public String getOriginAudioUrl() {
        return originAudioUrl;
    }

    public String getOriginImageUrl() {
        return originImageUrl;
    }

    public RealmList<PlaneCJ> getPlanes() {
        return planes;
    }
}
