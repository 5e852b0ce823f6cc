// Stand-in for Realm (in-memory, for running under Robolectric): query over one model class.
package io.realm;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Equality conditions on fields (also those declared in superclasses), all of which must hold.
 * It reads the rows when findAll or findFirst is called, through the Realm it came from.
 */
public class RealmQuery<E> {

    private final Realm realm;
    private final Class<E> clazz;
    private final List<Field> fields = new ArrayList<>();
    private final List<Object> values = new ArrayList<>();

    RealmQuery(Realm realm, Class<E> clazz) {
        this.realm = realm;
        this.clazz = clazz;
    }

    public RealmQuery<E> equalTo(String fieldName, String value) {
        return condition(fieldName, value);
    }

    public RealmQuery<E> equalTo(String fieldName, Integer value) {
        return condition(fieldName, value);
    }

    public RealmQuery<E> equalTo(String fieldName, Long value) {
        return condition(fieldName, value);
    }

    public RealmQuery<E> equalTo(String fieldName, Boolean value) {
        return condition(fieldName, value);
    }

    public RealmResults<E> findAll() {
        return new RealmResults<>(this);
    }

    /** The first matching object in insertion order, or null. */
    public E findFirst() {
        List<E> rows = matches();
        return rows.isEmpty() ? null : rows.get(0);
    }

    private RealmQuery<E> condition(String fieldName, Object value) {
        // Dotted paths into linked objects, which Realm follows, are not resolved here and throw
        // IllegalArgumentException.
        fields.add(InMemoryStore.field(clazz, fieldName));
        values.add(value);
        return this;
    }

    /** The stored objects (not copies) that match, as seen by this query's Realm right now. */
    List<E> matches() {
        realm.checkOpen();
        List<E> result = new ArrayList<>();
        for (Object row : InMemoryStore.rows(clazz)) {
            if (accepts(row)) {
                result.add(clazz.cast(row));
            }
        }
        return result;
    }

    Class<E> modelClass() {
        return clazz;
    }

    Realm realm() {
        return realm;
    }

    private boolean accepts(Object row) {
        for (int i = 0; i < fields.size(); i++) {
            Object actual = InMemoryStore.read(row, fields.get(i));
            Object expected = values.get(i);
            // A value of the wrong type, such as a String for a long field, never matches here;
            // Realm throws IllegalArgumentException.
            boolean same = actual instanceof Number && expected instanceof Number
                    ? ((Number) actual).longValue() == ((Number) expected).longValue()
                    : Objects.equals(actual, expected);
            if (!same) {
                return false;
            }
        }
        return true;
    }
}
