/*
 * Gives each test a clean app. Before the test, the in-memory store, sign-in accounts and billing
 * products are cleared, a new stub server is started and the app's server preference is pointed at
 * it; after the test, the server is stopped. Tests then use signIn to put a session in the
 * preferences as login would, waitUntil to pump the main looper until an asynchronous result
 * appears, and screenshot to save the current window.
 */
package air.com.musclemotion;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.android.billingclient.api.BillingClient;
import com.facebook.login.LoginManager;
import com.google.android.gms.auth.api.signin.GoogleSignIn;

import org.junit.After;
import org.junit.Before;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.function.BooleanSupplier;

import air.com.musclemotion.entities.response.LoginResponse;
import io.realm.Realm;
import stubserver.StubServer;

/**
 * Base of the app tests: a fresh stub server per test that the app's server setting points at,
 * an empty local store and no accounts in the sign-in stand-ins.
 */
public abstract class AppTestSupport {
    protected static final String EMMA = "emma.carter@example.com";
    protected static final String EMMA_PASSWORD = "emma-pass-1";

    protected StubServer server;
    protected App app;
    protected SharedPreferences prefs;

    @Before
    public void startServer() {
        Realm.resetInMemoryStore();
        GoogleSignIn.setAccount(null);
        LoginManager.setAccount(null);
        BillingClient.clearForTest();
        // The address is read back with baseUrl() rather than built from the argument given here.
        server = StubServer.start(0);
        app = (App) RuntimeEnvironment.getApplication();
        prefs = app.getPreferences();
        // commit() writes at once, so the app reads the new server before any request it makes.
        prefs.edit().putString("sp_server", server.baseUrl()).commit();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /**
     * Runs the main looper, and waits for background work, until the condition holds (10 s at most).
     */
    protected static void waitUntil(BooleanSupplier condition) {
        waitUntil(() -> shadowOf(Looper.getMainLooper()).idle(), condition);
    }

    /**
     * Takes the step on the main looper, and waits for background work, until the condition holds (10 s at most).
     */
    protected static void waitUntil(Runnable step, BooleanSupplier condition) {
        // The condition is checked after every step, so one that already holds returns after a
        // single step. Past the deadline the assertion fails the test instead of looping forever.
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            step.run();
            if (condition.getAsBoolean()) return;
            assertTrue("condition not met in time", System.currentTimeMillis() < end);
            try {
                // The short sleep lets background threads make progress between steps.
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /**
     * Signs the trainee in on the server and stores the session as the login screen does.
     */
    protected LoginResponse signIn(String email, String password) {
        LoginResponse user = app.getAuthApiManager().login(email, password).blockingFirst().body();
        // These are the keys a login screen writes; tests assert on sp_login and sp_token to see
        // whether the app later cleared them.
        prefs.edit()
                .putBoolean("sp_login", true)
                .putString("sp_token", user.getToken())
                .putString("sp_user_uid", user.getId())
                .putBoolean("sp_premium", user.isPaid())
                .commit();
        return user;
    }

    /**
     * Saves a picture of the activity's window under target/screenshots.
     */
    protected static void screenshot(Activity activity, String name) throws Exception {
        View root = activity.getWindow().getDecorView();
        // createBitmap rejects a zero size, so a window that has not been laid out yields a 1×1
        // picture instead of an exception.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File dir = new File("target/screenshots");
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
