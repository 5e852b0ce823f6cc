/*
 * Forwards a profile-screen click to the edit-profile, logout or delete-account handler on the
 * held BaseProfileActivity, picked by the action code.
 */
package air.com.musclemotion.view.activities;

import android.view.View;

public final class BaseProfileClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View v) {
        // Code 0 edits and 1 logs out. Any other code, such as 2 or an unexpected value, reaches
        // the delete-account handler.
        switch (action) {
            case 0:
                BaseProfileActivity.onEditProfileClick(profileActivity, v);
                return;
            case 1:
                BaseProfileActivity.onLogoutClick(profileActivity, v);
                return;
            default:
                BaseProfileActivity.onDeleteAccountClick(profileActivity, v);
        }
    }

    public final BaseProfileActivity profileActivity;
    public final int action;

    public BaseProfileClickListener(BaseProfileActivity profileActivity, int action) {
        this.action = action;
        this.profileActivity = profileActivity;
    }
}
