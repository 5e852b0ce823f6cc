// Stand-in for Adjust's OnSessionTrackingFailedListener (not available here): listener type of AdjustConfig; the stand-in never calls it.
package com.adjust.sdk;

public interface OnSessionTrackingFailedListener {
    void onFinishedSessionTrackingFailed(AdjustSessionFailure data);
}
