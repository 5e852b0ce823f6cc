// Stand-in for Realm (in-memory, for running under Robolectric): the process-wide store.
package io.realm;

import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.locks.ReentrantLock;

/**
 * Tables of stored objects, one list per model class, shared by every Realm instance and thread.
 *
 * <p>{@code committed} is published as a whole and its lists are never changed afterwards. A write
 * transaction holds {@code WRITE_LOCK} (one writer at a time) and works on {@code pending}: new
 * lists holding the same row objects as {@code committed}, so objects read before
 * beginTransaction and changed inside it are the ones that get committed. Readers on other threads
 * meanwhile get a deep copy of the old state, which is also what a cancel falls back to.
 * Limitation: a reader that fetched a row before the transaction began sees its in-place changes
 * early.
 */
final class InMemoryStore {

    private static final ReentrantLock WRITE_LOCK = new ReentrantLock();

    private static volatile Map<Class<?>, List<Object>> committed = new LinkedHashMap<>();
    /** Only touched by the thread holding WRITE_LOCK, like the Realm that began the transaction. */
    private static Map<Class<?>, List<Object>> pending;
    private static Realm owner;
    private static final Set<Class<? extends RealmModel>> CLASSES =
            Collections.synchronizedSet(new LinkedHashSet<>());
    /** Results with change listeners; refreshed and notified after each commit. */
    static final List<RealmResults<?>> OBSERVED = new CopyOnWriteArrayList<>();
    private static final Map<Class<?>, List<Field>> FIELDS = new ConcurrentHashMap<>();

    private InMemoryStore() {
    }

    static boolean inTransaction() {
        return WRITE_LOCK.isHeldByCurrentThread();
    }

    /** Inside this thread's transaction the pending rows, otherwise the committed ones. */
    static List<Object> rows(Class<?> clazz) {
        Map<Class<?>, List<Object>> tables = inTransaction() ? pending : committed;
        List<Object> rows = tables.get(clazz);
        return rows == null ? new ArrayList<>() : new ArrayList<>(rows);
    }

    static boolean isOwner(Realm realm) {
        return inTransaction() && owner == realm;
    }

    static void begin(Realm realm) {
        if (inTransaction()) {
            throw new IllegalStateException("A write transaction is already open on this thread.");
        }
        WRITE_LOCK.lock();
        owner = realm;
        Map<Class<?>, List<Object>> current = committed;
        pending = new LinkedHashMap<>();
        current.forEach((clazz, rows) -> pending.put(clazz, new ArrayList<>(rows)));
        Map<Object, Object> copies = new IdentityHashMap<>();
        Map<Class<?>, List<Object>> snapshot = new LinkedHashMap<>();
        current.forEach((clazz, rows) -> {
            List<Object> copied = new ArrayList<>();
            rows.forEach(row -> copied.add(copyModel(row, copies)));
            snapshot.put(clazz, copied);
        });
        committed = snapshot;
    }

    static void commit() {
        requireTransaction();
        committed = pending;
        pending = null;
        owner = null;
        WRITE_LOCK.unlock();
        // Listeners run here, synchronously, before commit returns; Realm instead delivers
        // notifications later through the Looper of each listener's thread.
        for (RealmResults<?> results : OBSERVED) {
            results.onCommit();
        }
    }

    static void cancel() {
        requireTransaction();
        pending = null;
        owner = null;
        WRITE_LOCK.unlock();
    }

    static void requireTransaction() {
        if (!inTransaction()) {
            throw new IllegalStateException("Writes need a transaction: call beginTransaction() first.");
        }
    }

    /**
     * Stores a deep copy of {@code object}. Nested model objects are also stored in their own
     * class's table (replaced by primary key where they have one), as the same object the copy
     * links to; a later replacement does not re-point other stored links. With {@code update} the
     * root replaces a stored object with the same primary key; without it such a key is an error.
     */
    static void write(Object object, boolean update) {
        requireTransaction();
        Map<Object, Object> copies = new IdentityHashMap<>();
        Object root = copyModel(object, copies);
        put(root, update);
        for (Object nested : copies.values()) {
            if (nested != root) {
                put(nested, true);
            }
        }
    }

