/*
 * Forwards a dialog button press, with the dialog and the button index, to the handler of either
 * the profile screen or the downloads screen on the held activity.
 */
package air.com.musclemotion.view.activities;

import android.content.DialogInterface;

public final class BaseViewDialogClickListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Code 0 casts to BaseProfileActivity. Any other code casts to MyDownloadsActivity, so the
        // held activity has to be that type.
        switch (action) {
            case 0:
                BaseProfileActivity.onDialogButtonClick((BaseProfileActivity) baseViewActivity, dialog, which);
                return;
            default:
                MyDownloadsActivity.onDeleteDialogClick((MyDownloadsActivity) baseViewActivity, dialog, which);
        }
    }

    public final BaseViewActivity baseViewActivity;
    // Selects which activity handler receives the dialog click.
    public final int action;

    public BaseViewDialogClickListener(BaseViewActivity baseViewActivity, int action) {
        this.action = action;
        this.baseViewActivity = baseViewActivity;
    }
}
