/*
 * Stores MuscleGroups objects as database rows whose only data is four ordered lists of links to
 * RealmString rows, and gives them a proxy subclass that reads and writes those lists on the row
 * instead of in Java fields. realm$injectObjectContext fills in the proxy's ProxyState and column
 * indices from BaseRealm.objectContext. From then on, every getter and setter goes through that
 * state, and each getter caches its RealmList wrapper. Static helpers bring whole objects in from
 * a JSONObject, from a streamed JsonReader, by deep copy of an unmanaged instance, or by direct
 * row insertion. Each of these keeps an identity map so that an object met twice gets one result.
 * createDetachedCopy goes the other way and builds unmanaged copies down to a depth limit.
 */
package io.realm;

import air.com.musclemotion.entities.MuscleGroups;
import air.com.musclemotion.realm.RealmString;

import android.annotation.TargetApi;
import android.os.Build;
import android.util.JsonReader;
import android.util.JsonToken;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsList;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Table;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Subclasses the model so that code typed as MuscleGroups transparently gets row-backed behaviour.
 * The four list properties all follow the same pattern: a cached getter, a setter that replaces
 * the whole link list, and one block in each static copy or insert helper.
 */
public class MuscleGroupsRealmProxy extends MuscleGroups
    implements RealmObjectProxy {
  /**
   * Built once, when the class is loaded. It declares a table named MuscleGroups with four LIST
   * link properties, each pointing at RealmString, in the same order as FIELD_NAMES.
   */
  private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();
  /**
   * Null until realm$injectObjectContext runs. After that it supplies the column index that every
   * getter and setter passes to getLinkList.
   */
  private MuscleGroupsColumnInfo columnInfo;
  /**
   * Stays null until realm$injectObjectContext assigns it. A non-null value is what turns later
   * injection calls into no-ops, and the constructor, getters, setters, equals and hashCode all
   * dereference it.
   */
  private ProxyState<MuscleGroups> proxyState;
  /**
   * Created lazily by realmGet$targets on first use and then returned on every later call. The
   * three fields below do the same job for their own columns.
   */
  private RealmList<RealmString> targetsRealmList;
  private RealmList<RealmString> synergistsRealmList;
  private RealmList<RealmString> stabilizersRealmList;
  private RealmList<RealmString> lengtheningsRealmList;
  /**
   * Names of the four persisted fields, in schema order, exposed through getFieldNames.
   */
  private static final List<String> FIELD_NAMES;
  static {
    List<String> field_names = new ArrayList<String>();
    field_names.add("targets");
    field_names.add("synergists");
    field_names.add("stabilizers");
    field_names.add("lengthenings");
    // Wrapped as unmodifiable so that callers of getFieldNames cannot add or remove names from the
    // shared static list.
    FIELD_NAMES = Collections.unmodifiableList(field_names);
  }

  /**
   * This constructor reads proxyState, so it relies on realm$injectObjectContext having set that
   * field before this body runs. Once construction is marked finished, the setters skip their
   * default-value branch and write straight to the row.
   */
  public MuscleGroupsRealmProxy() {
    proxyState.setConstructionFinished();
  }

  @Override
  public void realm$injectObjectContext() {
    if (this.proxyState != null) {
      return;
    }
    final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
    columnInfo = (MuscleGroupsColumnInfo) context.getColumnInfo();
    proxyState = new ProxyState<MuscleGroups>(this);
    proxyState.setRealm$realm(context.a());
    proxyState.setRow$realm(context.getRow());
    proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
    proxyState.setExcludeFields$realm(context.getExcludeFields());
  }

  @SuppressWarnings("cast")
  @Override
  public RealmList<RealmString> realmGet$targets() {
    proxyState.getRealm$realm().c();
    // Wraps the row's targets link list in a RealmList only once. Repeated calls therefore return
    // the same live object instead of a new wrapper each time.
    if (targetsRealmList != null) {
      return targetsRealmList;
    } else {
      // The OsList addresses this row's targets column, using the index resolved by
      // MuscleGroupsColumnInfo.
      OsList osList = proxyState.getRow$realm().getLinkList(columnInfo.targetsColumnIndex);
      targetsRealmList = new RealmList<RealmString>(RealmString.class, osList, proxyState.getRealm$realm());
      return targetsRealmList;
    }
  }

  @Override
  public void realmSet$targets(RealmList<RealmString> value) {
    // Only during construction: the value is dropped if default values are not accepted, or if
    // "targets" is in the exclude list. In either case the row is left as it was.
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      // createOrUpdateUsingJsonObject puts "targets" on this list whenever the JSON has that key,
      // so that the JSON value is applied after construction instead of a default.
      if (proxyState.getExcludeFields$realm().contains("targets")) {
        return;
      }
      // An unmanaged list is rebuilt before linking. Null and managed items are kept as they are,
      // and unmanaged items are replaced by the result of copyToRealm. For example, [managed A,
      // unmanaged B] becomes [A, copy of B].
      if (value != null && !value.isManaged()) {
        final Realm realm = (Realm) this.proxyState.getRealm$realm();
        final RealmList<RealmString> original = value;
        value = new RealmList<RealmString>();
        for (RealmString item : original) {
          if (item == null || RealmObject.isManaged(item)) {
            value.add(item);
          } else {
            value.add(realm.copyToRealm(item));
          }
        }
      }
    }

    proxyState.getRealm$realm().c();
    OsList links = proxyState.getRow$realm().getLinkList(columnInfo.targetsColumnIndex);
    // Existing links are removed before any new ones are added, so a set always replaces the whole
    // list. A null value therefore leaves the list empty.
    links.removeAll();
    if (value == null) {
      return;
    }
    // Checks every element in order before linking it. If one fails the check, the exception comes
    // after the old links were removed and the earlier elements were already added.
    for (RealmModel linkedObject : (RealmList<? extends RealmModel>) value) {
      if (!(RealmObject.isManaged(linkedObject) && RealmObject.isValid(linkedObject))) {
        throw new IllegalArgumentException("Each element of 'value' must be a valid managed object.");
      }
      // Compares Realm instances by reference, so an element from a different Realm instance is
      // rejected even if that instance is open on the same file.
      if (((RealmObjectProxy) linkedObject).realmGet$proxyState().getRealm$realm() != proxyState.getRealm$realm()) {
        throw new IllegalArgumentException("Each element of 'value' must belong to the same Realm.");
      }
      // A link is stored as the element's row index in its own table.
      links.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
    }
  }

  @SuppressWarnings("cast")
  @Override
  public RealmList<RealmString> realmGet$synergists() {
    // Behaves like realmGet$targets, but caches synergistsRealmList over the synergists column.
    proxyState.getRealm$realm().c();
    if (synergistsRealmList != null) {
      return synergistsRealmList;
    } else {
      OsList osList = proxyState.getRow$realm().getLinkList(columnInfo.synergistsColumnIndex);
      synergistsRealmList = new RealmList<RealmString>(RealmString.class, osList, proxyState.getRealm$realm());
      return synergistsRealmList;
    }
  }

  @Override
  public void realmSet$synergists(RealmList<RealmString> value) {
    // Same construction-time rules as realmSet$targets, keyed on the name "synergists".
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      if (proxyState.getExcludeFields$realm().contains("synergists")) {
        return;
      }
      if (value != null && !value.isManaged()) {
        final Realm realm = (Realm) this.proxyState.getRealm$realm();
        final RealmList<RealmString> original = value;
        value = new RealmList<RealmString>();
        for (RealmString item : original) {
          if (item == null || RealmObject.isManaged(item)) {
            value.add(item);
          } else {
            value.add(realm.copyToRealm(item));
          }
        }
      }
    }

    proxyState.getRealm$realm().c();
    // Clears the synergists links before relinking, so null or an empty list ends up as an empty
    // link list.
    OsList links = proxyState.getRow$realm().getLinkList(columnInfo.synergistsColumnIndex);
    links.removeAll();
    if (value == null) {
      return;
    }
    // Each element must be managed, valid and owned by this same Realm instance; otherwise an
    // IllegalArgumentException is thrown.
    for (RealmModel linkedObject : (RealmList<? extends RealmModel>) value) {
      if (!(RealmObject.isManaged(linkedObject) && RealmObject.isValid(linkedObject))) {
        throw new IllegalArgumentException("Each element of 'value' must be a valid managed object.");
      }
      if (((RealmObjectProxy) linkedObject).realmGet$proxyState().getRealm$realm() != proxyState.getRealm$realm()) {
        throw new IllegalArgumentException("Each element of 'value' must belong to the same Realm.");
      }
      links.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
    }
  }

  @SuppressWarnings("cast")
  @Override
  public RealmList<RealmString> realmGet$stabilizers() {
    // Lazily builds and caches the stabilizers wrapper, as the other list getters do.
    proxyState.getRealm$realm().c();
    if (stabilizersRealmList != null) {
      return stabilizersRealmList;
    } else {
      OsList osList = proxyState.getRow$realm().getLinkList(columnInfo.stabilizersColumnIndex);
      stabilizersRealmList = new RealmList<RealmString>(RealmString.class, osList, proxyState.getRealm$realm());
      return stabilizersRealmList;
    }
  }

  @Override
  public void realmSet$stabilizers(RealmList<RealmString> value) {
    // Skips the write during construction if defaults are off or if "stabilizers" is excluded.
    // Unmanaged items are copied into the Realm first.
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      if (proxyState.getExcludeFields$realm().contains("stabilizers")) {
        return;
      }
      if (value != null && !value.isManaged()) {
        final Realm realm = (Realm) this.proxyState.getRealm$realm();
        final RealmList<RealmString> original = value;
        value = new RealmList<RealmString>();
        for (RealmString item : original) {
          if (item == null || RealmObject.isManaged(item)) {
            value.add(item);
          } else {
            value.add(realm.copyToRealm(item));
          }
        }
      }
    }

    proxyState.getRealm$realm().c();
    // Replace-all semantics again: the old stabilizers links are gone before the new elements are
    // checked.
    OsList links = proxyState.getRow$realm().getLinkList(columnInfo.stabilizersColumnIndex);
    links.removeAll();
    if (value == null) {
      return;
    }
    for (RealmModel linkedObject : (RealmList<? extends RealmModel>) value) {
      if (!(RealmObject.isManaged(linkedObject) && RealmObject.isValid(linkedObject))) {
        throw new IllegalArgumentException("Each element of 'value' must be a valid managed object.");
      }
      if (((RealmObjectProxy) linkedObject).realmGet$proxyState().getRealm$realm() != proxyState.getRealm$realm()) {
        throw new IllegalArgumentException("Each element of 'value' must belong to the same Realm.");
      }
      links.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
    }
  }

  @SuppressWarnings("cast")
  @Override
  public RealmList<RealmString> realmGet$lengthenings() {
    // Lazily builds and caches the lengthenings wrapper over its column.
    proxyState.getRealm$realm().c();
    if (lengtheningsRealmList != null) {
      return lengtheningsRealmList;
    } else {
      OsList osList = proxyState.getRow$realm().getLinkList(columnInfo.lengtheningsColumnIndex);
      lengtheningsRealmList = new RealmList<RealmString>(RealmString.class, osList, proxyState.getRealm$realm());
      return lengtheningsRealmList;
    }
  }

  @Override
  public void realmSet$lengthenings(RealmList<RealmString> value) {
    // Same guard as the other setters, using the field name "lengthenings".
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      if (proxyState.getExcludeFields$realm().contains("lengthenings")) {
        return;
      }
      if (value != null && !value.isManaged()) {
        final Realm realm = (Realm) this.proxyState.getRealm$realm();
        final RealmList<RealmString> original = value;
        value = new RealmList<RealmString>();
        for (RealmString item : original) {
          if (item == null || RealmObject.isManaged(item)) {
            value.add(item);
          } else {
            value.add(realm.copyToRealm(item));
          }
        }
      }
    }

    proxyState.getRealm$realm().c();
    // Clears the lengthenings link list so the new value replaces it entirely.
    OsList links = proxyState.getRow$realm().getLinkList(columnInfo.lengtheningsColumnIndex);
    links.removeAll();
    if (value == null) {
      return;
    }
    // Elements are linked in iteration order, so the stored list keeps the order of value.
    for (RealmModel linkedObject : (RealmList<? extends RealmModel>) value) {
      if (!(RealmObject.isManaged(linkedObject) && RealmObject.isValid(linkedObject))) {
        throw new IllegalArgumentException("Each element of 'value' must be a valid managed object.");
      }
      if (((RealmObjectProxy) linkedObject).realmGet$proxyState().getRealm$realm() != proxyState.getRealm$realm()) {
        throw new IllegalArgumentException("Each element of 'value' must belong to the same Realm.");
      }
      links.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
    }
  }

  private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
    // The property names given here must match the strings MuscleGroupsColumnInfo looks up, or the
    // column indices would not resolve to these properties.
    OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("MuscleGroups");
    builder.addPersistedLinkProperty("targets", RealmFieldType.LIST, "RealmString");
    builder.addPersistedLinkProperty("synergists", RealmFieldType.LIST, "RealmString");
    builder.addPersistedLinkProperty("stabilizers", RealmFieldType.LIST, "RealmString");
    builder.addPersistedLinkProperty("lengthenings", RealmFieldType.LIST, "RealmString");
    return builder.build();
  }

  public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
    return expectedObjectSchemaInfo;
  }

  /**
   * Returns a fresh MuscleGroupsColumnInfo whose indices are read from the given schema.
   */
  public static MuscleGroupsColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
    return new MuscleGroupsColumnInfo(schemaInfo);
  }

  /**
   * The table name is the schema class name with the prefix class_.
   */
  public static String getTableName() {
    return "class_MuscleGroups";
  }

  /**
   * Returns the shared unmodifiable list, not a copy.
   */
  public static List<String> getFieldNames() {
    return FIELD_NAMES;
  }

  /**
   * Fields whose keys appear in the JSON are excluded from default values while the object is
   * created, and then filled from the JSON. Keys that are missing leave their list as created. The
   * update flag is only passed on to the element calls.
   */
  @SuppressWarnings("cast")
  public static MuscleGroups createOrUpdateUsingJsonObject(Realm realm, JSONObject json,
      boolean update) throws JSONException {
    // Initial capacity 4, since at most the four list fields can be excluded.
    final List<String> excludeFields = new ArrayList<String>(4);
    if (json.has("targets")) {
      excludeFields.add("targets");
    }
    if (json.has("synergists")) {
      excludeFields.add("synergists");
    }
    if (json.has("stabilizers")) {
      excludeFields.add("stabilizers");
    }
    if (json.has("lengthenings")) {
      excludeFields.add("lengthenings");
    }
    // excludeFields is handed over here. During construction, the setters skip any field named in
    // the proxy's exclude list.
    MuscleGroups obj = realm.l(MuscleGroups.class, true, excludeFields);

    if (json.has("targets")) {
      // A JSON null goes through the setter with null, which leaves the targets link list empty.
      if (json.isNull("targets")) {
        ((MuscleGroupsRealmProxyInterface) obj).realmSet$targets(null);
      } else {
        ((MuscleGroupsRealmProxyInterface) obj).realmGet$targets().clear();
        // For {"targets":[{..},{..}]} the list is cleared and two RealmString objects are appended
        // in array order. getJSONArray and getJSONObject throw JSONException if the value is not
        // an array of objects.
        JSONArray array = json.getJSONArray("targets");
        for (int i = 0; i < array.length(); i++) {
          RealmString item = RealmStringRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
          ((MuscleGroupsRealmProxyInterface) obj).realmGet$targets().add(item);
        }
      }
    }
    // Same handling for synergists: null empties the list, and an array replaces its contents
    // element by element.
    if (json.has("synergists")) {
      if (json.isNull("synergists")) {
        ((MuscleGroupsRealmProxyInterface) obj).realmSet$synergists(null);
      } else {
        ((MuscleGroupsRealmProxyInterface) obj).realmGet$synergists().clear();
        JSONArray array = json.getJSONArray("synergists");
        for (int i = 0; i < array.length(); i++) {
          RealmString item = RealmStringRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
          ((MuscleGroupsRealmProxyInterface) obj).realmGet$synergists().add(item);
        }
      }
    }
    // Same handling for stabilizers.
    if (json.has("stabilizers")) {
      if (json.isNull("stabilizers")) {
        ((MuscleGroupsRealmProxyInterface) obj).realmSet$stabilizers(null);
      } else {
        ((MuscleGroupsRealmProxyInterface) obj).realmGet$stabilizers().clear();
        JSONArray array = json.getJSONArray("stabilizers");
        for (int i = 0; i < array.length(); i++) {
          RealmString item = RealmStringRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
          ((MuscleGroupsRealmProxyInterface) obj).realmGet$stabilizers().add(item);
        }
      }
    }
    // Same handling for lengthenings. A value that is not an array makes getJSONArray throw a
    // JSONException.
    if (json.has("lengthenings")) {
      if (json.isNull("lengthenings")) {
        ((MuscleGroupsRealmProxyInterface) obj).realmSet$lengthenings(null);
      } else {
        ((MuscleGroupsRealmProxyInterface) obj).realmGet$lengthenings().clear();
        JSONArray array = json.getJSONArray("lengthenings");
        for (int i = 0; i < array.length(); i++) {
          RealmString item = RealmStringRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
          ((MuscleGroupsRealmProxyInterface) obj).realmGet$lengthenings().add(item);
        }
      }
    }
    // The returned object is the one obtained above, with every list present in the JSON already
    // applied.
    return obj;
  }

  /**
   * Reads a single JSON object token by token into a plain MuscleGroups. The MuscleGroups itself
   * is only written to the Realm by the final copyToRealm, after the closing brace has been
   * consumed.
   */
  @SuppressWarnings("cast")
  @TargetApi(Build.VERSION_CODES.HONEYCOMB)
  public static MuscleGroups createUsingJsonStream(Realm realm, JsonReader reader)
      throws IOException {
    // An unmanaged instance, so the list setters below just hold Java values instead of touching a
    // row.
    final MuscleGroups obj = new MuscleGroups();
    reader.beginObject();
    while (reader.hasNext()) {
      String name = reader.nextName();
      if (name.equals("targets")) {
        if (reader.peek() == JsonToken.NULL) {
          // The null token has to be consumed with skipValue before moving on, or the next
          // nextName call would find a value where it expects a name.
          reader.skipValue();
          ((MuscleGroupsRealmProxyInterface) obj).realmSet$targets(null);
        } else {
          ((MuscleGroupsRealmProxyInterface) obj).realmSet$targets(new RealmList<RealmString>());
          // Each array element is parsed by the RealmString stream reader, which consumes one
          // nested object per call until hasNext reports the end of the array.
          reader.beginArray();
          while (reader.hasNext()) {
            RealmString item = RealmStringRealmProxy.createUsingJsonStream(realm, reader);
            ((MuscleGroupsRealmProxyInterface) obj).realmGet$targets().add(item);
          }
          reader.endArray();
        }
      } else if (name.equals("synergists")) {
        // If a key appears more than once, the later occurrence wins: the setter installs a fresh
        // list each time.
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          ((MuscleGroupsRealmProxyInterface) obj).realmSet$synergists(null);
        } else {
          ((MuscleGroupsRealmProxyInterface) obj).realmSet$synergists(new RealmList<RealmString>());
          reader.beginArray();
          while (reader.hasNext()) {
            RealmString item = RealmStringRealmProxy.createUsingJsonStream(realm, reader);
            ((MuscleGroupsRealmProxyInterface) obj).realmGet$synergists().add(item);
          }
          reader.endArray();
        }
      } else if (name.equals("stabilizers")) {
        // The stabilizers key is handled exactly like targets: a null token sets null, and an
        // array builds a new list.
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          ((MuscleGroupsRealmProxyInterface) obj).realmSet$stabilizers(null);
        } else {
          ((MuscleGroupsRealmProxyInterface) obj).realmSet$stabilizers(new RealmList<RealmString>());
          reader.beginArray();
          while (reader.hasNext()) {
            RealmString item = RealmStringRealmProxy.createUsingJsonStream(realm, reader);
            ((MuscleGroupsRealmProxyInterface) obj).realmGet$stabilizers().add(item);
          }
          reader.endArray();
        }
      } else if (name.equals("lengthenings")) {
        // Same handling for lengthenings.
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          ((MuscleGroupsRealmProxyInterface) obj).realmSet$lengthenings(null);
        } else {
          ((MuscleGroupsRealmProxyInterface) obj).realmSet$lengthenings(new RealmList<RealmString>());
          reader.beginArray();
          while (reader.hasNext()) {
            RealmString item = RealmStringRealmProxy.createUsingJsonStream(realm, reader);
            ((MuscleGroupsRealmProxyInterface) obj).realmGet$lengthenings().add(item);
          }
          reader.endArray();
        }
      } else {
        // Unknown keys are skipped together with their whole value, nested structures included, so
        // extra JSON fields are ignored.
        reader.skipValue();
      }
    }
    reader.endObject();
    // The list values parsed above are handed to copyToRealm, and the result it returns is what
    // the caller gets.
    return realm.copyToRealm(obj);
  }

  /**
   * A proxy that already belongs to a Realm is checked first. A mismatch on field a throws
   * IllegalArgumentException. A matching path returns the object itself, because it is already
   * stored in this file. Anything else goes through the cache and then copy.
   */
  public static MuscleGroups copyOrUpdate(Realm realm, MuscleGroups object, boolean update,
      Map<RealmModel, RealmObjectProxy> cache) {
    if (object instanceof RealmObjectProxy) {
      RealmObjectProxy proxy = (RealmObjectProxy) object;
      if (proxy.realmGet$proxyState().getRealm$realm() != null) {
        BaseRealm otherRealm = ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm();
        if (otherRealm.a != realm.a) {
          throw new IllegalArgumentException("Objects which belong to Realm instances in other"
              + " threads cannot be copied into this Realm instance.");
        }
        if (otherRealm.getPath().equals(realm.getPath())) {
          return object;
        }
      }
    }
    final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
    // If the object was already copied earlier in the same operation, that earlier copy is
    // returned so it is not duplicated.
    RealmObjectProxy cachedRealmObject = cache.get(object);
    if (cachedRealmObject != null) {
      return (MuscleGroups) cachedRealmObject;
    } else {
      return copy(realm, object, update, cache);
    }
  }

  /**
   * Deep-copies an object into the Realm, using cache as an identity map from source objects to
   * managed copies for the whole operation.
   */
  public static MuscleGroups copy(Realm realm, MuscleGroups newObject, boolean update,
      Map<RealmModel, RealmObjectProxy> cache) {
    RealmObjectProxy cachedRealmObject = cache.get(newObject);
    if (cachedRealmObject != null) {
      return (MuscleGroups) cachedRealmObject;
    } else {
      MuscleGroups realmObject = realm.l(MuscleGroups.class, false, Collections.<String>emptyList());
      // The copy is registered before its lists are copied, so any later lookup of newObject
      // during this same operation finds it instead of copying again.
      cache.put(newObject, (RealmObjectProxy) realmObject);

      {
        // A null source list leaves the managed list as created. A non-null one clears the managed
        // list first; for example, a source with 3 items produces exactly 3 links, in the same
        // order.
        RealmList<RealmString> targetsList = ((MuscleGroupsRealmProxyInterface) newObject).realmGet$targets();
        if (targetsList != null) {
          RealmList<RealmString> targetsRealmList = ((MuscleGroupsRealmProxyInterface) realmObject).realmGet$targets();
          targetsRealmList.clear();
          for (int i = 0; i < targetsList.size(); i++) {
            RealmString targetsItem = targetsList.get(i);
            // Elements already present in the cache are linked directly. The others are handed to
            // RealmStringRealmProxy.copyOrUpdate with the same cache and update flag.
            RealmString cacheitem = (RealmString) cache.get(targetsItem);
            if (cacheitem != null) {
              targetsRealmList.add(cacheitem);
            } else {
              targetsRealmList.add(RealmStringRealmProxy.copyOrUpdate(realm, targetsItem, update, cache));
            }
          }
        }
      }

      {
        // Copies synergists the same way: skipped when null, otherwise cleared and refilled in
        // source order.
        RealmList<RealmString> synergistsList = ((MuscleGroupsRealmProxyInterface) newObject).realmGet$synergists();
        if (synergistsList != null) {
          RealmList<RealmString> synergistsRealmList = ((MuscleGroupsRealmProxyInterface) realmObject).realmGet$synergists();
          synergistsRealmList.clear();
          for (int i = 0; i < synergistsList.size(); i++) {
            RealmString synergistsItem = synergistsList.get(i);
            RealmString cacheitem = (RealmString) cache.get(synergistsItem);
            if (cacheitem != null) {
              synergistsRealmList.add(cacheitem);
            } else {
              synergistsRealmList.add(RealmStringRealmProxy.copyOrUpdate(realm, synergistsItem, update, cache));
            }
          }
        }
      }

      {
        // Copies stabilizers the same way, reusing cached copies where they exist.
        RealmList<RealmString> stabilizersList = ((MuscleGroupsRealmProxyInterface) newObject).realmGet$stabilizers();
        if (stabilizersList != null) {
          RealmList<RealmString> stabilizersRealmList = ((MuscleGroupsRealmProxyInterface) realmObject).realmGet$stabilizers();
          stabilizersRealmList.clear();
          for (int i = 0; i < stabilizersList.size(); i++) {
            RealmString stabilizersItem = stabilizersList.get(i);
            RealmString cacheitem = (RealmString) cache.get(stabilizersItem);
            if (cacheitem != null) {
              stabilizersRealmList.add(cacheitem);
            } else {
              stabilizersRealmList.add(RealmStringRealmProxy.copyOrUpdate(realm, stabilizersItem, update, cache));
            }
          }
        }
      }

      {
        // Copies lengthenings the same way. After this block realmObject holds all four lists.
        RealmList<RealmString> lengtheningsList = ((MuscleGroupsRealmProxyInterface) newObject).realmGet$lengthenings();
        if (lengtheningsList != null) {
          RealmList<RealmString> lengtheningsRealmList = ((MuscleGroupsRealmProxyInterface) realmObject).realmGet$lengthenings();
          lengtheningsRealmList.clear();
          for (int i = 0; i < lengtheningsList.size(); i++) {
            RealmString lengtheningsItem = lengtheningsList.get(i);
            RealmString cacheitem = (RealmString) cache.get(lengtheningsItem);
            if (cacheitem != null) {
              lengtheningsRealmList.add(cacheitem);
            } else {
              lengtheningsRealmList.add(RealmStringRealmProxy.copyOrUpdate(realm, lengtheningsItem, update, cache));
            }
          }
        }
      }
      return realmObject;
    }
  }

  /**
   * Writes one object straight into the table and returns its row index. An object that is already
   * managed in a Realm with the same path is not written again; its existing row index is returned
   * instead.
   */
  public static long insert(Realm realm, MuscleGroups object, Map<RealmModel, Long> cache) {
    if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
      return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
    }
    Table table = realm.m(MuscleGroups.class);
    table.getNativePtr();
    // Column indices come from the Realm's schema, because object may be an unmanaged instance
    // with no columnInfo of its own.
    MuscleGroupsColumnInfo columnInfo = (MuscleGroupsColumnInfo) realm.getSchema().c(MuscleGroups.class);
    long rowIndex = OsObject.createRow(table);
    // The new row index is cached before the lists are written, so a later occurrence of the same
    // object in this operation resolves to this row.
    cache.put(object, rowIndex);
    RealmList<RealmString> targetsList = ((MuscleGroupsRealmProxyInterface) object).realmGet$targets();
    if (targetsList != null) {
      // The OsList is only created when the source list is non-null, so a null list leaves the new
      // row's list empty.
      OsList targetsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.targetsColumnIndex);
      for (RealmString targetsItem : targetsList) {
        // If the cache already maps this element to, say, row 7, row 7 is linked and no new
        // element row is written.
        Long cacheItemIndextargets = cache.get(targetsItem);
        if (cacheItemIndextargets == null) {
          cacheItemIndextargets = RealmStringRealmProxy.insert(realm, targetsItem, cache);
        }
        targetsOsList.addRow(cacheItemIndextargets);
      }
    }

    // Same pattern for synergists: cached row index or a fresh RealmStringRealmProxy.insert,
    // appended in list order.
    RealmList<RealmString> synergistsList = ((MuscleGroupsRealmProxyInterface) object).realmGet$synergists();
    if (synergistsList != null) {
      OsList synergistsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.synergistsColumnIndex);
      for (RealmString synergistsItem : synergistsList) {
        Long cacheItemIndexsynergists = cache.get(synergistsItem);
        if (cacheItemIndexsynergists == null) {
          cacheItemIndexsynergists = RealmStringRealmProxy.insert(realm, synergistsItem, cache);
        }
        synergistsOsList.addRow(cacheItemIndexsynergists);
      }
    }

    // Same pattern for stabilizers.
    RealmList<RealmString> stabilizersList = ((MuscleGroupsRealmProxyInterface) object).realmGet$stabilizers();
    if (stabilizersList != null) {
      OsList stabilizersOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.stabilizersColumnIndex);
      for (RealmString stabilizersItem : stabilizersList) {
        Long cacheItemIndexstabilizers = cache.get(stabilizersItem);
        if (cacheItemIndexstabilizers == null) {
          cacheItemIndexstabilizers = RealmStringRealmProxy.insert(realm, stabilizersItem, cache);
        }
        stabilizersOsList.addRow(cacheItemIndexstabilizers);
      }
    }

    // Same pattern for lengthenings. Once it is done, rowIndex is returned.
    RealmList<RealmString> lengtheningsList = ((MuscleGroupsRealmProxyInterface) object).realmGet$lengthenings();
    if (lengtheningsList != null) {
      OsList lengtheningsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.lengtheningsColumnIndex);
      for (RealmString lengtheningsItem : lengtheningsList) {
        Long cacheItemIndexlengthenings = cache.get(lengtheningsItem);
        if (cacheItemIndexlengthenings == null) {
          cacheItemIndexlengthenings = RealmStringRealmProxy.insert(realm, lengtheningsItem, cache);
        }
        lengtheningsOsList.addRow(cacheItemIndexlengthenings);
      }
    }
    return rowIndex;
  }

  /**
   * Batch form of insert. The table and column info are fetched once for all objects, and every
   * element of the iterator is cast to MuscleGroups.
   */
  public static void insert(Realm realm, Iterator<? extends RealmModel> objects,
      Map<RealmModel, Long> cache) {
    Table table = realm.m(MuscleGroups.class);
    table.getNativePtr();
    MuscleGroupsColumnInfo columnInfo = (MuscleGroupsColumnInfo) realm.getSchema().c(MuscleGroups.class);
    MuscleGroups object = null;
    while (objects.hasNext()) {
      object = (MuscleGroups) objects.next();
      // An object already in the cache is skipped, so a duplicate in the iterator gets only one
      // row.
      if(!cache.containsKey(object)) {
        // An object managed in a same-path Realm is only recorded with its existing row index.
        // continue then moves straight to the next object.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
          cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
          continue;
        }
        long rowIndex = OsObject.createRow(table);
        // The new row is cached before its lists, as in the single-object insert.
        cache.put(object, rowIndex);
        RealmList<RealmString> targetsList = ((MuscleGroupsRealmProxyInterface) object).realmGet$targets();
        if (targetsList != null) {
          OsList targetsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.targetsColumnIndex);
          for (RealmString targetsItem : targetsList) {
            Long cacheItemIndextargets = cache.get(targetsItem);
            if (cacheItemIndextargets == null) {
              cacheItemIndextargets = RealmStringRealmProxy.insert(realm, targetsItem, cache);
            }
            targetsOsList.addRow(cacheItemIndextargets);
          }
        }

        // The synergists, stabilizers and lengthenings blocks repeat the targets block for their
        // own columns.
        RealmList<RealmString> synergistsList = ((MuscleGroupsRealmProxyInterface) object).realmGet$synergists();
        if (synergistsList != null) {
          OsList synergistsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.synergistsColumnIndex);
          for (RealmString synergistsItem : synergistsList) {
            Long cacheItemIndexsynergists = cache.get(synergistsItem);
            if (cacheItemIndexsynergists == null) {
              cacheItemIndexsynergists = RealmStringRealmProxy.insert(realm, synergistsItem, cache);
            }
            synergistsOsList.addRow(cacheItemIndexsynergists);
          }
        }

        RealmList<RealmString> stabilizersList = ((MuscleGroupsRealmProxyInterface) object).realmGet$stabilizers();
        if (stabilizersList != null) {
          OsList stabilizersOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.stabilizersColumnIndex);
          for (RealmString stabilizersItem : stabilizersList) {
            Long cacheItemIndexstabilizers = cache.get(stabilizersItem);
            if (cacheItemIndexstabilizers == null) {
              cacheItemIndexstabilizers = RealmStringRealmProxy.insert(realm, stabilizersItem, cache);
            }
            stabilizersOsList.addRow(cacheItemIndexstabilizers);
          }
        }

        RealmList<RealmString> lengtheningsList = ((MuscleGroupsRealmProxyInterface) object).realmGet$lengthenings();
        if (lengtheningsList != null) {
          OsList lengtheningsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.lengtheningsColumnIndex);
          for (RealmString lengtheningsItem : lengtheningsList) {
            Long cacheItemIndexlengthenings = cache.get(lengtheningsItem);
            if (cacheItemIndexlengthenings == null) {
              cacheItemIndexlengthenings = RealmStringRealmProxy.insert(realm, lengtheningsItem, cache);
            }
            lengtheningsOsList.addRow(cacheItemIndexlengthenings);
          }
        }
      }
    }
  }

  /**
   * Like insert, but each list's OsList is always created and emptied with removeAll before it is
   * filled. Elements go through RealmStringRealmProxy.insertOrUpdate instead of insert.
   */
  public static long insertOrUpdate(Realm realm, MuscleGroups object, Map<RealmModel, Long> cache) {
    if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
      return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
    }
    Table table = realm.m(MuscleGroups.class);
    table.getNativePtr();
    MuscleGroupsColumnInfo columnInfo = (MuscleGroupsColumnInfo) realm.getSchema().c(MuscleGroups.class);
    long rowIndex = OsObject.createRow(table);
    cache.put(object, rowIndex);
    OsList targetsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.targetsColumnIndex);
    // Because the list is emptied unconditionally, a null source list yields an empty link list in
    // the row.
    targetsOsList.removeAll();
    RealmList<RealmString> targetsList = ((MuscleGroupsRealmProxyInterface) object).realmGet$targets();
    if (targetsList != null) {
      for (RealmString targetsItem : targetsList) {
        // A cache hit links the existing element row. A miss calls insertOrUpdate for the element
        // and links the row index it returns.
        Long cacheItemIndextargets = cache.get(targetsItem);
        if (cacheItemIndextargets == null) {
          cacheItemIndextargets = RealmStringRealmProxy.insertOrUpdate(realm, targetsItem, cache);
        }
        targetsOsList.addRow(cacheItemIndextargets);
      }
    }

    // Synergists: emptied, then refilled from the source list if that list is non-null.
    OsList synergistsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.synergistsColumnIndex);
    synergistsOsList.removeAll();
    RealmList<RealmString> synergistsList = ((MuscleGroupsRealmProxyInterface) object).realmGet$synergists();
    if (synergistsList != null) {
      for (RealmString synergistsItem : synergistsList) {
        Long cacheItemIndexsynergists = cache.get(synergistsItem);
        if (cacheItemIndexsynergists == null) {
          cacheItemIndexsynergists = RealmStringRealmProxy.insertOrUpdate(realm, synergistsItem, cache);
        }
        synergistsOsList.addRow(cacheItemIndexsynergists);
      }
    }

    // Stabilizers: emptied, then refilled in source order.
    OsList stabilizersOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.stabilizersColumnIndex);
    stabilizersOsList.removeAll();
    RealmList<RealmString> stabilizersList = ((MuscleGroupsRealmProxyInterface) object).realmGet$stabilizers();
    if (stabilizersList != null) {
      for (RealmString stabilizersItem : stabilizersList) {
        Long cacheItemIndexstabilizers = cache.get(stabilizersItem);
        if (cacheItemIndexstabilizers == null) {
          cacheItemIndexstabilizers = RealmStringRealmProxy.insertOrUpdate(realm, stabilizersItem, cache);
        }
        stabilizersOsList.addRow(cacheItemIndexstabilizers);
      }
    }

    // Lengthenings: emptied, then refilled. After this, the row's four lists mirror the object's
    // lists.
    OsList lengtheningsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.lengtheningsColumnIndex);
    lengtheningsOsList.removeAll();
    RealmList<RealmString> lengtheningsList = ((MuscleGroupsRealmProxyInterface) object).realmGet$lengthenings();
    if (lengtheningsList != null) {
      for (RealmString lengtheningsItem : lengtheningsList) {
        Long cacheItemIndexlengthenings = cache.get(lengtheningsItem);
        if (cacheItemIndexlengthenings == null) {
          cacheItemIndexlengthenings = RealmStringRealmProxy.insertOrUpdate(realm, lengtheningsItem, cache);
        }
        lengtheningsOsList.addRow(cacheItemIndexlengthenings);
      }
    }
    return rowIndex;
  }

  /**
   * Batch form of insertOrUpdate. It has the same cache skip and same-path shortcut as the batch
   * insert.
   */
  public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects,
      Map<RealmModel, Long> cache) {
    Table table = realm.m(MuscleGroups.class);
    table.getNativePtr();
    MuscleGroupsColumnInfo columnInfo = (MuscleGroupsColumnInfo) realm.getSchema().c(MuscleGroups.class);
    MuscleGroups object = null;
    while (objects.hasNext()) {
      object = (MuscleGroups) objects.next();
      // containsKey is checked before anything else, so repeated objects in the iterator are
      // handled once.
      if(!cache.containsKey(object)) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
          cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
          continue;
        }
        long rowIndex = OsObject.createRow(table);
        cache.put(object, rowIndex);
        // Each new row gets its targets list emptied and then refilled from the object.
        OsList targetsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.targetsColumnIndex);
        targetsOsList.removeAll();
        RealmList<RealmString> targetsList = ((MuscleGroupsRealmProxyInterface) object).realmGet$targets();
        if (targetsList != null) {
          for (RealmString targetsItem : targetsList) {
            Long cacheItemIndextargets = cache.get(targetsItem);
            if (cacheItemIndextargets == null) {
              cacheItemIndextargets = RealmStringRealmProxy.insertOrUpdate(realm, targetsItem, cache);
            }
            targetsOsList.addRow(cacheItemIndextargets);
          }
        }

        // The other three lists follow the same empty-then-refill steps.
        OsList synergistsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.synergistsColumnIndex);
        synergistsOsList.removeAll();
        RealmList<RealmString> synergistsList = ((MuscleGroupsRealmProxyInterface) object).realmGet$synergists();
        if (synergistsList != null) {
          for (RealmString synergistsItem : synergistsList) {
            Long cacheItemIndexsynergists = cache.get(synergistsItem);
            if (cacheItemIndexsynergists == null) {
              cacheItemIndexsynergists = RealmStringRealmProxy.insertOrUpdate(realm, synergistsItem, cache);
            }
            synergistsOsList.addRow(cacheItemIndexsynergists);
          }
        }

        OsList stabilizersOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.stabilizersColumnIndex);
        stabilizersOsList.removeAll();
        RealmList<RealmString> stabilizersList = ((MuscleGroupsRealmProxyInterface) object).realmGet$stabilizers();
        if (stabilizersList != null) {
          for (RealmString stabilizersItem : stabilizersList) {
            Long cacheItemIndexstabilizers = cache.get(stabilizersItem);
            if (cacheItemIndexstabilizers == null) {
              cacheItemIndexstabilizers = RealmStringRealmProxy.insertOrUpdate(realm, stabilizersItem, cache);
            }
            stabilizersOsList.addRow(cacheItemIndexstabilizers);
          }
        }

        OsList lengtheningsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.lengtheningsColumnIndex);
        lengtheningsOsList.removeAll();
        RealmList<RealmString> lengtheningsList = ((MuscleGroupsRealmProxyInterface) object).realmGet$lengthenings();
        if (lengtheningsList != null) {
          for (RealmString lengtheningsItem : lengtheningsList) {
            Long cacheItemIndexlengthenings = cache.get(lengtheningsItem);
            if (cacheItemIndexlengthenings == null) {
              cacheItemIndexlengthenings = RealmStringRealmProxy.insertOrUpdate(realm, lengtheningsItem, cache);
            }
            lengtheningsOsList.addRow(cacheItemIndexlengthenings);
          }
        }
      }
    }
  }

  /**
   * Builds an unmanaged copy of a managed object. cache maps each managed object to its copy and
   * to the smallest depth it was reached at. Example: with maxDepth 0 the result has all four
   * lists set to null; with maxDepth 1 the lists hold RealmString copies made at depth 1.
   */
  public static MuscleGroups createDetachedCopy(MuscleGroups realmObject, int currentDepth,
      int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
    // Returns null past the depth limit or for a null input. Callers adding the result to a list
    // get a null entry in that case.
    if (currentDepth > maxDepth || realmObject == null) {
      return null;
    }
    CacheData<RealmModel> cachedObject = cache.get(realmObject);
    MuscleGroups unmanagedObject;
    if (cachedObject == null) {
      unmanagedObject = new MuscleGroups();
      // A first visit records currentDepth as the minimum depth for this object.
      cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
    } else {
      // Reuse cached object or recreate it because it was encountered at a lower depth.
      if (currentDepth >= cachedObject.minDepth) {
        // Reached again at the same or a greater depth, the existing copy is returned unchanged.
        return (MuscleGroups)cachedObject.object;
      }
      unmanagedObject = (MuscleGroups)cachedObject.object;
      // Reached at a smaller depth, the same unmanaged instance is kept but its lists are rebuilt
      // below, so the extra depth now available is used.
      cachedObject.minDepth = currentDepth;
    }
    // Deep copy of targets.
    if (currentDepth == maxDepth) {
      ((MuscleGroupsRealmProxyInterface) unmanagedObject).realmSet$targets(null);
    } else {
      RealmList<RealmString> managedtargetsList = ((MuscleGroupsRealmProxyInterface) realmObject).realmGet$targets();
      RealmList<RealmString> unmanagedtargetsList = new RealmList<RealmString>();
      ((MuscleGroupsRealmProxyInterface) unmanagedObject).realmSet$targets(unmanagedtargetsList);
      // Children are copied one level deeper. Since currentDepth is below maxDepth in this branch,
      // nextDepth never exceeds maxDepth.
      int nextDepth = currentDepth + 1;
      int size = managedtargetsList.size();
      for (int i = 0; i < size; i++) {
        RealmString item = RealmStringRealmProxy.createDetachedCopy(managedtargetsList.get(i), nextDepth, maxDepth, cache);
        unmanagedtargetsList.add(item);
      }
    }

    // Deep copy of synergists.
    if (currentDepth == maxDepth) {
      ((MuscleGroupsRealmProxyInterface) unmanagedObject).realmSet$synergists(null);
    } else {
      RealmList<RealmString> managedsynergistsList = ((MuscleGroupsRealmProxyInterface) realmObject).realmGet$synergists();
      RealmList<RealmString> unmanagedsynergistsList = new RealmList<RealmString>();
      ((MuscleGroupsRealmProxyInterface) unmanagedObject).realmSet$synergists(unmanagedsynergistsList);
      // Synergists get the same depth rules: null at the limit, otherwise a fresh list of detached
      // element copies.
      int nextDepth = currentDepth + 1;
      int size = managedsynergistsList.size();
      for (int i = 0; i < size; i++) {
        RealmString item = RealmStringRealmProxy.createDetachedCopy(managedsynergistsList.get(i), nextDepth, maxDepth, cache);
        unmanagedsynergistsList.add(item);
      }
    }

    // Deep copy of stabilizers.
    if (currentDepth == maxDepth) {
      ((MuscleGroupsRealmProxyInterface) unmanagedObject).realmSet$stabilizers(null);
    } else {
      RealmList<RealmString> managedstabilizersList = ((MuscleGroupsRealmProxyInterface) realmObject).realmGet$stabilizers();
      RealmList<RealmString> unmanagedstabilizersList = new RealmList<RealmString>();
      ((MuscleGroupsRealmProxyInterface) unmanagedObject).realmSet$stabilizers(unmanagedstabilizersList);
      // Same for stabilizers.
      int nextDepth = currentDepth + 1;
      int size = managedstabilizersList.size();
      for (int i = 0; i < size; i++) {
        RealmString item = RealmStringRealmProxy.createDetachedCopy(managedstabilizersList.get(i), nextDepth, maxDepth, cache);
        unmanagedstabilizersList.add(item);
      }
    }

    // Deep copy of lengthenings.
    if (currentDepth == maxDepth) {
      ((MuscleGroupsRealmProxyInterface) unmanagedObject).realmSet$lengthenings(null);
    } else {
      RealmList<RealmString> managedlengtheningsList = ((MuscleGroupsRealmProxyInterface) realmObject).realmGet$lengthenings();
      RealmList<RealmString> unmanagedlengtheningsList = new RealmList<RealmString>();
      ((MuscleGroupsRealmProxyInterface) unmanagedObject).realmSet$lengthenings(unmanagedlengtheningsList);
      // Same for lengthenings. After this block the copy no longer refers to any managed list.
      int nextDepth = currentDepth + 1;
      int size = managedlengtheningsList.size();
      for (int i = 0; i < size; i++) {
        RealmString item = RealmStringRealmProxy.createDetachedCopy(managedlengtheningsList.get(i), nextDepth, maxDepth, cache);
        unmanagedlengtheningsList.add(item);
      }
    }

    return unmanagedObject;
  }

  @Override
  @SuppressWarnings("ArrayToString")
  public String toString() {
    // An object that is no longer valid gets the fixed text instead, without any list being read.
    if (!RealmObject.isValid(this)) {
      return "Invalid object";
    }
    // Only list sizes are printed, never the elements, giving for example MuscleGroups =
    // proxy[{targets:RealmList<RealmString>[2]},{synergists:RealmList<RealmString>[0]},...].
    StringBuilder stringBuilder = new StringBuilder("MuscleGroups = proxy[");
    stringBuilder.append("{targets:");
    stringBuilder.append("RealmList<RealmString>[").append(realmGet$targets().size()).append("]");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{synergists:");
    stringBuilder.append("RealmList<RealmString>[").append(realmGet$synergists().size()).append("]");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{stabilizers:");
    stringBuilder.append("RealmList<RealmString>[").append(realmGet$stabilizers().size()).append("]");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{lengthenings:");
    stringBuilder.append("RealmList<RealmString>[").append(realmGet$lengthenings().size()).append("]");
    stringBuilder.append("}");
    stringBuilder.append("]");
    return stringBuilder.toString();
  }

  @Override
  public ProxyState<?> realmGet$proxyState() {
    // Returns null if realm$injectObjectContext has not run yet.
    return proxyState;
  }

  @Override
  public int hashCode() {
    // The hash is built from the same three values equals compares: Realm path, table class name
    // and row index. Two proxies for the same row in the same file therefore hash alike.
    String realmName = proxyState.getRealm$realm().getPath();
    String tableName = proxyState.getRow$realm().getTable().getClassName();
    long rowIndex = proxyState.getRow$realm().getIndex();

    int result = 17;
    result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
    result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
    // Folds the 64-bit row index into 32 bits by XOR-ing its two halves. A row index of 5
    // contributes 5.
    result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
    return result;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    // The exact class must match, so an instance that is not a MuscleGroupsRealmProxy is never
    // equal to a proxy.
    if (o == null || getClass() != o.getClass()) return false;

    MuscleGroupsRealmProxy aMuscleGroups = (MuscleGroupsRealmProxy)o;

    String path = proxyState.getRealm$realm().getPath();
    String otherPath = aMuscleGroups.proxyState.getRealm$realm().getPath();
    // Null-safe comparison: two null paths count as equal, while a null path and a non-null path
    // do not.
    if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

    String tableName = proxyState.getRow$realm().getTable().getClassName();
    String otherTableName = aMuscleGroups.proxyState.getRow$realm().getTable().getClassName();
    if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

    // With the path and table already equal, the proxies are equal exactly when they point at the
    // same row index.
    if (proxyState.getRow$realm().getIndex() != aMuscleGroups.proxyState.getRow$realm().getIndex()) return false;

    return true;
  }

  /**
   * Holds the column index of each of the four list properties, resolved from the schema by name.
   */
  public static final class MuscleGroupsColumnInfo extends ColumnInfo {
    public long targetsColumnIndex;
    public long synergistsColumnIndex;
    public long stabilizersColumnIndex;
    public long lengtheningsColumnIndex;

    public MuscleGroupsColumnInfo(OsSchemaInfo schemaInfo) {
      // The argument 4 matches the four index fields declared above.
      super(4);
      OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("MuscleGroups");
      this.targetsColumnIndex = a("targets", objectSchemaInfo);
      this.synergistsColumnIndex = a("synergists", objectSchemaInfo);
      this.stabilizersColumnIndex = a("stabilizers", objectSchemaInfo);
      this.lengtheningsColumnIndex = a("lengthenings", objectSchemaInfo);
    }

    /**
     * Copies all four column indices from src into dst. Both arguments must be
     * MuscleGroupsColumnInfo instances, or the casts throw ClassCastException.
     */
    @Override
    public final void b(ColumnInfo src, ColumnInfo dst) {
      final MuscleGroupsColumnInfo srcInfo = (MuscleGroupsColumnInfo) src;
      final MuscleGroupsColumnInfo dstInfo = (MuscleGroupsColumnInfo) dst;
      dstInfo.targetsColumnIndex = srcInfo.targetsColumnIndex;
      dstInfo.synergistsColumnIndex = srcInfo.synergistsColumnIndex;
      dstInfo.stabilizersColumnIndex = srcInfo.stabilizersColumnIndex;
      dstInfo.lengtheningsColumnIndex = srcInfo.lengtheningsColumnIndex;
    }
  }
}
