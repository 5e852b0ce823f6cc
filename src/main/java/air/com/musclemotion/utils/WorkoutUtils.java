/*
 * Helpers for the workout screens. prepareWorkouts builds a map from formatted date to workout ids
 * that calendar views can look up by day, and getDayName turns such a date into a readable
 * heading. The rest build plural count texts and list rows from a workout's items. Every date
 * passes through getStartDateFormat, so map keys and parsed start dates share one format.
 */
package air.com.musclemotion.utils;

import air.com.musclemotion.R;
import air.com.musclemotion.entities.workout.CalendarItemEntity;
import air.com.musclemotion.entities.workout.PlanEntity;
import air.com.musclemotion.entities.workout.WorkoutBottomSheetItem;
import air.com.musclemotion.entities.workout.WorkoutEntity;
import air.com.musclemotion.entities.workout.WorkoutItemEntity;
import air.com.musclemotion.realm.RealmString;

import android.content.Context;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import io.reactivex.Observable;

/**
 * Dates of the plans' calendars and the texts of the workout lists. Calendar dates are
 * "yyyy-MM-dd": a plan's start date for the trainee plus the day offset of each calendar item.
 */
public final class WorkoutUtils {

    private WorkoutUtils() {
    }

    /**
     * SimpleDateFormat is not thread-safe, and each call returns its own instance; Locale.US keeps
     * the digits ASCII whatever the device language.
     */
    public static DateFormat getStartDateFormat() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US);
    }

    /**
     * "2026-12-14" gives "Monday, December 14" in English.
     */
    public static String getDayName(String date) throws ParseException {
        // Throws ParseException when the text does not begin with a yyyy-MM-dd date; the name is
        // written in the device's locale.
        Date day = getStartDateFormat().parse(date);
        return new SimpleDateFormat("EEEE, MMMM d", Locale.getDefault()).format(day);
    }

    /**
     * The workout ids of every date of the plans that are assigned to the trainee. Plans with no
     * start date for the trainee are left out; ids of several plans on one date are joined.
     */
    public static Observable<HashMap<String, List<RealmString>>> prepareWorkouts(String traineeId, List<PlanEntity> plans) {
        // fromCallable defers the work until subscription, on whatever scheduler the caller picks.
        // A ParseException from a bad start date ends the stream with onError instead of being
        // thrown here.
        return Observable.fromCallable(() -> {
            HashMap<String, List<RealmString>> workoutsByDate = new HashMap<>();
            DateFormat dateFormat = getStartDateFormat();
            // Later plans append to the lists of earlier ones, so the ids on a date are ordered by
            // plan, then by calendar item.
            for (PlanEntity plan : plans) {
                String startDate = plan.getStartDateForTrainee(traineeId);
                if (startDate == null || plan.getCalendar() == null) {
                    continue;
                }
                Date start = dateFormat.parse(startDate);
                // One Calendar is reused for every item; the setTime below resets it each time, so
                // offsets never add up across items.
                Calendar calendar = Calendar.getInstance();
                for (CalendarItemEntity item : plan.getCalendar()) {
                    // Items without workouts create no key, so only dates that carry workouts
                    // appear in the map.
                    if (item.getWorkoutIds() == null || item.getWorkoutIds().isEmpty()) {
                        continue;
                    }
                    calendar.setTime(start);
                    // Day 0 is the start date itself, and adding rolls over month and year ends:
                    // day 3 counted from the 30th of a 31-day month lands on the 2nd of the next
                    // month.
                    calendar.add(Calendar.DATE, item.getDay());
                    String date = dateFormat.format(calendar.getTime());
                    List<RealmString> ids = workoutsByDate.get(date);
                    if (ids == null) {
                        ids = new ArrayList<>();
                        workoutsByDate.put(date, ids);
                    }
                    // The same id arriving on one date from two items or plans appears twice,
                    // because nothing removes duplicates.
                    ids.addAll(item.getWorkoutIds());
                }
            }
            return workoutsByDate;
        });
    }

    public static String getWeeksNumberName(Context context, int weeks) {
        // weeks selects the plural form and is also the format argument, so 1 and 3 pick different
        // strings of R.plurals.weeks.
        return context.getResources().getQuantityString(R.plurals.weeks, weeks, weeks);
    }

    public static String getExercisesCountMessage(Context context, WorkoutEntity workout) {
        int count = 0;
        if (workout.getItems() != null) {
            for (WorkoutItemEntity item : workout.getItems()) {
                // Only items of type exercise count. A workout of 3 exercises and 2 other items
                // gives the text for 3, and a workout with no items gives the text for 0.
                if ("exercise".equals(item.getType())) count++;
            }
        }
        return context.getResources().getQuantityString(R.plurals.exercises, count, count);
    }

    /**
     * One row per item of the workout, in order.
     */
    public static Collection<WorkoutBottomSheetItem> prepareAdapterItemsFromWorkout(Context context, WorkoutEntity workout) {
        List<WorkoutBottomSheetItem> rows = new ArrayList<>();
        if (workout.getItems() != null) {
            for (WorkoutItemEntity item : workout.getItems()) {
                // The rows keep the item order and include every type, unlike the count above.
                rows.add(WorkoutBottomSheetItem.createWorkoutItem(item));
            }
        }
        return rows;
    }
}
