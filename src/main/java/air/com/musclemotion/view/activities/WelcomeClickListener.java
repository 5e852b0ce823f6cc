/*
 * Sends a click on the welcome screen to WelcomeActivity's sign-in handler or sign-up handler,
 * chosen by the action code.
 */
package air.com.musclemotion.view.activities;

import android.view.View;

public final class WelcomeClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View v) {
        // Only 0 means sign in. Any other code, such as 1, runs the sign-up handler.
        switch (action) {
            case 0:
                WelcomeActivity.onSignInClick(welcomeActivity, v);
                return;
            default:
                WelcomeActivity.onSignUpClick(welcomeActivity, v);
        }
    }

    public final WelcomeActivity welcomeActivity;
    public final int action;

    public WelcomeClickListener(WelcomeActivity welcomeActivity, int action) {
        this.action = action;
        this.welcomeActivity = welcomeActivity;
    }
}
