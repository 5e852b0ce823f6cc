/*
 * Backs the FavoriteItem entity with a row in a Realm table: each realmGet$/realmSet$ accessor
 * reads or writes one column of the row held in proxyState, using column indices from
 * FavoriteItemColumnInfo. The static methods bring data into that table from JSON objects, JSON
 * streams, unmanaged instances (copy, copyOrUpdate) and iterators (insert, insertOrUpdate).
 * createDetachedCopy moves data back out to a plain FavoriteItem. Every path finds rows by the
 * string primary key id, and a null id is looked up as a null key. A proxy takes its realm, row
 * and column info from the thread's BaseRealm.objectContext, so callers fill that context, call
 * the constructor and clear the context in a finally block.
 */
package io.realm;

import android.annotation.TargetApi;
import android.os.Build;
import android.util.JsonReader;
import android.util.JsonToken;

import io.realm.exceptions.RealmException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Proxy class for grouping represented by {@link air.com.musclemotion.entities.FavoriteItem}.
 */
public class FavoriteItemRealmProxy extends air.com.musclemotion.entities.FavoriteItem implements RealmObjectProxy{

    /**
     * Schema this proxy expects for the FavoriteItem class, built once when the class loads. It is
     * declared before FIELD_NAMES and so is initialised first, which works because
     * createExpectedObjectSchemaInfo reads no other static field.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Column indices for this class in the realm that owns the object. realm$injectObjectContext
     * fills it, and every accessor uses it to address a column of the backing row.
     */
    private FavoriteItemColumnInfo columnInfo;
    /**
     * Holds the realm, the backing row and the construction options. It stays null until
     * realm$injectObjectContext runs, and the accessors dereference it without a null check.
     */
    private ProxyState<air.com.musclemotion.entities.FavoriteItem> proxyState;
    /**
     * Persisted field names in schema order, returned by getFieldNames. The list is wrapped as
     * unmodifiable, so every caller shares it without being able to change it.
     */
    private static final List<String> FIELD_NAMES;

    static {
        // Capacity 11 matches the eleven names added on the next line and the eleven properties in
        // the expected schema.
        ArrayList<String> fieldNamesList = new  ArrayList<>(11);
        // These names must stay identical in spelling and order to those in
        // createExpectedObjectSchemaInfo and FavoriteItemColumnInfo, which look columns up by the
        // same strings.
        Collections.addAll(fieldNamesList, "id", "videoId", "itemId", "chapter", "thumbUrl", "name", "videoUrl", "audioUrl", "subtitlesUrl", "createdAt", "section");
        FIELD_NAMES = Collections.unmodifiableList(fieldNamesList);
    }

