/*
 * Drives the profile fragment inside the home activity under Robolectric. Each test signs in,
 * opens home, clicks its action button and takes the fragment tagged f1. It then clicks one
 * control and checks three things: the activity started next, the stored preferences, and what the
 * server's getUser reports afterwards. The fields home and profile are set only by openProfile, so
 * openProfile has to run before coaches() or any lookup in the fragment's view.
 */
package air.com.musclemotion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.nio.file.Files;

import air.com.musclemotion.common.Logger;
import air.com.musclemotion.strength.mobile.view.activities.PlansAndWorkoutsActivity;
import air.com.musclemotion.strength.mobile.view.activities.ProfileSettingsActivity;
import air.com.musclemotion.strength.mobile.view.activities.WorkoutLoginActivity;
import air.com.musclemotion.strength.mobile.view.fragments.MyProfileFragment;

/**
 * J9: the profile page: coaches from the server, language, logout, logs, its buttons, and a
 * session the server no longer knows.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ProfileTest extends AppTestSupport {

    private PlansAndWorkoutsActivity home;
    private MyProfileFragment profile;

    /**
     * setup() takes the activity through create, start and resume. Idling the main looper after
     * the click runs the work the click queued; before that, findFragmentByTag may not find the
     * fragment. The cast throws if another fragment type holds the tag f1.
     */
    private void openProfile() {
        home = Robolectric.buildActivity(PlansAndWorkoutsActivity.class).setup().get();
        home.findViewById(R.id.actionButton).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        profile = (MyProfileFragment) home.getSupportFragmentManager().findFragmentByTag("f1");
    }

    private RecyclerView coaches() {
        return profile.requireView().findViewById(R.id.coachesRecycler);
    }

    private String startedActivity(Activity activity) {
        // Peeking leaves the intent in place while waitUntil polls; getNextStartedActivity then
        // removes it, so each call needs its own start. An intent without a component would throw
        // at getComponent(), which is why the terms and social checks read intents directly.
        waitUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void profileShowsTheCoachesTheServerReports() throws Exception {
        signIn(EMMA, EMMA_PASSWORD);
        openProfile();
        waitUntil(() -> coaches().getAdapter().getItemCount() == 2);
        // The adapter can count both coaches before any row exists as a child; idling lets the
        // pending layout run so getChildAt(0) is the first row.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Daniel Hayes", ((TextView) coaches().getChildAt(0).findViewById(R.id.name)).getText().toString());
        screenshot(home, "profile");
    }

    @Test
    public void languageChoiceIsSavedSentAndRestartsHome() {
        signIn(EMMA, EMMA_PASSWORD);
        openProfile();
        // The pl_btn choice is checked four ways: home starts again, and the stored preference,
        // the app's locale and the server's user record all read pt.
        profile.requireView().findViewById(R.id.pl_btn).performClick();
        assertEquals(PlansAndWorkoutsActivity.class.getName(), startedActivity(home));
        assertEquals("pt", prefs.getString("sp_language", null));
        assertEquals("pt", app.getResources().getConfiguration().getLocales().get(0).getLanguage());
        assertEquals("pt", app.getAuthApiManager().getUser().blockingFirst().body().getLanguage());
    }

    @Test
    public void measuringSystemChoiceIsSavedAndSent() {
        signIn(EMMA, EMMA_PASSWORD);
        openProfile();
        ((android.widget.RadioButton) profile.requireView().findViewById(R.id.imperial)).performClick();
        // The preference is checked at once, while the server's copy is polled because it only has
        // to arrive eventually.
        assertEquals("imperial", prefs.getString("sp_measuring_system", null));
        waitUntil(() -> "imperial".equals(app.getAuthApiManager().getUser().blockingFirst().body().getMeasuringSystem()));
    }

    @Test
    public void logoutEndsTheSessionOnTheServerAndOpensLogin() {
        // Kept here because logout clears sp_token.
        String token = signIn(EMMA, EMMA_PASSWORD).getToken();
        openProfile();
        profile.requireView().findViewById(R.id.logoutBtn).performClick();
        assertEquals(WorkoutLoginActivity.class.getName(), startedActivity(home));
        assertNull(prefs.getString("sp_token", null));
        // The default x tells a missing key from a cleared one: this passes only when sp_user_uid
        // is stored as an empty string.
        assertTrue(prefs.getString("sp_user_uid", "x").isEmpty());
        // commit writes synchronously, so the old token and server address are in place before
        // getUser; the 401 shows the server rejects the token that logout ended.
        prefs.edit().putString("sp_server", server.baseUrl()).putString("sp_token", token).commit();
        assertEquals(401, app.getAuthApiManager().getUser().blockingFirst().code());
    }

    @Test
    public void sessionUnknownToTheServerGoesToLogin() {
        signIn(EMMA, EMMA_PASSWORD);
        // Replaced before the profile opens, so the profile's first server call already carries a
        // token the server does not know.
        prefs.edit().putString("sp_token", "expired").commit();
        openProfile();
        assertEquals(WorkoutLoginActivity.class.getName(), startedActivity(home));
        assertTrue(prefs.getString("sp_user_uid", "x").isEmpty());
    }

    @Test
    public void sendLogsMailsTheLogsWithTheAccountInfo() throws Exception {
        signIn(EMMA, EMMA_PASSWORD);
        Logger.logLaunchingApplication();
        openProfile();
        profile.requireView().findViewById(R.id.sendLogsBtn).performClick();
        // Read without waiting: the mail intent must already be started when the click returns, or
        // mail is null and the next line throws.
        Intent mail = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        Uri logs = mail.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("air.com.musclemotion.workout.provider", logs.getAuthority());
        String content = new String(Files.readAllBytes(new File(app.createCacheDir(), "logs/logcat.txt").toPath()));
        assertTrue(content.contains("NEW LAUNCH"));
        assertTrue(content.contains("token: " + prefs.getString("sp_token", null)));
    }

    @Test
    public void optionButtonsOpenSettingsAndPages() {
        signIn(EMMA, EMMA_PASSWORD);
        openProfile();
        View page = profile.requireView();
        page.findViewById(R.id.profileSettingsBtn).performClick();
        assertEquals(ProfileSettingsActivity.class.getName(), startedActivity(home));
        page.findViewById(R.id.termsBtn).performClick();
        Intent terms = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, terms.getAction());
        assertEquals(home.getString(R.string.terms_url), terms.getDataString());
        page.findViewById(R.id.socialThree).performClick();
        assertNotNull(shadowOf(home).getNextStartedActivity());
    }
}
