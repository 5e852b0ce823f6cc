/*
 * Backs the NewsItem model with a Realm table of fourteen columns keyed by a nullable string id,
 * and moves NewsItem data into and out of that table. A managed instance takes its realm, row and
 * NewsItemColumnInfo from the thread's BaseRealm object context in realm$injectObjectContext.
 * Every realmGet$/realmSet$ accessor then reads or writes one cell of that row by its cached
 * column index. The static methods bring data in from an org.json JSONObject, an Android
 * JsonReader stream or an unmanaged NewsItem, write rows directly through native Table calls, and
 * take data out again with createDetachedCopy. copyOrUpdate, copy, createDetachedCopy and the
 * iterator forms of insert and insertOrUpdate look up a cache map keyed by source object first, so
 * a source met twice is handled once.
 */
package io.realm;

import android.annotation.TargetApi;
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
 * Extends the model class, so code that holds a NewsItem can be given this proxy and reach the row
 * through the overridden accessors. An instance is usable only after proxyState holds a realm and
 * a row. Before that, every accessor, hashCode and equals would dereference a null field.
 */
public class NewsItemRealmProxy extends air.com.musclemotion.entities.NewsItem implements RealmObjectProxy {

    /**
     * Holds one column index per persisted property. The accessors pass these longs to the row,
     * and the insert paths pass them to the native Table setters, so none of them look a column up
     * by name.
     */
    public static final class NewsItemColumnInfo extends ColumnInfo {
        public long id;
        public long type;
        public long title;
        public long subtitle;
        public long imageUrl;
        public long date;
        public long isPaid;
        public long theoryId;
        public long section;
        public long exerciseId;
        public long muscularId;
        public long skeletalId;
        public long mmplanId;
        public long mmplanDisplayId;

        /**
         * Resolves all fourteen indices from the object schema registered under "NewsItem". The 14
         * passed to super equals the number of look-ups below, so adding a property means changing
         * this count, the look-ups, b, FIELD_NAMES and createExpectedObjectSchemaInfo together.
         */
        public NewsItemColumnInfo(OsSchemaInfo schemaInfo) {
            super(14);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("NewsItem");
            this.id = a("id", objectSchemaInfo);
            this.type = a("type", objectSchemaInfo);
            this.title = a("title", objectSchemaInfo);
            this.subtitle = a("subtitle", objectSchemaInfo);
            this.imageUrl = a("imageUrl", objectSchemaInfo);
            this.date = a("date", objectSchemaInfo);
            this.isPaid = a("isPaid", objectSchemaInfo);
            this.theoryId = a("theoryId", objectSchemaInfo);
            this.section = a("section", objectSchemaInfo);
            this.exerciseId = a("exerciseId", objectSchemaInfo);
            this.muscularId = a("muscularId", objectSchemaInfo);
            this.skeletalId = a("skeletalId", objectSchemaInfo);
            this.mmplanId = a("mmplanId", objectSchemaInfo);
            this.mmplanDisplayId = a("mmplanDisplayId", objectSchemaInfo);
        }

        /**
         * Overwrites every index in dst with the one held by src, field by field. Both arguments
         * are cast first, so passing any other ColumnInfo subclass fails with ClassCastException
         * before anything is copied. A property added to the class but not here would keep a stale
         * index in dst.
         */
        @Override
        public final void b(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final NewsItemColumnInfo src = (NewsItemColumnInfo) rawSrc;
            final NewsItemColumnInfo dst = (NewsItemColumnInfo) rawDst;
            dst.id = src.id;
            dst.type = src.type;
            dst.title = src.title;
            dst.subtitle = src.subtitle;
            dst.imageUrl = src.imageUrl;
            dst.date = src.date;
            dst.isPaid = src.isPaid;
            dst.theoryId = src.theoryId;
            dst.section = src.section;
            dst.exerciseId = src.exerciseId;
            dst.muscularId = src.muscularId;
            dst.skeletalId = src.skeletalId;
            dst.mmplanId = src.mmplanId;
            dst.mmplanDisplayId = src.mmplanDisplayId;
        }
    }

    /**
     * Built once during class initialisation, and getExpectedObjectSchemaInfo hands out this same
     * instance on every call.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();
    /**
     * Both fields stay null until realm$injectObjectContext runs. Every getter, setter, hashCode
     * and equals dereferences them without a null check.
     */
    private NewsItemColumnInfo columnInfo;
    private ProxyState<air.com.musclemotion.entities.NewsItem> proxyState;
    /**
     * Lists the property names in the same order as the column look-ups and the schema builder.
     * The list is wrapped unmodifiable, so callers of getFieldNames cannot add or remove entries.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<>();
        fieldNames.add("id");
        fieldNames.add("type");
        fieldNames.add("title");
        fieldNames.add("subtitle");
        fieldNames.add("imageUrl");
        fieldNames.add("date");
        fieldNames.add("isPaid");
        fieldNames.add("theoryId");
        fieldNames.add("section");
        fieldNames.add("exerciseId");
        fieldNames.add("muscularId");
        fieldNames.add("skeletalId");
        fieldNames.add("mmplanId");
        fieldNames.add("mmplanDisplayId");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * The body dereferences proxyState, so realm$injectObjectContext must already have filled it
     * when this runs. After setConstructionFinished, the setters stop taking their
     * under-construction branch and write through the row.
     */
    public NewsItemRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Copies realm, row, column info and the default-value and exclude-field settings from the
     * thread's current object context into a fresh ProxyState. createOrUpdateUsingJsonObject and
     * copyOrUpdate set that context just before they construct a proxy and clear it just after.
     * The early return makes a second call a no-op, so a proxy keeps the row it was first bound to
     * even if the context has since been set for another row.
     */
    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (NewsItemColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<air.com.musclemotion.entities.NewsItem>(this);
        proxyState.setRealm$realm(context.a());
        // Every accessor addresses this row, so the row determines which stored NewsItem the proxy
        // reads and writes.
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * May return null, because the schema declares id as a nullable key. The JSON readers and the
     * insert paths all accept a null id and search for it with findFirstNull.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$id() {
        proxyState.getRealm$realm().c();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.id);
    }

    /**
     * On a managed proxy the id is fixed: outside construction every call throws RealmException,
     * even one that passes the current value. That is why copyOrUpdate and copy transfer every
     * field except id. copy and createOrUpdateUsingJsonObject pass the id as the second argument
     * of realm.k rather than through this setter.
     */
    @Override
    public void realmSet$id(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the primary key is always ignored.
            return;
        }

