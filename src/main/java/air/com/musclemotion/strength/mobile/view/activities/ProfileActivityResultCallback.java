/*
 * Activity-result callback bound to a ProfileSettingsActivity that, by an integer type, casts the
 * untyped result to what the matching static handler takes: a Boolean for type 0, a Uri for type 1
 * and an ActivityResult for the rest.
 */
package air.com.musclemotion.strength.mobile.view.activities;

import android.net.Uri;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

public final class ProfileActivityResultCallback implements ActivityResultCallback {
    public final int type;
    public final ProfileSettingsActivity target;

    public ProfileActivityResultCallback(ProfileSettingsActivity target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onActivityResult(Object result) {
        switch (this.type) {
            case 0:
                ProfileSettingsActivity.onPermissionResult(this.target, (Boolean) result);
                return;
            case 1:
                ProfileSettingsActivity.onContentPicked(this.target, (Uri) result);
                return;
            case 2:
                ProfileSettingsActivity.handleActivityResult(this.target, (ActivityResult) result);
                return;
            // Any type other than 0, 1 or 2 lands here, with the result still cast to
            // ActivityResult.
            default:
                ProfileSettingsActivity.handleOtherActivityResult(this.target, (ActivityResult) result);
                return;
        }
    }
}
