package air.com.musclemotion.view.activities;

import android.content.DialogInterface;

/**
 * Action 0 requires a BaseProfileActivity. Any other value requires a MyDownloadsActivity,
 * otherwise the cast throws ClassCastException.
 */
public final class BaseViewDialogClickListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface v, int i) {
        switch (action) {
            case 0:
                BaseProfileActivity.onDialogButtonClick((BaseProfileActivity) baseViewActivity, v, i);
                return;
            default:
                MyDownloadsActivity.onDeleteDialogClick((MyDownloadsActivity) baseViewActivity, v, i);
        }
    }

    public final BaseViewActivity baseViewActivity;
    // Selects which activity handler receives the dialog click.
    public final int action;

    public BaseViewDialogClickListener(BaseViewActivity baseViewActivity2, int i) {
        action = i;
        baseViewActivity = baseViewActivity2;
    }
}
