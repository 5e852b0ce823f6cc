/*
 * Realm record for the signed-in trainee, with the coaches kept inside it as a list.
 */
package air.com.musclemotion.entities;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * The signed-in trainee as users/current returns it, stored under the user id.
 */
public class ClientEntity extends RealmObject {
    /**
     * The primary key, so saving the same user again overwrites the stored record.
     */
    @PrimaryKey
    private String id;
    private String name;
    private String email;
    private String picture;
    private String language;
    /**
     * Holds the coach rows in order; the getter returns the live Realm list, not a copy.
     */
    private RealmList<CoachEntity> coaches;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getEmail() {
        return email;
    }

    public String getPicture() {
        return picture;
    }

    public String getLanguage() {
        return language;
    }

    public RealmList<CoachEntity> getCoaches() {
        return coaches;
    }
}
