// Stand-in for Adjust's OnAttributionChangedListener (not available here): listener type of AdjustConfig; the stand-in never calls it.
package com.adjust.sdk;

public interface OnAttributionChangedListener {
    void onAttributionChanged(AdjustAttribution data);
}
