/*
 * Switches an activity between visible system bars in portrait and immersive full screen
 * otherwise, and re-hides the bars after the user reveals them. configNavigationViews applies the
 * mode for the current orientation. A visibility listener on the decor view schedules re-hides on
 * the handler, and onDestroy drops any pending re-hide.
 */
package air.com.musclemotion.utils;

import android.app.Activity;
import android.content.res.Configuration;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import java.lang.ref.WeakReference;

public class VideoNavigationViewsManager {
    private WeakReference<Activity> activityWeakReference;
    /**
     * Created without a looper argument, so it binds to the constructing thread's looper; the
     * manager must be built on a thread that has one.
     */
    private Handler handler = new Handler();

    public VideoNavigationViewsManager(@NonNull Activity activity) {
        activityWeakReference = new WeakReference<>(activity);
        // re-hide the system bars shortly after they become visible
        View.OnSystemUiVisibilityChangeListener onSystemUiVisibilityChangeListener = visibility -> {
            // A cleared FULLSCREEN flag means the bars were revealed; in portrait they stay. Earlier
            // pending tasks are removed, so only one re-hide runs, 2000 ms after the latest change.
            if ((visibility & View.SYSTEM_UI_FLAG_FULLSCREEN) == 0
                    && activity.getResources().getConfiguration().orientation != Configuration.ORIENTATION_PORTRAIT) {
                handler.removeCallbacksAndMessages(null);
                handler.postDelayed(new VideoNavigationViewsManager.NavigationViewsTask(this), 2000);
            }
        };
        activityWeakReference.get().getWindow().getDecorView()
                .setOnSystemUiVisibilityChangeListener(onSystemUiVisibilityChangeListener);
    }


    private void hideSystemUI() {
        // SYSTEM_UI_FLAG_IMMERSIVE without the sticky variant leaves the bars visible once a swipe
        // reveals them, which is why the listener schedules a re-hide.
        activityWeakReference.get().getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION // hide nav bar
                        | View.SYSTEM_UI_FLAG_FULLSCREEN
                // hide status bar
        );
    }

    private void showSystemUI() {
        // Drops the hide flags so both bars reappear, while the stable and full-screen layout
        // flags stay set.
        activityWeakReference.get().getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
    }

    public void configNavigationViews() {
        if (activityWeakReference.get() != null) {
            ViewGroup parent = activityWeakReference.get().findViewById(android.R.id.content);
            View contentView = parent.getChildAt(0);
            int orientation = activityWeakReference.get().getResources().getConfiguration().orientation;
            // Any orientation other than portrait, including undefined, is treated as landscape.
            boolean isLandscape = orientation != Configuration.ORIENTATION_PORTRAIT;
            if (!isLandscape) {
                if (contentView != null) {
                    // In portrait the content view fits system windows, so the bars do not cover
                    // it.
                    contentView.setFitsSystemWindows(true);
                }
                showSystemUI();
            } else { //hide navigation views
                if (contentView != null) {
                    contentView.setFitsSystemWindows(false);
                    // Padding is reset because fitting system windows in portrait may have left
                    // inset padding on the view.
                    contentView.setPadding(0, 0, 0, 0);
                }
                hideSystemUI();
            }
        }
    }

    public void onDestroy() {
        // Removes every pending re-hide, so none runs after the activity is gone.
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * Holds the manager weakly, so a pending re-hide does not keep it alive.
     */
    private static class NavigationViewsTask implements Runnable {
        private WeakReference<VideoNavigationViewsManager> managerWeakReference;

        NavigationViewsTask(VideoNavigationViewsManager manager) {
            managerWeakReference = new WeakReference<>(manager);
        }

        @Override
        public void run() {
            VideoNavigationViewsManager manager = managerWeakReference.get();
            if (manager != null) {
                manager.hideSystemUI();
            }
        }
    }
}
