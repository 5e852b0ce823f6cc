// Stand-in for Realm (in-memory, for running under Robolectric): base class of stored models.
package io.realm;

/** Base class of model classes. It has no fields, so it adds nothing to copies or to Gson. */
public abstract class RealmObject implements RealmModel {
}
