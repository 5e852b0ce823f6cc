/*
 * Registered as the application's activity lifecycle callbacks. It keeps weak references to the
 * visible activity and the alive activity, and counts the activities that are started. The count
 * drives AppStateListener: going from 0 to 1 reports the foreground, and going from 1 to 0 reports
 * the background. Weak references let destroyed activities be collected, so either getter may
 * return null at any time.
 */
package air.com.musclemotion.utils;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.lang.ref.WeakReference;

/**
 * Follows the activities: the one in front, the last one still alive, and whether the app as a
 * whole went to the foreground or the background.
 */
public class LifecycleHandler implements Application.ActivityLifecycleCallbacks {

    public interface AppStateListener {
        void onGoToForeground();

        void onGoToBackground();
    }

    /**
     * When one activity opens another, Android starts the new one before it stops the old one, so
     * the count goes 1, 2, 1 and neither callback fires.
     */
    private int startedCount;
    /**
     * Set this before the first activity starts, or the first foreground call is missed.
     */
    private AppStateListener appStateListener;
    private WeakReference<Activity> visibleActivity = new WeakReference<>(null);
    private WeakReference<Activity> aliveActivity = new WeakReference<>(null);

    public void setAppStateListener(AppStateListener appStateListener) {
        this.appStateListener = appStateListener;
    }

    @Nullable
    public Activity getVisibleActivity() {
        return visibleActivity.get();
    }

    @Nullable
    public Activity getAliveActivity() {
        return aliveActivity.get();
    }

    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
        aliveActivity = new WeakReference<>(activity);
    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
        aliveActivity = new WeakReference<>(activity);
        startedCount++;
        if (startedCount == 1 && appStateListener != null) {
            appStateListener.onGoToForeground();
        }
    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {
        visibleActivity = new WeakReference<>(activity);
        aliveActivity = new WeakReference<>(activity);
    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {
        // Cleared only when it is still the tracked activity, so a late pause of an older activity
        // cannot wipe a newer one.
        if (visibleActivity.get() == activity) {
            visibleActivity = new WeakReference<>(null);
        }
    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {
        startedCount--;
        if (startedCount == 0 && appStateListener != null) {
            appStateListener.onGoToBackground();
        }
    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
        // The same guard: destroying an activity in the background leaves the tracked one in
        // place.
        if (aliveActivity.get() == activity) {
            aliveActivity = new WeakReference<>(null);
        }
    }
}
