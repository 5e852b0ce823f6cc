/*
 * Holds only the listener interface used by the language dialog; it cannot be instantiated.
 */
package air.com.musclemotion.utils;

/**
 * Callbacks of the app's dialogs.
 */
public final class DialogBuilder {

    public interface InputDialogListener {
        void onAccept(CharSequence content);

        void onCancel();
    }

    private DialogBuilder() {
    }
}
