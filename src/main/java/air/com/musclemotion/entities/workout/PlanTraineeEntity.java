/*
 * Realm-stored link of a trainee to a plan. PlanEntity walks these to find a trainee's start date,
 * which is kept and returned as a string.
 */
package air.com.musclemotion.entities.workout;

import io.realm.RealmObject;

/**
 * A trainee of a plan and the day the plan starts for that trainee.
 */
public class PlanTraineeEntity extends RealmObject {
    private String traineeId;
    private String startDate;

    public String getTraineeId() {
        return traineeId;
    }

    public String getStartDate() {
        return startDate;
    }
}
