/*
 * Holds one playback session over a workout. setWorkout copies the workout's items and points at
 * the chosen one; moveToNext then steps forward until the end. All public methods lock the same
 * instance, which is marked @Singleton for injection.
 */
package air.com.musclemotion.utils.workout;

import air.com.musclemotion.entities.workout.WorkoutEntity;
import air.com.musclemotion.entities.workout.WorkoutItemEntity;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * The workout being played and the item of it on screen; "next" walks its items in order.
 */
@Singleton
public class WorkoutItemsManager {
    /**
     * A copy of the item list, so later changes to the workout's own list don't shift positions
     * here.
     */
    private final List<WorkoutItemEntity> items = new ArrayList<>();
    private String workoutId;
    /**
     * -1 means there is no current item: before setWorkout, or when the selected item was not
     * found in the workout.
     */
    private int position = -1;

    @Inject
    public WorkoutItemsManager() {
    }

    /**
     * Plays the workout from the given item on.
     */
    public synchronized void setWorkout(WorkoutEntity workout, WorkoutItemEntity selected) {
        items.clear();
        if (workout.getItems() != null) {
            items.addAll(workout.getItems());
        }
        workoutId = workout.getId();
        position = indexOf(selected);
    }

    private int indexOf(WorkoutItemEntity item) {
        for (int i = 0; i < items.size(); i++) {
            // Matched by id, not by reference; items with null ids never match.
            if (items.get(i).getId() != null && items.get(i).getId().equals(item.getId())) {
                return i;
            }
        }
        return -1;
    }

    public synchronized String getWorkoutId() {
        return workoutId;
    }

    @Nullable
    public synchronized WorkoutItemEntity getCurrentItem() {
        return position >= 0 && position < items.size() ? items.get(position) : null;
    }

    public synchronized boolean hasNext() {
        // False while position is -1, so a workout whose selected item was not found never
        // advances.
        return position >= 0 && position + 1 < items.size();
    }

    /**
     * Moves to the next item and returns it, or null after the last one.
     */
    @Nullable
    public synchronized WorkoutItemEntity moveToNext() {
        if (!hasNext()) {
            return null;
        }
        position++;
        return items.get(position);
    }
}
