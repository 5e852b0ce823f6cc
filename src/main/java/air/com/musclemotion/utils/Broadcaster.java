/*
 * Static wrapper over LocalBroadcastManager: receivers registered here hear only intents sent
 * through that manager in this process, never system broadcasts.
 */
package air.com.musclemotion.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

/**
 * The app's own broadcasts, kept inside the process.
 */
public final class Broadcaster {

    private Broadcaster() {
    }

    public static void registerReceiver(Context context, BroadcastReceiver receiver, IntentFilter filter) {
        // Pair each call with unregisterReceiver in the matching lifecycle step, or the receiver
        // stays registered.
        LocalBroadcastManager.getInstance(context).registerReceiver(receiver, filter);
    }

    /**
     * A receiver that was never registered is ignored.
     */
    public static void unregisterReceiver(Context context, BroadcastReceiver receiver) {
        LocalBroadcastManager.getInstance(context).unregisterReceiver(receiver);
    }
}