    private static void put(Object row, boolean update) {
        Class<?> clazz = row.getClass();
        CLASSES.add(clazz.asSubclass(RealmModel.class));
        List<Object> table = pending.computeIfAbsent(clazz, c -> new ArrayList<>());
        Field key = primaryKey(clazz);
        if (key != null) {
            Object id = read(row, key);
            for (int i = 0; i < table.size(); i++) {
                if (Objects.equals(read(table.get(i), key), id)) {
                    if (!update) {
                        // A duplicate key throws IllegalArgumentException here; Realm throws
                        // RealmPrimaryKeyConstraintException, so code catching that type never
                        // sees this one.
                        throw new IllegalArgumentException("Primary key value already exists: " + id
                                + " (" + clazz.getSimpleName() + "); use insertOrUpdate.");
                    }
                    table.set(i, row);
                    return;
                }
            }
        }
        table.add(row);
    }

    static void deleteAll(Class<?> clazz) {
        requireTransaction();
        CLASSES.add(clazz.asSubclass(RealmModel.class));
        pending.remove(clazz);
    }

    /** Removes these exact row objects (compared by identity) from the pending table. */
    static void delete(Class<?> clazz, List<?> rows) {
        requireTransaction();
        List<Object> table = pending.get(clazz);
        if (table != null) {
            Set<Object> doomed = Collections.newSetFromMap(new IdentityHashMap<>());
            doomed.addAll(rows);
            table.removeIf(doomed::contains);
        }
    }

    static Set<Class<? extends RealmModel>> classes() {
        synchronized (CLASSES) {
            return Collections.unmodifiableSet(new LinkedHashSet<>(CLASSES));
        }
    }

    /** Test hook behind {@link Realm#resetInMemoryStore()}. */
    static void reset() {
        committed = new LinkedHashMap<>();
        CLASSES.clear();
        OBSERVED.clear();
    }

    // ---- reflection ----

    /** Deep copy of a model object; {@code copies} maps originals to copies (keeps shared refs). */
    @SuppressWarnings("unchecked")
    static <T> T copyModel(T source, Map<Object, Object> copies) {
        if (source == null) {
            return null;
        }
        Object done = copies.get(source);
        if (done != null) {
            return (T) done;
        }
        try {
            // Any no-arg constructor works here, even a private one, because setAccessible is
            // used; Realm requires model classes to declare a public no-arg constructor.
            Constructor<?> constructor = source.getClass().getDeclaredConstructor();
            constructor.setAccessible(true);
            Object copy = constructor.newInstance();
            copies.put(source, copy);
            for (Field field : fields(source.getClass())) {
                field.set(copy, copyValue(field.get(source), copies));
            }
            return (T) copy;
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("Cannot copy " + source.getClass().getName()
                    + " (it needs a no-arg constructor)", e);
        }
    }

    private static Object copyValue(Object value, Map<Object, Object> copies) {
        if (value instanceof RealmModel) {
            return copyModel(value, copies);
        }
        if (value instanceof RealmList) {
            RealmList<Object> list = new RealmList<>();
            for (Object element : (RealmList<?>) value) {
                list.add(copyValue(element, copies));
            }
            return list;
        }
        if (value instanceof Date) {
            return new Date(((Date) value).getTime());
        }
        if (value instanceof byte[]) {
            return ((byte[]) value).clone();
        }
        return value;
    }

    /** Stored fields of a class and its superclasses: not static, transient, synthetic or @Ignore. */
    static List<Field> fields(Class<?> clazz) {
        return FIELDS.computeIfAbsent(clazz, c -> {
            List<Field> fields = new ArrayList<>();
            for (Class<?> k = c; k != null && k != Object.class && k != RealmObject.class; k = k.getSuperclass()) {
                for (Field field : k.getDeclaredFields()) {
                    int modifiers = field.getModifiers();
                    if (Modifier.isStatic(modifiers) || Modifier.isTransient(modifiers) || field.isSynthetic()
                            || field.isAnnotationPresent(Ignore.class)) {
                        continue;
                    }
                    field.setAccessible(true);
                    fields.add(field);
                }
            }
            return Collections.unmodifiableList(fields);
        });
    }

    static Field field(Class<?> clazz, String name) {
        for (Field field : fields(clazz)) {
            if (field.getName().equals(name)) {
                return field;
            }
        }
        throw new IllegalArgumentException("Field '" + name + "' not found in " + clazz.getSimpleName());
    }

    static Field primaryKey(Class<?> clazz) {
        for (Field field : fields(clazz)) {
            if (field.isAnnotationPresent(PrimaryKey.class)) {
                return field;
            }
        }
        return null;
    }

    static Object read(Object row, Field field) {
        try {
            return field.get(row);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }
}
