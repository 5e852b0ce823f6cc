// Stand-in for Adjust's OnEventTrackingSucceededListener (not available here): listener type of AdjustConfig; the stand-in never calls it.
package com.adjust.sdk;

public interface OnEventTrackingSucceededListener {
    void onFinishedEventTrackingSucceeded(AdjustEventSuccess data);
}
