// Stand-in for Firebase Realtime Database (not available here): reads go to the database's REST API over HTTP.
package com.google.firebase.database;

import java.util.HashMap;
import java.util.Map;

public class FirebaseDatabase {
    private static final Map<String, FirebaseDatabase> INSTANCES = new HashMap<>();
    /** Database URL without trailing slash and without query. */
    final String baseUrl;
    /** Query part of the URL (e.g. "ns=name" for the emulator), or null. */
    final String query;

    private FirebaseDatabase(String url) {
        int q = url.indexOf('?');
        String base = q >= 0 ? url.substring(0, q) : url;
        while (base.endsWith("/")) base = base.substring(0, base.length() - 1);
        this.baseUrl = base;
        this.query = q >= 0 ? url.substring(q + 1) : null;
    }

    public static synchronized FirebaseDatabase getInstance(String url) {
        // Unlike Firebase, no FirebaseApp is needed; the real getInstance(url) throws
        // IllegalStateException when the default app is not initialized.
        FirebaseDatabase db = INSTANCES.get(url);
        if (db == null) INSTANCES.put(url, db = new FirebaseDatabase(url));
        return db;
    }

    public DatabaseReference getReference() {
        return new DatabaseReference(this, "");
    }

    public DatabaseReference getReference(String path) {
        return new DatabaseReference(this, path);
    }
}
