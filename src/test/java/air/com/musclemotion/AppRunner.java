/*
 * Launches the splash activity under Robolectric with native graphics against the base class's
 * per-test stub server, and saves the first drawn screen as start.png.
 */
package air.com.musclemotion;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import air.com.musclemotion.strength.mobile.view.activities.WorkoutSplashActivity;

/**
 * The README's start command: the launcher under Robolectric, on the stub server, leaving a
 * picture of its first screen in target/screenshots/start.png. Not part of the test suite.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppRunner extends AppTestSupport {

    @Test
    public void start() throws Exception {
        // Prints the server's address so it can be reached while the run lasts.
        System.out.println("Stub server: " + server.baseUrl());
        screenshot(Robolectric.buildActivity(WorkoutSplashActivity.class).setup().get(), "start");
    }
}
