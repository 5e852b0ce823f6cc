/*
 * Builds and shows, in one call, an AlertDialog with a title, a message and one positive button,
 * and returns it so the caller can dismiss it later; with a null listener the button just closes
 * the dialog.
 */
package air.com.musclemotion.utils;

import android.app.Activity;
import android.content.DialogInterface;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

/**
 * Simple message dialogs.
 */
public class AppDialogBuilder {

    public AlertDialog showInfoDialog(Activity activity, String title, String message, String button,
                                      @Nullable DialogInterface.OnClickListener listener) {
        return new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(button, listener)
                .show();
    }
}
