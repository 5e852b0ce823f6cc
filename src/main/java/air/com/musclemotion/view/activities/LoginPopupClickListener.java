/*
 * Handles the confirm and cancel buttons of a login popup. Each button passes the popup window,
 * the server input view and the default server view to LoginActivity. These views are captured at
 * construction, so both buttons act on the same popup instance and its fields.
 */
package air.com.musclemotion.view.activities;

import android.view.View;
import android.widget.PopupWindow;

public final class LoginPopupClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View v) {
        // Code 0 confirms. Any other code cancels, and both paths receive the same four captured
        // references.
        switch (action) {
            case 0:
                LoginActivity.onPopupConfirmClick(loginActivity, popupWindow, serverInput, defaultServer, v);
                return;
            default:
                LoginActivity.onPopupCancelClick(loginActivity, popupWindow, serverInput, defaultServer, v);
        }
    }

    public final View serverInput;
    public final LoginActivity loginActivity;
    public final PopupWindow popupWindow;
    public final View defaultServer;
    public final int action;

    /**
     * Unlike the other listeners here, the action code is the last constructor argument.
     */
    public LoginPopupClickListener(LoginActivity loginActivity, PopupWindow popupWindow, View serverInput, View defaultServer, int action) {
        this.action = action;
        this.loginActivity = loginActivity;
        this.popupWindow = popupWindow;
        this.serverInput = serverInput;
        this.defaultServer = defaultServer;
    }
}
