/*
 * A Realm-stored sub-muscle read by Gson from the SerializedName keys, which nests its parts as
 * Realm objects.
 */
package air.com.musclemotion.entities;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * What the muscle overview shows of one sub-muscle: its parts (heads) and a text for everyone.
 */
public class SubMuscleCJ extends RealmObject {

    /**
     * Primary key, unique among stored sub-muscles.
     */
    @PrimaryKey
    @SerializedName("id")
    private String id;

    @SerializedName("name")
    private String name;

    /**
     * Free text from "more_info".
     */
    @SerializedName("more_info")
    private String moreInfo;

    /**
     * The heads, in server order; each one carries its own planes.
     */
    @SerializedName("parts")
    private RealmList<PartCJ> parts;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getMoreInfo() {
        return moreInfo;
    }

    public RealmList<PartCJ> getParts() {
        return parts;
    }
}
