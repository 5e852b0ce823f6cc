// Stand-in for Play services' Api descriptor (not available here): names an API that GoogleApiClient.Builder adds.
package com.google.android.gms.common.api;

public final class Api<O> {
    private final String name;

    public Api(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
