/*
 * Routes a dialog button click to one of several static handlers picked by an integer type,
 * casting the stored target to the class that handler expects.
 */
package air.com.musclemotion.strength.mobile.view.activities;

import android.content.DialogInterface;

import com.facebook.login.DeviceAuthDialog;
import com.facebook.login.LoginManager;
import com.facebook.login.widget.LoginButton;

public final class DialogClickDispatcher implements DialogInterface.OnClickListener {
    public final int type;
    public final Object target;

    public DialogClickDispatcher(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (this.type) {
            case 0:
                ProfileSettingsActivity.handleDialogClick((ProfileSettingsActivity) this.target, dialogInterface, which);
                return;
            case 1:
                DeviceAuthDialog.f((DeviceAuthDialog) this.target, dialogInterface, which);
                return;
            // Every type other than 0 and 1 ends here, so the target must then be a LoginManager
            // or the cast throws.
            default:
                LoginButton.LoginClickListener.a((LoginManager) this.target, dialogInterface, which);
                return;
        }
    }
}
