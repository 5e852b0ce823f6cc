/*
 * Static helpers used across the screens, with no state but the fixed language list. Language
 * choice runs through toSupportedLanguage, which checks LANGUAGES and the flavor gates
 * canUseGerman and canUseKorean and falls back to getDefaultLanguage. Images load through Glide
 * with createRequestOptions. Players take their buffering from LoadControlPolicyManager, so its
 * memory check must run before players are built for it to have any effect. The rest are small
 * conversions for requests, analytics events and lists.
 */
package air.com.musclemotion.utils;

import air.com.musclemotion.BuildConfig;
import air.com.musclemotion.R;
import air.com.musclemotion.entities.SearchVideoItem;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource;
import com.google.android.exoplayer2.upstream.FileDataSource;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Helpers shared by the screens: languages, images, players and small conversions.
 */
public final class AppUtils {

    /**
     * The codes toSupportedLanguage accepts; matching is exact and case-sensitive, so "EN" falls
     * back to the default.
     */
    private static final List<String> LANGUAGES = Arrays.asList("ru", "en", "pt", "es", "de", "ko");

    private AppUtils() {
    }

    public static boolean canUseMultiLanguages() {
        return true;
    }

    /**
     * German and Korean texts exist for the anatomy apps only.
     */
    public static boolean canUseGerman() {
        // True whenever the build flavor differs from the one that BuildConfig.workout names.
        return !BuildConfig.workout.equals(BuildConfig.FLAVOR);
    }

    public static boolean canUseKorean() {
        return !BuildConfig.workout.equals(BuildConfig.FLAVOR);
    }

    public static String getDefaultLanguage() {
        return "en";
    }

    /**
     * The language when the app has it, else the default one.
     */
    public static String toSupportedLanguage(@Nullable String language) {
        // Examples: null or "fr" gives "en"; "de" stays "de" except in the workout flavor, where
        // it gives "en"; "pt" stays "pt".
        if (language == null || !LANGUAGES.contains(language)
                || ("de".equals(language) && !canUseGerman()) || ("ko".equals(language) && !canUseKorean())) {
            return getDefaultLanguage();
        }
        return language;
    }

    public static String getAppNameForEvent() {
        // The flavor name in title case, so a flavor "workout" is reported as "Workout".
        return toTitleCase(BuildConfig.FLAVOR);
    }

    public static String booleanToString(boolean value) {
        // Analytics gets these capitalized strings instead of JSON booleans.
        return value ? "True" : "False";
    }

    /**
     * "yearly plan" gives "Yearly Plan"; null gives "".
     */
    public static String toTitleCase(@Nullable String text) {
        if (text == null) return "";
        StringBuilder builder = new StringBuilder(text.length());
        // The first char and every char after whitespace is upper-cased and every other one
        // lower-cased, so "iOS app" becomes "Ios App".
        boolean nextUpper = true;
        for (char c : text.toCharArray()) {
            builder.append(nextUpper ? Character.toUpperCase(c) : Character.toLowerCase(c));
            nextUpper = Character.isWhitespace(c);
        }
        return builder.toString();
    }

    public static String nullToEmpty(@Nullable String text) {
        return text == null ? "" : text;
    }

    /**
     * Logout keeps the counters of the rating and subscription prompts; everything else goes.
     */
    public static boolean canRemoveRealmModel(Class<?> modelClass) {
        String name = modelClass.getName();
        // Matched by package prefix, so model classes in subpackages of these two are kept as
        // well.
        return !name.startsWith("air.com.musclemotion.entities.rating.")
                && !name.startsWith("air.com.musclemotion.entities.subscription.");
    }

    public static String getDevice() {
        return Build.MANUFACTURER;
    }

    public static String getDeviceModel() {
        return Build.MODEL;
    }

