/*
 * Builds and shows a simple list dialog. Callers get the dialog back already showing and can
 * dismiss it themselves.
 */
package air.com.musclemotion.utils.workout;

import android.content.Context;
import android.content.DialogInterface;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import java.util.List;

/**
 * A list of choices in a dialog.
 */
public final class ContextMenuBuilder {

    private ContextMenuBuilder() {
    }

    public static AlertDialog showListDialog(Context context, List<String> items, String cancel,
                                             @Nullable DialogInterface.OnClickListener onCancel,
                                             DialogInterface.OnClickListener onItemSelected) {
        // The selection callback gets the tapped row's index in items as which. The cancel button
        // dismisses the dialog even when onCancel is null.
        return new AlertDialog.Builder(context)
                .setItems(items.toArray(new CharSequence[0]), onItemSelected)
                .setNegativeButton(cancel, onCancel)
                .show();
    }
}
