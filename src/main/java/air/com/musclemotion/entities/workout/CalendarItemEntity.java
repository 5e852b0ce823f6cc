/*
 * Realm-stored day of a plan, reached through PlanEntity's calendar list. It refers to its
 * workouts by id, as RealmString entries, not by links to WorkoutEntity objects.
 */
package air.com.musclemotion.entities.workout;

import air.com.musclemotion.realm.RealmString;

import io.realm.RealmList;
import io.realm.RealmObject;

/**
 * One day of a plan: its offset from the plan's start and the workouts of that day.
 */
public class CalendarItemEntity extends RealmObject {
    private int day;
    private RealmList<RealmString> workoutIds;

    public int getDay() {
        return day;
    }

    public RealmList<RealmString> getWorkoutIds() {
        return workoutIds;
    }
}
