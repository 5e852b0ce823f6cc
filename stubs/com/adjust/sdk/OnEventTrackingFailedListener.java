// Stand-in for Adjust's OnEventTrackingFailedListener (not available here): listener type of AdjustConfig; the stand-in never calls it.
package com.adjust.sdk;

public interface OnEventTrackingFailedListener {
    void onFinishedEventTrackingFailed(AdjustEventFailure data);
}
