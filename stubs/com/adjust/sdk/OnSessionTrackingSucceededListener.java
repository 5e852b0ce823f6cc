// Stand-in for Adjust's OnSessionTrackingSucceededListener (not available here): listener type of AdjustConfig; the stand-in never calls it.
package com.adjust.sdk;

public interface OnSessionTrackingSucceededListener {
    void onFinishedSessionTrackingSucceeded(AdjustSessionSuccess data);
}