    public static void recycleBitmap(@Nullable Bitmap bitmap) {
        // A bitmap that is already recycled is skipped, so a second call on the same bitmap does
        // nothing.
        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
        }
    }

    public static MultipartBody.Part prepareAvatarResource(String path) throws UnsupportedEncodingException {
        File file = new File(path);
        // Always sent as image/jpeg, whatever the file holds; OkHttp reads the file only when the
        // request body is written, so the file must still exist then.
        RequestBody body = RequestBody.create(MediaType.parse("image/jpeg"), file);
        // The form field is "image" and the file name is URL-encoded, e.g. "my photo.jpg" goes out
        // as "my+photo.jpg"; UTF-8 is always available on the Java platform.
        return MultipartBody.Part.createFormData("image", URLEncoder.encode(file.getName(), "UTF-8"), body);
    }

    public static RequestOptions createRequestOptions() {
        // A new options object for each call, because the chained calls below change the object
        // they are called on.
        return new RequestOptions();
    }

    /**
     * Loads the avatar as a circle; the placeholder stays when there is none or it fails.
     */
    public static void drawGlideForTraineeAvatar(ImageView imageView, @Nullable ProgressBar progressBar, @Nullable String url) {
        // The progress bar shows at the start, and both listener callbacks hide it, so it hides
        // whether the load succeeds or fails.
        if (progressBar != null) progressBar.setVisibility(View.VISIBLE);
        Glide.with(imageView.getContext())
                .load(url)
                .apply(createRequestOptions().circleCrop().placeholder(R.drawable.ic_profile_holder).error(R.drawable.ic_profile_holder))
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        if (progressBar != null) progressBar.setVisibility(View.GONE);
                        // Returning false lets Glide still put the error drawable into the view.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        if (progressBar != null) progressBar.setVisibility(View.GONE);
                        // Returning false lets Glide set the loaded image into the view itself.
                        return false;
                    }
                })
                .into(imageView);
    }

    /**
     * Space below each row of a list.
     */
    public static RecyclerView.ItemDecoration createApplicationItemDecoration() {
        return new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                // Only the bottom gets the gap, so the last row has it too and the first row has
                // nothing above it.
                outRect.bottom = view.getResources().getDimensionPixelSize(R.dimen.list_item_spacing);
            }
        };
    }

    public static com.google.android.exoplayer2.upstream.DataSource.Factory createDefaultDataSourceFactory() {
        // Redirects that switch between http and https are followed rather than failing the load.
        return new DefaultHttpDataSource.Factory().setAllowCrossProtocolRedirects(true);
    }

    public static com.google.android.exoplayer2.upstream.DataSource.Factory createLocalDataSourceFactory() {
        // Reads local files, for media played from the cache or from downloads.
        return new FileDataSource.Factory();
    }

    /**
     * A player that, when asked to, pauses as the headphones are unplugged.
     */
    public static ExoPlayer initSimpleExoPlayer(Context context, boolean handleAudioBecomingNoisy) {
        // Buffer sizes come from the shared LoadControlPolicyManager; until its
        // startDefineLoadControl has run, every player gets the default buffering.
        return new ExoPlayer.Builder(context)
                .setLoadControl(LoadControlPolicyManager.getLoadControlPolicyManager().createLoadControl())
                .setHandleAudioBecomingNoisy(handleAudioBecomingNoisy)
                .build();
    }

    /**
     * The id a search event names: the general id of a video or exercise, else the item's own.
     */
    public static String getItemIdFromSearch(SearchVideoItem item) {
        // A null or empty general id falls back to the item's own id from getId.
        return TextUtils.isEmpty(item.getGeneralId()) ? item.getId() : item.getGeneralId();
    }

    /**
     * The name of a search tab for the analytics: 2 muscles, 4 videos; others are "".
     */
    public static String searchTabToText(int tab) {
        // Any tab other than 2 or 4, e.g. 3, gives an empty name.
        switch (tab) {
            case 2:
                return "muscles";
            case 4:
                return "videos";
            default:
                return "";
        }
    }

    public static void hideKeyBoard(Activity activity) {
        View focus = activity.getCurrentFocus();
        // With no focused view there is no window token to pass, so nothing is done.
        if (focus != null) {
            InputMethodManager manager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            manager.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }

    public static int msToS(long ms) {
        // Integer division truncates toward zero: 1999 gives 1 and -1500 gives -1.
        return (int) (ms / 1000);
    }

    public static List<Integer> filterIntegersBy(List<Integer> values, int value) {
        List<Integer> result = new ArrayList<>();
        for (Integer item : values) {
            // Null entries are skipped, and the Integer is unboxed and compared by value, so [1,
            // null, 1, 2] with 1 gives a new list [1, 1]; the input list is left as it is.
            if (item != null && item == value) result.add(item);
        }
        return result;
    }

}
