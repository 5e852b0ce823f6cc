/*
 * Realm row for one coach, reached only through a trainee's list.
 */
package air.com.musclemotion.entities;

import io.realm.RealmObject;

/**
 * A coach of the trainee, as users/current lists them.
 */
public class CoachEntity extends RealmObject {
    /**
     * Not a primary key, so Realm may hold several rows with the same id.
     */
    private String id;
    private String name;
    private String picture;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPicture() {
        return picture;
    }
}
