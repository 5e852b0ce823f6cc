/*
 * Resolves a picture Uri to a filesystem path. File Uris give their own path; others are looked up
 * through the content resolver's DATA column. The result is null when no row comes back.
 */
package air.com.musclemotion.utils;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.annotation.Nullable;

/**
 * Turns the address of a picture into its file path.
 */
public final class Storage {

    private Storage() {
    }

    @Nullable
    public static String getPath(Context context, Uri uri) {
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        // try-with-resources closes the cursor on every path, including the early return.
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA},
                null, null, null)) {
            // query may return null, and a Uri that matches nothing gives an empty cursor; both
            // fall through to null.
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getString(0);
            }
        }
        return null;
    }
}
