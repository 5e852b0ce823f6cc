// Stand-in for Realm (in-memory, for running under Robolectric): marker for storable classes.
package io.realm;

/** Marks a class whose objects can be stored. */
public interface RealmModel {
}
