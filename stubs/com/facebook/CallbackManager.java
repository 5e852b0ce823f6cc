// Stand-in for the Facebook SDK's CallbackManager (not available here): no Facebook activity runs, so no result is ever for it.
package com.facebook;

import android.content.Intent;

public interface CallbackManager {
    /** Returns whether the result belonged to Facebook; with this stand-in it never does. */
    boolean onActivityResult(int requestCode, int resultCode, Intent data);

    class Factory {
        public static CallbackManager create() {
            return (requestCode, resultCode, data) -> false;
        }
    }
}
