/*
 * Walks the password reset screen. Requesting a code reveals the code step, and the code is read
 * from the stub server. A wrong code is sent first to get the server's message in a dialog, then
 * the right one, after which logging in with the new password succeeds.
 */
package air.com.musclemotion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import air.com.musclemotion.view.activities.ForgotPassActivity;

/**
 * J11: the reset code is requested, a wrong code shows the server's message, the right one sets
 * the new password.
 */
@RunWith(RobolectricTestRunner.class)
public class ForgotPassTest extends AppTestSupport {

    private static String dialogMessage(Dialog previous) {
        // Waiting for a dialog other than the previous one keeps the second message from being
        // read off the first dialog, which is still the latest until the new one appears.
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog() != previous);
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString();
    }

    @Test
    public void codeFromTheEmailSetsTheNewPassword() {
        ForgotPassActivity screen = Robolectric.buildActivity(ForgotPassActivity.class,
                ForgotPassActivity.prepareIntent(app, EMMA, false)).setup().get();
        screen.findViewById(R.id.requestCodeBtn).performClick();
        waitUntil(() -> screen.findViewById(R.id.codeStep).getVisibility() == View.VISIBLE);
        String code = server.resetCodeFor(EMMA);
        assertNotNull(code);

        ((EditText) screen.findViewById(R.id.codeInput)).setText("000000".equals(code) ? "111111" : "000000");
        ((EditText) screen.findViewById(R.id.passwordInput)).setText("new-pass");
        // The code typed above always differs from the real one: 111111 when it is 000000,
        // otherwise 000000.
        screen.findViewById(R.id.savePasswordBtn).performClick();
        assertEquals("The code is wrong", dialogMessage(null));

        Dialog wrongCode = ShadowDialog.getLatestDialog();
        ((EditText) screen.findViewById(R.id.codeInput)).setText(code);
        screen.findViewById(R.id.savePasswordBtn).performClick();
        assertEquals(screen.getString(R.string.password_changed), dialogMessage(wrongCode));
        assertEquals(200, app.getAuthApiManager().login(EMMA, "new-pass").blockingFirst().code());
    }
}
