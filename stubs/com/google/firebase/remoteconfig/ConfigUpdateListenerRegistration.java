// Stand-in for Firebase Remote Config's listener registration (not available here): removes an update listener.
package com.google.firebase.remoteconfig;

public interface ConfigUpdateListenerRegistration {
    void remove();
}
