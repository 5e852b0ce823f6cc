// Stand-in for Firebase Realtime Database's DatabaseReference (not available here): a location read over REST.
package com.google.firebase.database;

public class DatabaseReference extends Query {
    DatabaseReference(FirebaseDatabase database, String path) {
        super(database, path);
    }
}
