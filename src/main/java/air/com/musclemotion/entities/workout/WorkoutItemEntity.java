/*
 * Realm-stored workout item. The type string tells which fields matter: exerciseId for exercise
 * items, text otherwise. Nothing here enforces that pairing, and unlike WorkoutEntity it has no
 * primary key.
 */
package air.com.musclemotion.entities.workout;

import io.realm.RealmObject;

/**
 * One item of a workout: an exercise (type "exercise", with its exercise id) or a text.
 */
public class WorkoutItemEntity extends RealmObject {
    private String id;
    private String type;
    private String exerciseId;
    private String name;
    private String text;

    public String getId() {
        return id;
    }

    public String getType() {
        return type;
    }

    public String getExerciseId() {
        return exerciseId;
    }

    public String getName() {
        return name;
    }

    public String getText() {
        return text;
    }
}
