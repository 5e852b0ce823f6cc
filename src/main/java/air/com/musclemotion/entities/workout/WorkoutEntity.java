/*
 * Realm object for one workout, keyed by id. Its items are a RealmList, which keeps their order,
 * and getItems returns them in that order.
 */
package air.com.musclemotion.entities.workout;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * A workout: its name, description and items in order.
 */
public class WorkoutEntity extends RealmObject {
    @PrimaryKey
    private String id;
    private String name;
    private String description;
    private RealmList<WorkoutItemEntity> items;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public RealmList<WorkoutItemEntity> getItems() {
        return items;
    }
}
