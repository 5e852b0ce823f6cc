/*
 * Signs in through each login route on the login screen against the stub server. The routes are
 * typed email and password, a preset Google account whose sign-in result is fed back by hand, and
 * a preset Facebook account. Each success must start home and leave the session in the
 * preferences, while a wrong password or an empty field must not.
 */
package air.com.musclemotion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.facebook.login.LoginManager;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import air.com.musclemotion.strength.mobile.view.activities.PlansAndWorkoutsActivity;
import air.com.musclemotion.strength.mobile.view.activities.WorkoutLoginActivity;

/**
 * J2 and J3: login by email and password, Google and Facebook, each reaching the server and home.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginTest extends AppTestSupport {

    private WorkoutLoginActivity openLogin() {
        return Robolectric.buildActivity(WorkoutLoginActivity.class).setup().get();
    }

    private void assertOpensHome(Activity activity) {
        // Only peeking while waiting leaves the intent in the queue for getNextStartedActivity to
        // take.
        waitUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(PlansAndWorkoutsActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(prefs.getBoolean("sp_login", false));
        // u1 is the id the stub server gives this account, so it shows that the stored session
        // came from the server's reply.
        assertEquals("u1", prefs.getString("sp_user_uid", null));
    }

    @Test
    public void rightEmailAndPasswordOpenHome() {
        WorkoutLoginActivity login = openLogin();
        login.emailInput.setText(EMMA);
        login.passwordInput.setText(EMMA_PASSWORD);
        login.loginBtn.performClick();
        assertOpensHome(login);
    }

    @Test
    public void wrongPasswordShowsTheServersMessage() {
        WorkoutLoginActivity login = openLogin();
        login.emailInput.setText(EMMA);
        login.passwordInput.setText("wrong");
        login.loginBtn.performClick();
        waitUntil(() -> ShadowDialog.getLatestDialog() != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The dialog text is the server's own message, not a string resource.
        assertEquals("Wrong email or password", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void emptyFieldIsMarkedAndNothingIsSent() {
        WorkoutLoginActivity login = openLogin();
        login.emailInput.setText(EMMA);
        login.loginBtn.performClick();
        assertEquals(login.getString(R.string.field_required), login.passwordInput.getError().toString());
        assertNull(login.emailInput.getError());
        // An empty token shows that no session was stored; the default of an empty string stands
        // for a missing key.
        assertTrue(prefs.getString("sp_token", "").isEmpty());
    }

    @Test
    public void googleAccountSignsIn() {
        GoogleSignIn.setAccount(new GoogleSignInAccount("108234567890123456789", "Emma Carter", EMMA));
        WorkoutLoginActivity login = openLogin();
        login.googleBtn.performClick();
        // The Google button starts the sign-in activity, and handing back RESULT_OK returns the
        // preset account to the login screen.
        Intent signIn = shadowOf(login).getNextStartedActivity();
        shadowOf(login).receiveResult(signIn, Activity.RESULT_OK, new Intent());
        assertOpensHome(login);
    }

    @Test
    public void facebookAccountSignsIn() throws Exception {
        LoginManager.setAccount(new JSONObject()
                .put("id", "10158765432109876").put("first_name", "Emma").put("last_name", "Carter").put("email", EMMA));
        WorkoutLoginActivity login = openLogin();
        // Facebook sign-in finishes without an activity result, so the click alone leads to home.
        login.facebookBtn.performClick();
        assertOpensHome(login);
    }
}
