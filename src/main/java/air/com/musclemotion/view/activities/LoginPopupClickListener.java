package air.com.musclemotion.view.activities;

import android.view.View;
import android.widget.PopupWindow;

/**
 * 0 confirms and any other value cancels. Both handlers get the popup and the two views captured
 * at construction.
 */
public final class LoginPopupClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0:
                LoginActivity.onPopupConfirmClick(loginActivity, popupWindow, firstView, secondView, v);
                return;
            default:
                LoginActivity.onPopupCancelClick(loginActivity, popupWindow, firstView, secondView, v);
        }
    }

    public final View firstView;
    public final LoginActivity loginActivity;
    public final PopupWindow popupWindow;
    public final View secondView;
    public final int action;

    public LoginPopupClickListener(LoginActivity loginActivity2, PopupWindow popupWindow2, View view, View view2, int i) {
        action = i;
        loginActivity = loginActivity2;
        popupWindow = popupWindow2;
        firstView = view;
        secondView = view2;
    }
}
