// Stand-in for the Facebook SDK's GraphRequest (not available here): a "me" request answers with the profile the token carries.
package com.facebook;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

public class GraphRequest {
    private final AccessToken accessToken;
    private final GraphJSONObjectCallback callback;
    private Bundle parameters = new Bundle();

    public interface GraphJSONObjectCallback {
        void onCompleted(JSONObject object, GraphResponse response);
    }

    private GraphRequest(AccessToken accessToken, GraphJSONObjectCallback callback) {
        this.accessToken = accessToken;
        this.callback = callback;
    }

    public static GraphRequest newMeRequest(AccessToken accessToken, GraphJSONObjectCallback callback) {
        return new GraphRequest(accessToken, callback);
    }

    public void setParameters(Bundle parameters) {
        this.parameters = parameters;
    }

    /**
     * Calls back on the main thread with the token's profile (null when the token carries none); a "fields"
     * parameter limits the answer to those fields, as the Graph API does.
     */
    public void executeAsync() {
        JSONObject result = selectFields(accessToken == null ? null : accessToken.profile());
        new Handler(Looper.getMainLooper()).post(() -> callback.onCompleted(result, new GraphResponse(result)));
    }

    private JSONObject selectFields(JSONObject profile) {
        String fields = parameters == null ? null : parameters.getString("fields");
        if (profile == null || fields == null) return profile;
        JSONObject selected = new JSONObject();
        try {
            for (String field : fields.split(",")) {
                String name = field.trim();
                if (profile.has(name)) selected.put(name, profile.get(name));
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return selected;
    }
}
