/*
 * Wraps the Adjust SDK call that reports a purchase event, sending it only when a token is
 * present.
 */
package air.com.musclemotion.entities;

import android.text.TextUtils;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustEvent;

/**
 * Sends the Adjust events of the paid plans.
 */
public class AdjustHelper {

    /**
     * Tracks the purchase event with the plan's Adjust token; nothing without a token.
     */
    public void onTrackBoughtSubscriptionClick(String eventToken) {
        // TextUtils.isEmpty treats null and "" alike, so either one skips tracking.
        if (!TextUtils.isEmpty(eventToken)) {
            Adjust.trackEvent(new AdjustEvent(eventToken));
        }
    }
}
