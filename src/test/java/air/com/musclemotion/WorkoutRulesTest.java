/*
 * Unit checks of WorkoutUtils and WorkoutItemsManager on entities built from JSON; the Robolectric
 * runner supplies the application whose resources give the week and exercise wording. The test
 * needs no server or database.
 */
package air.com.musclemotion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import air.com.musclemotion.entities.workout.PlanEntity;
import air.com.musclemotion.entities.workout.WorkoutEntity;
import air.com.musclemotion.realm.RealmString;
import air.com.musclemotion.utils.WorkoutUtils;
import air.com.musclemotion.utils.workout.WorkoutItemsManager;

/**
 * The date and count rules behind the calendars and the workout lists, and the order in which a
 * workout is played.
 */
@RunWith(RobolectricTestRunner.class)
public class WorkoutRulesTest {
    /**
     * With this policy the snake-case keys in the JSON, such as trainee_id or workout_ids, fill
     * the matching camel-case fields.
     */
    private static final Gson GSON = new GsonBuilder()
            .setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES).create();

    private static PlanEntity plan(String json) {
        return GSON.fromJson(json, PlanEntity.class);
    }

    private static String ids(List<RealmString> list) {
        // Joins the values with spaces and trims the trailing one: [w2, w3] gives "w2 w3", an
        // empty list gives "".
        StringBuilder builder = new StringBuilder();
        for (RealmString id : list) builder.append(id.getValue()).append(' ');
        return builder.toString().trim();
    }

    @Test
    public void workoutDatesAreTheTraineesStartPlusEachDayAcrossMonthsAndPlans() {
        PlanEntity first = plan("{\"id\":\"a\",\"trainees\":[{\"trainee_id\":\"u1\",\"start_date\":\"2026-01-30\"}],"
                + "\"calendar\":[{\"day\":0,\"workout_ids\":[{\"value\":\"w1\"}]},{\"day\":2,\"workout_ids\":[{\"value\":\"w2\"}]},"
                + "{\"day\":3,\"workout_ids\":[]}]}");
        PlanEntity second = plan("{\"id\":\"b\",\"trainees\":[{\"trainee_id\":\"u1\",\"start_date\":\"2026-02-01\"}],"
                + "\"calendar\":[{\"day\":0,\"workout_ids\":[{\"value\":\"w3\"}]}]}");
        PlanEntity otherTrainee = plan("{\"id\":\"c\",\"trainees\":[{\"trainee_id\":\"u2\",\"start_date\":\"2026-01-01\"}],"
                + "\"calendar\":[{\"day\":0,\"workout_ids\":[{\"value\":\"w4\"}]}]}");

        HashMap<String, List<RealmString>> days =
                WorkoutUtils.prepareWorkouts("u1", Arrays.asList(first, second, otherTrainee)).blockingFirst();

        // Plan a starts 2026-01-30: day 0 gives 01-30 with w1, day 2 gives 02-01 with w2, and day
        // 3, with no workouts, adds no key. Plan b's day 0 is also 02-01, so w3 follows w2. Plan c
        // belongs to u2 and is skipped, leaving two dates.
        assertEquals(2, days.size());
        assertEquals("w1", ids(days.get("2026-01-30")));
        assertEquals("w2 w3", ids(days.get("2026-02-01")));
    }

    @Test
    public void dayNamesWeeksAndExerciseCounts() throws Exception {
        assertEquals("Monday, December 14", WorkoutUtils.getDayName("2026-12-14"));
        assertEquals("1 week", WorkoutUtils.getWeeksNumberName(RuntimeEnvironment.getApplication(), 1));
        assertEquals("4 weeks", WorkoutUtils.getWeeksNumberName(RuntimeEnvironment.getApplication(), 4));
        WorkoutEntity workout = GSON.fromJson("{\"id\":\"w\",\"items\":[{\"id\":\"1\",\"type\":\"text\"},"
                + "{\"id\":\"2\",\"type\":\"exercise\",\"exercise_id\":\"ex1\"}]}", WorkoutEntity.class);
        // The text item is not counted, so one exercise remains.
        assertEquals("1 exercise", WorkoutUtils.getExercisesCountMessage(RuntimeEnvironment.getApplication(), workout));
    }

    @Test
    public void aWorkoutPlaysFromTheChosenItemToItsLast() {
        WorkoutEntity workout = GSON.fromJson("{\"id\":\"w\",\"items\":[{\"id\":\"1\"},{\"id\":\"2\"},{\"id\":\"3\"}]}",
                WorkoutEntity.class);
        WorkoutItemsManager manager = new WorkoutItemsManager();
        // Starting at item 2, one step reaches 3. A further step returns null, and the current
        // item stays at 3.
        manager.setWorkout(workout, workout.getItems().get(1));

        assertEquals("3", manager.moveToNext().getId());
        assertNull(manager.moveToNext());
        assertEquals("3", manager.getCurrentItem().getId());
    }
}
