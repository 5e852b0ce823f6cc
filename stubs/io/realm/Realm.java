// Stand-in for Realm (in-memory, for running under Robolectric): the database handle.
package io.realm;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collection;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * A handle on the process-wide in-memory store (see InMemoryStore). All instances, on all threads,
 * see the same committed data.
 *
 * <ul>
 * <li>Queries return the stored objects themselves: changing one inside a transaction changes the
 * stored data at commit. {@link #copyFromRealm} returns detached deep copies.</li>
 * <li>Writes store deep copies, so callers can go on changing their own objects.</li>
 * <li>Writes need a transaction. One thread writes at a time: beginTransaction on another thread
 * waits for the commit or cancel, a second one on the same thread throws. While it is open, every
 * instance on the writing thread sees the pending data and other threads see the last commit.
 * Cancel (or close of the instance that began it) discards the writes.</li>
 * <li>Change listeners run on the committing thread, right after the commit.</li>
 * <li>Test hook: {@link #resetInMemoryStore()} empties the store; call it between tests.</li>
 * </ul>
 */
public class Realm {

    /** A block of writes run inside one transaction. */
    public interface Transaction {
        void execute(Realm realm);
    }

    private static final ExecutorService ASYNC = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "realm-async-transaction");
        thread.setDaemon(true);
        return thread;
    });
    private static volatile boolean initialized;
    private static volatile RealmConfiguration defaultConfiguration;

    private final RealmConfiguration configuration;
    private volatile boolean closed;

    private Realm(RealmConfiguration configuration) {
        this.configuration = configuration;
    }

    public static synchronized void init(Context context) {
        if (context == null) {
            throw new IllegalArgumentException("Non-null context required.");
        }
        initialized = true;
        if (defaultConfiguration == null) {
            defaultConfiguration = new RealmConfiguration.Builder().build();
        }
    }

    static boolean isInitialized() {
        return initialized;
    }

    public static void setDefaultConfiguration(RealmConfiguration configuration) {
        if (configuration == null) {
            throw new IllegalArgumentException("A non-null RealmConfiguration must be provided");
        }
        defaultConfiguration = configuration;
    }

    public static Realm getDefaultInstance() {
        RealmConfiguration configuration = defaultConfiguration;
        if (configuration == null) {
            throw new IllegalStateException("Call Realm.init(Context) before calling this method.");
        }
        return getInstance(configuration);
    }

    public static Realm getInstance(RealmConfiguration configuration) {
        if (configuration == null) {
            throw new IllegalArgumentException("A non-null RealmConfiguration must be provided");
        }
        // Every call makes a new instance here; Realm caches one per thread and configuration and
        // counts references, so each close() there releases only one reference.
        return new Realm(configuration);
    }

    /**
     * Test hook, not part of Realm: drops all stored objects, known classes and change listeners.
     * Call it when no transaction is open, e.g. between tests.
     */
    public static void resetInMemoryStore() {
        InMemoryStore.reset();
    }

    public RealmConfiguration getConfiguration() {
        return configuration;
    }

    public <E extends RealmModel> RealmQuery<E> where(Class<E> clazz) {
        checkOpen();
        return new RealmQuery<>(this, clazz);
    }

    /** Adds a copy of the object; a primary key that is already stored is an error. */
    public void insert(RealmModel object) {
        checkOpen();
        InMemoryStore.write(object, false);
    }

    /** Adds a copy, replacing the stored object with the same primary key if there is one. */
    public void insertOrUpdate(RealmModel object) {
        checkOpen();
        InMemoryStore.write(object, true);
    }

    public void insertOrUpdate(Collection<? extends RealmModel> objects) {
        checkOpen();
        for (RealmModel object : objects) {
            InMemoryStore.write(object, true);
        }
    }

    /** A deep copy that is not connected to the store. */
    public <E extends RealmModel> E copyFromRealm(E realmObject) {
        checkOpen();
        // Any object is copied here; Realm throws IllegalArgumentException when the object is not
        // a valid managed one.
        return InMemoryStore.copyModel(realmObject, new IdentityHashMap<>());
    }

    public <E extends RealmModel> List<E> copyFromRealm(Iterable<E> realmObjects) {
        checkOpen();
        Map<Object, Object> copies = new IdentityHashMap<>();
        List<E> result = new ArrayList<>();
        for (E object : realmObjects) {
            result.add(InMemoryStore.copyModel(object, copies));
        }
        return result;
    }

    /** Removes every stored object of the class. */
    public void delete(Class<? extends RealmModel> clazz) {
        checkOpen();
        InMemoryStore.deleteAll(clazz);
    }

    public void beginTransaction() {
        checkOpen();
        InMemoryStore.begin(this);
    }

    public void commitTransaction() {
        checkOpen();
        InMemoryStore.commit();
    }

    public void cancelTransaction() {
        checkOpen();
        InMemoryStore.cancel();
    }

    /** Runs the block in a transaction; if it throws, the transaction is cancelled. */
    public void executeTransaction(Transaction transaction) {
        beginTransaction();
        try {
            transaction.execute(this);
            commitTransaction();
        } catch (Throwable e) {
            if (InMemoryStore.inTransaction()) {
                cancelTransaction();
            }
            throw e;
        }
    }

    /**
     * Runs the block in a transaction on a background thread, with its own instance of this
     * configuration. A failure is cancelled and goes to that thread's uncaught exception handler.
     */
    public void executeTransactionAsync(Transaction transaction) {
        // Returns nothing here, unlike Realm, whose version returns a RealmAsyncTask that can
        // cancel the work.
        checkOpen();
        ASYNC.execute(() -> {
            Realm realm = getInstance(configuration);
            try {
                realm.executeTransaction(transaction);
            } finally {
                realm.close();
            }
        });
    }

    /** Nothing to do: every read already sees the latest commit. */
    public void refresh() {
        checkOpen();
    }

    /** Closing cancels a transaction this instance began and stops its results' listeners. */
    public void close() {
        if (closed) {
            return;
        }
        if (InMemoryStore.isOwner(this)) {
            cancelTransaction();
        }
        closed = true;
        InMemoryStore.OBSERVED.removeIf(results -> results.realm() == this);
    }

    public boolean isClosed() {
        return closed;
    }

    /**
     * Only the closed flag is checked; Realm also throws IllegalStateException when an instance is
     * used from a thread other than the one that opened it.
     */
    void checkOpen() {
        if (closed) {
            throw new IllegalStateException("This Realm instance has already been closed.");
        }
    }
}
