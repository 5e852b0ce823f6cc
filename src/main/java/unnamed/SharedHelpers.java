/*
 * Static helpers shared across the app: access to the local Realm through RealmHelper, the first
 * match on one field, an error sent into an Observable, intents with one extra, and a builder
 * started from two strings.
 */
package unnamed;

import air.com.musclemotion.realm.RealmHelper;

import android.content.Context;
import android.content.Intent;

import io.reactivex.ObservableEmitter;
import io.realm.Realm;
import io.realm.RealmModel;

/**
 * Small shared helpers: opening the local store, a query by one field, intents with one extra.
 */
public final class SharedHelpers {

    private SharedHelpers() {
    }

    public static Realm getRealm() {
        return RealmHelper.get().getRealm();
    }

    public static Realm openRealm() {
        return RealmHelper.get().getRealm();
    }

    public static Object findFirst(Realm realm, Class<? extends RealmModel> modelClass, String field, String value) {
        // Returns the first object whose field equals the value, or null if none matches; the
        // caller casts the result.
        return realm.where(modelClass).equalTo(field, value).findFirst();
    }

    public static void emitError(String message, ObservableEmitter<?> emitter) {
        // Ends the stream with an error; the plain Throwable carries only the message.
        emitter.onError(new Throwable(message));
    }

    public static Intent createIntent(Context context, Class<?> activityClass, String key, String value) {
        // putExtra returns the same intent, so the intent with its one extra is returned directly.
        return new Intent(context, activityClass).putExtra(key, value);
    }

    public static StringBuilder newBuilder(String first, String second) {
        return new StringBuilder(first).append(second);
    }
}
