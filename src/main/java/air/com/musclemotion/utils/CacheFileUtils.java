/*
 * Answers cache questions about a URL in three layers: getCachedFile asks isCachedFileExists,
 * which maps the URL with getCacheFilePath and then checks the file there. Any failure along the
 * way becomes null or false, so callers only need a null check before they play from the cache.
 */
package air.com.musclemotion.utils;

import air.com.musclemotion.network.api.ContentApiManager;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.File;

/**
 * Where the media files of the app are cached: under the cache directory, at the path of their
 * URL (see ContentApiManager.getFilePathByUrl). A file counts as cached once it is complete, i.e.
 * present and not empty; downloads write elsewhere and move the file in when done.
 */
public final class CacheFileUtils {

    private CacheFileUtils() {
    }

    public static boolean isCachedFileExists(@NonNull Context context, @Nullable String url) {
        File file = getCacheFilePath(context, url);
        // isFile rules out a directory at that path, and a length above 0 rules out an empty file,
        // such as one that was just created.
        return file != null && file.isFile() && file.length() > 0;
    }

    /**
     * The cached file of the URL, or null when it is not cached.
     */
    @Nullable
    public static File getCachedFile(@NonNull Context context, @Nullable String url) {
        // The path is worked out twice: once for the check and once for the result.
        return isCachedFileExists(context, url) ? getCacheFilePath(context, url) : null;
    }

    /**
     * Where the file of the URL is, or goes, in the cache; null for an empty URL or one that would
     * point outside the cache.
     */
    @Nullable
    public static File getCacheFilePath(@NonNull Context context, @Nullable String url) {
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        try {
            // An IllegalArgumentException from the path mapping becomes null, which callers treat
            // as not cached.
            return new File(ContentApiManager.getFilePathByUrl(context, url));
        } catch (IllegalArgumentException e) {
            return null;
        }
    }
}
