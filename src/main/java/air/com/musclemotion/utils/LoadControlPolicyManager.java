/*
 * Lazily created process-wide singleton. startDefineLoadControl reads the device's memory once and
 * stores the result, and createLoadControl, used when players are built, picks the buffer sizes
 * from it. Until the check runs, the flag is false and players get default buffering.
 */
package air.com.musclemotion.utils;

import air.com.musclemotion.App;

import android.app.ActivityManager;
import android.content.Context;

import com.google.android.exoplayer2.DefaultLoadControl;
import com.google.android.exoplayer2.LoadControl;

/**
 * How much video the players buffer: less on devices with little memory.
 */
public final class LoadControlPolicyManager {
    private static final int LOW_MEMORY_CLASS_MB = 128;
    private static LoadControlPolicyManager instance;

    private boolean isLowMemoryDevice;

    private LoadControlPolicyManager() {
    }

    public static synchronized LoadControlPolicyManager getLoadControlPolicyManager() {
        if (instance == null) {
            instance = new LoadControlPolicyManager();
        }
        return instance;
    }

    public void startDefineLoadControl() {
        ActivityManager activityManager = (ActivityManager) App.getApp().getSystemService(Context.ACTIVITY_SERVICE);
        // A missing ActivityManager also counts as low memory; otherwise a low-RAM device or a
        // per-app memory class below 128 MB does.
        isLowMemoryDevice = activityManager == null || activityManager.isLowRamDevice()
                || activityManager.getMemoryClass() < LOW_MEMORY_CLASS_MB;
    }

    LoadControl createLoadControl() {
        if (!isLowMemoryDevice) {
            return new DefaultLoadControl();
        }
        // At least 5 s and at most 15 s buffered; playback starts after 1 s is buffered and
        // resumes after 2 s following a rebuffer.
        return new DefaultLoadControl.Builder()
                .setBufferDurationsMs(5000, 15000, 1000, 2000)
                .build();
    }
}
