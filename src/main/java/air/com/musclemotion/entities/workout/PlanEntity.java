/*
 * Realm object for one plan, keyed by id, holding a calendar of CalendarItemEntity days and a list
 * of PlanTraineeEntity links. The start date is kept per trainee, not on the plan. Callers pass a
 * trainee id to getStartDateForTrainee and get that trainee's date string back. The trainees list
 * has no getter, so that lookup is the only way to read it.
 */
package air.com.musclemotion.entities.workout;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * A workout plan of the trainee: its calendar of workout days and the trainees it is assigned to.
 */
public class PlanEntity extends RealmObject {
    /**
     * Realm primary key: the store holds at most one plan per id.
     */
    @PrimaryKey
    private String id;
    private String name;
    private String description;
    private String type;
    private int numberOfWeeks;
    private String coachName;
    private RealmList<PlanTraineeEntity> trainees;
    private RealmList<CalendarItemEntity> calendar;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public String getType() {
        return type;
    }

    public int getNumberOfWeeks() {
        return numberOfWeeks;
    }

    public String getCoachName() {
        return coachName;
    }

    public RealmList<CalendarItemEntity> getCalendar() {
        return calendar;
    }

    /**
     * The day the plan starts for the trainee, or null when the plan is not assigned to them.
     */
    public String getStartDateForTrainee(String traineeId) {
        // A null trainees list and an unknown trainee both end in null. With duplicate entries for
        // one trainee, the first match wins.
        if (trainees != null) {
            for (PlanTraineeEntity trainee : trainees) {
                // Entries without a trainee id are skipped, and the null check keeps equals off a
                // null receiver. A null traineeId argument never matches.
                if (trainee.getTraineeId() != null && trainee.getTraineeId().equals(traineeId)) {
                    return trainee.getStartDate();
                }
            }
        }
        return null;
    }
}
