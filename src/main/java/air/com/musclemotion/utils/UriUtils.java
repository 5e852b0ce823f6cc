/*
 * Copies the content behind a content URI into a file under the app cache's tmp directory, naming
 * it after the provider's display name so the extension survives.
 */
package air.com.musclemotion.utils;

import air.com.musclemotion.common.Logger;

import android.app.Activity;
import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;

import androidx.annotation.Nullable;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class UriUtils {

    public static final String DEFAULT_FILE_NAME = "tmp_file";
    public static final String TAG = "UriUtils";

    @Nullable
    public static File copyToCache(Activity context, Uri uri) {
        ContentResolver contentResolver = context.getContentResolver();
        File cacheDir = new File(context.getCacheDir(), "tmp");
        cacheDir.mkdirs();
        //extract file name to get extension of file and mime to open file
        String fileName = getFileName(contentResolver, uri);
        if (fileName != null) {
            // Only the last path segment is kept, so a display name like a/b/report.pdf becomes
            // report.pdf. The empty, . and .. names fall back to tmp_file, so the file stays
            // inside the tmp directory.
            fileName = new File(fileName).getName();
        }
        if (fileName == null || fileName.isEmpty() || ".".equals(fileName) || "..".equals(fileName)) {
            fileName = DEFAULT_FILE_NAME;
        }
        File cachedFile = new File(cacheDir, fileName);
        // A file left by an earlier copy with the same name is deleted first, so the new content
        // replaces it.
        if (cachedFile.exists()) {
            cachedFile.delete();
        }
        try {
            InputStream inputStream = contentResolver.openInputStream(uri);
            int bufferSize = 1024;
            byte[] buffers = new byte[bufferSize];
            OutputStream outputStream = new FileOutputStream(cachedFile);
            try {
                int bytesRead = 0;
                // Copies in 1024-byte chunks until read reports no more data; a failure mid-copy
                // returns null, and both streams are closed in finally.
                while ((bytesRead = inputStream.read(buffers)) > 0) {
                    outputStream.write(buffers, 0, bytesRead);
                }//copy file data to path file have write access
            } catch (Throwable e) {
                Logger.e(TAG, "" + e.getMessage(), e);
                return null;
            } finally {
                outputStream.close();
                inputStream.close();
            }
            return cachedFile;
        } catch (IOException e) {
            Logger.e(TAG, "" + e.getMessage(), e);
        }
        return null;
    }

    @Nullable
    public static String getFileName(ContentResolver resolver, Uri intentData) {
        // The cursor is closed by try-with-resources. The result is null when the query yields no
        // cursor or no rows; otherwise it is the first row's display name.
        try (Cursor cursor = resolver.query(intentData, null, null, null, null, null)) {
            if ((cursor != null) && cursor.moveToFirst()) {
                //find file display name
                int columnIndexDisplayName = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
                return cursor.getString(columnIndexDisplayName);
            }
            return null;
        }
    }
}