        proxyState.getRealm$realm().c();
        // This is the primary key of this object so we skip setter here.
        throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$type() {
        proxyState.getRealm$realm().c();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.type);
    }

    /**
     * Has two paths. While the proxy is under construction, the value counts as a default: it is
     * dropped when the state does not accept defaults, and otherwise written at table level with a
     * trailing true flag. After construction it goes through the row. A null becomes setNull in
     * both paths, because type is a nullable string column.
     */
    @Override
    public void realmSet$type(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.type, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.type, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().c();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.type);
        } else {
            proxyState.getRow$realm().setString(columnInfo.type, value);
        }
    }

    /**
     * Returns null when the title cell is null; the schema gives title no required flag.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$title() {
        proxyState.getRealm$realm().c();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.title);
    }

    /**
     * Follows the same construction and null rules as realmSet$type. For example, calling it with
     * "Headline" on a managed proxy calls row.setString on the title column, and a later
     * realmGet$title returns "Headline".
     */
    @Override
    public void realmSet$title(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.title, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.title, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().c();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.title);
        } else {
            proxyState.getRow$realm().setString(columnInfo.title, value);
        }
    }

    /**
     * Reads the subtitle cell as stored; a cell cleared by setNull comes back as null.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$subtitle() {
        proxyState.getRealm$realm().c();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.subtitle);
    }

    /**
     * Passing null on a managed proxy calls setNull rather than setString. A cleared subtitle
     * therefore reads back as null, distinct from any stored text.
     */
    @Override
    public void realmSet$subtitle(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.subtitle, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.subtitle, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().c();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.subtitle);
        } else {
            proxyState.getRow$realm().setString(columnInfo.subtitle, value);
        }
    }

    /**
     * Reads imageUrl directly from the row on each call; nothing is held in a field of the proxy.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$imageUrl() {
        proxyState.getRealm$realm().c();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.imageUrl);
    }

    /**
     * If the proxy is under construction and the state refuses defaults, a value assigned during
     * construction, for example "x", never reaches the row. The early return drops it, and the
     * cell keeps whatever the row already holds.
     */
    @Override
    public void realmSet$imageUrl(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.imageUrl, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.imageUrl, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().c();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.imageUrl);
        } else {
            proxyState.getRow$realm().setString(columnInfo.imageUrl, value);
        }
    }

    /**
     * date is a required INTEGER column, so the row always has a long to return here, and the cast
     * only restates the type.
     */
    @Override
    public long realmGet$date() {
        proxyState.getRealm$realm().c();
        return (long) proxyState.getRow$realm().getLong(columnInfo.date);
    }

    /**
     * Has no null branch, because a primitive long cannot be null. Otherwise it keeps the same
     * construction rule: a default is dropped when defaults are refused, and written at table
     * level when they are accepted.
     */
    @Override
    public void realmSet$date(long value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.date, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().c();
        proxyState.getRow$realm().setLong(columnInfo.date, value);
    }

    /**
     * isPaid is a required BOOLEAN column, so this always returns a stored true or false.
     */
    @Override
    public boolean realmGet$isPaid() {
        proxyState.getRealm$realm().c();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.isPaid);
    }

    /**
     * Like realmSet$date, it writes the primitive straight to the row once construction is
     * finished. A JSON null for isPaid is rejected before it could get here.
     */
    @Override
    public void realmSet$isPaid(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.isPaid, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().c();
        proxyState.getRow$realm().setBoolean(columnInfo.isPaid, value);
    }

    /**
     * Returns the stored theoryId string or null; the column is nullable.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$theoryId() {
        proxyState.getRealm$realm().c();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.theoryId);
    }

    /**
     * Uses the same two-path shape as the other string setters. The table-level write under
     * construction carries the true flag, and the row write afterwards does not.
     */
    @Override
    public void realmSet$theoryId(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.theoryId, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.theoryId, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().c();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.theoryId);
        } else {
            proxyState.getRow$realm().setString(columnInfo.theoryId, value);
        }
    }

    /**
     * Reads the section cell as stored, null included.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$section() {
        proxyState.getRealm$realm().c();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.section);
    }

    /**
     * A null section on a managed proxy becomes setNull. Under construction with defaults refused,
     * the call does nothing at all.
     */
    @Override
    public void realmSet$section(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.section, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.section, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().c();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.section);
        } else {
            proxyState.getRow$realm().setString(columnInfo.section, value);
        }
    }

    /**
     * Returns exerciseId from the row; null when the cell was never set or was cleared.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$exerciseId() {
        proxyState.getRealm$realm().c();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.exerciseId);
    }

    /**
     * Follows the same construction and null handling as the other optional strings, against the
     * exerciseId column.
     */
    @Override
    public void realmSet$exerciseId(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.exerciseId, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.exerciseId, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().c();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.exerciseId);
        } else {
            proxyState.getRow$realm().setString(columnInfo.exerciseId, value);
        }
    }

    /**
     * Reads muscularId from the bound row on every call.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$muscularId() {
        proxyState.getRealm$realm().c();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.muscularId);
    }

    /**
     * Writes to the muscularId column only after construction is finished. While the proxy is
     * under construction, the acceptDefaultValue setting decides whether the value is kept.
     */
    @Override
    public void realmSet$muscularId(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.muscularId, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.muscularId, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().c();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.muscularId);
        } else {
            proxyState.getRow$realm().setString(columnInfo.muscularId, value);
        }
    }

    /**
     * Returns skeletalId as stored, null when cleared.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$skeletalId() {
        proxyState.getRealm$realm().c();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.skeletalId);
    }

    /**
     * Follows the same rules as the other optional string setters; null maps to setNull in both
     * branches.
     */
    @Override
    public void realmSet$skeletalId(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.skeletalId, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.skeletalId, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().c();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.skeletalId);
        } else {
            proxyState.getRow$realm().setString(columnInfo.skeletalId, value);
        }
    }

    /**
     * Reads mmplanId from the row; the column is nullable.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$mmplanId() {
        proxyState.getRealm$realm().c();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.mmplanId);
    }

    /**
     * Keeps the same two-path pattern: the value is dropped, or written with the true flag, while
     * under construction, and written through the row afterwards.
     */
    @Override
    public void realmSet$mmplanId(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.mmplanId, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.mmplanId, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().c();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.mmplanId);
        } else {
            proxyState.getRow$realm().setString(columnInfo.mmplanId, value);
        }
    }

    /**
     * Returns mmplanDisplayId, the last of the fourteen columns, as stored.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$mmplanDisplayId() {
        proxyState.getRealm$realm().c();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.mmplanDisplayId);
    }

    /**
     * The final string setter follows the same construction and null rules as realmSet$type.
     */
    @Override
    public void realmSet$mmplanDisplayId(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.mmplanDisplayId, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.mmplanDisplayId, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().c();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.mmplanDisplayId);
        } else {
            proxyState.getRow$realm().setString(columnInfo.mmplanDisplayId, value);
        }
    }

    /**
     * Describes the table layout this proxy expects, one persisted property per column, with the
     * types its accessors use.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("NewsItem");
        // Flags: primary key, indexed, required.
        builder.addPersistedProperty("id", RealmFieldType.STRING, true, true, false);
        // Every property after id is neither primary key nor indexed. Only date and isPaid pass
        // required as true, which matches their primitive accessors and the null rejections in
        // both JSON readers.
        builder.addPersistedProperty("type", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("title", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("subtitle", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("imageUrl", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("date", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("isPaid", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("theoryId", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("section", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("exerciseId", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("muscularId", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("skeletalId", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("mmplanId", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("mmplanDisplayId", RealmFieldType.STRING, false, false, false);
        // The built object is what expectedObjectSchemaInfo holds for the life of the class.
        return builder.build();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Returns a new NewsItemColumnInfo on each call. The schemaInfo passed in must contain an
     * object schema named "NewsItem", because the constructor looks up all fourteen columns there.
     */
    public static NewsItemColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new NewsItemColumnInfo(schemaInfo);
    }

    /**
     * The table name is the schema name "NewsItem" with a "class_" prefix, so it must change
     * together with the names passed to the schema builder and to NewsItemColumnInfo.
     */
    public static String getTableName() {
        return "class_NewsItem";
    }

    /**
     * Returns the shared unmodifiable list, not a copy, so every caller sees the same instance.
     */
    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    /**
     * Returns a managed NewsItem filled from json. With update true, it first looks for a row
     * whose id matches json's "id" and reuses it. Otherwise it requires an "id" key and creates a
     * new object. Only keys present in json are applied afterwards.
     */
    @SuppressWarnings("cast")
    public static air.com.musclemotion.entities.NewsItem createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
            throws JSONException {
        // Always empty here, so no field is excluded when a new object is created through realm.k
        // below.
        final List<String> excludeFields = Collections.<String> emptyList();
        air.com.musclemotion.entities.NewsItem obj = null;
        if (update) {
            Table table = realm.m(air.com.musclemotion.entities.NewsItem.class);
            long pkColumnIndex = table.getPrimaryKey();
            long rowIndex = Table.NO_MATCH;
            // org.json's isNull is true both for a JSON null and for a missing key. So with update
            // true, a json that lacks "id" searches for a row whose id is null, and if one exists,
            // that row is updated without the missing-key check below ever being reached.
            if (!json.isNull("id")) {
                rowIndex = table.findFirstString(pkColumnIndex, json.getString("id"));
            } else {
                rowIndex = table.findFirstNull(pkColumnIndex);
            }
            if (rowIndex != Table.NO_MATCH) {
                // Sets the thread's object context only around the proxy construction, which is
                // what realm$injectObjectContext reads. The finally block clears it, so an
                // exception during construction cannot leave this row bound for the next proxy
                // built on the thread.
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().c(air.com.musclemotion.entities.NewsItem.class), false, Collections.<String> emptyList());
                    obj = new io.realm.NewsItemRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        // Reached when update is false or no row matched. For example, with update true and json
        // {"id":"n7"} but no row "n7", a new object is created with id "n7".
        if (obj == null) {
            if (json.has("id")) {
                if (json.isNull("id")) {
                    obj = (io.realm.NewsItemRealmProxy) realm.k(air.com.musclemotion.entities.NewsItem.class, null, true, excludeFields);
                } else {
                    obj = (io.realm.NewsItemRealmProxy) realm.k(air.com.musclemotion.entities.NewsItem.class, json.getString("id"), true, excludeFields);
                }
            } else {
                // Thrown only when the key is entirely absent. {"id":null} passes and creates an
                // object whose id is null.
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
            }
        }
        // From here, fields are applied one by one in schema order. An absent key leaves the
        // column as it is, so with update true a partial json changes only the columns it lists.
        if (json.has("type")) {
            if (json.isNull("type")) {
                ((NewsItemRealmProxyInterface) obj).realmSet$type(null);
            } else {
                ((NewsItemRealmProxyInterface) obj).realmSet$type((String) json.getString("type"));
            }
        }
        if (json.has("title")) {
            if (json.isNull("title")) {
                ((NewsItemRealmProxyInterface) obj).realmSet$title(null);
            } else {
                ((NewsItemRealmProxyInterface) obj).realmSet$title((String) json.getString("title"));
            }
        }
        if (json.has("subtitle")) {
            if (json.isNull("subtitle")) {
                ((NewsItemRealmProxyInterface) obj).realmSet$subtitle(null);
            } else {
                ((NewsItemRealmProxyInterface) obj).realmSet$subtitle((String) json.getString("subtitle"));
            }
        }
        if (json.has("imageUrl")) {
            if (json.isNull("imageUrl")) {
                ((NewsItemRealmProxyInterface) obj).realmSet$imageUrl(null);
            } else {
                ((NewsItemRealmProxyInterface) obj).realmSet$imageUrl((String) json.getString("imageUrl"));
            }
        }
        // date has no null form. An explicit null throws after earlier keys such as type and title
        // have already been written to obj.
        if (json.has("date")) {
            if (json.isNull("date")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'date' to null.");
            } else {
                ((NewsItemRealmProxyInterface) obj).realmSet$date((long) json.getLong("date"));
            }
        }
        // Like date, a JSON null is rejected here rather than mapped to false.
        if (json.has("isPaid")) {
            if (json.isNull("isPaid")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'isPaid' to null.");
            } else {
                ((NewsItemRealmProxyInterface) obj).realmSet$isPaid((boolean) json.getBoolean("isPaid"));
            }
        }
        if (json.has("theoryId")) {
            if (json.isNull("theoryId")) {
                ((NewsItemRealmProxyInterface) obj).realmSet$theoryId(null);
            } else {
                ((NewsItemRealmProxyInterface) obj).realmSet$theoryId((String) json.getString("theoryId"));
            }
        }
        if (json.has("section")) {
            if (json.isNull("section")) {
                ((NewsItemRealmProxyInterface) obj).realmSet$section(null);
            } else {
                ((NewsItemRealmProxyInterface) obj).realmSet$section((String) json.getString("section"));
            }
        }
        if (json.has("exerciseId")) {
            if (json.isNull("exerciseId")) {
                ((NewsItemRealmProxyInterface) obj).realmSet$exerciseId(null);
            } else {
                ((NewsItemRealmProxyInterface) obj).realmSet$exerciseId((String) json.getString("exerciseId"));
            }
        }
        if (json.has("muscularId")) {
            if (json.isNull("muscularId")) {
                ((NewsItemRealmProxyInterface) obj).realmSet$muscularId(null);
            } else {
                ((NewsItemRealmProxyInterface) obj).realmSet$muscularId((String) json.getString("muscularId"));
            }
        }
        if (json.has("skeletalId")) {
            if (json.isNull("skeletalId")) {
                ((NewsItemRealmProxyInterface) obj).realmSet$skeletalId(null);
            } else {
                ((NewsItemRealmProxyInterface) obj).realmSet$skeletalId((String) json.getString("skeletalId"));
            }
        }
        if (json.has("mmplanId")) {
            if (json.isNull("mmplanId")) {
                ((NewsItemRealmProxyInterface) obj).realmSet$mmplanId(null);
            } else {
                ((NewsItemRealmProxyInterface) obj).realmSet$mmplanId((String) json.getString("mmplanId"));
            }
        }
        // This is the last optional key. obj is returned whether it was found by id or newly
        // created.
        if (json.has("mmplanDisplayId")) {
            if (json.isNull("mmplanDisplayId")) {
                ((NewsItemRealmProxyInterface) obj).realmSet$mmplanDisplayId(null);
            } else {
                ((NewsItemRealmProxyInterface) obj).realmSet$mmplanDisplayId((String) json.getString("mmplanDisplayId"));
            }
        }
        return obj;
    }

    /**
     * Reads one JSON object token by token and copies the result into the realm at the end. Unlike
     * createOrUpdateUsingJsonObject, it never looks for an existing row with the same id, and it
     * checks for "id" only after the whole object has been consumed.
     */
    @TargetApi(11)
    @SuppressWarnings("cast")
    public static air.com.musclemotion.entities.NewsItem createUsingJsonStream(Realm realm, JsonReader reader)
            throws IOException {
        // Values are collected on a new NewsItem instance rather than on a proxy. Only the
        // copyToRealm call at the end writes them into the realm.
        air.com.musclemotion.entities.NewsItem obj = new air.com.musclemotion.entities.NewsItem();
        boolean jsonHasPrimaryKey = false;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("id")) {
                // Each field peeks before reading, because nextString does not accept a NULL
                // token. A null is consumed with skipValue and then mapped to a null field value.
                if (reader.peek() != JsonToken.NULL) {
                    ((NewsItemRealmProxyInterface) obj).realmSet$id((String) reader.nextString());
                } else {
                    reader.skipValue();
                    ((NewsItemRealmProxyInterface) obj).realmSet$id(null);
                }
                // Set for a null id as well as a string id, so {"id":null} counts as supplying the
                // key.
                jsonHasPrimaryKey = true;
            } else if (name.equals("type")) {
                if (reader.peek() != JsonToken.NULL) {
                    ((NewsItemRealmProxyInterface) obj).realmSet$type((String) reader.nextString());
                } else {
                    reader.skipValue();
                    ((NewsItemRealmProxyInterface) obj).realmSet$type(null);
                }
            } else if (name.equals("title")) {
                if (reader.peek() != JsonToken.NULL) {
                    ((NewsItemRealmProxyInterface) obj).realmSet$title((String) reader.nextString());
                } else {
                    reader.skipValue();
                    ((NewsItemRealmProxyInterface) obj).realmSet$title(null);
                }
            } else if (name.equals("subtitle")) {
                if (reader.peek() != JsonToken.NULL) {
                    ((NewsItemRealmProxyInterface) obj).realmSet$subtitle((String) reader.nextString());
                } else {
                    reader.skipValue();
                    ((NewsItemRealmProxyInterface) obj).realmSet$subtitle(null);
                }
            } else if (name.equals("imageUrl")) {
                if (reader.peek() != JsonToken.NULL) {
                    ((NewsItemRealmProxyInterface) obj).realmSet$imageUrl((String) reader.nextString());
                } else {
                    reader.skipValue();
                    ((NewsItemRealmProxyInterface) obj).realmSet$imageUrl(null);
                }
            } else if (name.equals("date")) {
                // nextLong reads the number. A null is first skipped, which moves the reader past
                // the token, and then rejected with IllegalArgumentException.
                if (reader.peek() != JsonToken.NULL) {
                    ((NewsItemRealmProxyInterface) obj).realmSet$date((long) reader.nextLong());
                } else {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'date' to null.");
                }
            } else if (name.equals("isPaid")) {
                // nextBoolean reads the flag; a null is skipped and rejected in the same way as
                // for date.
                if (reader.peek() != JsonToken.NULL) {
                    ((NewsItemRealmProxyInterface) obj).realmSet$isPaid((boolean) reader.nextBoolean());
                } else {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'isPaid' to null.");
                }
            } else if (name.equals("theoryId")) {
                if (reader.peek() != JsonToken.NULL) {
                    ((NewsItemRealmProxyInterface) obj).realmSet$theoryId((String) reader.nextString());
                } else {
                    reader.skipValue();
                    ((NewsItemRealmProxyInterface) obj).realmSet$theoryId(null);
                }
            } else if (name.equals("section")) {
                if (reader.peek() != JsonToken.NULL) {
                    ((NewsItemRealmProxyInterface) obj).realmSet$section((String) reader.nextString());
                } else {
                    reader.skipValue();
                    ((NewsItemRealmProxyInterface) obj).realmSet$section(null);
                }
            } else if (name.equals("exerciseId")) {
                if (reader.peek() != JsonToken.NULL) {
                    ((NewsItemRealmProxyInterface) obj).realmSet$exerciseId((String) reader.nextString());
                } else {
                    reader.skipValue();
                    ((NewsItemRealmProxyInterface) obj).realmSet$exerciseId(null);
                }
            } else if (name.equals("muscularId")) {
                if (reader.peek() != JsonToken.NULL) {
                    ((NewsItemRealmProxyInterface) obj).realmSet$muscularId((String) reader.nextString());
                } else {
                    reader.skipValue();
                    ((NewsItemRealmProxyInterface) obj).realmSet$muscularId(null);
                }
            } else if (name.equals("skeletalId")) {
                if (reader.peek() != JsonToken.NULL) {
                    ((NewsItemRealmProxyInterface) obj).realmSet$skeletalId((String) reader.nextString());
                } else {
                    reader.skipValue();
                    ((NewsItemRealmProxyInterface) obj).realmSet$skeletalId(null);
                }
            } else if (name.equals("mmplanId")) {
                if (reader.peek() != JsonToken.NULL) {
                    ((NewsItemRealmProxyInterface) obj).realmSet$mmplanId((String) reader.nextString());
                } else {
                    reader.skipValue();
                    ((NewsItemRealmProxyInterface) obj).realmSet$mmplanId(null);
                }
            } else if (name.equals("mmplanDisplayId")) {
                if (reader.peek() != JsonToken.NULL) {
                    ((NewsItemRealmProxyInterface) obj).realmSet$mmplanDisplayId((String) reader.nextString());
                } else {
                    reader.skipValue();
                    ((NewsItemRealmProxyInterface) obj).realmSet$mmplanDisplayId(null);
                }
            } else {
                // An unknown name is skipped together with its whole value, including any nested
                // object or array, so extra keys in the stream are ignored.
                reader.skipValue();
            }
        }
        reader.endObject();
        // If a key appears twice, its later value overwrites the earlier one on obj. A missing
        // "id" is detected only here, after endObject has already consumed the whole object.
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
        }
        // Returns what copyToRealm produces from obj; obj itself remains an unmanaged instance.
        return realm.copyToRealm(obj);
    }

    /**
     * Returns a managed NewsItem for object. An object already managed by a realm with the same
     * path comes back unchanged. Otherwise, with update true and a row with the same id, that row
     * is overwritten; in every other case copy creates a new object.
     */
    public static air.com.musclemotion.entities.NewsItem copyOrUpdate(Realm realm, air.com.musclemotion.entities.NewsItem object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy realmObjectProxy = (RealmObjectProxy) object;
            if (realmObjectProxy.realmGet$proxyState().getRealm$realm() != null) {
                final BaseRealm realm$realm = realmObjectProxy.realmGet$proxyState().getRealm$realm();
                if (realm$realm.a != realm.a) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // A same path means the object already lives in this realm file. It is returned
                // with no copy and no field update, even when update is true.
                if (realm$realm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        // Fetched up front but used only in the update branch, to bind the found row while its
        // proxy is constructed.
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // A source already handled in this map returns its earlier result, so passing the same
        // unmanaged instance twice yields one managed object.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (air.com.musclemotion.entities.NewsItem) cachedRealmObject;
        } else {
            air.com.musclemotion.entities.NewsItem realmObject = null;
            boolean canUpdate = update;
            if (canUpdate) {
                Table table = realm.m(air.com.musclemotion.entities.NewsItem.class);
                long pkColumnIndex = table.getPrimaryKey();
                String value = ((NewsItemRealmProxyInterface) object).realmGet$id();

                long rowIndex = Table.NO_MATCH;
                // A null id is searched with findFirstNull, because the key column accepts null.
                // For example, id "n1" with an existing row "n1" leads into the overwrite path
                // below.
                if (value == null) {
                    rowIndex = table.findFirstNull(pkColumnIndex);
                } else {
                    rowIndex = table.findFirstString(pkColumnIndex, value);
                }
                if (rowIndex == Table.NO_MATCH) {
                    // No row has that id, so control falls through to copy, which creates one.
                    canUpdate = false;
                } else {
                    try {
                        objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().c(air.com.musclemotion.entities.NewsItem.class), false, Collections.<String> emptyList());
                        realmObject = new io.realm.NewsItemRealmProxy();
                        // Cached before any field is copied, so any lookup of the same source in
                        // this map during the copy gets this proxy.
                        cache.put(object, (RealmObjectProxy) realmObject);
                    } finally {
                        objectContext.clear();
                    }
                }
            }
            // Copies every field except id. The target already carries the matching id, and
            // realmSet$id on a managed proxy would throw.
            if (canUpdate) {
                NewsItemRealmProxyInterface realmObjectTarget = (NewsItemRealmProxyInterface) realmObject;
                NewsItemRealmProxyInterface realmObjectSource = (NewsItemRealmProxyInterface) object;
                realmObjectTarget.realmSet$type(realmObjectSource.realmGet$type());
                realmObjectTarget.realmSet$title(realmObjectSource.realmGet$title());
                realmObjectTarget.realmSet$subtitle(realmObjectSource.realmGet$subtitle());
                realmObjectTarget.realmSet$imageUrl(realmObjectSource.realmGet$imageUrl());
                realmObjectTarget.realmSet$date(realmObjectSource.realmGet$date());
                realmObjectTarget.realmSet$isPaid(realmObjectSource.realmGet$isPaid());
                realmObjectTarget.realmSet$theoryId(realmObjectSource.realmGet$theoryId());
                realmObjectTarget.realmSet$section(realmObjectSource.realmGet$section());
                realmObjectTarget.realmSet$exerciseId(realmObjectSource.realmGet$exerciseId());
                realmObjectTarget.realmSet$muscularId(realmObjectSource.realmGet$muscularId());
                realmObjectTarget.realmSet$skeletalId(realmObjectSource.realmGet$skeletalId());
                realmObjectTarget.realmSet$mmplanId(realmObjectSource.realmGet$mmplanId());
                realmObjectTarget.realmSet$mmplanDisplayId(realmObjectSource.realmGet$mmplanDisplayId());
                return realmObject;
            } else {
                // The same cache map and update flag are passed on to copy.
                return copy(realm, object, update, cache);
            }
        }
    }

    /**
     * Creates a managed object carrying the source's id and fills the other thirteen fields
     * through its setters. The result is cached straight after creation, so a repeated source
     * returns the same object.
     */
    public static air.com.musclemotion.entities.NewsItem copy(Realm realm, air.com.musclemotion.entities.NewsItem newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (air.com.musclemotion.entities.NewsItem) cachedRealmObject;
        } else {
            // The id goes in at creation time, because setting it afterwards on the managed proxy
            // would throw.
            air.com.musclemotion.entities.NewsItem realmObject = realm.k(air.com.musclemotion.entities.NewsItem.class, ((NewsItemRealmProxyInterface) newObject).realmGet$id(), false, Collections.<String>emptyList());
            cache.put(newObject, (RealmObjectProxy) realmObject);
            NewsItemRealmProxyInterface realmObjectSource = (NewsItemRealmProxyInterface) newObject;
            NewsItemRealmProxyInterface realmObjectCopy = (NewsItemRealmProxyInterface) realmObject;
            // realmObjectCopy is a constructed proxy, so these setters take the row-writing path.
            // Null strings become setNull, and date and isPaid are written as read.
            realmObjectCopy.realmSet$type(realmObjectSource.realmGet$type());
            realmObjectCopy.realmSet$title(realmObjectSource.realmGet$title());
            realmObjectCopy.realmSet$subtitle(realmObjectSource.realmGet$subtitle());
            realmObjectCopy.realmSet$imageUrl(realmObjectSource.realmGet$imageUrl());
            realmObjectCopy.realmSet$date(realmObjectSource.realmGet$date());
            realmObjectCopy.realmSet$isPaid(realmObjectSource.realmGet$isPaid());
            realmObjectCopy.realmSet$theoryId(realmObjectSource.realmGet$theoryId());
            realmObjectCopy.realmSet$section(realmObjectSource.realmGet$section());
            realmObjectCopy.realmSet$exerciseId(realmObjectSource.realmGet$exerciseId());
            realmObjectCopy.realmSet$muscularId(realmObjectSource.realmGet$muscularId());
            realmObjectCopy.realmSet$skeletalId(realmObjectSource.realmGet$skeletalId());
            realmObjectCopy.realmSet$mmplanId(realmObjectSource.realmGet$mmplanId());
            realmObjectCopy.realmSet$mmplanDisplayId(realmObjectSource.realmGet$mmplanDisplayId());
            return realmObject;
        }
    }

    /**
     * Writes one object straight into the table through native calls without creating a proxy, and
     * returns its row index. A row that already has the same id is not reused: control goes to
     * throwDuplicatePrimaryKeyException instead.
     */
    public static long insert(Realm realm, air.com.musclemotion.entities.NewsItem object, Map<RealmModel, Long> cache) {
        // An object already managed by a realm with this path just reports its own row index;
        // nothing is written or cached.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.m(air.com.musclemotion.entities.NewsItem.class);
        long tableNativePtr = table.getNativePtr();
        NewsItemColumnInfo columnInfo = (NewsItemColumnInfo) realm.getSchema().c(air.com.musclemotion.entities.NewsItem.class);
        long pkColumnIndex = table.getPrimaryKey();
        String primaryKeyValue = ((NewsItemRealmProxyInterface) object).realmGet$id();
        long rowIndex = Table.NO_MATCH;
        // A null key is located with nativeFindFirstNull; any other key is located by string
        // match.
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        // For example, inserting two distinct objects that both have id "n1": the first creates
        // the row, and the second finds it and reaches throwDuplicatePrimaryKeyException.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, primaryKeyValue);
        } else {
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // The mapping is recorded before the field writes, immediately after the row exists.
        cache.put(object, rowIndex);
        String realmGet$type = ((NewsItemRealmProxyInterface) object).realmGet$type();
        // Null strings are skipped rather than written as null, so on this freshly created row
        // those cells stay as the row was created.
        if (realmGet$type != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.type, rowIndex, realmGet$type, false);
        }
        String realmGet$title = ((NewsItemRealmProxyInterface) object).realmGet$title();
        if (realmGet$title != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.title, rowIndex, realmGet$title, false);
        }
        String realmGet$subtitle = ((NewsItemRealmProxyInterface) object).realmGet$subtitle();
        if (realmGet$subtitle != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.subtitle, rowIndex, realmGet$subtitle, false);
        }
        String realmGet$imageUrl = ((NewsItemRealmProxyInterface) object).realmGet$imageUrl();
        if (realmGet$imageUrl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.imageUrl, rowIndex, realmGet$imageUrl, false);
        }
        // date and isPaid are always written, because primitives have no null case to skip.
        Table.nativeSetLong(tableNativePtr, columnInfo.date, rowIndex, ((NewsItemRealmProxyInterface) object).realmGet$date(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isPaid, rowIndex, ((NewsItemRealmProxyInterface) object).realmGet$isPaid(), false);
        String realmGet$theoryId = ((NewsItemRealmProxyInterface) object).realmGet$theoryId();
        if (realmGet$theoryId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.theoryId, rowIndex, realmGet$theoryId, false);
        }
        String realmGet$section = ((NewsItemRealmProxyInterface) object).realmGet$section();
        if (realmGet$section != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.section, rowIndex, realmGet$section, false);
        }
        String realmGet$exerciseId = ((NewsItemRealmProxyInterface) object).realmGet$exerciseId();
        if (realmGet$exerciseId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.exerciseId, rowIndex, realmGet$exerciseId, false);
        }
        String realmGet$muscularId = ((NewsItemRealmProxyInterface) object).realmGet$muscularId();
        if (realmGet$muscularId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.muscularId, rowIndex, realmGet$muscularId, false);
        }
        String realmGet$skeletalId = ((NewsItemRealmProxyInterface) object).realmGet$skeletalId();
        if (realmGet$skeletalId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.skeletalId, rowIndex, realmGet$skeletalId, false);
        }
        String realmGet$mmplanId = ((NewsItemRealmProxyInterface) object).realmGet$mmplanId();
        if (realmGet$mmplanId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.mmplanId, rowIndex, realmGet$mmplanId, false);
        }
        String realmGet$mmplanDisplayId = ((NewsItemRealmProxyInterface) object).realmGet$mmplanDisplayId();
        if (realmGet$mmplanDisplayId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.mmplanDisplayId, rowIndex, realmGet$mmplanDisplayId, false);
        }
        return rowIndex;
    }

    /**
     * Batch form of insert. The table, native pointer, column info and key column are resolved
     * once for the whole iterator. A source already in cache is skipped, so the same instance
     * listed twice is written once, while two distinct instances with equal ids hit the duplicate
     * check.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.m(air.com.musclemotion.entities.NewsItem.class);
        long tableNativePtr = table.getNativePtr();
        NewsItemColumnInfo columnInfo = (NewsItemColumnInfo) realm.getSchema().c(air.com.musclemotion.entities.NewsItem.class);
        long pkColumnIndex = table.getPrimaryKey();
        while (objects.hasNext()) {
            air.com.musclemotion.entities.NewsItem object = (air.com.musclemotion.entities.NewsItem) objects.next();
            if (!cache.containsKey(object)) {
                // Objects managed by a realm with this path are only recorded with their existing
                // row index, then the loop moves on.
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                String primaryKeyValue = ((NewsItemRealmProxyInterface) object).realmGet$id();
                long rowIndex = Table.NO_MATCH;
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
                }
                // The row is created only when no row has the key. A match reaches the duplicate
                // exception, which ends the batch at this object.
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, primaryKeyValue);
                } else {
                    Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                }
                cache.put(object, rowIndex);
                String realmGet$type = ((NewsItemRealmProxyInterface) object).realmGet$type();
                if (realmGet$type != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.type, rowIndex, realmGet$type, false);
                }
                String realmGet$title = ((NewsItemRealmProxyInterface) object).realmGet$title();
                if (realmGet$title != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.title, rowIndex, realmGet$title, false);
                }
                String realmGet$subtitle = ((NewsItemRealmProxyInterface) object).realmGet$subtitle();
                if (realmGet$subtitle != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.subtitle, rowIndex, realmGet$subtitle, false);
                }
                String realmGet$imageUrl = ((NewsItemRealmProxyInterface) object).realmGet$imageUrl();
                if (realmGet$imageUrl != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.imageUrl, rowIndex, realmGet$imageUrl, false);
                }
                // As in the single-object form, the primitive columns are written unconditionally
                // for every inserted object.
                Table.nativeSetLong(tableNativePtr, columnInfo.date, rowIndex, ((NewsItemRealmProxyInterface) object).realmGet$date(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.isPaid, rowIndex, ((NewsItemRealmProxyInterface) object).realmGet$isPaid(), false);
                String realmGet$theoryId = ((NewsItemRealmProxyInterface) object).realmGet$theoryId();
                if (realmGet$theoryId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.theoryId, rowIndex, realmGet$theoryId, false);
                }
                String realmGet$section = ((NewsItemRealmProxyInterface) object).realmGet$section();
                if (realmGet$section != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.section, rowIndex, realmGet$section, false);
                }
                String realmGet$exerciseId = ((NewsItemRealmProxyInterface) object).realmGet$exerciseId();
                if (realmGet$exerciseId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.exerciseId, rowIndex, realmGet$exerciseId, false);
                }
                String realmGet$muscularId = ((NewsItemRealmProxyInterface) object).realmGet$muscularId();
                if (realmGet$muscularId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.muscularId, rowIndex, realmGet$muscularId, false);
                }
                String realmGet$skeletalId = ((NewsItemRealmProxyInterface) object).realmGet$skeletalId();
                if (realmGet$skeletalId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.skeletalId, rowIndex, realmGet$skeletalId, false);
                }
                String realmGet$mmplanId = ((NewsItemRealmProxyInterface) object).realmGet$mmplanId();
                if (realmGet$mmplanId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.mmplanId, rowIndex, realmGet$mmplanId, false);
                }
                String realmGet$mmplanDisplayId = ((NewsItemRealmProxyInterface) object).realmGet$mmplanDisplayId();
                if (realmGet$mmplanDisplayId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.mmplanDisplayId, rowIndex, realmGet$mmplanDisplayId, false);
                }
            }
        }
    }

    /**
     * Like insert, but a matching id reuses the existing row, and null strings are written
     * explicitly, so the row ends up mirroring the object. Unlike the batch form, it does not
     * check cache before writing; it only records the resulting row index.
     */
    public static long insertOrUpdate(Realm realm, air.com.musclemotion.entities.NewsItem object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.m(air.com.musclemotion.entities.NewsItem.class);
        long tableNativePtr = table.getNativePtr();
        NewsItemColumnInfo columnInfo = (NewsItemColumnInfo) realm.getSchema().c(air.com.musclemotion.entities.NewsItem.class);
        long pkColumnIndex = table.getPrimaryKey();
        String primaryKeyValue = ((NewsItemRealmProxyInterface) object).realmGet$id();
        long rowIndex = Table.NO_MATCH;
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        // There is no duplicate error here: when a row is found, it is simply overwritten below.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, primaryKeyValue);
        }
        cache.put(object, rowIndex);
        String realmGet$type = ((NewsItemRealmProxyInterface) object).realmGet$type();
        if (realmGet$type != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.type, rowIndex, realmGet$type, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.type, rowIndex, false);
        }
        String realmGet$title = ((NewsItemRealmProxyInterface) object).realmGet$title();
        if (realmGet$title != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.title, rowIndex, realmGet$title, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.title, rowIndex, false);
        }
        String realmGet$subtitle = ((NewsItemRealmProxyInterface) object).realmGet$subtitle();
        if (realmGet$subtitle != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.subtitle, rowIndex, realmGet$subtitle, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.subtitle, rowIndex, false);
        }
        String realmGet$imageUrl = ((NewsItemRealmProxyInterface) object).realmGet$imageUrl();
        if (realmGet$imageUrl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.imageUrl, rowIndex, realmGet$imageUrl, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.imageUrl, rowIndex, false);
        }
        // date and isPaid overwrite whatever the existing row held.
        Table.nativeSetLong(tableNativePtr, columnInfo.date, rowIndex, ((NewsItemRealmProxyInterface) object).realmGet$date(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isPaid, rowIndex, ((NewsItemRealmProxyInterface) object).realmGet$isPaid(), false);
        String realmGet$theoryId = ((NewsItemRealmProxyInterface) object).realmGet$theoryId();
        if (realmGet$theoryId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.theoryId, rowIndex, realmGet$theoryId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.theoryId, rowIndex, false);
        }
        String realmGet$section = ((NewsItemRealmProxyInterface) object).realmGet$section();
        if (realmGet$section != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.section, rowIndex, realmGet$section, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.section, rowIndex, false);
        }
        String realmGet$exerciseId = ((NewsItemRealmProxyInterface) object).realmGet$exerciseId();
        if (realmGet$exerciseId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.exerciseId, rowIndex, realmGet$exerciseId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.exerciseId, rowIndex, false);
        }
        String realmGet$muscularId = ((NewsItemRealmProxyInterface) object).realmGet$muscularId();
        if (realmGet$muscularId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.muscularId, rowIndex, realmGet$muscularId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.muscularId, rowIndex, false);
        }
        String realmGet$skeletalId = ((NewsItemRealmProxyInterface) object).realmGet$skeletalId();
        if (realmGet$skeletalId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.skeletalId, rowIndex, realmGet$skeletalId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.skeletalId, rowIndex, false);
        }
        String realmGet$mmplanId = ((NewsItemRealmProxyInterface) object).realmGet$mmplanId();
        if (realmGet$mmplanId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.mmplanId, rowIndex, realmGet$mmplanId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.mmplanId, rowIndex, false);
        }
        String realmGet$mmplanDisplayId = ((NewsItemRealmProxyInterface) object).realmGet$mmplanDisplayId();
        if (realmGet$mmplanDisplayId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.mmplanDisplayId, rowIndex, realmGet$mmplanDisplayId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.mmplanDisplayId, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate, with table and column data resolved once. A repeated instance
     * is skipped by the cache check. Two distinct instances with the same id both write to the
     * same row, so the later one's values remain.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.m(air.com.musclemotion.entities.NewsItem.class);
        long tableNativePtr = table.getNativePtr();
        NewsItemColumnInfo columnInfo = (NewsItemColumnInfo) realm.getSchema().c(air.com.musclemotion.entities.NewsItem.class);
        long pkColumnIndex = table.getPrimaryKey();
        while (objects.hasNext()) {
            air.com.musclemotion.entities.NewsItem object = (air.com.musclemotion.entities.NewsItem) objects.next();
            if (!cache.containsKey(object)) {
                // Managed objects from a realm with this path are recorded with their own row
                // index and not rewritten.
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                String primaryKeyValue = ((NewsItemRealmProxyInterface) object).realmGet$id();
                long rowIndex = Table.NO_MATCH;
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
                }
                // A missing key creates the row; a found key falls through to rewrite every column
                // of that row.
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, primaryKeyValue);
                }
                cache.put(object, rowIndex);
                String realmGet$type = ((NewsItemRealmProxyInterface) object).realmGet$type();
                if (realmGet$type != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.type, rowIndex, realmGet$type, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.type, rowIndex, false);
                }
                String realmGet$title = ((NewsItemRealmProxyInterface) object).realmGet$title();
                if (realmGet$title != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.title, rowIndex, realmGet$title, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.title, rowIndex, false);
                }
                String realmGet$subtitle = ((NewsItemRealmProxyInterface) object).realmGet$subtitle();
                if (realmGet$subtitle != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.subtitle, rowIndex, realmGet$subtitle, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.subtitle, rowIndex, false);
                }
                String realmGet$imageUrl = ((NewsItemRealmProxyInterface) object).realmGet$imageUrl();
                if (realmGet$imageUrl != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.imageUrl, rowIndex, realmGet$imageUrl, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.imageUrl, rowIndex, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.date, rowIndex, ((NewsItemRealmProxyInterface) object).realmGet$date(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.isPaid, rowIndex, ((NewsItemRealmProxyInterface) object).realmGet$isPaid(), false);
                String realmGet$theoryId = ((NewsItemRealmProxyInterface) object).realmGet$theoryId();
                if (realmGet$theoryId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.theoryId, rowIndex, realmGet$theoryId, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.theoryId, rowIndex, false);
                }
                String realmGet$section = ((NewsItemRealmProxyInterface) object).realmGet$section();
                if (realmGet$section != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.section, rowIndex, realmGet$section, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.section, rowIndex, false);
                }
                String realmGet$exerciseId = ((NewsItemRealmProxyInterface) object).realmGet$exerciseId();
                if (realmGet$exerciseId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.exerciseId, rowIndex, realmGet$exerciseId, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.exerciseId, rowIndex, false);
                }
                String realmGet$muscularId = ((NewsItemRealmProxyInterface) object).realmGet$muscularId();
                if (realmGet$muscularId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.muscularId, rowIndex, realmGet$muscularId, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.muscularId, rowIndex, false);
                }
                String realmGet$skeletalId = ((NewsItemRealmProxyInterface) object).realmGet$skeletalId();
                if (realmGet$skeletalId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.skeletalId, rowIndex, realmGet$skeletalId, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.skeletalId, rowIndex, false);
                }
                String realmGet$mmplanId = ((NewsItemRealmProxyInterface) object).realmGet$mmplanId();
                if (realmGet$mmplanId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.mmplanId, rowIndex, realmGet$mmplanId, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.mmplanId, rowIndex, false);
                }
                String realmGet$mmplanDisplayId = ((NewsItemRealmProxyInterface) object).realmGet$mmplanDisplayId();
                if (realmGet$mmplanDisplayId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.mmplanDisplayId, rowIndex, realmGet$mmplanDisplayId, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.mmplanDisplayId, rowIndex, false);
                }
            }
        }
    }

    /**
     * Builds an unmanaged copy of realmObject, reusing copies already made in this cache. Returns
     * null when realmObject is null or currentDepth exceeds maxDepth. For example, with maxDepth
     * 0, a call at depth 1 returns null.
     */
    public static air.com.musclemotion.entities.NewsItem createDetachedCopy(air.com.musclemotion.entities.NewsItem realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        air.com.musclemotion.entities.NewsItem unmanagedObject;
        // On the first visit, the new copy is registered with currentDepth as its minDepth before
        // the fields are filled.
        if (cachedObject == null) {
            unmanagedObject = new air.com.musclemotion.entities.NewsItem();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Return the cached copy unless this visit is shallower; then refill that copy.
            if (currentDepth >= cachedObject.minDepth) {
                return (air.com.musclemotion.entities.NewsItem) cachedObject.object;
            } else {
                unmanagedObject = (air.com.musclemotion.entities.NewsItem) cachedObject.object;
                cachedObject.minDepth = currentDepth;
            }
        }
        // All fourteen fields are copied, including id, because the target is unmanaged. The
        // schema has no link columns, so depth limits only whether a copy is made, not which
        // fields it holds.
        NewsItemRealmProxyInterface unmanagedCopy = (NewsItemRealmProxyInterface) unmanagedObject;
        NewsItemRealmProxyInterface realmSource = (NewsItemRealmProxyInterface) realmObject;
        unmanagedCopy.realmSet$id(realmSource.realmGet$id());
        unmanagedCopy.realmSet$type(realmSource.realmGet$type());
        unmanagedCopy.realmSet$title(realmSource.realmGet$title());
        unmanagedCopy.realmSet$subtitle(realmSource.realmGet$subtitle());
        unmanagedCopy.realmSet$imageUrl(realmSource.realmGet$imageUrl());
        unmanagedCopy.realmSet$date(realmSource.realmGet$date());
        unmanagedCopy.realmSet$isPaid(realmSource.realmGet$isPaid());
        unmanagedCopy.realmSet$theoryId(realmSource.realmGet$theoryId());
        unmanagedCopy.realmSet$section(realmSource.realmGet$section());
        unmanagedCopy.realmSet$exerciseId(realmSource.realmGet$exerciseId());
        unmanagedCopy.realmSet$muscularId(realmSource.realmGet$muscularId());
        unmanagedCopy.realmSet$skeletalId(realmSource.realmGet$skeletalId());
        unmanagedCopy.realmSet$mmplanId(realmSource.realmGet$mmplanId());
        unmanagedCopy.realmSet$mmplanDisplayId(realmSource.realmGet$mmplanDisplayId());
        return unmanagedObject;
    }

    /**
     * Renders the managed values as text, or "Invalid object" when RealmObject.isValid is false,
     * so the getters never run against an invalid object.
     */
    @Override
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // For example, id "n1" with type null gives a string starting "NewsItem =
        // proxy[{id:n1},{type:null},". A null cell and the literal text "null" therefore print the
        // same.
        StringBuilder stringBuilder = new StringBuilder("NewsItem = proxy[");
        stringBuilder.append("{id:");
        stringBuilder.append(realmGet$id() != null ? realmGet$id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{type:");
        stringBuilder.append(realmGet$type() != null ? realmGet$type() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{title:");
        stringBuilder.append(realmGet$title() != null ? realmGet$title() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{subtitle:");
        stringBuilder.append(realmGet$subtitle() != null ? realmGet$subtitle() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{imageUrl:");
        stringBuilder.append(realmGet$imageUrl() != null ? realmGet$imageUrl() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{date:");
        stringBuilder.append(realmGet$date());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isPaid:");
        stringBuilder.append(realmGet$isPaid());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{theoryId:");
        stringBuilder.append(realmGet$theoryId() != null ? realmGet$theoryId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{section:");
        stringBuilder.append(realmGet$section() != null ? realmGet$section() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{exerciseId:");
        stringBuilder.append(realmGet$exerciseId() != null ? realmGet$exerciseId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{muscularId:");
        stringBuilder.append(realmGet$muscularId() != null ? realmGet$muscularId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{skeletalId:");
        stringBuilder.append(realmGet$skeletalId() != null ? realmGet$skeletalId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{mmplanId:");
        stringBuilder.append(realmGet$mmplanId() != null ? realmGet$mmplanId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{mmplanDisplayId:");
        stringBuilder.append(realmGet$mmplanDisplayId() != null ? realmGet$mmplanDisplayId() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Returns the state set by realm$injectObjectContext, or null before that has run.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Hashes the realm path, table name and row index, the same three values equals compares, so
     * equal proxies get equal hashes. The index is folded by XOR of its high and low halves; for
     * example, index 5 contributes 5, and a null path or name contributes 0.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long index = proxyState.getRow$realm().getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (index ^ (index >>> 32));
        return result;
    }

    /**
     * Two proxies are equal when they point at the same row index of the same table in a realm
     * with the same path. Field contents are never compared.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The classes must be the same, so a plain NewsItem never equals a proxy, even one holding
        // the same values.
        if (o == null || getClass() != o.getClass()) return false;

        NewsItemRealmProxy aNewsItem = (NewsItemRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aNewsItem.proxyState.getRealm$realm().getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aNewsItem.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // The index comparison comes last, after path and table name have matched.
        if (proxyState.getRow$realm().getIndex() != aNewsItem.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }

}
