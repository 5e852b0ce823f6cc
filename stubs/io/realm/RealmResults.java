// Stand-in for Realm (in-memory, for running under Robolectric): read-only query result.
package io.realm;

import io.reactivex.Observable;

import java.util.AbstractList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The objects a query matched when it ran (the stored objects themselves; use
 * Realm.copyFromRealm for detached copies). The list is read-only. With change listeners it
 * re-runs its query after every commit, as long as its Realm is open.
 */
public class RealmResults<E> extends AbstractList<E> {

    private final RealmQuery<E> query;
    private volatile List<E> rows;
    private final List<RealmChangeListener<RealmResults<E>>> listeners = new CopyOnWriteArrayList<>();

    RealmResults(RealmQuery<E> query) {
        this.query = query;
        this.rows = query.matches();
    }

    @Override
    public E get(int index) {
        return rows.get(index);
    }

    @Override
    public int size() {
        return rows.size();
    }

    /**
     * Deletes from the store what the query matches now (inside the open transaction) and
     * empties this list. Returns whether anything was deleted.
     */
    public boolean deleteAllFromRealm() {
        query.realm().checkOpen();
        InMemoryStore.requireTransaction();
        List<E> current = query.matches();
        InMemoryStore.delete(query.modelClass(), current);
        rows = List.of();
        return !current.isEmpty();
    }

    /**
     * Calls the listener after each later commit (on the committing thread, with the results
     * re-run) until this results' Realm is closed.
     */
    public void addChangeListener(RealmChangeListener<RealmResults<E>> listener) {
        query.realm().checkOpen();
        listeners.add(listener);
        if (InMemoryStore.OBSERVED.stream().noneMatch(results -> results == this)) {
            InMemoryStore.OBSERVED.add(this);
        }
    }

    /** Emits these results on subscribe and again after each commit, like addChangeListener. */
    public Observable<RealmResults<E>> asChangesetObservable() {
        // Emits the results themselves here; Realm's asChangesetObservable emits CollectionChange
        // objects that pair the results with their changeset.
        return Observable.create(emitter -> {
            RealmChangeListener<RealmResults<E>> listener = emitter::onNext;
            emitter.onNext(this);
            addChangeListener(listener);
            emitter.setCancellable(() -> listeners.remove(listener));
        });
    }

    void onCommit() {
        if (query.realm().isClosed()) {
            InMemoryStore.OBSERVED.removeIf(results -> results == this);
            return;
        }
        rows = query.matches();
        for (RealmChangeListener<RealmResults<E>> listener : listeners) {
            listener.onChange(this);
        }
    }

    Realm realm() {
        return query.realm();
    }
}
