// Stand-in for Play services' GoogleApiClient (not available here): records the added APIs; connects to nothing.
package com.google.android.gms.common.api;

import android.content.Context;

import java.util.LinkedHashMap;
import java.util.Map;

public class GoogleApiClient {
    private final Map<Api<?>, Object> apis;

    private GoogleApiClient(Map<Api<?>, Object> apis) {
        this.apis = apis;
    }

    public static final class Builder {
        private final Map<Api<?>, Object> apis = new LinkedHashMap<>();

        public Builder(Context context) {
        }

        public <O> Builder addApi(Api<O> api, O options) {
            apis.put(api, options);
            return this;
        }

        public GoogleApiClient build() {
            // With no API added this still builds; Play services throws IllegalArgumentException
            // then.
            return new GoogleApiClient(new LinkedHashMap<>(apis));
        }
    }
}
