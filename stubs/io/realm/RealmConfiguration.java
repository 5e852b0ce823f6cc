// Stand-in for Realm (in-memory, for running under Robolectric): configuration and its builder.
package io.realm;

import java.util.Set;

/**
 * Every configuration opens the same process-wide in-memory store; there are no files, schema
 * versions or migrations, so the builder options are accepted and have no effect.
 */
public class RealmConfiguration {

    private RealmConfiguration() {
    }

    /** The model classes the store knows: every class that has been written or deleted. */
    public Set<Class<? extends RealmModel>> getRealmObjectClasses() {
        return InMemoryStore.classes();
    }

    public static class Builder {

        public Builder() {
            if (!Realm.isInitialized()) {
                throw new IllegalStateException("Call Realm.init(Context) before creating a RealmConfiguration");
            }
        }

        public Builder name(String filename) {
            return this;
        }

        public Builder schemaVersion(long schemaVersion) {
            return this;
        }

        public Builder deleteRealmIfMigrationNeeded() {
            return this;
        }

        public Builder allowWritesOnUiThread(boolean allow) {
            return this;
        }

        public RealmConfiguration build() {
            return new RealmConfiguration();
        }
    }
}
