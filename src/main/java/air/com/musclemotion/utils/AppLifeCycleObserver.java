/*
 * Only onStart and onStop are overridden, so the other lifecycle events fall through to
 * DefaultLifecycleObserver's empty defaults and log nothing.
 */
package air.com.musclemotion.utils;

import air.com.musclemotion.common.Logger;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

/**
 * Logs when the process comes to the foreground and leaves it.
 */
public class AppLifeCycleObserver implements DefaultLifecycleObserver {
    private static final String TAG = "AppLifeCycleObserver";

    @Override
    public void onStart(@NonNull LifecycleOwner owner) {
        Logger.d(TAG, "app in foreground");
    }

    @Override
    public void onStop(@NonNull LifecycleOwner owner) {
        Logger.d(TAG, "app in background");
    }
}
