/*
 * Packs one of five deferred calls into a Callable, each made of a target object and one argument
 * fixed at construction. Nothing runs when the object is built. The work happens on each call()
 * invocation, on the invoking thread, and call() returns that branch's result.
 */
package air.com.musclemotion.strength.mobile.model;

import android.content.Context;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.google.firebase.remoteconfig.internal.ConfigCacheClient;
import com.google.firebase.remoteconfig.internal.ConfigContainer;

import java.util.concurrent.Callable;

public final class ModelCallable implements Callable {
    public final int classId;
    public final Object target;
    public final Object argument;

    public ModelCallable(int classId, Object target, Object argument) {
        this.classId = classId;
        this.target = target;
        this.argument = argument;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        // 0 and 2 take a Context for a logout, 1 takes a String for a restore attempt, 3 applies
        // remote-config settings, and any other value reaches the config-cache branch. Target and
        // argument are cast to match, so a mismatched pair throws ClassCastException here.
        switch (this.classId) {
            case 0:
                return ((MyProfileModel) this.target).logoutCall((Context) this.argument);
            case 1:
                return ProfileSettingsModel.invokeAttemptRestore((ProfileSettingsModel) this.target, (String) this.argument);
            case 2:
                return ProfileSettingsModel.logoutWithContext((ProfileSettingsModel) this.target, (Context) this.argument);
            case 3:
                return FirebaseRemoteConfig.b((FirebaseRemoteConfig) this.target, (FirebaseRemoteConfigSettings) this.argument);
            default:
                return ConfigCacheClient.a((ConfigCacheClient) this.target, (ConfigContainer) this.argument);
        }
    }
}
