/*
 * The view gets workouts as lists of RealmString under string keys, and the day that was picked.
 */
package air.com.musclemotion.interfaces.workout.view;

import air.com.musclemotion.interfaces.view.IBaseVA;
import air.com.musclemotion.realm.RealmString;

import androidx.annotation.Nullable;

import java.util.HashMap;
import java.util.List;

/**
 * The plan's calendar.
 */
public interface IWorkoutCalendarFragmentVA extends IBaseVA {
    void displayWorkouts(@Nullable HashMap<String, List<RealmString>> workouts);

    void calendarDaySelected(String day);
}