    /**
     * Ends construction, so later setter calls take the normal write path instead of the
     * default-value path. proxyState must already be non-null when this body runs;
     * realm$injectObjectContext is what creates it.
     */
    public FavoriteItemRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Copies realm, row, column info and construction options from the thread-local object context
     * into this proxy. It returns at once when proxyState is already set, so a second call keeps
     * the first state instead of rebinding the proxy to another row.
     */
    @Override
    @SuppressWarnings("cast")
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }

        // The context is thread-local, so the values read here are whatever the creating code
        // stored with objectContext.set on this same thread. createOrUpdateUsingJsonObject and
        // copyOrUpdate do that immediately before calling the constructor.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        // The cast assumes the context carries a FavoriteItemColumnInfo; a context prepared for
        // another model class would fail here with ClassCastException.
        this.columnInfo = (FavoriteItemColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<air.com.musclemotion.entities.FavoriteItem>(this);
        proxyState.setRealm$realm(context.a());
        proxyState.setRow$realm(context.getRow());
        // This flag decides whether setter calls made while the object is still under construction
        // are stored as defaults or dropped; see realmSet$videoId.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$id() {
        proxyState.getRealm$realm().c();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.idColumn);
    }

    @Override
    public void realmSet$id(String value) {
        // The row already carries its key when the proxy is built, because createObjectInternal
        // and createRowWithPrimaryKey receive the key at row creation. Any id assigned during
        // construction, for example by a field initialiser, is therefore discarded.
        if (proxyState.isUnderConstruction()) {
            // default value of the primary key is always ignored.
            return;
        }

        // This is the primary key, and it can't be changed.
        proxyState.getRealm$realm().c();
        // After construction any attempt to set id fails, even with the value the row already has.
        // That is why copyOrUpdate copies every field except id, and why updates locate a row by
        // id instead of rewriting it.
        throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$videoId() {
        proxyState.getRealm$realm().c();
        // The schema marks videoId as not required, so this returns null when the column holds
        // null.
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.videoIdColumn);
    }

    @Override
    public void realmSet$videoId(String value) {
        // While the object is under construction, a value set by the entity's own constructor or
        // initialisers is either stored or ignored, depending on the acceptDefaultValue flag taken
        // from the object context. When the flag is off, construction cannot overwrite what the
        // row already holds.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // The write goes through the table with the row index, and the trailing true marks it
            // as a default value, unlike the false passed by the insert helpers.
            Row row = proxyState.getRow$realm();
            // A null value is stored with setNull rather than setString; the schema allows null in
            // this column.
            if (value == null) {
                row.getTable().setNull(columnInfo.videoIdColumn, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.videoIdColumn, row.getIndex(), value, true);
            }
            // Return here so the value is not written a second time by the normal path below.
            return;
        }

        // After construction the value goes straight to the row, with the same null and non-null
        // split as the default path above.
        proxyState.getRealm$realm().c();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.videoIdColumn);
        } else {
            proxyState.getRow$realm().setString(columnInfo.videoIdColumn, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$itemId() {
        proxyState.getRealm$realm().c();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.itemIdColumn);
    }

    @Override
    public void realmSet$itemId(String value) {
        // Same two-phase handling as realmSet$videoId: construction-time values follow the
        // acceptDefaultValue flag, and later values go to the row.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.itemIdColumn, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.itemIdColumn, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().c();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.itemIdColumn);
        } else {
            proxyState.getRow$realm().setString(columnInfo.itemIdColumn, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$chapter() {
        proxyState.getRealm$realm().c();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.chapterColumn);
    }

    @Override
    public void realmSet$chapter(String value) {
        // Same construction check as the other nullable string setters; only the column index
        // differs.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.chapterColumn, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.chapterColumn, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().c();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.chapterColumn);
        } else {
            proxyState.getRow$realm().setString(columnInfo.chapterColumn, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$thumbUrl() {
        proxyState.getRealm$realm().c();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.thumbUrlColumn);
    }

    @Override
    public void realmSet$thumbUrl(String value) {
        // Same two-phase write as the other string setters, here for the thumbUrl column.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.thumbUrlColumn, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.thumbUrlColumn, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().c();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.thumbUrlColumn);
        } else {
            proxyState.getRow$realm().setString(columnInfo.thumbUrlColumn, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$name() {
        proxyState.getRealm$realm().c();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.nameColumn);
    }

    @Override
    public void realmSet$name(String value) {
        // Same construction check as realmSet$videoId. Nothing here checks the length or content
        // of the string, so any value, including an empty one, is stored as given.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.nameColumn, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.nameColumn, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().c();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.nameColumn);
        } else {
            proxyState.getRow$realm().setString(columnInfo.nameColumn, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$videoUrl() {
        proxyState.getRealm$realm().c();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.videoUrlColumn);
    }

    @Override
    public void realmSet$videoUrl(String value) {
        // Same default-value handling as the other nullable string setters, for the videoUrl
        // column.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.videoUrlColumn, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.videoUrlColumn, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().c();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.videoUrlColumn);
        } else {
            proxyState.getRow$realm().setString(columnInfo.videoUrlColumn, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$audioUrl() {
        proxyState.getRealm$realm().c();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.audioUrlColumn);
    }

    @Override
    public void realmSet$audioUrl(String value) {
        // Same default-value handling as the other nullable string setters, for the audioUrl
        // column.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.audioUrlColumn, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.audioUrlColumn, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().c();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.audioUrlColumn);
        } else {
            proxyState.getRow$realm().setString(columnInfo.audioUrlColumn, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$subtitlesUrl() {
        proxyState.getRealm$realm().c();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.subtitlesUrlColumn);
    }

    @Override
    public void realmSet$subtitlesUrl(String value) {
        // Same default-value handling as the other nullable string setters, for the subtitlesUrl
        // column.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.subtitlesUrlColumn, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.subtitlesUrlColumn, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().c();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.subtitlesUrlColumn);
        } else {
            proxyState.getRow$realm().setString(columnInfo.subtitlesUrlColumn, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public long realmGet$createdAt() {
        proxyState.getRealm$realm().c();
        // createdAt is a required column, so the stored value is never null and the cast to long
        // changes nothing.
        return (long) proxyState.getRow$realm().getLong(columnInfo.createdAtColumn);
    }

    @Override
    public void realmSet$createdAt(long value) {
        // There is no null branch because createdAt is a primitive long and its column is
        // required; the value is written exactly as passed, including 0 or negative numbers.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.createdAtColumn, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().c();
        proxyState.getRow$realm().setLong(columnInfo.createdAtColumn, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$section() {
        proxyState.getRealm$realm().c();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.sectionColumn);
    }

    @Override
    public void realmSet$section(String value) {
        // Same two-phase write as the other nullable string setters, for the section column, which
        // is last in the schema order.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.sectionColumn, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.sectionColumn, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().c();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.sectionColumn);
        } else {
            proxyState.getRow$realm().setString(columnInfo.sectionColumn, value);
        }
    }

    /**
     * Describes the table layout this proxy is written against: eleven persisted properties, each
     * with name, type and flags. The names must match FIELD_NAMES and the lookups in
     * FavoriteItemColumnInfo.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("FavoriteItem");
        // flags: primary key, indexed, required
        builder.addPersistedProperty("id", RealmFieldType.STRING, true, true, false);
        // Every string column after id is neither key nor index and may hold null, which matches
        // the null branches in the setters.
        builder.addPersistedProperty("videoId", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("itemId", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("chapter", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("thumbUrl", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("name", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("videoUrl", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("audioUrl", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("subtitlesUrl", RealmFieldType.STRING, false, false, false);
        // createdAt is the only required column. That is why the JSON readers reject null for it
        // and the insert helpers write it without a null test.
        builder.addPersistedProperty("createdAt", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("section", RealmFieldType.STRING, false, false, false);
        return builder.build();
    }

    /**
     * Returns the instance built at class load, so all callers share one schema description.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Resolves the actual column indices for this class from the realm's schema at run time; see
     * the FavoriteItemColumnInfo constructor.
     */
    public static FavoriteItemColumnInfo createColumnInfo(OsSchemaInfo osSchemaInfo) {
        return new FavoriteItemColumnInfo(osSchemaInfo);
    }

    /**
     * The table name is the schema class name "FavoriteItem" with a "class_" prefix; if either
     * side changes, this proxy looks in a different table.
     */
    public static String getTableName() {
        return "class_FavoriteItem";
    }

    /**
     * Returns the shared unmodifiable list, so a caller that tries to add to it gets
     * UnsupportedOperationException.
     */
    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    /**
     * Builds or updates a managed FavoriteItem from a JSON object. With update true it first looks
     * for a row whose id equals the JSON "id" and wraps that row; otherwise, or when no row
     * matches, it creates a row keyed by the JSON id. Then each field present in the JSON is
     * written: JSON null clears the column, and an absent key leaves it unchanged. Example: update
     * true, stored row "a", input {"id":"a","name":null} gives row "a" with name null and every
     * other column kept.
     */
    @SuppressWarnings("cast")
    public static air.com.musclemotion.entities.FavoriteItem createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // Passed to createObjectInternal; an empty list means no field is excluded when the new
        // row is built.
        final List<String> excludeFields = Collections.<String> emptyList();
        air.com.musclemotion.entities.FavoriteItem obj = null;
        if (update) {
            // Table used for the key lookup; getPrimaryKey gives the index of its id column.
            Table table = realm.m(air.com.musclemotion.entities.FavoriteItem.class);
            long pkColumnIndex = table.getPrimaryKey();
            long rowIndex = Table.NO_MATCH;
            // A JSON null id is looked up as a null key, so a row stored with a null id can be
            // updated too. org.json's isNull is also true when "id" is missing altogether, so in
            // update mode a JSON object without an id searches for a null-keyed row.
            if (json.isNull("id")) {
                rowIndex = table.findFirstNull(pkColumnIndex);
            } else {
                rowIndex = table.findFirstString(pkColumnIndex, json.getString("id"));
            }
            if (rowIndex != Table.NO_MATCH) {
                // The proxy constructor reads its row from the thread-local object context. The
                // context is therefore filled just for this one construction and cleared in
                // finally, even if construction throws, so no stale row is left for the next proxy
                // built on this thread.
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().c(air.com.musclemotion.entities.FavoriteItem.class), false, Collections.<String> emptyList());
                    obj = new io.realm.FavoriteItemRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        // Reached when update is false or no stored row matched; a new row is created with the
        // JSON id as its key.
        if (obj == null) {
            if (json.has("id")) {
                if (json.isNull("id")) {
                    // A present but null id creates a row whose key is null.
                    obj = (io.realm.FavoriteItemRealmProxy) realm.createObjectInternal(air.com.musclemotion.entities.FavoriteItem.class, null, true, excludeFields);
                } else {
                    obj = (io.realm.FavoriteItemRealmProxy) realm.createObjectInternal(air.com.musclemotion.entities.FavoriteItem.class, json.getString("id"), true, excludeFields);
                }
            } else {
                // Without an id no row can be created, so the call fails before any field is
                // written.
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
            }
        }
        // Each nullable string field follows the same three cases: an absent key leaves the column
        // untouched, a JSON null writes null, and any other value is converted with getString and
        // written.
        if (json.has("videoId")) {
            if (json.isNull("videoId")) {
                ((io.realm.FavoriteItemRealmProxyInterface) obj).realmSet$videoId(null);
            } else {
                ((io.realm.FavoriteItemRealmProxyInterface) obj).realmSet$videoId((String) json.getString("videoId"));
            }
        }
        if (json.has("itemId")) {
            if (json.isNull("itemId")) {
                ((io.realm.FavoriteItemRealmProxyInterface) obj).realmSet$itemId(null);
            } else {
                ((io.realm.FavoriteItemRealmProxyInterface) obj).realmSet$itemId((String) json.getString("itemId"));
            }
        }
        if (json.has("chapter")) {
            if (json.isNull("chapter")) {
                ((io.realm.FavoriteItemRealmProxyInterface) obj).realmSet$chapter(null);
            } else {
                ((io.realm.FavoriteItemRealmProxyInterface) obj).realmSet$chapter((String) json.getString("chapter"));
            }
        }
        if (json.has("thumbUrl")) {
            if (json.isNull("thumbUrl")) {
                ((io.realm.FavoriteItemRealmProxyInterface) obj).realmSet$thumbUrl(null);
            } else {
                ((io.realm.FavoriteItemRealmProxyInterface) obj).realmSet$thumbUrl((String) json.getString("thumbUrl"));
            }
        }
        if (json.has("name")) {
            if (json.isNull("name")) {
                ((io.realm.FavoriteItemRealmProxyInterface) obj).realmSet$name(null);
            } else {
                ((io.realm.FavoriteItemRealmProxyInterface) obj).realmSet$name((String) json.getString("name"));
            }
        }
        if (json.has("videoUrl")) {
            if (json.isNull("videoUrl")) {
                ((io.realm.FavoriteItemRealmProxyInterface) obj).realmSet$videoUrl(null);
            } else {
                ((io.realm.FavoriteItemRealmProxyInterface) obj).realmSet$videoUrl((String) json.getString("videoUrl"));
            }
        }
        if (json.has("audioUrl")) {
            if (json.isNull("audioUrl")) {
                ((io.realm.FavoriteItemRealmProxyInterface) obj).realmSet$audioUrl(null);
            } else {
                ((io.realm.FavoriteItemRealmProxyInterface) obj).realmSet$audioUrl((String) json.getString("audioUrl"));
            }
        }
        if (json.has("subtitlesUrl")) {
            if (json.isNull("subtitlesUrl")) {
                ((io.realm.FavoriteItemRealmProxyInterface) obj).realmSet$subtitlesUrl(null);
            } else {
                ((io.realm.FavoriteItemRealmProxyInterface) obj).realmSet$subtitlesUrl((String) json.getString("subtitlesUrl"));
            }
        }
        // getLong accepts a number or a numeric string, but a null createdAt is rejected because
        // the column is required. The fields before createdAt have already been written when this
        // throws.
        if (json.has("createdAt")) {
            if (json.isNull("createdAt")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'createdAt' to null.");
            } else {
                ((io.realm.FavoriteItemRealmProxyInterface) obj).realmSet$createdAt((long) json.getLong("createdAt"));
            }
        }
        if (json.has("section")) {
            if (json.isNull("section")) {
                ((io.realm.FavoriteItemRealmProxyInterface) obj).realmSet$section(null);
            } else {
                ((io.realm.FavoriteItemRealmProxyInterface) obj).realmSet$section((String) json.getString("section"));
            }
        }
        // The result is always managed: either the proxy over the matched row or the object
        // returned by createObjectInternal.
        return obj;
    }

    /**
     * Reads one JSON object from the stream into a new unmanaged FavoriteItem, then copies it into
     * the realm. Keys may appear in any order and unknown keys are skipped, but "id" must be
     * present, even if null, or the call throws after the whole object has been read. This method
     * has no update flag; the last step is copyToRealm.
     */
    @SuppressWarnings("cast")
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public static air.com.musclemotion.entities.FavoriteItem createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        boolean jsonHasPrimaryKey = false;
        // The object is unmanaged, so the realmSet$ calls below run the entity's own setters
        // instead of this proxy's, and realmSet$id is accepted.
        air.com.musclemotion.entities.FavoriteItem obj = new air.com.musclemotion.entities.FavoriteItem();
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("id")) {
                // Peeking first lets a JSON null be consumed with skipValue; nextString would
                // throw on a null token.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((io.realm.FavoriteItemRealmProxyInterface) obj).realmSet$id(null);
                } else {
                    ((io.realm.FavoriteItemRealmProxyInterface) obj).realmSet$id((String) reader.nextString());
                }
                // Set for both a null and a non-null id, so only a missing "id" key fails the
                // check after the loop.
                jsonHasPrimaryKey = true;
            } else if (name.equals("videoId")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((io.realm.FavoriteItemRealmProxyInterface) obj).realmSet$videoId(null);
                } else {
                    ((io.realm.FavoriteItemRealmProxyInterface) obj).realmSet$videoId((String) reader.nextString());
                }
            } else if (name.equals("itemId")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((io.realm.FavoriteItemRealmProxyInterface) obj).realmSet$itemId(null);
                } else {
                    ((io.realm.FavoriteItemRealmProxyInterface) obj).realmSet$itemId((String) reader.nextString());
                }
            } else if (name.equals("chapter")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((io.realm.FavoriteItemRealmProxyInterface) obj).realmSet$chapter(null);
                } else {
                    ((io.realm.FavoriteItemRealmProxyInterface) obj).realmSet$chapter((String) reader.nextString());
                }
            } else if (name.equals("thumbUrl")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((io.realm.FavoriteItemRealmProxyInterface) obj).realmSet$thumbUrl(null);
                } else {
                    ((io.realm.FavoriteItemRealmProxyInterface) obj).realmSet$thumbUrl((String) reader.nextString());
                }
            } else if (name.equals("name")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((io.realm.FavoriteItemRealmProxyInterface) obj).realmSet$name(null);
                } else {
                    ((io.realm.FavoriteItemRealmProxyInterface) obj).realmSet$name((String) reader.nextString());
                }
            } else if (name.equals("videoUrl")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((io.realm.FavoriteItemRealmProxyInterface) obj).realmSet$videoUrl(null);
                } else {
                    ((io.realm.FavoriteItemRealmProxyInterface) obj).realmSet$videoUrl((String) reader.nextString());
                }
            } else if (name.equals("audioUrl")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((io.realm.FavoriteItemRealmProxyInterface) obj).realmSet$audioUrl(null);
                } else {
                    ((io.realm.FavoriteItemRealmProxyInterface) obj).realmSet$audioUrl((String) reader.nextString());
                }
            } else if (name.equals("subtitlesUrl")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((io.realm.FavoriteItemRealmProxyInterface) obj).realmSet$subtitlesUrl(null);
                } else {
                    ((io.realm.FavoriteItemRealmProxyInterface) obj).realmSet$subtitlesUrl((String) reader.nextString());
                }
            } else if (name.equals("createdAt")) {
                if (reader.peek() == JsonToken.NULL) {
                    // createdAt cannot be null, so the read stops here with an error raised
                    // through JsonExceptions.create, before the remaining keys of the object are
                    // read.
                    throw JsonExceptions.create(reader, "Trying to set non-nullable field 'createdAt' to null.");
                } else {
                    ((io.realm.FavoriteItemRealmProxyInterface) obj).realmSet$createdAt((long) reader.nextLong());
                }
            } else if (name.equals("section")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((io.realm.FavoriteItemRealmProxyInterface) obj).realmSet$section(null);
                } else {
                    ((io.realm.FavoriteItemRealmProxyInterface) obj).realmSet$section((String) reader.nextString());
                }
            } else {
                // Unknown keys are skipped together with their whole value, including nested
                // objects and arrays.
                reader.skipValue();
            }
        }
        // Closes the object before the key check, so the reader is positioned after this object
        // when the missing-id error is thrown.
        reader.endObject();
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
        }
        // The data enters the realm only at this point, so a missing id or a null createdAt never
        // leaves a half-filled row behind.
        obj = realm.copyToRealm(obj);
        return obj;
    }

    /**
     * Returns a managed FavoriteItem for object in realm. An object already managed by a realm at
     * the same path comes back unchanged, and one already handled in this operation comes back
     * from the cache. With update true and a stored row carrying the same id, that row's columns
     * are overwritten with the object's values; otherwise copy creates a new row.
     */
    public static air.com.musclemotion.entities.FavoriteItem copyOrUpdate(Realm realm, air.com.musclemotion.entities.FavoriteItem object, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy realmObjectProxy = (RealmObjectProxy) object;
            if (realmObjectProxy.realmGet$proxyState().getRealm$realm() != null) {
                BaseRealm otherRealm = ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm();
                if (otherRealm.a != realm.a) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // An object already in a realm at the same path needs no copy and is returned as
                // is; one managed by a realm at another path falls through and is copied by value.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps each source object to the managed object made for it during one
        // operation, so an object reached twice is copied once.
        RealmObjectProxy cachedRealmObject = (RealmObjectProxy)cache.get(object);
        if (cachedRealmObject != null) {
            return (air.com.musclemotion.entities.FavoriteItem) cachedRealmObject;
        } else {
            air.com.musclemotion.entities.FavoriteItem realmObject = null;
            // canUpdate starts as the caller's request and turns false when no row has this id,
            // which sends the object to copy instead.
            boolean canUpdate = update;
            if (canUpdate) {
                Table table = realm.m(air.com.musclemotion.entities.FavoriteItem.class);
                long pkColumnIndex = table.getPrimaryKey();
                String value = ((FavoriteItemRealmProxyInterface) object).realmGet$id();
                long rowIndex = Table.NO_MATCH;
                if (value == null) {
                    // A null id is looked up as a null key, as in createOrUpdateUsingJsonObject.
                    rowIndex = table.findFirstNull(pkColumnIndex);
                } else {
                    rowIndex = table.findFirstString(pkColumnIndex, value);
                }
                if (rowIndex == Table.NO_MATCH) {
                    canUpdate = false;
                } else {
                    try {
                        // Same set, construct and clear order as in createOrUpdateUsingJsonObject.
                        // The finally block matters because the context is shared by every proxy
                        // built on this thread.
                        objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().c(air.com.musclemotion.entities.FavoriteItem.class), false, Collections.<String> emptyList());
                        realmObject = new io.realm.FavoriteItemRealmProxy();
                        // The proxy is cached before its columns are written, so a later lookup of
                        // the same source object in this operation finds it.
                        cache.put(object, (RealmObjectProxy) realmObject);
                    } finally {
                        objectContext.clear();
                    }
                }
            }
            // id is not copied: it already equals the object's id, and realmSet$id on a
            // constructed proxy throws. Every other column is overwritten, nulls included, so for
            // example a stored name is cleared when the incoming name is null.
            if (canUpdate) {
                ((FavoriteItemRealmProxyInterface) realmObject).realmSet$videoId(((FavoriteItemRealmProxyInterface) object).realmGet$videoId());
                ((FavoriteItemRealmProxyInterface) realmObject).realmSet$itemId(((FavoriteItemRealmProxyInterface) object).realmGet$itemId());
                ((FavoriteItemRealmProxyInterface) realmObject).realmSet$chapter(((FavoriteItemRealmProxyInterface) object).realmGet$chapter());
                ((FavoriteItemRealmProxyInterface) realmObject).realmSet$thumbUrl(((FavoriteItemRealmProxyInterface) object).realmGet$thumbUrl());
                ((FavoriteItemRealmProxyInterface) realmObject).realmSet$name(((FavoriteItemRealmProxyInterface) object).realmGet$name());
                ((FavoriteItemRealmProxyInterface) realmObject).realmSet$videoUrl(((FavoriteItemRealmProxyInterface) object).realmGet$videoUrl());
                ((FavoriteItemRealmProxyInterface) realmObject).realmSet$audioUrl(((FavoriteItemRealmProxyInterface) object).realmGet$audioUrl());
                ((FavoriteItemRealmProxyInterface) realmObject).realmSet$subtitlesUrl(((FavoriteItemRealmProxyInterface) object).realmGet$subtitlesUrl());
                ((FavoriteItemRealmProxyInterface) realmObject).realmSet$createdAt(((FavoriteItemRealmProxyInterface) object).realmGet$createdAt());
                ((FavoriteItemRealmProxyInterface) realmObject).realmSet$section(((FavoriteItemRealmProxyInterface) object).realmGet$section());
            } else {
                // No existing row can be used, so copy creates a new row keyed by the object's id.
                realmObject = copy(realm, object, update, cache);
            }
            return realmObject;
        }
    }

    /**
     * Creates a new row keyed by newObject's id and copies the other ten fields into it. If
     * newObject was already copied in this operation, the cached managed object is returned
     * instead.
     */
    public static air.com.musclemotion.entities.FavoriteItem copy(Realm realm, air.com.musclemotion.entities.FavoriteItem newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = (RealmObjectProxy)cache.get(newObject);
        if (cachedRealmObject != null) {
            return (air.com.musclemotion.entities.FavoriteItem) cachedRealmObject;
        } else {
            // The id is supplied when the row is created because realmSet$id rejects any change
            // once the proxy is constructed.
            air.com.musclemotion.entities.FavoriteItem realmObject = realm.createObjectInternal(air.com.musclemotion.entities.FavoriteItem.class, ((FavoriteItemRealmProxyInterface) newObject).realmGet$id(), false, Collections.<String>emptyList());
            // Cached before the fields are filled, as in copyOrUpdate, so a repeat lookup in the
            // same operation reuses this object.
            cache.put(newObject, (RealmObjectProxy) realmObject);
            ((FavoriteItemRealmProxyInterface) realmObject).realmSet$videoId(((FavoriteItemRealmProxyInterface) newObject).realmGet$videoId());
            ((FavoriteItemRealmProxyInterface) realmObject).realmSet$itemId(((FavoriteItemRealmProxyInterface) newObject).realmGet$itemId());
            ((FavoriteItemRealmProxyInterface) realmObject).realmSet$chapter(((FavoriteItemRealmProxyInterface) newObject).realmGet$chapter());
            ((FavoriteItemRealmProxyInterface) realmObject).realmSet$thumbUrl(((FavoriteItemRealmProxyInterface) newObject).realmGet$thumbUrl());
            ((FavoriteItemRealmProxyInterface) realmObject).realmSet$name(((FavoriteItemRealmProxyInterface) newObject).realmGet$name());
            ((FavoriteItemRealmProxyInterface) realmObject).realmSet$videoUrl(((FavoriteItemRealmProxyInterface) newObject).realmGet$videoUrl());
            ((FavoriteItemRealmProxyInterface) realmObject).realmSet$audioUrl(((FavoriteItemRealmProxyInterface) newObject).realmGet$audioUrl());
            ((FavoriteItemRealmProxyInterface) realmObject).realmSet$subtitlesUrl(((FavoriteItemRealmProxyInterface) newObject).realmGet$subtitlesUrl());
            ((FavoriteItemRealmProxyInterface) realmObject).realmSet$createdAt(((FavoriteItemRealmProxyInterface) newObject).realmGet$createdAt());
            ((FavoriteItemRealmProxyInterface) realmObject).realmSet$section(((FavoriteItemRealmProxyInterface) newObject).realmGet$section());
            return realmObject;
        }
    }

    /**
     * Writes object as a new row through static native table calls, without building a proxy, and
     * returns the row index. A managed object of a realm at the same path is not written again;
     * its current row index is returned. An id that already exists in the table fails through
     * throwDuplicatePrimaryKeyException.
     */
    public static long insert(Realm realm, air.com.musclemotion.entities.FavoriteItem object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.m(air.com.musclemotion.entities.FavoriteItem.class);
        // The native pointer lets the writes below call the static native setters directly.
        long tableNativePtr = table.getNativePtr();
        FavoriteItemColumnInfo columnInfo = (FavoriteItemColumnInfo) realm.getSchema().c(air.com.musclemotion.entities.FavoriteItem.class);
        long pkColumnIndex = table.getPrimaryKey();
        String primaryKeyValue = ((FavoriteItemRealmProxyInterface) object).realmGet$id();
        long rowIndex = Table.NO_MATCH;
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        // Insert refuses existing keys: if the table already holds id "x", the else branch throws
        // for "x" instead of overwriting the row.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, primaryKeyValue);
        } else {
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // The row index is recorded in cache, keyed by the source object, before the fields are
        // written.
        cache.put(object, rowIndex);
        String realmGet$videoId = ((FavoriteItemRealmProxyInterface) object).realmGet$videoId();
        // Null strings are skipped instead of written because the row was just created and its
        // nullable columns hold no value yet.
        if (realmGet$videoId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.videoIdColumn, rowIndex, realmGet$videoId, false);
        }
        String realmGet$itemId = ((FavoriteItemRealmProxyInterface) object).realmGet$itemId();
        if (realmGet$itemId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.itemIdColumn, rowIndex, realmGet$itemId, false);
        }
        String realmGet$chapter = ((FavoriteItemRealmProxyInterface) object).realmGet$chapter();
        if (realmGet$chapter != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.chapterColumn, rowIndex, realmGet$chapter, false);
        }
        String realmGet$thumbUrl = ((FavoriteItemRealmProxyInterface) object).realmGet$thumbUrl();
        if (realmGet$thumbUrl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.thumbUrlColumn, rowIndex, realmGet$thumbUrl, false);
        }
        String realmGet$name = ((FavoriteItemRealmProxyInterface) object).realmGet$name();
        if (realmGet$name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nameColumn, rowIndex, realmGet$name, false);
        }
        String realmGet$videoUrl = ((FavoriteItemRealmProxyInterface) object).realmGet$videoUrl();
        if (realmGet$videoUrl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.videoUrlColumn, rowIndex, realmGet$videoUrl, false);
        }
        String realmGet$audioUrl = ((FavoriteItemRealmProxyInterface) object).realmGet$audioUrl();
        if (realmGet$audioUrl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.audioUrlColumn, rowIndex, realmGet$audioUrl, false);
        }
        String realmGet$subtitlesUrl = ((FavoriteItemRealmProxyInterface) object).realmGet$subtitlesUrl();
        if (realmGet$subtitlesUrl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.subtitlesUrlColumn, rowIndex, realmGet$subtitlesUrl, false);
        }
        // createdAt is written without a null test because a primitive has no null to skip.
        Table.nativeSetLong(tableNativePtr, columnInfo.createdAtColumn, rowIndex, ((FavoriteItemRealmProxyInterface) object).realmGet$createdAt(), false);
        String realmGet$section = ((FavoriteItemRealmProxyInterface) object).realmGet$section();
        if (realmGet$section != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.sectionColumn, rowIndex, realmGet$section, false);
        }
        return rowIndex;
    }

    /**
     * Batch form of insert: it resolves the table and column info once, then writes each object
     * from the iterator under the same rules and throws on the first duplicate id. Objects already
     * in cache are skipped, so the same instance listed twice is written once.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.m(air.com.musclemotion.entities.FavoriteItem.class);
        long tableNativePtr = table.getNativePtr();
        FavoriteItemColumnInfo columnInfo = (FavoriteItemColumnInfo) realm.getSchema().c(air.com.musclemotion.entities.FavoriteItem.class);
        long pkColumnIndex = table.getPrimaryKey();
        air.com.musclemotion.entities.FavoriteItem object = null;
        while (objects.hasNext()) {
            object = (air.com.musclemotion.entities.FavoriteItem) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    // A managed object of this realm is recorded with its current row index and is
                    // not written again.
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                String primaryKeyValue = ((FavoriteItemRealmProxyInterface) object).realmGet$id();
                long rowIndex = Table.NO_MATCH;
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, primaryKeyValue);
                } else {
                    // Objects earlier in the iteration have already been written when this throws.
                    Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                }
                cache.put(object, rowIndex);
                String realmGet$videoId = ((FavoriteItemRealmProxyInterface) object).realmGet$videoId();
                if (realmGet$videoId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.videoIdColumn, rowIndex, realmGet$videoId, false);
                }
                String realmGet$itemId = ((FavoriteItemRealmProxyInterface) object).realmGet$itemId();
                if (realmGet$itemId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.itemIdColumn, rowIndex, realmGet$itemId, false);
                }
                String realmGet$chapter = ((FavoriteItemRealmProxyInterface) object).realmGet$chapter();
                if (realmGet$chapter != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.chapterColumn, rowIndex, realmGet$chapter, false);
                }
                String realmGet$thumbUrl = ((FavoriteItemRealmProxyInterface) object).realmGet$thumbUrl();
                if (realmGet$thumbUrl != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.thumbUrlColumn, rowIndex, realmGet$thumbUrl, false);
                }
                String realmGet$name = ((FavoriteItemRealmProxyInterface) object).realmGet$name();
                if (realmGet$name != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.nameColumn, rowIndex, realmGet$name, false);
                }
                String realmGet$videoUrl = ((FavoriteItemRealmProxyInterface) object).realmGet$videoUrl();
                if (realmGet$videoUrl != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.videoUrlColumn, rowIndex, realmGet$videoUrl, false);
                }
                String realmGet$audioUrl = ((FavoriteItemRealmProxyInterface) object).realmGet$audioUrl();
                if (realmGet$audioUrl != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.audioUrlColumn, rowIndex, realmGet$audioUrl, false);
                }
                String realmGet$subtitlesUrl = ((FavoriteItemRealmProxyInterface) object).realmGet$subtitlesUrl();
                if (realmGet$subtitlesUrl != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.subtitlesUrlColumn, rowIndex, realmGet$subtitlesUrl, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.createdAtColumn, rowIndex, ((FavoriteItemRealmProxyInterface) object).realmGet$createdAt(), false);
                String realmGet$section = ((FavoriteItemRealmProxyInterface) object).realmGet$section();
                if (realmGet$section != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.sectionColumn, rowIndex, realmGet$section, false);
                }
            }
        }
    }

    /**
     * Like insert, but a stored row with the same id is reused and every column is overwritten, so
     * a duplicate id is never an error. Example: a stored row "x" with name "old", given an object
     * with id "x" and name null, ends with name null, not "old".
     */
    public static long insertOrUpdate(Realm realm, air.com.musclemotion.entities.FavoriteItem object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.m(air.com.musclemotion.entities.FavoriteItem.class);
        long tableNativePtr = table.getNativePtr();
        FavoriteItemColumnInfo columnInfo = (FavoriteItemColumnInfo) realm.getSchema().c(air.com.musclemotion.entities.FavoriteItem.class);
        long pkColumnIndex = table.getPrimaryKey();
        String primaryKeyValue = ((FavoriteItemRealmProxyInterface) object).realmGet$id();
        long rowIndex = Table.NO_MATCH;
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        // No else branch: when a row matches, its columns are simply overwritten.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, primaryKeyValue);
        }
        cache.put(object, rowIndex);
        String realmGet$videoId = ((FavoriteItemRealmProxyInterface) object).realmGet$videoId();
        if (realmGet$videoId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.videoIdColumn, rowIndex, realmGet$videoId, false);
        } else {
            // Unlike insert, null is written explicitly because the row may already exist and hold
            // an old value that has to be cleared.
            Table.nativeSetNull(tableNativePtr, columnInfo.videoIdColumn, rowIndex, false);
        }
        String realmGet$itemId = ((FavoriteItemRealmProxyInterface) object).realmGet$itemId();
        if (realmGet$itemId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.itemIdColumn, rowIndex, realmGet$itemId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.itemIdColumn, rowIndex, false);
        }
        String realmGet$chapter = ((FavoriteItemRealmProxyInterface) object).realmGet$chapter();
        if (realmGet$chapter != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.chapterColumn, rowIndex, realmGet$chapter, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.chapterColumn, rowIndex, false);
        }
        String realmGet$thumbUrl = ((FavoriteItemRealmProxyInterface) object).realmGet$thumbUrl();
        if (realmGet$thumbUrl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.thumbUrlColumn, rowIndex, realmGet$thumbUrl, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.thumbUrlColumn, rowIndex, false);
        }
        String realmGet$name = ((FavoriteItemRealmProxyInterface) object).realmGet$name();
        if (realmGet$name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nameColumn, rowIndex, realmGet$name, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.nameColumn, rowIndex, false);
        }
        String realmGet$videoUrl = ((FavoriteItemRealmProxyInterface) object).realmGet$videoUrl();
        if (realmGet$videoUrl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.videoUrlColumn, rowIndex, realmGet$videoUrl, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.videoUrlColumn, rowIndex, false);
        }
        String realmGet$audioUrl = ((FavoriteItemRealmProxyInterface) object).realmGet$audioUrl();
        if (realmGet$audioUrl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.audioUrlColumn, rowIndex, realmGet$audioUrl, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.audioUrlColumn, rowIndex, false);
        }
        String realmGet$subtitlesUrl = ((FavoriteItemRealmProxyInterface) object).realmGet$subtitlesUrl();
        if (realmGet$subtitlesUrl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.subtitlesUrlColumn, rowIndex, realmGet$subtitlesUrl, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.subtitlesUrlColumn, rowIndex, false);
        }
        // createdAt is overwritten on each call, including for a row that already existed.
        Table.nativeSetLong(tableNativePtr, columnInfo.createdAtColumn, rowIndex, ((FavoriteItemRealmProxyInterface) object).realmGet$createdAt(), false);
        String realmGet$section = ((FavoriteItemRealmProxyInterface) object).realmGet$section();
        if (realmGet$section != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.sectionColumn, rowIndex, realmGet$section, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.sectionColumn, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate, with the same skipping of cached and already-managed objects
     * as the batch insert. When two distinct objects in one batch share an id, both write to the
     * same row and the later object's values win.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.m(air.com.musclemotion.entities.FavoriteItem.class);
        long tableNativePtr = table.getNativePtr();
        FavoriteItemColumnInfo columnInfo = (FavoriteItemColumnInfo) realm.getSchema().c(air.com.musclemotion.entities.FavoriteItem.class);
        long pkColumnIndex = table.getPrimaryKey();
        air.com.musclemotion.entities.FavoriteItem object = null;
        while (objects.hasNext()) {
            object = (air.com.musclemotion.entities.FavoriteItem) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                String primaryKeyValue = ((FavoriteItemRealmProxyInterface) object).realmGet$id();
                long rowIndex = Table.NO_MATCH;
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, primaryKeyValue);
                }
                cache.put(object, rowIndex);
                String realmGet$videoId = ((FavoriteItemRealmProxyInterface) object).realmGet$videoId();
                if (realmGet$videoId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.videoIdColumn, rowIndex, realmGet$videoId, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.videoIdColumn, rowIndex, false);
                }
                String realmGet$itemId = ((FavoriteItemRealmProxyInterface) object).realmGet$itemId();
                if (realmGet$itemId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.itemIdColumn, rowIndex, realmGet$itemId, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.itemIdColumn, rowIndex, false);
                }
                String realmGet$chapter = ((FavoriteItemRealmProxyInterface) object).realmGet$chapter();
                if (realmGet$chapter != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.chapterColumn, rowIndex, realmGet$chapter, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.chapterColumn, rowIndex, false);
                }
                String realmGet$thumbUrl = ((FavoriteItemRealmProxyInterface) object).realmGet$thumbUrl();
                if (realmGet$thumbUrl != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.thumbUrlColumn, rowIndex, realmGet$thumbUrl, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.thumbUrlColumn, rowIndex, false);
                }
                String realmGet$name = ((FavoriteItemRealmProxyInterface) object).realmGet$name();
                if (realmGet$name != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.nameColumn, rowIndex, realmGet$name, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.nameColumn, rowIndex, false);
                }
                String realmGet$videoUrl = ((FavoriteItemRealmProxyInterface) object).realmGet$videoUrl();
                if (realmGet$videoUrl != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.videoUrlColumn, rowIndex, realmGet$videoUrl, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.videoUrlColumn, rowIndex, false);
                }
                String realmGet$audioUrl = ((FavoriteItemRealmProxyInterface) object).realmGet$audioUrl();
                if (realmGet$audioUrl != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.audioUrlColumn, rowIndex, realmGet$audioUrl, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.audioUrlColumn, rowIndex, false);
                }
                String realmGet$subtitlesUrl = ((FavoriteItemRealmProxyInterface) object).realmGet$subtitlesUrl();
                if (realmGet$subtitlesUrl != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.subtitlesUrlColumn, rowIndex, realmGet$subtitlesUrl, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.subtitlesUrlColumn, rowIndex, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.createdAtColumn, rowIndex, ((FavoriteItemRealmProxyInterface) object).realmGet$createdAt(), false);
                String realmGet$section = ((FavoriteItemRealmProxyInterface) object).realmGet$section();
                if (realmGet$section != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.sectionColumn, rowIndex, realmGet$section, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.sectionColumn, rowIndex, false);
                }
            }
        }
    }

    /**
     * Returns an unmanaged FavoriteItem holding realmObject's values, or null when realmObject is
     * null or currentDepth is past maxDepth. Example: with maxDepth 0, a call at depth 0 makes a
     * copy and a call at depth 1 returns null. The cache, keyed by the managed object, makes
     * repeat visits return the same unmanaged instance.
     */
    public static air.com.musclemotion.entities.FavoriteItem createDetachedCopy(air.com.musclemotion.entities.FavoriteItem realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = (CacheData)cache.get(realmObject);
        air.com.musclemotion.entities.FavoriteItem unmanagedObject;
        if(cachedObject == null) {
            unmanagedObject = new air.com.musclemotion.entities.FavoriteItem();
            // Cached before its fields are filled, with the depth at which it was first met.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                // The object was met before at the same depth or a shallower one, so the earlier
                // copy is reused. Example: cached at depth 1 and met again at depth 2, it is
                // returned unchanged.
                return (air.com.musclemotion.entities.FavoriteItem)cachedObject.object;
            }
            unmanagedObject = (air.com.musclemotion.entities.FavoriteItem)cachedObject.object;
            // The object was met before only at a deeper level, for example cached at depth 2 and
            // now met at depth 1. The same instance is filled again and minDepth is lowered to 1.
            cachedObject.minDepth = currentDepth;
        }
        ((FavoriteItemRealmProxyInterface) unmanagedObject).realmSet$id(((FavoriteItemRealmProxyInterface) realmObject).realmGet$id());
        ((FavoriteItemRealmProxyInterface) unmanagedObject).realmSet$videoId(((FavoriteItemRealmProxyInterface) realmObject).realmGet$videoId());
        ((FavoriteItemRealmProxyInterface) unmanagedObject).realmSet$itemId(((FavoriteItemRealmProxyInterface) realmObject).realmGet$itemId());
        ((FavoriteItemRealmProxyInterface) unmanagedObject).realmSet$chapter(((FavoriteItemRealmProxyInterface) realmObject).realmGet$chapter());
        ((FavoriteItemRealmProxyInterface) unmanagedObject).realmSet$thumbUrl(((FavoriteItemRealmProxyInterface) realmObject).realmGet$thumbUrl());
        ((FavoriteItemRealmProxyInterface) unmanagedObject).realmSet$name(((FavoriteItemRealmProxyInterface) realmObject).realmGet$name());
        ((FavoriteItemRealmProxyInterface) unmanagedObject).realmSet$videoUrl(((FavoriteItemRealmProxyInterface) realmObject).realmGet$videoUrl());
        ((FavoriteItemRealmProxyInterface) unmanagedObject).realmSet$audioUrl(((FavoriteItemRealmProxyInterface) realmObject).realmGet$audioUrl());
        ((FavoriteItemRealmProxyInterface) unmanagedObject).realmSet$subtitlesUrl(((FavoriteItemRealmProxyInterface) realmObject).realmGet$subtitlesUrl());
        ((FavoriteItemRealmProxyInterface) unmanagedObject).realmSet$createdAt(((FavoriteItemRealmProxyInterface) realmObject).realmGet$createdAt());
        ((FavoriteItemRealmProxyInterface) unmanagedObject).realmSet$section(((FavoriteItemRealmProxyInterface) realmObject).realmGet$section());
        // id is copied here too, since the unmanaged entity accepts a key change.
        return unmanagedObject;
    }

    /**
     * Lists every field in schema order and writes "null" for null strings. An object that is no
     * longer valid prints "Invalid object" instead of reading its row. Example: id "a", createdAt
     * 5 and all other fields null give FavoriteItem =
     * proxy[{id:a},{videoId:null},…,{createdAt:5},{section:null}].
     */
    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("FavoriteItem = proxy[");
        stringBuilder.append("{id:");
        // Each string getter is called twice, once for the null test and once for the value, so
        // the row is read twice per field.
        stringBuilder.append(realmGet$id() != null ? realmGet$id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{videoId:");
        stringBuilder.append(realmGet$videoId() != null ? realmGet$videoId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{itemId:");
        stringBuilder.append(realmGet$itemId() != null ? realmGet$itemId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{chapter:");
        stringBuilder.append(realmGet$chapter() != null ? realmGet$chapter() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{thumbUrl:");
        stringBuilder.append(realmGet$thumbUrl() != null ? realmGet$thumbUrl() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{name:");
        stringBuilder.append(realmGet$name() != null ? realmGet$name() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{videoUrl:");
        stringBuilder.append(realmGet$videoUrl() != null ? realmGet$videoUrl() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{audioUrl:");
        stringBuilder.append(realmGet$audioUrl() != null ? realmGet$audioUrl() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{subtitlesUrl:");
        stringBuilder.append(realmGet$subtitlesUrl() != null ? realmGet$subtitlesUrl() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{createdAt:");
        stringBuilder.append(realmGet$createdAt());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{section:");
        stringBuilder.append(realmGet$section() != null ? realmGet$section() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        // The static helpers use this to tell whether an object is already managed and by which
        // realm path.
        return proxyState;
    }

    /**
     * Hashes the row's identity (realm path, table name, row index) the same way equals compares
     * it, so two proxies over one row hash alike even when built separately. Field values play no
     * part, so the hash stays the same when columns change.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // The long row index is folded to an int by XORing its high half into its low half; for
        // row index 5 the high half is 0, so this term adds 5.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal only when both are exactly this class and point at the same row index
     * in the same table of realms at the same path. Field values are not compared, so two rows
     * with identical contents are unequal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // getClass instead of instanceof means an unmanaged FavoriteItem is never equal to a
        // proxy.
        if (o == null || getClass() != o.getClass()) return false;

        FavoriteItemRealmProxy aFavoriteItem = (FavoriteItemRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aFavoriteItem.proxyState.getRealm$realm().getPath();
        // Null-tolerant comparison: two null paths count as equal, and a null path against a
        // non-null path does not.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aFavoriteItem.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Path and table are compared first, so the row index is compared only between rows of the
        // same table.
        if (proxyState.getRow$realm().getIndex() != aFavoriteItem.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }

    /**
     * Column indices of the eleven FavoriteItem columns, looked up by name in a realm's schema;
     * the accessors and insert helpers address columns only through these fields.
     */
    public static final class FavoriteItemColumnInfo extends ColumnInfo {
        public long idColumn;
        public long videoIdColumn;
        public long itemIdColumn;
        public long chapterColumn;
        public long thumbUrlColumn;
        public long nameColumn;
        public long videoUrlColumn;
        public long audioUrlColumn;
        public long subtitlesUrlColumn;
        public long createdAtColumn;
        public long sectionColumn;

        /**
         * super(11) sizes the base for eleven columns. Each addColumnDetails call looks the named
         * property up in the "FavoriteItem" object schema and returns its column index, so the
         * indices come from the realm's schema instead of from the declaration order in
         * createExpectedObjectSchemaInfo.
         */
        public FavoriteItemColumnInfo(OsSchemaInfo schemaInfo) {
            super(11);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("FavoriteItem");
            this.idColumn = addColumnDetails("id", objectSchemaInfo);
            this.videoIdColumn = addColumnDetails("videoId", objectSchemaInfo);
            this.itemIdColumn = addColumnDetails("itemId", objectSchemaInfo);
            this.chapterColumn = addColumnDetails("chapter", objectSchemaInfo);
            this.thumbUrlColumn = addColumnDetails("thumbUrl", objectSchemaInfo);
            this.nameColumn = addColumnDetails("name", objectSchemaInfo);
            this.videoUrlColumn = addColumnDetails("videoUrl", objectSchemaInfo);
            this.audioUrlColumn = addColumnDetails("audioUrl", objectSchemaInfo);
            this.subtitlesUrlColumn = addColumnDetails("subtitlesUrl", objectSchemaInfo);
            this.createdAtColumn = addColumnDetails("createdAt", objectSchemaInfo);
            this.sectionColumn = addColumnDetails("section", objectSchemaInfo);
        }

        @SuppressWarnings("cast")
        @Override
        public final void copy(ColumnInfo src, ColumnInfo dst) {
            final FavoriteItemColumnInfo srcInfo = (FavoriteItemColumnInfo) src;
            final FavoriteItemColumnInfo dstInfo = (FavoriteItemColumnInfo) dst;
            dstInfo.idColumn = srcInfo.idColumn;
            dstInfo.videoIdColumn = srcInfo.videoIdColumn;
            dstInfo.itemIdColumn = srcInfo.itemIdColumn;
            dstInfo.chapterColumn = srcInfo.chapterColumn;
            dstInfo.thumbUrlColumn = srcInfo.thumbUrlColumn;
            dstInfo.nameColumn = srcInfo.nameColumn;
            dstInfo.videoUrlColumn = srcInfo.videoUrlColumn;
            dstInfo.audioUrlColumn = srcInfo.audioUrlColumn;
            dstInfo.subtitlesUrlColumn = srcInfo.subtitlesUrlColumn;
            dstInfo.createdAtColumn = srcInfo.createdAtColumn;
            dstInfo.sectionColumn = srcInfo.sectionColumn;
        }
    }
}
