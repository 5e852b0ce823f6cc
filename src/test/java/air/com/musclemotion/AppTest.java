/*
 * Drives the app against the stub server to check four behaviours. A foreground paid check signs
 * out a trainee the server now reports as unpaid, and a hard logout reopens login. A launch writes
 * a new file log, and the image service turns area pictures into cached black-and-white masks.
 * Each test sets server or file state first, then builds an activity or service and pumps the main
 * looper with waitUntil until the app's asynchronous work shows its effect.
 */
package air.com.musclemotion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.nio.file.Files;

import air.com.musclemotion.strength.mobile.view.activities.PlansAndWorkoutsActivity;
import air.com.musclemotion.strength.mobile.view.activities.WorkoutLoginActivity;
import air.com.musclemotion.strength.mobile.view.activities.WorkoutSplashActivity;

/**
 * J12 and J13: the paid check when the app comes to the foreground, the file log from the launch,
 * and the service that makes masks of area pictures.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppTest extends AppTestSupport {

    @Test
    public void premiumUserTheServerReportsUnpaidIsLoggedOutOnForeground() {
        // The account is paid at sign-in, so the stored premium flag is true. Turning it off only
        // afterwards leaves the server as the only source of the change that the foreground check
        // must notice.
        server.setPaid(EMMA, true);
        signIn(EMMA, EMMA_PASSWORD);
        server.setPaid(EMMA, false);
        Robolectric.buildActivity(PlansAndWorkoutsActivity.class).setup();
        waitUntil(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent login = shadowOf(app).getNextStartedActivity();
        assertEquals(WorkoutLoginActivity.class.getName(), login.getComponent().getClassName());
        // CLEAR_TASK must be set so the home screen is not left beneath the login screen.
        assertTrue((login.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        waitUntil(() -> prefs.getString("sp_token", null) == null);
        assertFalse(prefs.getBoolean("sp_login", true));
    }

    @Test
    public void paidPremiumUserStays() {
        server.setPaid(EMMA, true);
        signIn(EMMA, EMMA_PASSWORD);
        Robolectric.buildActivity(PlansAndWorkoutsActivity.class).setup();
        // No event marks the check as done, so the test idles the looper for 1.5 s and then
        // asserts that no screen was started.
        long checked = System.currentTimeMillis() + 1500;
        waitUntil(() -> System.currentTimeMillis() > checked);
        assertNull(shadowOf(app).getNextStartedActivity());
        assertTrue(prefs.getBoolean("sp_login", false));
    }

    @Test
    public void hardLogoutInTheBackgroundOpensLogin() {
        signIn(EMMA, EMMA_PASSWORD);
        // Pausing and stopping the home activity puts the app in the background before the logout,
        // so login must open even with no visible activity.
        Robolectric.buildActivity(PlansAndWorkoutsActivity.class).setup().pause().stop();
        app.makeHardLogoutForUser();
        Intent login = shadowOf(app).getNextStartedActivity();
        assertEquals(WorkoutLoginActivity.class.getName(), login.getComponent().getClassName());
    }

    @Test
    public void launchStartsTheFileLog() throws Exception {
        long launch = System.currentTimeMillis();
        Robolectric.buildActivity(WorkoutSplashActivity.class).setup();
        File newest = null;
        for (File log : new File(app.createCacheDir(), "logs").listFiles()) {
            if (newest == null || log.lastModified() > newest.lastModified()) newest = log;
        }
        // Rounds the launch time down to a whole second, as file times may lose their
        // milliseconds: a launch at 12_345 ms accepts any log time from 12_000 ms on.
        assertTrue(newest.lastModified() >= launch / 1000 * 1000);
        assertTrue(new String(Files.readAllBytes(newest.toPath())).contains("NEW LAUNCH"));
    }

    @Test
    public void serviceWritesBlackAndWhiteMasksOfTheDirectorysPictures() throws Exception {
        File dir = new File(app.getCacheDir(), "areas");
        dir.mkdirs();
        // A 4×6 picture whose left two columns stay transparent and whose right two are red.
        Bitmap area = Bitmap.createBitmap(4, 6, Bitmap.Config.ARGB_8888);
        for (int y = 0; y < 6; y++) {
            for (int x = 2; x < 4; x++) area.setPixel(x, y, Color.RED);
        }
        File png = new File(dir, "area.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            area.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // A file that is not a picture, which the service must pass over without caching anything.
        new File(dir, "notes.txt").createNewFile();

        ImagesThumbServiceConvertor.sendIntentToProcessImagesForDir(app, dir.getPath());
        // The static helper only queues a start intent, so the service is built from that intent
        // and given a start command by hand.
        Intent start = shadowOf(app).getNextStartedService();
        ImagesThumbServiceConvertor service = Robolectric.buildService(ImagesThumbServiceConvertor.class, start)
                .create().startCommand(0, 1).get();

        waitUntil(() -> !ImagesThumbServiceConvertor.hasPendingTasks(service));
        Bitmap mask;
        try (FileInputStream in = new FileInputStream(ImagesThumbServiceConvertor.getCachedFile(png.getPath()))) {
            mask = BitmapFactory.decodeStream(in);
        }
        // The mask is 320×480, eighty times the 4×6 source. So x = 10 falls in transparent column
        // 0 and comes out black, while x = 310 falls in red column 3 and comes out white.
        assertEquals(320, mask.getWidth());
        assertEquals(480, mask.getHeight());
        assertEquals(Color.BLACK, mask.getPixel(10, 240));
        assertEquals(Color.WHITE, mask.getPixel(310, 240));
        assertNull(ImagesThumbServiceConvertor.getCachedFile(new File(dir, "notes.txt").getPath()));
    }
}
