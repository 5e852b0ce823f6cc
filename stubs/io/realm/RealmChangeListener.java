// Stand-in for Realm (in-memory, for running under Robolectric): change callback.
package io.realm;

/** Called after a committed transaction, see {@link RealmResults#addChangeListener}. */
public interface RealmChangeListener<T> {
    void onChange(T t);
}
