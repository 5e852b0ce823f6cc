/*
 * A Realm-stored muscle filled by Gson from the SerializedName keys.
 */
package air.com.musclemotion.entities;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * A muscle, as the exercises name it by id; the anatomy screens list it as a sub-muscle of its
 * body part.
 */
public class MuscleItemCJ extends RealmObject {

    /**
     * The primary key, so no two stored muscles share an id.
     */
    @PrimaryKey
    @SerializedName("id")
    private String id;

    @SerializedName("name")
    private String name;

    @SerializedName("body_part")
    private String bodyPart;

    /**
     * Read from "is_paid"; true marks a muscle that needs a paid plan.
     */
    @SerializedName("is_paid")
    private boolean paid;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public boolean isPaid() {
        return paid;
    }
}
