// Stand-in for the Facebook SDK's AccessToken (not available here): also carries the profile the Graph "me" request returns.
package com.facebook;

import org.json.JSONObject;

public class AccessToken {
    private final String token;
    private final String userId;
    private final JSONObject profile;

    /** The profile argument is stand-in only: what GraphRequest.newMeRequest answers for this token (may be null). */
    public AccessToken(String token, String userId, JSONObject profile) {
        this.token = token;
        this.userId = userId;
        this.profile = profile;
    }

    public String getToken() {
        return token;
    }

    public String getUserId() {
        return userId;
    }

    JSONObject profile() {
        return profile;
    }
}
