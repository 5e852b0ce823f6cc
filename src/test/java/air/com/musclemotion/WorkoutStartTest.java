/*
 * Checks where the launcher's splash leads. It runs three seconds of simulated time and reads the
 * activity it started. Without a session it opens login and stores a cleared session; after signIn
 * it first stores the trainee's plans and workouts in Realm, then opens home.
 */
package air.com.musclemotion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;

import air.com.musclemotion.entities.workout.PlanEntity;
import air.com.musclemotion.entities.workout.WorkoutEntity;
import air.com.musclemotion.strength.mobile.view.activities.PlansAndWorkoutsActivity;
import air.com.musclemotion.strength.mobile.view.activities.WorkoutLoginActivity;
import air.com.musclemotion.strength.mobile.view.activities.WorkoutSplashActivity;
import io.realm.Realm;

/**
 * J1: the launcher's splash leads to login without a session, and with one to home after the
 * trainee's plans and workouts are saved.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WorkoutStartTest extends AppTestSupport {

    @Test
    public void withoutSessionTheSplashOpensLogin() throws Exception {
        WorkoutSplashActivity splash = Robolectric.buildActivity(WorkoutSplashActivity.class).setup().get();
        screenshot(splash, "splash");
        // Advances the looper clock, running everything the splash schedules within three seconds.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));

        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(WorkoutLoginActivity.class.getName(), next.getComponent().getClassName());
        // The defaults differ from the expected values, so these pass only if sp_login is stored
        // as false and sp_token as an empty string.
        assertFalse(prefs.getBoolean("sp_login", true));
        assertEquals("", prefs.getString("sp_token", null));
    }

    @Test
    public void withSessionTheSplashSavesPlansAndOpensHome() {
        signIn(EMMA, EMMA_PASSWORD);
        WorkoutSplashActivity splash = Robolectric.buildActivity(WorkoutSplashActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));

        // Polled, unlike the first test, because home opens only after the plans arrive from the
        // server.
        waitUntil(() -> shadowOf(splash).peekNextStartedActivity() != null);
        assertEquals(PlansAndWorkoutsActivity.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        Realm realm = Realm.getDefaultInstance();
        // Two plans and four workouts come from Emma's data on the test server.
        assertEquals(2, realm.where(PlanEntity.class).findAll().size());
        assertEquals(4, realm.where(WorkoutEntity.class).findAll().size());
        realm.close();
    }
}
