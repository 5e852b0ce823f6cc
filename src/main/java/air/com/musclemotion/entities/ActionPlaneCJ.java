/*
 * Realm-stored record of one action, filled by Gson from JSON keys named in the @SerializedName
 * tags: an id, a name, muscle ids, a list of ActionVideo entries, a thumbnail URL and a
 * coming-soon flag. Once the object is managed by Realm, the returned RealmLists are live views of
 * the stored lists rather than snapshots.
 */
package air.com.musclemotion.entities;

import air.com.musclemotion.realm.RealmString;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class ActionPlaneCJ extends RealmObject {

    /**
     * Primary key: Realm keeps one row per id, so storing a second action with the same id either
     * clashes with the stored row or replaces it, depending on the insert call used.
     */
    @PrimaryKey
    @SerializedName("id")
    private String id;

    @SerializedName("name")
    private String name;

    @SerializedName("muscle_ids")
    private RealmList<RealmString> muscleIds;

    @SerializedName("videos")
    private RealmList<ActionVideo> videos;

    @SerializedName("thumbnail_image_url")
    private String thumbnailImageUrl;

    @SerializedName("comingsoon")
    private boolean comingsoon;

    public String getId() {
        return id;
    }

    public RealmList<RealmString> getMuscleIds() {
        return muscleIds;
    }

    public String getName() {
        return name;
    }

    public RealmList<ActionVideo> getVideosCJ() {
        return videos;
    }

    public boolean isComingsoon() {
        return comingsoon;
    }

    public void setComingsoon(boolean comingsoon) {
        this.comingsoon = comingsoon;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMuscleIds(RealmList<RealmString> muscleIds) {
        this.muscleIds = muscleIds;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return "ActionPlaneCJ{" +
                "id='" + id + '\'' +
                ", name='" + name + '\'' +
                ", muscleIds=" + muscleIds +
                ", videos=" + videos +
                ", thumbnailImageUrl=" + thumbnailImageUrl +
                '}';
    }

    public String getThumbnailImageUrl() {
        return thumbnailImageUrl;
    }
}
