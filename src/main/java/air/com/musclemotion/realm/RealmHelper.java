/*
 * Sets the app-wide default Realm configuration once and hands out Realm instances built from it.
 * init must run before get, which returns null until then.
 */
package air.com.musclemotion.realm;

import android.content.Context;

import io.realm.Realm;
import io.realm.RealmConfiguration;

/**
 * Opens and closes the app's local database.
 */
public final class RealmHelper {
    private static RealmHelper instance;

    private RealmHelper() {
    }

    public static void init(Context context) {
        Realm.init(context);
        // If the stored schema needs a migration, the database file is deleted and created anew,
        // so its contents are lost.
        Realm.setDefaultConfiguration(new RealmConfiguration.Builder()
                .name("workout.realm")
                .deleteRealmIfMigrationNeeded()
                .build());
        instance = new RealmHelper();
    }

    public static RealmHelper get() {
        return instance;
    }

    public Realm getRealm() {
        return Realm.getDefaultInstance();
    }

    public void closeRealm(Realm realm) {
        if (realm != null && !realm.isClosed()) {
            realm.close();
        }
    }
}
