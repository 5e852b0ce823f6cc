/*
 * Maps the DescriptionCJ model onto a Realm table with four nullable string columns: structure,
 * actions, structureRich and actionRich. Each instance is a managed proxy whose getters and
 * setters read and write its backing row through proxyState, using the column keys held in
 * DescriptionCJColumnInfo. Static helpers build the expected schema, import from JSON objects or
 * streams, copy unmanaged objects into a Realm (copyOrUpdate falls through to copy), bulk-insert
 * rows through native table calls, and build detached unmanaged copies. A proxy must be
 * constructed only after the thread-local object context holds the realm, row and column info,
 * because realm$injectObjectContext reads them from there.
 */
package io.realm;

import air.com.musclemotion.entities.DescriptionCJ;

import android.annotation.TargetApi;
import android.os.Build;
import android.util.JsonReader;
import android.util.JsonToken;

import com.fasterxml.jackson.annotation.a_2;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.io.IOException;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public class air_com_musclemotion_entities_DescriptionCJRealmProxy extends DescriptionCJ
  implements RealmObjectProxy
{

  /**
   * Holds the native column key of each of the four string columns, resolved once from the live
   * schema so accessors never look columns up by name.
   */
  public static final class DescriptionCJColumnInfo extends ColumnInfo {
    public long structureColumn;
    public long actionsColumn;
    public long structureRichColumn;
    public long actionRichColumn;

    public DescriptionCJColumnInfo(OsSchemaInfo schemaInfo) {
      // Capacity of four matches the four addColumnDetails calls below; adding a field means
      // raising this count as well.
      super(4);
      OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("DescriptionCJ");
      // Each call looks the property up in the "DescriptionCJ" object schema and returns its
      // column key, registering the Java name against the internal name, which are identical here.
      this.structureColumn = addColumnDetails("structure", "structure", objectSchemaInfo);
      this.actionsColumn = addColumnDetails("actions", "actions", objectSchemaInfo);
      this.structureRichColumn = addColumnDetails("structureRich", "structureRich", objectSchemaInfo);
      this.actionRichColumn = addColumnDetails("actionRich", "actionRich", objectSchemaInfo);
    }

    @Override
    public final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
      final DescriptionCJColumnInfo src = (DescriptionCJColumnInfo) rawSrc;
      final DescriptionCJColumnInfo dst = (DescriptionCJColumnInfo) rawDst;
      dst.structureColumn = src.structureColumn;
      dst.actionsColumn = src.actionsColumn;
      dst.structureRichColumn = src.structureRichColumn;
      dst.actionRichColumn = src.actionRichColumn;
    }
  }

  private static final String NO_ALIAS = "";
  private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

  /**
   * Set only by realm$injectObjectContext; every accessor dereferences it without a null check, so
   * a proxy used before injection fails.
   */
  private DescriptionCJColumnInfo columnInfo;
  /**
   * Carries the owning realm, the backing row and the construction flags shared by all accessors,
   * equals and hashCode.
   */
  private ProxyState<DescriptionCJ> proxyState;

  public air_com_musclemotion_entities_DescriptionCJRealmProxy() {
    // proxyState must already be non-null here; marking construction finished switches the setters
    // from the default-value path to normal row writes.
    proxyState.setConstructionFinished();
  }

  @Override
  public void realm$injectObjectContext() {
    // Returns early once injected, so a second call cannot rebind the proxy to a different row.
    if (this.proxyState != null) {
      return;
    }

    // The context is a thread-local that copy fills just before constructing a proxy; if it were
    // empty, the casts and getters below would have nothing to bind to.
    final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
    this.columnInfo = (DescriptionCJColumnInfo) context.getColumnInfo();
    this.proxyState = new ProxyState<DescriptionCJ>(this);
    proxyState.setRealm$realm(context.getRealm());
    proxyState.setRow$realm(context.getRow());
    proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
    proxyState.setExcludeFields$realm(context.getExcludeFields());
  }

  @Override
  @SuppressWarnings("cast")
  public String realmGet$structure() {
    // Checks that the realm is still usable before touching the row; each getter repeats this so
    // reads on a closed realm fail before native access.
    proxyState.getRealm$realm().checkIfValid();
    return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.structureColumn);
  }

  @Override
  public void realmSet$structure(String value) {
    // While under construction, writes go through the table with the default flag set, and only
    // when the context accepts default values; otherwise field initialisers in the model class
    // would overwrite imported data.
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row row = proxyState.getRow$realm();
      if (value == null) {
        // A null clears the column instead of storing a string; this works because the schema
        // declares every column optional.
        row.getTable().setNull(columnInfo.structureColumn, row.getObjectKey(), true);
      } else {
        row.getTable().setString(columnInfo.structureColumn, row.getObjectKey(), value, true);
      }
      return;
    }

    // Normal path after construction: validate the realm, then write straight to the row, with
    // null mapped to setNull.
    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.structureColumn);
    } else {
      proxyState.getRow$realm().setString(columnInfo.structureColumn, value);
    }
  }

  @Override
  @SuppressWarnings("cast")
  public String realmGet$actions() {
    proxyState.getRealm$realm().checkIfValid();
    return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.actionsColumn);
  }

  @Override
  public void realmSet$actions(String value) {
    // Same construction-time rule as realmSet$structure, applied to the actions column.
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row row = proxyState.getRow$realm();
      if (value == null) {
        row.getTable().setNull(columnInfo.actionsColumn, row.getObjectKey(), true);
      } else {
        row.getTable().setString(columnInfo.actionsColumn, row.getObjectKey(), value, true);
      }
      return;
    }

    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.actionsColumn);
    } else {
      proxyState.getRow$realm().setString(columnInfo.actionsColumn, value);
    }
  }

  @Override
  @SuppressWarnings("cast")
  public String realmGet$structureRich() {
    proxyState.getRealm$realm().checkIfValid();
    return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.structureRichColumn);
  }

  @Override
  public void realmSet$structureRich(String value) {
    // Same construction-time rule as realmSet$structure, applied to the structureRich column.
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row row = proxyState.getRow$realm();
      if (value == null) {
        row.getTable().setNull(columnInfo.structureRichColumn, row.getObjectKey(), true);
      } else {
        row.getTable().setString(columnInfo.structureRichColumn, row.getObjectKey(), value, true);
      }
      return;
    }

    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.structureRichColumn);
    } else {
      proxyState.getRow$realm().setString(columnInfo.structureRichColumn, value);
    }
  }

  @Override
  @SuppressWarnings("cast")
  public String realmGet$actionRich() {
    proxyState.getRealm$realm().checkIfValid();
    return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.actionRichColumn);
  }

  @Override
  public void realmSet$actionRich(String value) {
    // Same construction-time rule as realmSet$structure, applied to the actionRich column.
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row row = proxyState.getRow$realm();
      if (value == null) {
        row.getTable().setNull(columnInfo.actionRichColumn, row.getObjectKey(), true);
      } else {
        row.getTable().setString(columnInfo.actionRichColumn, row.getObjectKey(), value, true);
      }
      return;
    }

    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.actionRichColumn);
    } else {
      proxyState.getRow$realm().setString(columnInfo.actionRichColumn, value);
    }
  }

  @Override
  @SuppressWarnings("ReferenceEquality")
  public ProxyState<?> realmGet$proxyState() {
    return proxyState;
  }

  private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
    // Declares the "DescriptionCJ" class with four persisted and zero computed properties; the
    // counts must match the addPersistedProperty calls.
    OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "DescriptionCJ", false, 4, 0);
    // The three false flags mark the column as neither primary key, indexed nor required, so it
    // may hold null.
    builder.addPersistedProperty("", "structure", RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty("", "actions", RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty("", "structureRich", RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty("", "actionRich", RealmFieldType.STRING, false, false, false);
    return builder.build();
  }

  public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
    return expectedObjectSchemaInfo;
  }

  public static DescriptionCJColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
    return new DescriptionCJColumnInfo(schemaInfo);
  }

  public static String getSimpleClassName() {
    return "DescriptionCJ";
  }

  public static final class ClassNameHelper {
    public static final String INTERNAL_CLASS_NAME = "DescriptionCJ";
  }

  @SuppressWarnings("cast")
  public static DescriptionCJ createOrUpdateUsingJsonObject(Realm realm, JSONObject json,
      boolean update) throws JSONException {
    final List<String> excludeFields = Collections.<String> emptyList();
    // obj comes from realm.s with an empty exclude list, and the setters below then write into it
    // one key at a time.
    DescriptionCJ obj = (DescriptionCJ) realm.s(DescriptionCJ.class, excludeFields);
    if (json.has("structure")) {
      if (json.isNull("structure")) {
        obj.realmSet$structure(null);
      } else {
        obj.realmSet$structure((String) json.getString("structure"));
      }
    }
    if (json.has("actions")) {
      if (json.isNull("actions")) {
        obj.realmSet$actions(null);
      } else {
        obj.realmSet$actions((String) json.getString("actions"));
      }
    }
    if (json.has("structureRich")) {
      if (json.isNull("structureRich")) {
        obj.realmSet$structureRich(null);
      } else {
        obj.realmSet$structureRich((String) json.getString("structureRich"));
      }
    }
    if (json.has("actionRich")) {
      if (json.isNull("actionRich")) {
        obj.realmSet$actionRich(null);
      } else {
        obj.realmSet$actionRich((String) json.getString("actionRich"));
      }
    }
    return obj;
  }

  @SuppressWarnings("cast")
  @TargetApi(Build.VERSION_CODES.HONEYCOMB)
  public static DescriptionCJ createUsingJsonStream(Realm realm, JsonReader reader)
      throws IOException {
    final DescriptionCJ obj = new DescriptionCJ();
    reader.beginObject();
    while (reader.hasNext()) {
      String name = reader.nextName();
      if (name.equals("structure")) {
        if (reader.peek() == JsonToken.NULL) {
          // A null token has to be consumed explicitly; without skipValue the reader would not
          // advance and the next nextName call would fail.
          reader.skipValue();
          obj.realmSet$structure(null);
        } else {
          obj.realmSet$structure((String) reader.nextString());
        }
      } else if (name.equals("actions")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          obj.realmSet$actions(null);
        } else {
          obj.realmSet$actions((String) reader.nextString());
        }
      } else if (name.equals("structureRich")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          obj.realmSet$structureRich(null);
        } else {
          obj.realmSet$structureRich((String) reader.nextString());
        }
      } else if (name.equals("actionRich")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          obj.realmSet$actionRich(null);
        } else {
          obj.realmSet$actionRich((String) reader.nextString());
        }
      } else {
        // Unknown keys are skipped whole, including nested objects or arrays, so extra fields in
        // the input are tolerated.
        reader.skipValue();
      }
    }
    reader.endObject();
    return realm.copyToRealm(obj);
  }

  public static DescriptionCJ copyOrUpdate(Realm realm, DescriptionCJColumnInfo columnInfo,
      DescriptionCJ object, boolean update, Map<RealmModel,RealmObjectProxy> cache,
      Set<ImportFlag> flags) {
    if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
      final RealmObjectProxy realmObjectProxy = (RealmObjectProxy) object;
      final BaseRealm otherRealm = realmObjectProxy.realmGet$proxyState().getRealm$realm();
      if (otherRealm != null) {
        // A live proxy from another thread cannot be read here, so it is rejected before any path
        // comparison.
        if (otherRealm.threadId != realm.threadId) {
          throw new IllegalArgumentException("Objects which belong to Realm instances in other" +
              " threads cannot be copied into this Realm instance.");
        }
        if (otherRealm.getPath().equals(realm.getPath())) {
          return object;
        }
      }
    }
    final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
    // The cache maps source objects to proxies already created in this operation, so the same
    // source referenced twice yields one row.
    RealmModel realmObject = (RealmModel) cache.get(object);
    if (realmObject != null) {
      return (DescriptionCJ) realmObject;
    }
    return copy(realm, columnInfo, object, update, cache, flags);
  }

  public static DescriptionCJ copy(Realm realm, DescriptionCJColumnInfo columnInfo,
      DescriptionCJ newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache,
      Set<ImportFlag> flags) {
    RealmObjectProxy cachedRealmObject = cache.get(newObject);
    if (cachedRealmObject != null) {
      return (DescriptionCJ) cachedRealmObject;
    }

    // The import flags travel into the builder, which applies them when the row is created.
    OsObjectBuilder builder = new OsObjectBuilder(realm.getTable(DescriptionCJ.class), flags);

    // Add all non-"object reference" fields
    builder.addString(columnInfo.structureColumn, newObject.realmGet$structure());
    builder.addString(columnInfo.actionsColumn, newObject.realmGet$actions());
    builder.addString(columnInfo.structureRichColumn, newObject.realmGet$structureRich());
    builder.addString(columnInfo.actionRichColumn, newObject.realmGet$actionRich());

    UncheckedRow row = builder.createNewObject();
    BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
    // Passes false for accepting default values, so any setter calls made while the proxy is under
    // construction are ignored and cannot overwrite the values the builder wrote.
    objectContext.set(realm, row, realm.getSchema().getColumnInfo(DescriptionCJ.class), false, Collections.<String> emptyList());
    air_com_musclemotion_entities_DescriptionCJRealmProxy realmObjectCopy = new air_com_musclemotion_entities_DescriptionCJRealmProxy();
    objectContext.clear();
    // Recorded under the source object, so a later copy or copyOrUpdate of the same source returns
    // this proxy.
    cache.put(newObject, realmObjectCopy);
    return realmObjectCopy;
  }

  /**
   * Adds one object as a new row and returns its object key. A live proxy of a realm with the same
   * path gets no new row; a_2.g decides the result from the proxy. Null fields are not written,
   * leaving the new row's columns at their initial values.
   */
  public static long insert(Realm realm, DescriptionCJ object, Map<RealmModel,Long> cache) {
    if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
      final RealmObjectProxy realmObjectProxy = (RealmObjectProxy) object;
      final BaseRealm otherRealm = realmObjectProxy.realmGet$proxyState().getRealm$realm();
      if (otherRealm != null && otherRealm.getPath().equals(realm.getPath())) {
        return a_2.g(realmObjectProxy);
      }
    }
    Table table = realm.getTable(DescriptionCJ.class);
    long tableNativePtr = table.getNativePtr();
    DescriptionCJColumnInfo columnInfo = (DescriptionCJColumnInfo) realm.getSchema().getColumnInfo(DescriptionCJ.class);
    long key = OsObject.createRow(table);
    // Caching the key before the fields are written lets other objects that refer to this one find
    // its key during the same insert.
    cache.put(object, key);
    String realmGet$structure = object.realmGet$structure();
    if (realmGet$structure != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.structureColumn, key, realmGet$structure, false);
    }
    String realmGet$actions = object.realmGet$actions();
    if (realmGet$actions != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.actionsColumn, key, realmGet$actions, false);
    }
    String realmGet$structureRich = object.realmGet$structureRich();
    if (realmGet$structureRich != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.structureRichColumn, key, realmGet$structureRich, false);
    }
    String realmGet$actionRich = object.realmGet$actionRich();
    if (realmGet$actionRich != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.actionRichColumn, key, realmGet$actionRich, false);
    }
    return key;
  }

  /**
   * Bulk form of insert that resolves the table and column info once for the whole batch. Objects
   * already in the cache are skipped, so duplicates in the iterator produce one row each at most;
   * live proxies of the same realm just record their existing key.
   */
  public static void insert(Realm realm, Iterator<? extends RealmModel> objects,
      Map<RealmModel,Long> cache) {
    Table table = realm.getTable(DescriptionCJ.class);
    long tableNativePtr = table.getNativePtr();
    DescriptionCJColumnInfo columnInfo = (DescriptionCJColumnInfo) realm.getSchema().getColumnInfo(DescriptionCJ.class);
    DescriptionCJ object = null;
    while (objects.hasNext()) {
      object = (DescriptionCJ) objects.next();
      if (!cache.containsKey(object)) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
          final RealmObjectProxy realmObjectProxy = (RealmObjectProxy) object;
          final BaseRealm otherRealm = realmObjectProxy.realmGet$proxyState().getRealm$realm();
          if (otherRealm != null && otherRealm.getPath().equals(realm.getPath())) {
            cache.put(object, realmObjectProxy.realmGet$proxyState().getRow$realm().getObjectKey());
            continue;
          }
        }
        // Every object that reaches this point gets a brand new row; the class has no primary key
        // to match existing rows against.
        long key = OsObject.createRow(table);
        cache.put(object, key);
        String realmGet$structure = object.realmGet$structure();
        if (realmGet$structure != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.structureColumn, key, realmGet$structure, false);
        }
        String realmGet$actions = object.realmGet$actions();
        if (realmGet$actions != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.actionsColumn, key, realmGet$actions, false);
        }
        String realmGet$structureRich = object.realmGet$structureRich();
        if (realmGet$structureRich != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.structureRichColumn, key, realmGet$structureRich, false);
        }
        String realmGet$actionRich = object.realmGet$actionRich();
        if (realmGet$actionRich != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.actionRichColumn, key, realmGet$actionRich, false);
        }
      }
    }
  }

  /**
   * Like insert, but a null field is written as an explicit null instead of being skipped, so
   * every column of the new row ends up set from the object.
   */
  public static long insertOrUpdate(Realm realm, DescriptionCJ object,
      Map<RealmModel,Long> cache) {
    if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
      final RealmObjectProxy realmObjectProxy = (RealmObjectProxy) object;
      final BaseRealm otherRealm = realmObjectProxy.realmGet$proxyState().getRealm$realm();
      if (otherRealm != null && otherRealm.getPath().equals(realm.getPath())) {
        return a_2.g(realmObjectProxy);
      }
    }
    Table table = realm.getTable(DescriptionCJ.class);
    long tableNativePtr = table.getNativePtr();
    DescriptionCJColumnInfo columnInfo = (DescriptionCJColumnInfo) realm.getSchema().getColumnInfo(DescriptionCJ.class);
    long key = OsObject.createRow(table);
    cache.put(object, key);
    String realmGet$structure = object.realmGet$structure();
    if (realmGet$structure != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.structureColumn, key, realmGet$structure, false);
    } else {
      // The last argument false passes the non-default flag to the native call, the same as in the
      // string writes.
      Table.nativeSetNull(tableNativePtr, columnInfo.structureColumn, key, false);
    }
    String realmGet$actions = object.realmGet$actions();
    if (realmGet$actions != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.actionsColumn, key, realmGet$actions, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.actionsColumn, key, false);
    }
    String realmGet$structureRich = object.realmGet$structureRich();
    if (realmGet$structureRich != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.structureRichColumn, key, realmGet$structureRich, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.structureRichColumn, key, false);
    }
    String realmGet$actionRich = object.realmGet$actionRich();
    if (realmGet$actionRich != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.actionRichColumn, key, realmGet$actionRich, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.actionRichColumn, key, false);
    }
    return key;
  }

  /**
   * Bulk form of insertOrUpdate: same caching and same-realm shortcut as the bulk insert, with
   * nulls written explicitly for each of the four columns.
   */
  public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects,
      Map<RealmModel,Long> cache) {
    Table table = realm.getTable(DescriptionCJ.class);
    long tableNativePtr = table.getNativePtr();
    DescriptionCJColumnInfo columnInfo = (DescriptionCJColumnInfo) realm.getSchema().getColumnInfo(DescriptionCJ.class);
    DescriptionCJ object = null;
    while (objects.hasNext()) {
      object = (DescriptionCJ) objects.next();
      if (!cache.containsKey(object)) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
          final RealmObjectProxy realmObjectProxy = (RealmObjectProxy) object;
          final BaseRealm otherRealm = realmObjectProxy.realmGet$proxyState().getRealm$realm();
          if (otherRealm != null && otherRealm.getPath().equals(realm.getPath())) {
            cache.put(object, realmObjectProxy.realmGet$proxyState().getRow$realm().getObjectKey());
            continue;
          }
        }
        long key = OsObject.createRow(table);
        cache.put(object, key);
        String realmGet$structure = object.realmGet$structure();
        if (realmGet$structure != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.structureColumn, key, realmGet$structure, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.structureColumn, key, false);
        }
        String realmGet$actions = object.realmGet$actions();
        if (realmGet$actions != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.actionsColumn, key, realmGet$actions, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.actionsColumn, key, false);
        }
        String realmGet$structureRich = object.realmGet$structureRich();
        if (realmGet$structureRich != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.structureRichColumn, key, realmGet$structureRich, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.structureRichColumn, key, false);
        }
        String realmGet$actionRich = object.realmGet$actionRich();
        if (realmGet$actionRich != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.actionRichColumn, key, realmGet$actionRich, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.actionRichColumn, key, false);
        }
      }
    }
  }

  /**
   * Builds an unmanaged copy, reusing one copy per source object through the cache. It returns
   * null when the depth limit is passed or the source is null; for example, with maxDepth 0 a call
   * at depth 0 copies, while a call at depth 1 returns null.
   */
  public static DescriptionCJ createDetachedCopy(DescriptionCJ realmObject, int currentDepth,
      int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
    if (currentDepth > maxDepth || realmObject == null) {
      return null;
    }
    RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
    DescriptionCJ unmanagedObject;
    if (cachedObject == null) {
      unmanagedObject = new DescriptionCJ();
      cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
    } else {
      // Reuse cached object or recreate it because it was encountered at a lower depth.
      if (currentDepth >= cachedObject.minDepth) {
        return (DescriptionCJ)cachedObject.object;
      }
      unmanagedObject = (DescriptionCJ)cachedObject.object;
      cachedObject.minDepth = currentDepth;
    }
    Realm realm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();
    // Only the four strings are copied because the model has no links; the copy reads through the
    // managed getters, so the source realm must still be valid.
    unmanagedObject.realmSet$structure(realmObject.realmGet$structure());
    unmanagedObject.realmSet$actions(realmObject.realmGet$actions());
    unmanagedObject.realmSet$structureRich(realmObject.realmGet$structureRich());
    unmanagedObject.realmSet$actionRich(realmObject.realmGet$actionRich());
    return unmanagedObject;
  }

  @Override
  @SuppressWarnings("ArrayToString")
  public String toString() {
    if (!RealmObject.isValid(this)) {
      return "Invalid object";
    }
    StringBuilder stringBuilder = new StringBuilder("DescriptionCJ = proxy[");
    stringBuilder.append("{structure:");
    stringBuilder.append(realmGet$structure() != null ? realmGet$structure() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{actions:");
    stringBuilder.append(realmGet$actions() != null ? realmGet$actions() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{structureRich:");
    stringBuilder.append(realmGet$structureRich() != null ? realmGet$structureRich() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{actionRich:");
    stringBuilder.append(realmGet$actionRich() != null ? realmGet$actionRich() : "null");
    stringBuilder.append("}");
    stringBuilder.append("]");
    return stringBuilder.toString();
  }

  @Override
  public int hashCode() {
    // The hash combines the realm path, the string a_2.o returns for the proxy state, and the
    // row's object key, which are the same parts equals compares, so equal proxies hash alike.
    String realmName = proxyState.getRealm$realm().getPath();
    String tableName = a_2.o(proxyState);
    long rowIndex = proxyState.getRow$realm().getObjectKey();

    int result = 17;
    result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
    result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
    // Folds the 64-bit key into an int by XOR-ing its high and low halves; key 0x100000001 gives
    // 0x100000000, which casts to 0, the same as key 0.
    result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
    return result;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null || getClass() != o.getClass()) return false;

    air_com_musclemotion_entities_DescriptionCJRealmProxy aDescriptionCJ = (air_com_musclemotion_entities_DescriptionCJRealmProxy)o;

    BaseRealm realm = proxyState.getRealm$realm();
    BaseRealm otherRealm = aDescriptionCJ.proxyState.getRealm$realm();
    String path1 = realm.getPath();
    String path2 = otherRealm.getPath();
    if (path1 == null ? path2 != null : !path1.equals(path2)) return false;
    if (realm.isFrozen() != otherRealm.isFrozen()) return false;
    // Different version IDs make otherwise identical rows unequal, so the same row seen through
    // two snapshots of one file does not compare equal.
    if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
      return false;
    }

    String tableName = a_2.o(proxyState);
    String otherTableName = a_2.o(aDescriptionCJ.proxyState);
    if (tableName == null ? otherTableName != null : !tableName.equals(otherTableName)) return false;

    // Object keys are compared last, after path, frozen state, version and the a_2.o strings have
    // all matched.
    return proxyState.getRow$realm().getObjectKey() == aDescriptionCJ.proxyState.getRow$realm().getObjectKey();
  }
}
