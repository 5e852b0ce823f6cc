// Stand-in for the Facebook SDK's LoginManager (not available here): logs in as the profile a test or run sets, nothing built in.
package com.facebook.login;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Collection;
import java.util.UUID;

public class LoginManager {
    private static final LoginManager INSTANCE = new LoginManager();
    private static volatile JSONObject account;
    private FacebookCallback<LoginResult> callback;

    private LoginManager() {
    }

    public static LoginManager getInstance() {
        return INSTANCE;
    }

    /**
     * STAND-IN ONLY, for tests and runs: the Facebook profile the next login returns (fields id, first_name,
     * last_name, email); null means the user cancels.
     */
    public static void setAccount(JSONObject profile) {
        account = profile;
    }

    /** The latest registered callback receives the outcome of the next login. */
    public void registerCallback(CallbackManager callbackManager, FacebookCallback<LoginResult> callback) {
        this.callback = callback;
    }

    /** Calls the registered callback on the main thread: onSuccess with a token carrying the set profile, else onCancel. */
    public void logInWithReadPermissions(Activity activity, Collection<String> permissions) {
        // The activity and permissions are ignored and the callback is called directly, whereas
        // the SDK opens its login activity and delivers the result through
        // CallbackManager.onActivityResult.
        FacebookCallback<LoginResult> target = callback;
        JSONObject profile = copy(account);
        if (target == null) return;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (profile == null) {
                target.onCancel();
            } else {
                AccessToken token = new AccessToken(UUID.randomUUID().toString(), profile.optString("id", null), profile);
                target.onSuccess(new LoginResult(token));
            }
        });
    }

    /** Nothing to end: the stand-in keeps no session, and the set profile stays as it is. */
    public void logOut() {
    }

    private static JSONObject copy(JSONObject profile) {
        try {
            return profile == null ? null : new JSONObject(profile.toString());
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
