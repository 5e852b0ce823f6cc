/*
 * Builds and at once shows the app's AlertDialogs on the given activity, and returns the shown
 * dialog so a caller can dismiss it later. Button presses come back through the listener or
 * callback passed in, and a null listener on a button just closes the dialog. Plain message
 * dialogs all go through showInfoDialog, which hands the work to AppDialogBuilder, so the
 * coming-soon and connection-error dialogs look the same.
 */
package air.com.musclemotion.utils;

import air.com.musclemotion.R;
import air.com.musclemotion.interfaces.ActionCallback;

import android.app.Activity;
import android.content.DialogInterface;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

/**
 * The app's dialogs: messages, confirmations of account deletion and language change, and the
 * connection checks of the video screens.
 */
public final class AppModernDialogBuilder {

    /**
     * Static members only; no instance is ever made.
     */
    private AppModernDialogBuilder() {
    }

    public static AlertDialog showInfoDialog(Activity activity, String title, String message, String button,
                                             @Nullable DialogInterface.OnClickListener listener) {
        // A fresh AppDialogBuilder is made for each call, so nothing is kept between dialogs;
        // title, message and button text go through unchanged.
        return new AppDialogBuilder().showInfoDialog(activity, title, message, button, listener);
    }

    public static AlertDialog showDeleteAccountDialog(Activity activity, String email, DialogInterface.OnClickListener onDelete) {
        // The email is the format argument of delete_account_message, so that string must hold a
        // placeholder for it; onDelete runs only on the delete button, and cancel just closes the
        // dialog.
        return new AlertDialog.Builder(activity)
                .setTitle(R.string.delete_account)
                .setMessage(activity.getString(R.string.delete_account_message, email))
                .setPositiveButton(R.string.delete, onDelete)
                .setNegativeButton(R.string.cancel, null)
                .show();
    }

    public static AlertDialog showChangeLanguageDialog(Activity activity, String message, DialogBuilder.InputDialogListener listener) {
        // onAccept gets the shown message back, not typed input, so the caller learns which change
        // was confirmed. setCancelable(false) keeps back presses and outside taps from closing the
        // dialog, so it ends only through one of the two buttons and so always through one
        // callback.
        return new AlertDialog.Builder(activity)
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton(R.string.ok, (dialog, which) -> listener.onAccept(message))
                .setNegativeButton(R.string.cancel, (dialog, which) -> listener.onCancel())
                .show();
    }

    /**
     * The muscles of an exercise open online only; this asks to go on.
     */
    public static AlertDialog showConnectionAvailableDialog(Activity activity, DialogInterface.OnClickListener onContinue) {
        // onContinue runs only on OK; cancel closes the dialog with no callback.
        return new AlertDialog.Builder(activity)
                .setMessage(R.string.connection_needed_message)
                .setPositiveButton(R.string.ok, onContinue)
                .setNegativeButton(R.string.cancel, null)
                .show();
    }

    /**
     * The item is announced but not published yet.
     */
    public static AlertDialog showComingSoonDialog(Activity activity) {
        // An empty title leaves only the message and the OK button, and OK only closes the dialog.
        return showInfoDialog(activity, "", activity.getString(R.string.coming_soon_message), activity.getString(R.string.ok), null);
    }

    public static AlertDialog showConnectionErrorDialog(Activity activity) {
        return showInfoDialog(activity, "", activity.getString(R.string.network_error), activity.getString(R.string.ok), null);
    }

    public static AlertDialog showGuestPaymentDialog(Activity activity) {
        return showGuestPaymentDialog(activity, null);
    }

    /**
     * A guest buys nothing: the dialog asks to log in first; the callback hears its OK.
     */
    public static AlertDialog showGuestPaymentDialog(Activity activity, @Nullable ActionCallback callback) {
        // There is only a positive button, and the dialog stays cancelable, so closing it with
        // back or an outside tap never reaches the callback.
        return new AlertDialog.Builder(activity)
                .setTitle(R.string.guest_payment_title)
                .setMessage(R.string.guest_payment_message)
                .setPositiveButton(R.string.ok, (dialog, which) -> {
                    if (callback != null) callback.onResult();
                })
                .show();
    }
}
