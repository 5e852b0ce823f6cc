/*
 * Binds the AssetExtendedEJ model to a Realm table row, so that reads and writes of its thirteen
 * fields go to the database rather than to Java fields. A nested column-info class records which
 * column each field occupies, and each proxy instance holds that info plus a ProxyState naming its
 * Realm and row; every accessor uses both on each call. Static helpers describe the expected
 * schema and bring data in four ways: from a JSONObject, from a streaming JsonReader, by copying a
 * model object (copy, copyOrUpdate), or by direct row writes (insert, insertOrUpdate).
 * createDetachedCopy moves data back out into plain unmanaged objects. The copy, insert and detach
 * paths each pass an identity cache through their recursion, so an object reached by several links
 * or by a cycle maps to a single row or copy.
 */
package io.realm;

import air.com.musclemotion.entities.AssetExtendedEJ;
import air.com.musclemotion.entities.MuscleGroups;
import air.com.musclemotion.entities.Video;
import air.com.musclemotion.realm.RealmString;

import android.annotation.TargetApi;
import android.os.Build;
import android.util.JsonReader;
import android.util.JsonToken;

import io.realm.exceptions.RealmException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsList;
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

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Each instance stands for one managed row, and its getters and setters override the model's.
 * Callers that hold the AssetExtendedEJ type therefore read and write the database directly. An
 * instance is usable only after realm$injectObjectContext has filled columnInfo and proxyState.
 */
@SuppressWarnings("all")
public class AssetExtendedEJRealmProxy extends AssetExtendedEJ
    implements RealmObjectProxy {

    /**
     * Holds the column index of each persisted field, resolved once against the live schema so the
     * accessors never search by name. The field order matches FIELD_NAMES and
     * createExpectedObjectSchemaInfo. A new field needs an entry in all three places and a line in
     * copy below.
     */
    public static final class AssetExtendedEJColumnInfo extends ColumnInfo {
        /**
         * Column of the primary key. The static helpers find rows through table.getPrimaryKey()
         * rather than through this index, and no setter ever writes to it after creation.
         */
        public long idIndex;
        public long nameIndex;
        public long isPaidIndex;
        public long thumbUrlIndex;
        /**
         * filters, correctVideos, mistakeVideos and preparatoryExercises are link-list columns.
         * Their indices are passed to getLinkList or to an OsList, never to a plain value getter.
         */
        public long filtersIndex;
        public long analyseImageUrlIndex;
        public long correctVideosIndex;
        public long mistakeVideosIndex;
        public long preparatoryExercisesIndex;
        /**
         * Single-link column. An empty link is tested with isNullLink and cleared with nullifyLink
         * instead of being stored as a null value.
         */
        public long muscleGroupsIndex;
        public long lastSyncIndex;
        public long languageIndex;
        public long modeIndex;

        public AssetExtendedEJColumnInfo(OsSchemaInfo schemaInfo) {
            // The capacity of 13 equals the number of addColumnDetails calls below, one for each
            // persisted field.
            super(13);
            // Looks up the object schema by the same internal class name that
            // createExpectedObjectSchemaInfo passes to its builder. Each addColumnDetails call
            // then turns one property name into its column index in that schema.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("AssetExtendedEJ");
            this.idIndex = addColumnDetails("id", objectSchemaInfo);
            this.nameIndex = addColumnDetails("name", objectSchemaInfo);
            this.isPaidIndex = addColumnDetails("isPaid", objectSchemaInfo);
            this.thumbUrlIndex = addColumnDetails("thumbUrl", objectSchemaInfo);
            this.filtersIndex = addColumnDetails("filters", objectSchemaInfo);
            this.analyseImageUrlIndex = addColumnDetails("analyseImageUrl", objectSchemaInfo);
            this.correctVideosIndex = addColumnDetails("correctVideos", objectSchemaInfo);
            this.mistakeVideosIndex = addColumnDetails("mistakeVideos", objectSchemaInfo);
            this.preparatoryExercisesIndex = addColumnDetails("preparatoryExercises", objectSchemaInfo);
            this.muscleGroupsIndex = addColumnDetails("muscleGroups", objectSchemaInfo);
            this.lastSyncIndex = addColumnDetails("lastSync", objectSchemaInfo);
            this.languageIndex = addColumnDetails("language", objectSchemaInfo);
            this.modeIndex = addColumnDetails("mode", objectSchemaInfo);
        }

        /**
         * Overwrites every index in dst with the one in src, so an existing column-info object can
         * be pointed at new columns without being replaced. Both arguments must be of this class
         * or the casts throw ClassCastException. Any index left out here would keep its old value
         * in dst.
         */
        @Override
        public final void copy(final ColumnInfo rawSrc, final ColumnInfo rawDst) {
            final AssetExtendedEJColumnInfo src = (AssetExtendedEJColumnInfo) rawSrc;
            final AssetExtendedEJColumnInfo dst = (AssetExtendedEJColumnInfo) rawDst;
            dst.idIndex = src.idIndex;
            dst.nameIndex = src.nameIndex;
            dst.isPaidIndex = src.isPaidIndex;
            dst.thumbUrlIndex = src.thumbUrlIndex;
            dst.filtersIndex = src.filtersIndex;
            dst.analyseImageUrlIndex = src.analyseImageUrlIndex;
            dst.correctVideosIndex = src.correctVideosIndex;
            dst.mistakeVideosIndex = src.mistakeVideosIndex;
            dst.preparatoryExercisesIndex = src.preparatoryExercisesIndex;
            dst.muscleGroupsIndex = src.muscleGroupsIndex;
            dst.lastSyncIndex = src.lastSyncIndex;
            dst.languageIndex = src.languageIndex;
            dst.modeIndex = src.modeIndex;
        }
    }

    /**
     * Built once when the class loads. It is declared before the FIELD_NAMES block, which causes
     * no problem because the builder never reads that list.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();
    /**
     * Persisted field names in schema order. The list is wrapped as unmodifiable, so callers of
     * getFieldNames cannot change the shared instance.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("id");
        fieldNames.add("name");
        fieldNames.add("isPaid");
        fieldNames.add("thumbUrl");
        fieldNames.add("filters");
        fieldNames.add("analyseImageUrl");
        fieldNames.add("correctVideos");
        fieldNames.add("mistakeVideos");
        fieldNames.add("preparatoryExercises");
        fieldNames.add("muscleGroups");
        fieldNames.add("lastSync");
        fieldNames.add("language");
        fieldNames.add("mode");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * Filled by realm$injectObjectContext. Every accessor takes its column indices from here.
     */
    private AssetExtendedEJColumnInfo columnInfo;
    /**
     * Stays null until realm$injectObjectContext runs. That null is how the injection method
     * recognises its first call.
     */
    private ProxyState<AssetExtendedEJ> proxyState;
    /**
     * Filled lazily by realmGet$filters and returned on every later call, so repeated gets give
     * back the same RealmList instance. The three fields below cache the video lists in the same
     * way.
     */
    private RealmList<RealmString> filtersRealmList;
    private RealmList<Video> correctVideosRealmList;
    private RealmList<Video> mistakeVideosRealmList;
    private RealmList<Video> preparatoryExercisesRealmList;

    /**
     * Requires proxyState to be set already, because this line dereferences it. Marking
     * construction finished moves every setter out of its construction branch, which may skip or
     * write defaults, and into the checked branch, which writes or throws.
     */
    public AssetExtendedEJRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Copies the Realm, the row, the default-value flag and the excluded field names out of the
     * shared object context. Callers such as copyOrUpdate fill that context with set(...) just
     * before building a proxy and clear it in a finally block afterwards.
     */
    @Override
    public void realm$injectObjectContext() {
        // Makes repeat calls do nothing, so a proxy that is already bound is never moved to
        // another row.
        if (this.proxyState != null) {
            return;
        }
        // Must run while the context is set. The cast assumes the context's column info belongs to
        // this table.
        final BaseRealm.RealmObjectContext realmObjectContext = BaseRealm.objectContext.get();
        this.columnInfo = (AssetExtendedEJColumnInfo) realmObjectContext.getColumnInfo();
        this.proxyState = new ProxyState<AssetExtendedEJ>(this);
        proxyState.setRealm$realm(realmObjectContext.getRealm());
        proxyState.setRow$realm(realmObjectContext.getRow());
        proxyState.setAcceptDefaultValue$realm(realmObjectContext.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(realmObjectContext.getExcludeFields());
    }

    /**
     * Gives other proxies and the static helpers access to the bound Realm and row. They use it to
     * compare Realm instances and to read row indices when linking objects.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Each getter first calls checkIfValid on the Realm, so a read from a Realm that can no longer
     * be used fails at that point. It then reads the current value straight from the row, never
     * from a Java field.
     */
    @Override
    public String realmGet$id() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.idIndex);
    }

    /**
     * The key is fixed when the row is created by createObjectInternal or createRowWithPrimaryKey.
     * During construction the assignment is ignored. After construction, once the Realm check
     * passes, every call throws, even one that passes the current value.
     */
    @Override
    public void realmSet$id(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the primary key is always ignored.
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
    }

    /**
     * Nullable string column, so the getter may return null.
     */
    @Override
    public String realmGet$name() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.nameIndex);
    }

    /**
     * Shared pattern for the string setters. During construction, a proxy built with
     * acceptDefaultValue false ignores the call; otherwise the value is written through the table
     * with a trailing true flag that marks it as a construction-time write. After construction the
     * Realm is checked and the row is written directly.
     */
    @Override
    public void realmSet$name(String value) {
        if (proxyState.isUnderConstruction()) {
            // copy, copyOrUpdate and the update path of createOrUpdateUsingJsonObject build
            // proxies with this flag false. Any value set while such a proxy is under construction
            // is therefore dropped, and the row keeps what it holds or is about to receive.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // Reaches the same cell as the normal path below, but through the table with an
            // explicit row index, so the construction flag can be passed along.
            final Row row = proxyState.getRow$realm();
            // Null is written as an explicit setNull because the column is nullable. A string
            // write cannot carry a null.
            if (value == null) {
                row.getTable().setNull(columnInfo.nameIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.nameIndex, row.getIndex(), value, true);
            return;
        }
        // Outside construction, the Realm check comes before the write, so a write to a Realm that
        // can no longer be used fails before any change.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.nameIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.nameIndex, value);
    }

    /**
     * Required boolean column with no null state. The cast to boolean changes nothing.
     */
    @Override
    public boolean realmGet$isPaid() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.isPaidIndex);
    }

    /**
     * A primitive cannot be null, so unlike the string setters neither path has a setNull branch.
     */
    @Override
    public void realmSet$isPaid(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.isPaidIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.isPaidIndex, value);
    }

    /**
     * Same nullable-string read as realmGet$name, using the thumbUrl column.
     */
    @Override
    public String realmGet$thumbUrl() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.thumbUrlIndex);
    }

    /**
     * Same two-path pattern as realmSet$name, using the thumbUrl column.
     */
    @Override
    public void realmSet$thumbUrl(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.thumbUrlIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.thumbUrlIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.thumbUrlIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.thumbUrlIndex, value);
    }

    /**
     * The returned RealmList wraps the row's link list and reads and writes through it, so adding
     * an element changes the database at once. It is built against the current row and Realm on
     * first use.
     */
    @Override
    public RealmList<RealmString> realmGet$filters() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (filtersRealmList != null) {
            return filtersRealmList;
        } else {
            // getLinkList gives a handle to the row's list column. The RealmList built from it,
            // together with the class and the Realm, produces RealmString proxies on access.
            OsList osList = proxyState.getRow$realm().getLinkList(columnInfo.filtersIndex);
            filtersRealmList = new RealmList<RealmString>(RealmString.class, osList, proxyState.getRealm$realm());
            return filtersRealmList;
        }
    }

    /**
     * Replaces the whole list rather than merging into it. Unlike the scalar setters, the
     * construction branch does not return after preparing the value. It falls through into the
     * same clear-and-refill code used after construction.
     */
    @Override
    public void realmSet$filters(RealmList<RealmString> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // Fields named in excludeFields are filled later by the caller, as
            // createOrUpdateUsingJsonObject does for the link fields present in its JSON. Any
            // value given during construction is therefore dropped.
            if (proxyState.getExcludeFields$realm().contains("filters")) {
                return;
            }
            // An unmanaged list is rebuilt with managed elements. Null and already managed items
            // are kept as they are, and every other item is copied in with copyToRealm, so the
            // checks further down can pass. A managed list is used unchanged.
            if (value != null && !value.isManaged()) {
                // The cast requires the bound Realm to be a Realm instance whenever a copy is
                // needed.
                final Realm realm = (Realm) proxyState.getRealm$realm();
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

        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getLinkList(columnInfo.filtersIndex);
        // Existing links are removed before any element is checked. If an element fails
        // validation, the list is left holding only the rows added before the failing one.
        osList.removeAll();
        // A null value leaves the list empty rather than null, because this list column has no
        // null state.
        if (value == null) {
            return;
        }
        for (io.realm.RealmModel linkedObject : value) {
            // After construction every element must already be managed and valid. An unmanaged
            // item is rejected here, not copied, so callers must copy elements in first.
            if (!(RealmObject.isManaged(linkedObject) && RealmObject.isValid(linkedObject))) {
                throw new IllegalArgumentException("Each element of 'value' must be a valid managed object.");
            }
            // Compares Realm instances by identity. An element that belongs to another instance is
            // rejected even if that instance opens the same file.
            if (((RealmObjectProxy) linkedObject).realmGet$proxyState().getRealm$realm() != proxyState.getRealm$realm()) {
                throw new IllegalArgumentException("Each element of 'value' must belong to the same Realm.");
            }
            // Only the target's row index is stored in the list. The element object itself is not
            // kept.
            osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
        }
    }

    /**
     * Nullable string column read straight from the row.
     */
    @Override
    public String realmGet$analyseImageUrl() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.analyseImageUrlIndex);
    }

    /**
     * Same two-path pattern as realmSet$name, using the analyseImageUrl column.
     */
    @Override
    public void realmSet$analyseImageUrl(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.analyseImageUrlIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.analyseImageUrlIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.analyseImageUrlIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.analyseImageUrlIndex, value);
    }

    /**
     * Same lazy caching as realmGet$filters, over links to Video rows in the correctVideos column.
     */
    @Override
    public RealmList<Video> realmGet$correctVideos() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (correctVideosRealmList != null) {
            return correctVideosRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getLinkList(columnInfo.correctVideosIndex);
            correctVideosRealmList = new RealmList<Video>(Video.class, osList, proxyState.getRealm$realm());
            return correctVideosRealmList;
        }
    }

    /**
     * Same replace-all rules as realmSet$filters. The exclusion key checked during construction is
     * correctVideos, and after construction every element must be a managed Video of this Realm
     * instance.
     */
    @Override
    public void realmSet$correctVideos(RealmList<Video> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("correctVideos")) {
                return;
            }
            // A managed list passed during construction is not rebuilt. Its elements still go
            // through the membership checks below.
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<Video> original = value;
                value = new RealmList<Video>();
                for (Video item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getLinkList(columnInfo.correctVideosIndex);
        osList.removeAll();
        if (value == null) {
            return;
        }
        for (io.realm.RealmModel linkedObject : value) {
            if (!(RealmObject.isManaged(linkedObject) && RealmObject.isValid(linkedObject))) {
                throw new IllegalArgumentException("Each element of 'value' must be a valid managed object.");
            }
            if (((RealmObjectProxy) linkedObject).realmGet$proxyState().getRealm$realm() != proxyState.getRealm$realm()) {
                throw new IllegalArgumentException("Each element of 'value' must belong to the same Realm.");
            }
            osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
        }
    }

    /**
     * Same lazy caching as realmGet$filters, over the mistakeVideos column.
     */
    @Override
    public RealmList<Video> realmGet$mistakeVideos() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (mistakeVideosRealmList != null) {
            return mistakeVideosRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getLinkList(columnInfo.mistakeVideosIndex);
            mistakeVideosRealmList = new RealmList<Video>(Video.class, osList, proxyState.getRealm$realm());
            return mistakeVideosRealmList;
        }
    }

    /**
     * Same replace-all rules as realmSet$filters, with mistakeVideos as the exclusion key.
     */
    @Override
    public void realmSet$mistakeVideos(RealmList<Video> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("mistakeVideos")) {
                return;
            }
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<Video> original = value;
                value = new RealmList<Video>();
                for (Video item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getLinkList(columnInfo.mistakeVideosIndex);
        osList.removeAll();
        if (value == null) {
            return;
        }
        for (io.realm.RealmModel linkedObject : value) {
            if (!(RealmObject.isManaged(linkedObject) && RealmObject.isValid(linkedObject))) {
                throw new IllegalArgumentException("Each element of 'value' must be a valid managed object.");
            }
            if (((RealmObjectProxy) linkedObject).realmGet$proxyState().getRealm$realm() != proxyState.getRealm$realm()) {
                throw new IllegalArgumentException("Each element of 'value' must belong to the same Realm.");
            }
            osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
        }
    }

    /**
     * Same lazy caching as realmGet$filters, over the preparatoryExercises column.
     */
    @Override
    public RealmList<Video> realmGet$preparatoryExercises() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (preparatoryExercisesRealmList != null) {
            return preparatoryExercisesRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getLinkList(columnInfo.preparatoryExercisesIndex);
            preparatoryExercisesRealmList = new RealmList<Video>(Video.class, osList, proxyState.getRealm$realm());
            return preparatoryExercisesRealmList;
        }
    }

    /**
     * Same replace-all rules as realmSet$filters, with preparatoryExercises as the exclusion key.
     */
    @Override
    public void realmSet$preparatoryExercises(RealmList<Video> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("preparatoryExercises")) {
                return;
            }
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<Video> original = value;
                value = new RealmList<Video>();
                for (Video item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getLinkList(columnInfo.preparatoryExercisesIndex);
        osList.removeAll();
        if (value == null) {
            return;
        }
        for (io.realm.RealmModel linkedObject : value) {
            if (!(RealmObject.isManaged(linkedObject) && RealmObject.isValid(linkedObject))) {
                throw new IllegalArgumentException("Each element of 'value' must be a valid managed object.");
            }
            if (((RealmObjectProxy) linkedObject).realmGet$proxyState().getRealm$realm() != proxyState.getRealm$realm()) {
                throw new IllegalArgumentException("Each element of 'value' must belong to the same Realm.");
            }
            osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
        }
    }

    /**
     * Returns null when the link column is empty. Otherwise it asks the Realm for a MuscleGroups
     * object bound to the linked row index, passing false and an empty exclude list as that
     * object's construction settings. Nothing is cached, so each call goes back to the Realm.
     */
    @Override
    public MuscleGroups realmGet$muscleGroups() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.muscleGroupsIndex)) {
            return null;
        }
        return proxyState.getRealm$realm().get(MuscleGroups.class, proxyState.getRow$realm().getLink(columnInfo.muscleGroupsIndex), false, Collections.<String>emptyList());
    }

    /**
     * During construction an unmanaged value is first copied into this Realm, and the link is then
     * written through the table with the construction flag. After construction the value must
     * already be managed, valid and from this same Realm instance, or IllegalArgumentException is
     * thrown. Null clears the link in both paths.
     */
    @Override
    public void realmSet$muscleGroups(MuscleGroups value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("muscleGroups")) {
                return;
            }
            // The cast to Realm requires the bound Realm to be a Realm instance whenever a copy is
            // made.
            if (value != null && !RealmObject.isManaged(value)) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                value = realm.copyToRealm(value);
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.muscleGroupsIndex);
                return;
            }
            // A managed value can still be invalid, for example one whose row was deleted, so
            // validity is checked even after the copy step.
            if (!RealmObject.isValid(value)) {
                throw new IllegalArgumentException("'value' is not a valid managed object.");
            }
            // Identity comparison, as in the list setters: the linked row must live in this exact
            // Realm instance.
            if (((RealmObjectProxy) value).realmGet$proxyState().getRealm$realm() != proxyState.getRealm$realm()) {
                throw new IllegalArgumentException("'value' belongs to a different Realm.");
            }
            row.getTable().setLink(columnInfo.muscleGroupsIndex, row.getIndex(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex(), true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.muscleGroupsIndex);
            return;
        }
        // Unlike the construction branch, no copy is attempted here. An unmanaged value fails this
        // check.
        if (!(RealmObject.isManaged(value) && RealmObject.isValid(value))) {
            throw new IllegalArgumentException("'value' is not a valid managed object.");
        }
        if (((RealmObjectProxy) value).realmGet$proxyState().getRealm$realm() != proxyState.getRealm$realm()) {
            throw new IllegalArgumentException("'value' belongs to a different Realm.");
        }
        proxyState.getRow$realm().setLink(columnInfo.muscleGroupsIndex, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex());
    }

    /**
     * Required integer column, so the getter never returns null and a missing value has no
     * distinct form.
     */
    @Override
    public long realmGet$lastSync() {
        proxyState.getRealm$realm().checkIfValid();
        return (long) proxyState.getRow$realm().getLong(columnInfo.lastSyncIndex);
    }

    /**
     * Primitive setter with no null branch, following the same pattern as realmSet$isPaid.
     */
    @Override
    public void realmSet$lastSync(long value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.lastSyncIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.lastSyncIndex, value);
    }

    /**
     * Nullable string read from the language column.
     */
    @Override
    public String realmGet$language() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.languageIndex);
    }

    /**
     * Same two-path pattern as realmSet$name, using the language column.
     */
    @Override
    public void realmSet$language(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.languageIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.languageIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.languageIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.languageIndex, value);
    }

    /**
     * Nullable string read from the mode column.
     */
    @Override
    public String realmGet$mode() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.modeIndex);
    }

    /**
     * Same two-path pattern as realmSet$name, using the mode column.
     */
    @Override
    public void realmSet$mode(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.modeIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.modeIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.modeIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.modeIndex, value);
    }

    /**
     * Describes the table the Realm must contain. Each property gives a name, a type and three
     * flags. id is marked as the primary key and indexed but not required, so a null key is
     * allowed, which is why lookups use findFirstNull. isPaid and lastSync are required, and link
     * properties name their target class. The property order matches FIELD_NAMES and the
     * column-info constructor.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("AssetExtendedEJ");
        builder.addPersistedProperty("id", RealmFieldType.STRING, true, true, false);
        builder.addPersistedProperty("name", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("isPaid", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("thumbUrl", RealmFieldType.STRING, false, false, false);
        builder.addPersistedLinkProperty("filters", RealmFieldType.LIST, "RealmString");
        builder.addPersistedProperty("analyseImageUrl", RealmFieldType.STRING, false, false, false);
        builder.addPersistedLinkProperty("correctVideos", RealmFieldType.LIST, "Video");
        builder.addPersistedLinkProperty("mistakeVideos", RealmFieldType.LIST, "Video");
        builder.addPersistedLinkProperty("preparatoryExercises", RealmFieldType.LIST, "Video");
        builder.addPersistedLinkProperty("muscleGroups", RealmFieldType.OBJECT, "MuscleGroups");
        builder.addPersistedProperty("lastSync", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("language", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("mode", RealmFieldType.STRING, false, false, false);
        return builder.build();
    }

    /**
     * Returns the instance built at class load, so every call shares one object.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Resolves column indices against the given schema. The static helpers below cast the schema's
     * column info for AssetExtendedEJ to this class, so it must have been created here.
     */
    public static AssetExtendedEJColumnInfo createColumnInfo(OsSchemaInfo osSchemaInfo) {
        return new AssetExtendedEJColumnInfo(osSchemaInfo);
    }

    /**
     * Internal table name: the class name with a class_ prefix.
     */
    static public String getTableName() {
        return "class_AssetExtendedEJ";
    }

    /**
     * Returns the shared unmodifiable list, in schema order.
     */
    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    /**
     * Writes one JSON object into the Realm. With update on, an existing row with the same id is
     * reused; otherwise a new row is created, and a duplicate id is left to createObjectInternal.
     * Only keys present in the JSON are written, so with update on any absent key keeps the row's
     * current value. Nested objects and list items go through the target proxies' own JSON methods
     * with the same update flag.
     */
    @SuppressWarnings("cast")
    public static AssetExtendedEJ createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // Collects the link fields present in the JSON. There are at most five, hence the
        // capacity. Passing them as excluded to createObjectInternal stops the construction-time
        // setters from touching them, because they are written from the JSON further down.
        ArrayList<String> excludeFields = new ArrayList<String>(5);
        if (json.has("filters")) {
            excludeFields.add("filters");
        }
        if (json.has("correctVideos")) {
            excludeFields.add("correctVideos");
        }
        if (json.has("mistakeVideos")) {
            excludeFields.add("mistakeVideos");
        }
        if (json.has("preparatoryExercises")) {
            excludeFields.add("preparatoryExercises");
        }
        if (json.has("muscleGroups")) {
            excludeFields.add("muscleGroups");
        }
        AssetExtendedEJRealmProxy obj = null;
        if (update) {
            Table table = realm.getTable(AssetExtendedEJ.class);
            long pkColumnIndex = table.getPrimaryKey();
            long rowIndex = Table.NO_MATCH;
            // JSONObject.isNull is true both for an explicit null and for a missing key. With
            // update on, an object without id is therefore matched against the row whose key is
            // null, if one exists.
            if (json.isNull("id")) {
                rowIndex = table.findFirstNull(pkColumnIndex);
            } else {
                rowIndex = table.findFirstString(pkColumnIndex, json.getString("id"));
            }
            // When no row matches, obj stays null and the creation branch below runs, so update
            // falls back to insert.
            if (rowIndex != Table.NO_MATCH) {
                // set must come before the proxy constructor so realm$injectObjectContext can pick
                // up this row. clear runs in finally, so a failure cannot leave the context
                // pointing at this row for the next proxy built.
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    // acceptDefaultValue is false here, so no setter call made while the proxy is
                    // under construction reaches the existing row.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(AssetExtendedEJ.class), false, Collections.<String> emptyList());
                    obj = new io.realm.AssetExtendedEJRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        if (obj == null) {
            // Creation requires the id key. A present null creates a row with a null key, and an
            // absent key throws before any row is made.
            if (json.has("id")) {
                if (json.isNull("id")) {
                    // The true flag accepts construction-time values for fields not in
                    // excludeFields. The excluded link fields are filled from the JSON below.
                    obj = (io.realm.AssetExtendedEJRealmProxy) realm.createObjectInternal(AssetExtendedEJ.class, null, true, excludeFields);
                } else {
                    obj = (io.realm.AssetExtendedEJRealmProxy) realm.createObjectInternal(AssetExtendedEJ.class, json.getString("id"), true, excludeFields);
                }
            } else {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
            }
        }
        if (json.has("name")) {
            if (json.isNull("name")) {
                obj.realmSet$name(null);
            } else {
                obj.realmSet$name((String) json.getString("name"));
            }
        }
        // isPaid and lastSync are required columns, so an explicit null throws. By then the row
        // has already been created or found and the earlier fields written.
        if (json.has("isPaid")) {
            if (json.isNull("isPaid")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'isPaid' to null.");
            } else {
                obj.realmSet$isPaid((boolean) json.getBoolean("isPaid"));
            }
        }
        if (json.has("thumbUrl")) {
            if (json.isNull("thumbUrl")) {
                obj.realmSet$thumbUrl(null);
            } else {
                obj.realmSet$thumbUrl((String) json.getString("thumbUrl"));
            }
        }
        // A JSON null empties the list through realmSet$filters. An array clears the list and
        // appends each item, so the stored list matches the array in order and length. For
        // example, an array of two objects leaves exactly two links, whatever the list held
        // before.
        if (json.has("filters")) {
            if (json.isNull("filters")) {
                obj.realmSet$filters(null);
            } else {
                obj.realmGet$filters().clear();
                JSONArray array = json.getJSONArray("filters");
                for (int i = 0; i < array.length(); i++) {
                    // array.getJSONObject throws JSONException when an element is not an object,
                    // which stops the loop with the items before it already added.
                    RealmString item = RealmStringRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    obj.realmGet$filters().add(item);
                }
            }
        }
        if (json.has("analyseImageUrl")) {
            if (json.isNull("analyseImageUrl")) {
                obj.realmSet$analyseImageUrl(null);
            } else {
                obj.realmSet$analyseImageUrl((String) json.getString("analyseImageUrl"));
            }
        }
        // Same clear-and-append handling as filters, with each element built as a Video.
        if (json.has("correctVideos")) {
            if (json.isNull("correctVideos")) {
                obj.realmSet$correctVideos(null);
            } else {
                obj.realmGet$correctVideos().clear();
                JSONArray array = json.getJSONArray("correctVideos");
                for (int i = 0; i < array.length(); i++) {
                    Video item = VideoRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    obj.realmGet$correctVideos().add(item);
                }
            }
        }
        if (json.has("mistakeVideos")) {
            if (json.isNull("mistakeVideos")) {
                obj.realmSet$mistakeVideos(null);
            } else {
                obj.realmGet$mistakeVideos().clear();
                JSONArray array = json.getJSONArray("mistakeVideos");
                for (int i = 0; i < array.length(); i++) {
                    Video item = VideoRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    obj.realmGet$mistakeVideos().add(item);
                }
            }
        }
        if (json.has("preparatoryExercises")) {
            if (json.isNull("preparatoryExercises")) {
                obj.realmSet$preparatoryExercises(null);
            } else {
                obj.realmGet$preparatoryExercises().clear();
                JSONArray array = json.getJSONArray("preparatoryExercises");
                for (int i = 0; i < array.length(); i++) {
                    Video item = VideoRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    obj.realmGet$preparatoryExercises().add(item);
                }
            }
        }
        // The nested object is created or updated first and then linked. A JSON null removes the
        // link.
        if (json.has("muscleGroups")) {
            if (json.isNull("muscleGroups")) {
                obj.realmSet$muscleGroups(null);
            } else {
                MuscleGroups muscleGroupsObj = MuscleGroupsRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("muscleGroups"), update);
                obj.realmSet$muscleGroups(muscleGroupsObj);
            }
        }
        // getLong accepts any JSON number or numeric string that JSONObject can convert, and
        // throws JSONException otherwise.
        if (json.has("lastSync")) {
            if (json.isNull("lastSync")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'lastSync' to null.");
            } else {
                obj.realmSet$lastSync((long) json.getLong("lastSync"));
            }
        }
        if (json.has("language")) {
            if (json.isNull("language")) {
                obj.realmSet$language(null);
            } else {
                obj.realmSet$language((String) json.getString("language"));
            }
        }
        if (json.has("mode")) {
            if (json.isNull("mode")) {
                obj.realmSet$mode(null);
            } else {
                obj.realmSet$mode((String) json.getString("mode"));
            }
        }
        return obj;
    }

    /**
     * Reads one object from a streaming reader into an unmanaged AssetExtendedEJ, then copies it
     * into the Realm with copyToRealm only at the end. This object gets no row if reading fails
     * partway. Unlike createOrUpdateUsingJsonObject it never looks for an existing row. The reader
     * must be positioned at the start of an object and is left just past the object's end.
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    @SuppressWarnings("cast")
    public static AssetExtendedEJ createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        AssetExtendedEJ obj = new AssetExtendedEJ();
        // Records whether the key was seen at all. A present null still counts, so an explicit
        // null id is accepted and copied in as a null key.
        boolean hasId = false;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("id")) {
                // peek tells JSON null apart from a real value. A null token must still be
                // consumed with skipValue before the next name can be read.
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$id((String) reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$id(null);
                }
                hasId = true;
            } else if (name.equals("name")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$name((String) reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$name(null);
                }
            } else if (name.equals("isPaid")) {
                // Required field: null is rejected rather than stored as false.
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$isPaid((boolean) reader.nextBoolean());
                } else {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'isPaid' to null.");
                }
            } else if (name.equals("thumbUrl")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$thumbUrl((String) reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$thumbUrl(null);
                }
            } else if (name.equals("filters")) {
                if (reader.peek() != JsonToken.NULL) {
                    // A fresh unmanaged list is installed first. Each array element is then read
                    // by the RealmString stream reader and appended in array order.
                    obj.realmSet$filters(new RealmList<RealmString>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        RealmString item = RealmStringRealmProxy.createUsingJsonStream(realm, reader);
                        obj.realmGet$filters().add(item);
                    }
                    reader.endArray();
                } else {
                    reader.skipValue();
                    obj.realmSet$filters(null);
                }
            } else if (name.equals("analyseImageUrl")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$analyseImageUrl((String) reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$analyseImageUrl(null);
                }
            } else if (name.equals("correctVideos")) {
                // Same array handling as filters, with each element read by the Video stream
                // reader.
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$correctVideos(new RealmList<Video>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        Video item = VideoRealmProxy.createUsingJsonStream(realm, reader);
                        obj.realmGet$correctVideos().add(item);
                    }
                    reader.endArray();
                } else {
                    reader.skipValue();
                    obj.realmSet$correctVideos(null);
                }
            } else if (name.equals("mistakeVideos")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$mistakeVideos(new RealmList<Video>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        Video item = VideoRealmProxy.createUsingJsonStream(realm, reader);
                        obj.realmGet$mistakeVideos().add(item);
                    }
                    reader.endArray();
                } else {
                    reader.skipValue();
                    obj.realmSet$mistakeVideos(null);
                }
            } else if (name.equals("preparatoryExercises")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$preparatoryExercises(new RealmList<Video>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        Video item = VideoRealmProxy.createUsingJsonStream(realm, reader);
                        obj.realmGet$preparatoryExercises().add(item);
                    }
                    reader.endArray();
                } else {
                    reader.skipValue();
                    obj.realmSet$preparatoryExercises(null);
                }
            } else if (name.equals("muscleGroups")) {
                // The nested reader consumes the whole inner object before this loop reads the
                // next name.
                if (reader.peek() != JsonToken.NULL) {
                    MuscleGroups muscleGroupsObj = MuscleGroupsRealmProxy.createUsingJsonStream(realm, reader);
                    obj.realmSet$muscleGroups(muscleGroupsObj);
                } else {
                    reader.skipValue();
                    obj.realmSet$muscleGroups(null);
                }
            } else if (name.equals("lastSync")) {
                // nextLong throws if the token cannot be read as a long, for example a fractional
                // number.
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$lastSync((long) reader.nextLong());
                } else {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'lastSync' to null.");
                }
            } else if (name.equals("language")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$language((String) reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$language(null);
                }
            } else if (name.equals("mode")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$mode((String) reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$mode(null);
                }
            } else {
                // Unknown keys are skipped together with their whole value, nested objects and
                // arrays included, so extra JSON fields do not break parsing.
                reader.skipValue();
            }
        }
        reader.endObject();
        // The key check runs only after the whole object has been read, so a missing id is
        // reported after every other field has been consumed.
        if (!hasId) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
        }
        // Copies the assembled object into the Realm. A row that already has the same id is left
        // to copyToRealm to handle.
        return realm.copyToRealm(obj);
    }

    /**
     * Returns the managed counterpart of object. It reuses an existing row when update is on and
     * the id already exists, and otherwise delegates to copy. The cache maps source objects to
     * managed results for the whole operation, so each source object is handled once even when
     * reached through several links or a cycle.
     */
    public static AssetExtendedEJ copyOrUpdate(Realm realm, AssetExtendedEJ object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        // An object already managed by a Realm on this thread with the same file path is returned
        // unchanged, and one from a Realm on another thread is refused. A managed object from a
        // different file falls through and is copied like an unmanaged one.
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null) {
                BaseRealm otherRealm = proxy.realmGet$proxyState().getRealm$realm();
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // A cache hit means this object was already handled earlier in the same operation.
        // Returning the cached proxy keeps shared references pointing at one row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (AssetExtendedEJ) cachedRealmObject;
        } else {
            AssetExtendedEJ realmObject = null;
            boolean canUpdate = update;
            if (canUpdate) {
                Table table = realm.getTable(AssetExtendedEJ.class);
                long pkColumnIndex = table.getPrimaryKey();
                String value = ((AssetExtendedEJRealmProxyInterface) object).realmGet$id();
                long rowIndex = Table.NO_MATCH;
                // A null id is looked up as the row whose key is null.
                if (value == null) {
                    rowIndex = table.findFirstNull(pkColumnIndex);
                } else {
                    rowIndex = table.findFirstString(pkColumnIndex, value);
                }
                // With no match the update becomes a plain copy into a new row.
                if (rowIndex == Table.NO_MATCH) {
                    canUpdate = false;
                } else {
                    try {
                        // Same set, construct, clear sequence as in createOrUpdateUsingJsonObject,
                        // again with acceptDefaultValue false.
                        objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(AssetExtendedEJ.class), false, Collections.<String> emptyList());
                        realmObject = new io.realm.AssetExtendedEJRealmProxy();
                        // Cached before any field is overwritten, so a child that links back to
                        // this object resolves to this row instead of recursing again.
                        cache.put(object, (RealmObjectProxy) realmObject);
                    } finally {
                        objectContext.clear();
                    }
                }
            }
            if (canUpdate) {
                // overwrite the existing row with the values of the given object
                ((AssetExtendedEJRealmProxyInterface) realmObject).realmSet$name(((AssetExtendedEJRealmProxyInterface) object).realmGet$name());
                ((AssetExtendedEJRealmProxyInterface) realmObject).realmSet$isPaid(((AssetExtendedEJRealmProxyInterface) object).realmGet$isPaid());
                ((AssetExtendedEJRealmProxyInterface) realmObject).realmSet$thumbUrl(((AssetExtendedEJRealmProxyInterface) object).realmGet$thumbUrl());
                // The source list may be null on an unmanaged object. The managed list is cleared
                // anyway, so in that case the row ends up with no filter links.
                RealmList<RealmString> filtersList = ((AssetExtendedEJRealmProxyInterface) object).realmGet$filters();
                RealmList<RealmString> filtersRealmList = ((AssetExtendedEJRealmProxyInterface) realmObject).realmGet$filters();
                filtersRealmList.clear();
                if (filtersList != null) {
                    for (int i = 0; i < filtersList.size(); i++) {
                        RealmString filtersItem = filtersList.get(i);
                        RealmString cachefiltersItem = (RealmString) cache.get(filtersItem);
                        if (cachefiltersItem != null) {
                            filtersRealmList.add(cachefiltersItem);
                        } else {
                            // Items not yet in the cache go through
                            // RealmStringRealmProxy.copyOrUpdate with update on and the same
                            // cache, and the managed result is appended.
                            filtersRealmList.add(RealmStringRealmProxy.copyOrUpdate(realm, filtersItem, true, cache));
                        }
                    }
                }
                ((AssetExtendedEJRealmProxyInterface) realmObject).realmSet$analyseImageUrl(((AssetExtendedEJRealmProxyInterface) object).realmGet$analyseImageUrl());
                // Same clear-and-rebuild as filters, with Video items copied through
                // VideoRealmProxy.copyOrUpdate.
                RealmList<Video> correctVideosList = ((AssetExtendedEJRealmProxyInterface) object).realmGet$correctVideos();
                RealmList<Video> correctVideosRealmList = ((AssetExtendedEJRealmProxyInterface) realmObject).realmGet$correctVideos();
                correctVideosRealmList.clear();
                if (correctVideosList != null) {
                    for (int i = 0; i < correctVideosList.size(); i++) {
                        Video correctVideosItem = correctVideosList.get(i);
                        Video cachecorrectVideosItem = (Video) cache.get(correctVideosItem);
                        if (cachecorrectVideosItem != null) {
                            correctVideosRealmList.add(cachecorrectVideosItem);
                        } else {
                            correctVideosRealmList.add(VideoRealmProxy.copyOrUpdate(realm, correctVideosItem, true, cache));
                        }
                    }
                }
                RealmList<Video> mistakeVideosList = ((AssetExtendedEJRealmProxyInterface) object).realmGet$mistakeVideos();
                RealmList<Video> mistakeVideosRealmList = ((AssetExtendedEJRealmProxyInterface) realmObject).realmGet$mistakeVideos();
                mistakeVideosRealmList.clear();
                if (mistakeVideosList != null) {
                    for (int i = 0; i < mistakeVideosList.size(); i++) {
                        Video mistakeVideosItem = mistakeVideosList.get(i);
                        Video cachemistakeVideosItem = (Video) cache.get(mistakeVideosItem);
                        if (cachemistakeVideosItem != null) {
                            mistakeVideosRealmList.add(cachemistakeVideosItem);
                        } else {
                            mistakeVideosRealmList.add(VideoRealmProxy.copyOrUpdate(realm, mistakeVideosItem, true, cache));
                        }
                    }
                }
                RealmList<Video> preparatoryExercisesList = ((AssetExtendedEJRealmProxyInterface) object).realmGet$preparatoryExercises();
                RealmList<Video> preparatoryExercisesRealmList = ((AssetExtendedEJRealmProxyInterface) realmObject).realmGet$preparatoryExercises();
                preparatoryExercisesRealmList.clear();
                if (preparatoryExercisesList != null) {
                    for (int i = 0; i < preparatoryExercisesList.size(); i++) {
                        Video preparatoryExercisesItem = preparatoryExercisesList.get(i);
                        Video cachepreparatoryExercisesItem = (Video) cache.get(preparatoryExercisesItem);
                        if (cachepreparatoryExercisesItem != null) {
                            preparatoryExercisesRealmList.add(cachepreparatoryExercisesItem);
                        } else {
                            preparatoryExercisesRealmList.add(VideoRealmProxy.copyOrUpdate(realm, preparatoryExercisesItem, true, cache));
                        }
                    }
                }
                // A null source link clears the managed link. Otherwise the cached or newly copied
                // MuscleGroups row is linked.
                MuscleGroups muscleGroupsObj = ((AssetExtendedEJRealmProxyInterface) object).realmGet$muscleGroups();
                if (muscleGroupsObj == null) {
                    ((AssetExtendedEJRealmProxyInterface) realmObject).realmSet$muscleGroups(null);
                } else {
                    MuscleGroups cachemuscleGroupsObj = (MuscleGroups) cache.get(muscleGroupsObj);
                    if (cachemuscleGroupsObj != null) {
                        ((AssetExtendedEJRealmProxyInterface) realmObject).realmSet$muscleGroups(cachemuscleGroupsObj);
                    } else {
                        ((AssetExtendedEJRealmProxyInterface) realmObject).realmSet$muscleGroups(MuscleGroupsRealmProxy.copyOrUpdate(realm, muscleGroupsObj, true, cache));
                    }
                }
                ((AssetExtendedEJRealmProxyInterface) realmObject).realmSet$lastSync(((AssetExtendedEJRealmProxyInterface) object).realmGet$lastSync());
                ((AssetExtendedEJRealmProxyInterface) realmObject).realmSet$language(((AssetExtendedEJRealmProxyInterface) object).realmGet$language());
                ((AssetExtendedEJRealmProxyInterface) realmObject).realmSet$mode(((AssetExtendedEJRealmProxyInterface) object).realmGet$mode());
            } else {
                // Reached both when update is off and when no row has this id.
                realmObject = copy(realm, object, update, cache);
            }
            return realmObject;
        }
    }

    /**
     * Creates a new row keyed by the source id and fills every field from the source. A row with
     * that id already present is left to createObjectInternal to reject. Nested objects are passed
     * on with the caller's update flag, so they may still be matched to existing rows.
     */
    public static AssetExtendedEJ copy(Realm realm, AssetExtendedEJ newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        // A hit returns the proxy already made for this source in the current operation, so no
        // second row is created.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (AssetExtendedEJ) cachedRealmObject;
        } else {
            // default values are rejected
            AssetExtendedEJ realmObject = realm.createObjectInternal(AssetExtendedEJ.class, ((AssetExtendedEJRealmProxyInterface) newObject).realmGet$id(), false, Collections.<String>emptyList());
            // Registered in the cache right after the row is created and before any field is
            // filled, so a cycle back to newObject ends at this row.
            cache.put(newObject, (RealmObjectProxy) realmObject);
            ((AssetExtendedEJRealmProxyInterface) realmObject).realmSet$name(((AssetExtendedEJRealmProxyInterface) newObject).realmGet$name());
            ((AssetExtendedEJRealmProxyInterface) realmObject).realmSet$isPaid(((AssetExtendedEJRealmProxyInterface) newObject).realmGet$isPaid());
            ((AssetExtendedEJRealmProxyInterface) realmObject).realmSet$thumbUrl(((AssetExtendedEJRealmProxyInterface) newObject).realmGet$thumbUrl());
            RealmList<RealmString> filtersList = ((AssetExtendedEJRealmProxyInterface) newObject).realmGet$filters();
            // Unlike copyOrUpdate, a null source list skips the list entirely rather than clearing
            // it. The row is new and was built rejecting construction-time values, so its list is
            // already empty.
            if (filtersList != null) {
                RealmList<RealmString> filtersRealmList = ((AssetExtendedEJRealmProxyInterface) realmObject).realmGet$filters();
                filtersRealmList.clear();
                for (int i = 0; i < filtersList.size(); i++) {
                    RealmString filtersItem = filtersList.get(i);
                    RealmString cachefiltersItem = (RealmString) cache.get(filtersItem);
                    if (cachefiltersItem != null) {
                        filtersRealmList.add(cachefiltersItem);
                    } else {
                        // Items are appended in source order. A source list that holds the same
                        // item twice gets the same managed row twice, through the cache.
                        filtersRealmList.add(RealmStringRealmProxy.copyOrUpdate(realm, filtersItem, update, cache));
                    }
                }
            }
            ((AssetExtendedEJRealmProxyInterface) realmObject).realmSet$analyseImageUrl(((AssetExtendedEJRealmProxyInterface) newObject).realmGet$analyseImageUrl());
            RealmList<Video> correctVideosList = ((AssetExtendedEJRealmProxyInterface) newObject).realmGet$correctVideos();
            if (correctVideosList != null) {
                RealmList<Video> correctVideosRealmList = ((AssetExtendedEJRealmProxyInterface) realmObject).realmGet$correctVideos();
                correctVideosRealmList.clear();
                for (int i = 0; i < correctVideosList.size(); i++) {
                    Video correctVideosItem = correctVideosList.get(i);
                    Video cachecorrectVideosItem = (Video) cache.get(correctVideosItem);
                    if (cachecorrectVideosItem != null) {
                        correctVideosRealmList.add(cachecorrectVideosItem);
                    } else {
                        correctVideosRealmList.add(VideoRealmProxy.copyOrUpdate(realm, correctVideosItem, update, cache));
                    }
                }
            }
            RealmList<Video> mistakeVideosList = ((AssetExtendedEJRealmProxyInterface) newObject).realmGet$mistakeVideos();
            if (mistakeVideosList != null) {
                RealmList<Video> mistakeVideosRealmList = ((AssetExtendedEJRealmProxyInterface) realmObject).realmGet$mistakeVideos();
                mistakeVideosRealmList.clear();
                for (int i = 0; i < mistakeVideosList.size(); i++) {
                    Video mistakeVideosItem = mistakeVideosList.get(i);
                    Video cachemistakeVideosItem = (Video) cache.get(mistakeVideosItem);
                    if (cachemistakeVideosItem != null) {
                        mistakeVideosRealmList.add(cachemistakeVideosItem);
                    } else {
                        mistakeVideosRealmList.add(VideoRealmProxy.copyOrUpdate(realm, mistakeVideosItem, update, cache));
                    }
                }
            }
            RealmList<Video> preparatoryExercisesList = ((AssetExtendedEJRealmProxyInterface) newObject).realmGet$preparatoryExercises();
            if (preparatoryExercisesList != null) {
                RealmList<Video> preparatoryExercisesRealmList = ((AssetExtendedEJRealmProxyInterface) realmObject).realmGet$preparatoryExercises();
                preparatoryExercisesRealmList.clear();
                for (int i = 0; i < preparatoryExercisesList.size(); i++) {
                    Video preparatoryExercisesItem = preparatoryExercisesList.get(i);
                    Video cachepreparatoryExercisesItem = (Video) cache.get(preparatoryExercisesItem);
                    if (cachepreparatoryExercisesItem != null) {
                        preparatoryExercisesRealmList.add(cachepreparatoryExercisesItem);
                    } else {
                        preparatoryExercisesRealmList.add(VideoRealmProxy.copyOrUpdate(realm, preparatoryExercisesItem, update, cache));
                    }
                }
            }
            // Same link handling as in copyOrUpdate: null clears the link, otherwise a cached or
            // newly copied MuscleGroups row is linked.
            MuscleGroups muscleGroupsObj = ((AssetExtendedEJRealmProxyInterface) newObject).realmGet$muscleGroups();
            if (muscleGroupsObj == null) {
                ((AssetExtendedEJRealmProxyInterface) realmObject).realmSet$muscleGroups(null);
            } else {
                MuscleGroups cachemuscleGroupsObj = (MuscleGroups) cache.get(muscleGroupsObj);
                if (cachemuscleGroupsObj != null) {
                    ((AssetExtendedEJRealmProxyInterface) realmObject).realmSet$muscleGroups(cachemuscleGroupsObj);
                } else {
                    ((AssetExtendedEJRealmProxyInterface) realmObject).realmSet$muscleGroups(MuscleGroupsRealmProxy.copyOrUpdate(realm, muscleGroupsObj, update, cache));
                }
            }
            ((AssetExtendedEJRealmProxyInterface) realmObject).realmSet$lastSync(((AssetExtendedEJRealmProxyInterface) newObject).realmGet$lastSync());
            ((AssetExtendedEJRealmProxyInterface) realmObject).realmSet$language(((AssetExtendedEJRealmProxyInterface) newObject).realmGet$language());
            ((AssetExtendedEJRealmProxyInterface) realmObject).realmSet$mode(((AssetExtendedEJRealmProxyInterface) newObject).realmGet$mode());
            return realmObject;
        }
    }

    /**
     * Writes object as a new row through raw table calls, without building a managed proxy, and
     * returns its row index. The id must not exist yet: a match throws through
     * throwDuplicatePrimaryKeyException. The cache maps each source object to its row index, so
     * nested objects reached more than once are written once.
     */
    public static long insert(Realm realm, AssetExtendedEJ object, Map<RealmModel, Long> cache) {
        // An object already managed in a Realm at the same path just reports its own row index. No
        // thread check is made here, unlike in copyOrUpdate.
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null
                    && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getIndex();
            }
        }
        Table table = realm.getTable(AssetExtendedEJ.class);
        // The native pointer lets the static Table calls below write to this table directly by
        // column and row index.
        long tableNativePtr = table.getNativePtr();
        AssetExtendedEJColumnInfo columnInfo = (AssetExtendedEJColumnInfo) realm.getSchema().getColumnInfo(AssetExtendedEJ.class);
        long pkColumnIndex = table.getPrimaryKey();
        String primaryKeyValue = object.realmGet$id();
        long rowIndex = Table.NO_MATCH;
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        // Either a new row is created with the key or the duplicate exception is thrown, so the
        // code after this block runs only for a new row.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, primaryKeyValue);
        } else {
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // Cached before any link is written, so a nested object that refers back to this one finds
        // the row index instead of being inserted again.
        cache.put(object, rowIndex);
        String nameValue = object.realmGet$name();
        // Nulls are skipped rather than written, because the row is new and holds no older value
        // to clear.
        if (nameValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, nameValue, false);
        }
        // Primitive fields are always written, so a false or 0 in the source still becomes an
        // explicit value.
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isPaidIndex, rowIndex, object.realmGet$isPaid(), false);
        String thumbUrlValue = object.realmGet$thumbUrl();
        if (thumbUrlValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.thumbUrlIndex, rowIndex, thumbUrlValue, false);
        }
        RealmList<RealmString> filtersList = object.realmGet$filters();
        if (filtersList != null) {
            // The OsList wraps the new row's link list. Each element's row index comes from the
            // cache or from inserting that element now.
            OsList filtersOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.filtersIndex);
            for (RealmString filtersItem : filtersList) {
                Long cacheItemIndex = cache.get(filtersItem);
                if (cacheItemIndex == null) {
                    // Nested rows are added with the matching insert method and share this cache,
                    // so a RealmString reached twice is stored once.
                    cacheItemIndex = RealmStringRealmProxy.insert(realm, filtersItem, cache);
                }
                filtersOsList.addRow(cacheItemIndex);
            }
        }
        String analyseImageUrlValue = object.realmGet$analyseImageUrl();
        if (analyseImageUrlValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.analyseImageUrlIndex, rowIndex, analyseImageUrlValue, false);
        }
        RealmList<Video> correctVideosList = object.realmGet$correctVideos();
        if (correctVideosList != null) {
            OsList correctVideosOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.correctVideosIndex);
            for (Video correctVideosItem : correctVideosList) {
                Long cacheItemIndex = cache.get(correctVideosItem);
                if (cacheItemIndex == null) {
                    cacheItemIndex = VideoRealmProxy.insert(realm, correctVideosItem, cache);
                }
                correctVideosOsList.addRow(cacheItemIndex);
            }
        }
        RealmList<Video> mistakeVideosList = object.realmGet$mistakeVideos();
        if (mistakeVideosList != null) {
            OsList mistakeVideosOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.mistakeVideosIndex);
            for (Video mistakeVideosItem : mistakeVideosList) {
                Long cacheItemIndex = cache.get(mistakeVideosItem);
                if (cacheItemIndex == null) {
                    cacheItemIndex = VideoRealmProxy.insert(realm, mistakeVideosItem, cache);
                }
                mistakeVideosOsList.addRow(cacheItemIndex);
            }
        }
        RealmList<Video> preparatoryExercisesList = object.realmGet$preparatoryExercises();
        if (preparatoryExercisesList != null) {
            OsList preparatoryExercisesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.preparatoryExercisesIndex);
            for (Video preparatoryExercisesItem : preparatoryExercisesList) {
                Long cacheItemIndex = cache.get(preparatoryExercisesItem);
                if (cacheItemIndex == null) {
                    cacheItemIndex = VideoRealmProxy.insert(realm, preparatoryExercisesItem, cache);
                }
                preparatoryExercisesOsList.addRow(cacheItemIndex);
            }
        }
        MuscleGroups muscleGroupsObj = object.realmGet$muscleGroups();
        // A null source link writes nothing, which leaves the new row's link empty.
        if (muscleGroupsObj != null) {
            Long cachemuscleGroups = cache.get(muscleGroupsObj);
            if (cachemuscleGroups == null) {
                cachemuscleGroups = MuscleGroupsRealmProxy.insert(realm, muscleGroupsObj, cache);
            }
            // Links the row to the MuscleGroups row index taken from the cache or from the nested
            // insert.
            Table.nativeSetLink(tableNativePtr, columnInfo.muscleGroupsIndex, rowIndex, cachemuscleGroups, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.lastSyncIndex, rowIndex, object.realmGet$lastSync(), false);
        String languageValue = object.realmGet$language();
        if (languageValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.languageIndex, rowIndex, languageValue, false);
        }
        String modeValue = object.realmGet$mode();
        if (modeValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.modeIndex, rowIndex, modeValue, false);
        }
        return rowIndex;
    }

    /**
     * Same per-object steps as the single-object insert, looped over objects, with the table,
     * column info and key column resolved once. Objects already in the cache are skipped, and
     * managed objects at the same path are only recorded with their row index. A duplicate id
     * throws partway through, after the earlier objects have been written.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(AssetExtendedEJ.class);
        long tableNativePtr = table.getNativePtr();
        AssetExtendedEJColumnInfo columnInfo = (AssetExtendedEJColumnInfo) realm.getSchema().getColumnInfo(AssetExtendedEJ.class);
        long pkColumnIndex = table.getPrimaryKey();
        while (objects.hasNext()) {
            // The cast requires every element to be an AssetExtendedEJ; any other model type
            // throws ClassCastException.
            AssetExtendedEJ object = (AssetExtendedEJ) objects.next();
            if (cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy) {
                RealmObjectProxy proxy = (RealmObjectProxy) object;
                if (proxy.realmGet$proxyState().getRealm$realm() != null
                        && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    // Recording the row index here lets later objects in the same batch link to
                    // this row without writing it.
                    cache.put(object, proxy.realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
            }
            String primaryKeyValue = object.realmGet$id();
            long rowIndex = Table.NO_MATCH;
            if (primaryKeyValue == null) {
                rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
            } else {
                rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
            }
            if (rowIndex == Table.NO_MATCH) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, primaryKeyValue);
            } else {
                Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
            }
            cache.put(object, rowIndex);
            String nameValue = object.realmGet$name();
            if (nameValue != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, nameValue, false);
            }
            Table.nativeSetBoolean(tableNativePtr, columnInfo.isPaidIndex, rowIndex, object.realmGet$isPaid(), false);
            String thumbUrlValue = object.realmGet$thumbUrl();
            if (thumbUrlValue != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.thumbUrlIndex, rowIndex, thumbUrlValue, false);
            }
            RealmList<RealmString> filtersList = object.realmGet$filters();
            if (filtersList != null) {
                OsList filtersOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.filtersIndex);
                for (RealmString filtersItem : filtersList) {
                    Long cacheItemIndex = cache.get(filtersItem);
                    if (cacheItemIndex == null) {
                        cacheItemIndex = RealmStringRealmProxy.insert(realm, filtersItem, cache);
                    }
                    filtersOsList.addRow(cacheItemIndex);
                }
            }
            String analyseImageUrlValue = object.realmGet$analyseImageUrl();
            if (analyseImageUrlValue != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.analyseImageUrlIndex, rowIndex, analyseImageUrlValue, false);
            }
            RealmList<Video> correctVideosList = object.realmGet$correctVideos();
            if (correctVideosList != null) {
                OsList correctVideosOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.correctVideosIndex);
                for (Video correctVideosItem : correctVideosList) {
                    Long cacheItemIndex = cache.get(correctVideosItem);
                    if (cacheItemIndex == null) {
                        cacheItemIndex = VideoRealmProxy.insert(realm, correctVideosItem, cache);
                    }
                    correctVideosOsList.addRow(cacheItemIndex);
                }
            }
            RealmList<Video> mistakeVideosList = object.realmGet$mistakeVideos();
            if (mistakeVideosList != null) {
                OsList mistakeVideosOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.mistakeVideosIndex);
                for (Video mistakeVideosItem : mistakeVideosList) {
                    Long cacheItemIndex = cache.get(mistakeVideosItem);
                    if (cacheItemIndex == null) {
                        cacheItemIndex = VideoRealmProxy.insert(realm, mistakeVideosItem, cache);
                    }
                    mistakeVideosOsList.addRow(cacheItemIndex);
                }
            }
            RealmList<Video> preparatoryExercisesList = object.realmGet$preparatoryExercises();
            if (preparatoryExercisesList != null) {
                OsList preparatoryExercisesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.preparatoryExercisesIndex);
                for (Video preparatoryExercisesItem : preparatoryExercisesList) {
                    Long cacheItemIndex = cache.get(preparatoryExercisesItem);
                    if (cacheItemIndex == null) {
                        cacheItemIndex = VideoRealmProxy.insert(realm, preparatoryExercisesItem, cache);
                    }
                    preparatoryExercisesOsList.addRow(cacheItemIndex);
                }
            }
            MuscleGroups muscleGroupsObj = object.realmGet$muscleGroups();
            if (muscleGroupsObj != null) {
                Long cachemuscleGroups = cache.get(muscleGroupsObj);
                if (cachemuscleGroups == null) {
                    cachemuscleGroups = MuscleGroupsRealmProxy.insert(realm, muscleGroupsObj, cache);
                }
                // The link is written through the Table object here, with the same arguments that
                // nativeSetLink takes in the single-object insert.
                table.setLink(columnInfo.muscleGroupsIndex, rowIndex, cachemuscleGroups, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.lastSyncIndex, rowIndex, object.realmGet$lastSync(), false);
            String languageValue = object.realmGet$language();
            if (languageValue != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.languageIndex, rowIndex, languageValue, false);
            }
            String modeValue = object.realmGet$mode();
            if (modeValue != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.modeIndex, rowIndex, modeValue, false);
            }
        }
    }

    /**
     * Like insert, but a row with the same id is reused instead of rejected, and every column is
     * written, including nulls and emptied lists, so the row ends up matching the source exactly.
     * For example, a source with a null name written over a row that holds a name leaves the name
     * null.
     */
    public static long insertOrUpdate(Realm realm, AssetExtendedEJ object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null
                    && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getIndex();
            }
        }
        Table table = realm.getTable(AssetExtendedEJ.class);
        long tableNativePtr = table.getNativePtr();
        AssetExtendedEJColumnInfo columnInfo = (AssetExtendedEJColumnInfo) realm.getSchema().getColumnInfo(AssetExtendedEJ.class);
        long pkColumnIndex = table.getPrimaryKey();
        String primaryKeyValue = object.realmGet$id();
        long rowIndex = Table.NO_MATCH;
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        // There is no exception branch: an existing row is overwritten in place and keeps its row
        // index.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, primaryKeyValue);
        }
        cache.put(object, rowIndex);
        String nameValue = object.realmGet$name();
        if (nameValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, nameValue, false);
        } else {
            // Written as an explicit null because a reused row may still hold an older value.
            Table.nativeSetNull(tableNativePtr, columnInfo.nameIndex, rowIndex, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isPaidIndex, rowIndex, object.realmGet$isPaid(), false);
        String thumbUrlValue = object.realmGet$thumbUrl();
        if (thumbUrlValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.thumbUrlIndex, rowIndex, thumbUrlValue, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.thumbUrlIndex, rowIndex, false);
        }
        // The list is emptied before it is refilled, even when the source list is null, so a null
        // source list clears the stored links.
        OsList filtersOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.filtersIndex);
        filtersOsList.removeAll();
        RealmList<RealmString> filtersList = object.realmGet$filters();
        if (filtersList != null) {
            for (RealmString filtersItem : filtersList) {
                Long cacheItemIndex = cache.get(filtersItem);
                if (cacheItemIndex == null) {
                    // Nested objects also use insertOrUpdate, so their existing rows are updated
                    // rather than rejected.
                    cacheItemIndex = RealmStringRealmProxy.insertOrUpdate(realm, filtersItem, cache);
                }
                filtersOsList.addRow(cacheItemIndex);
            }
        }
        String analyseImageUrlValue = object.realmGet$analyseImageUrl();
        if (analyseImageUrlValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.analyseImageUrlIndex, rowIndex, analyseImageUrlValue, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.analyseImageUrlIndex, rowIndex, false);
        }
        OsList correctVideosOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.correctVideosIndex);
        correctVideosOsList.removeAll();
        RealmList<Video> correctVideosList = object.realmGet$correctVideos();
        if (correctVideosList != null) {
            for (Video correctVideosItem : correctVideosList) {
                Long cacheItemIndex = cache.get(correctVideosItem);
                if (cacheItemIndex == null) {
                    cacheItemIndex = VideoRealmProxy.insertOrUpdate(realm, correctVideosItem, cache);
                }
                correctVideosOsList.addRow(cacheItemIndex);
            }
        }
        OsList mistakeVideosOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.mistakeVideosIndex);
        mistakeVideosOsList.removeAll();
        RealmList<Video> mistakeVideosList = object.realmGet$mistakeVideos();
        if (mistakeVideosList != null) {
            for (Video mistakeVideosItem : mistakeVideosList) {
                Long cacheItemIndex = cache.get(mistakeVideosItem);
                if (cacheItemIndex == null) {
                    cacheItemIndex = VideoRealmProxy.insertOrUpdate(realm, mistakeVideosItem, cache);
                }
                mistakeVideosOsList.addRow(cacheItemIndex);
            }
        }
        OsList preparatoryExercisesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.preparatoryExercisesIndex);
        preparatoryExercisesOsList.removeAll();
        RealmList<Video> preparatoryExercisesList = object.realmGet$preparatoryExercises();
        if (preparatoryExercisesList != null) {
            for (Video preparatoryExercisesItem : preparatoryExercisesList) {
                Long cacheItemIndex = cache.get(preparatoryExercisesItem);
                if (cacheItemIndex == null) {
                    cacheItemIndex = VideoRealmProxy.insertOrUpdate(realm, preparatoryExercisesItem, cache);
                }
                preparatoryExercisesOsList.addRow(cacheItemIndex);
            }
        }
        MuscleGroups muscleGroupsObj = object.realmGet$muscleGroups();
        if (muscleGroupsObj != null) {
            Long cachemuscleGroups = cache.get(muscleGroupsObj);
            if (cachemuscleGroups == null) {
                cachemuscleGroups = MuscleGroupsRealmProxy.insertOrUpdate(realm, muscleGroupsObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.muscleGroupsIndex, rowIndex, cachemuscleGroups, false);
        } else {
            // Clears any link left from an earlier write when the source has none.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.muscleGroupsIndex, rowIndex);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.lastSyncIndex, rowIndex, object.realmGet$lastSync(), false);
        String languageValue = object.realmGet$language();
        if (languageValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.languageIndex, rowIndex, languageValue, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.languageIndex, rowIndex, false);
        }
        String modeValue = object.realmGet$mode();
        if (modeValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.modeIndex, rowIndex, modeValue, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.modeIndex, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Loop form of insertOrUpdate, with the same skip rules as the iterator insert. No duplicate
     * exception is thrown. Two distinct source objects with the same id both write to one row, and
     * the later object's values win.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(AssetExtendedEJ.class);
        long tableNativePtr = table.getNativePtr();
        AssetExtendedEJColumnInfo columnInfo = (AssetExtendedEJColumnInfo) realm.getSchema().getColumnInfo(AssetExtendedEJ.class);
        long pkColumnIndex = table.getPrimaryKey();
        while (objects.hasNext()) {
            AssetExtendedEJ object = (AssetExtendedEJ) objects.next();
            if (cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy) {
                RealmObjectProxy proxy = (RealmObjectProxy) object;
                if (proxy.realmGet$proxyState().getRealm$realm() != null
                        && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, proxy.realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
            }
            String primaryKeyValue = object.realmGet$id();
            long rowIndex = Table.NO_MATCH;
            if (primaryKeyValue == null) {
                rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
            } else {
                rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
            }
            if (rowIndex == Table.NO_MATCH) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, primaryKeyValue);
            }
            // Caching by object identity means a second, distinct object with the same id is not
            // skipped. It reaches the lookup above and finds the row written for the first.
            cache.put(object, rowIndex);
            String nameValue = object.realmGet$name();
            if (nameValue != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, nameValue, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.nameIndex, rowIndex, false);
            }
            Table.nativeSetBoolean(tableNativePtr, columnInfo.isPaidIndex, rowIndex, object.realmGet$isPaid(), false);
            String thumbUrlValue = object.realmGet$thumbUrl();
            if (thumbUrlValue != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.thumbUrlIndex, rowIndex, thumbUrlValue, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.thumbUrlIndex, rowIndex, false);
            }
            OsList filtersOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.filtersIndex);
            filtersOsList.removeAll();
            RealmList<RealmString> filtersList = object.realmGet$filters();
            if (filtersList != null) {
                for (RealmString filtersItem : filtersList) {
                    Long cacheItemIndex = cache.get(filtersItem);
                    if (cacheItemIndex == null) {
                        cacheItemIndex = RealmStringRealmProxy.insertOrUpdate(realm, filtersItem, cache);
                    }
                    filtersOsList.addRow(cacheItemIndex);
                }
            }
            String analyseImageUrlValue = object.realmGet$analyseImageUrl();
            if (analyseImageUrlValue != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.analyseImageUrlIndex, rowIndex, analyseImageUrlValue, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.analyseImageUrlIndex, rowIndex, false);
            }
            OsList correctVideosOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.correctVideosIndex);
            correctVideosOsList.removeAll();
            RealmList<Video> correctVideosList = object.realmGet$correctVideos();
            if (correctVideosList != null) {
                for (Video correctVideosItem : correctVideosList) {
                    Long cacheItemIndex = cache.get(correctVideosItem);
                    if (cacheItemIndex == null) {
                        cacheItemIndex = VideoRealmProxy.insertOrUpdate(realm, correctVideosItem, cache);
                    }
                    correctVideosOsList.addRow(cacheItemIndex);
                }
            }
            OsList mistakeVideosOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.mistakeVideosIndex);
            mistakeVideosOsList.removeAll();
            RealmList<Video> mistakeVideosList = object.realmGet$mistakeVideos();
            if (mistakeVideosList != null) {
                for (Video mistakeVideosItem : mistakeVideosList) {
                    Long cacheItemIndex = cache.get(mistakeVideosItem);
                    if (cacheItemIndex == null) {
                        cacheItemIndex = VideoRealmProxy.insertOrUpdate(realm, mistakeVideosItem, cache);
                    }
                    mistakeVideosOsList.addRow(cacheItemIndex);
                }
            }
            OsList preparatoryExercisesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.preparatoryExercisesIndex);
            preparatoryExercisesOsList.removeAll();
            RealmList<Video> preparatoryExercisesList = object.realmGet$preparatoryExercises();
            if (preparatoryExercisesList != null) {
                for (Video preparatoryExercisesItem : preparatoryExercisesList) {
                    Long cacheItemIndex = cache.get(preparatoryExercisesItem);
                    if (cacheItemIndex == null) {
                        cacheItemIndex = VideoRealmProxy.insertOrUpdate(realm, preparatoryExercisesItem, cache);
                    }
                    preparatoryExercisesOsList.addRow(cacheItemIndex);
                }
            }
            MuscleGroups muscleGroupsObj = object.realmGet$muscleGroups();
            if (muscleGroupsObj != null) {
                Long cachemuscleGroups = cache.get(muscleGroupsObj);
                if (cachemuscleGroups == null) {
                    cachemuscleGroups = MuscleGroupsRealmProxy.insertOrUpdate(realm, muscleGroupsObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.muscleGroupsIndex, rowIndex, cachemuscleGroups, false);
            } else {
                Table.nativeNullifyLink(tableNativePtr, columnInfo.muscleGroupsIndex, rowIndex);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.lastSyncIndex, rowIndex, object.realmGet$lastSync(), false);
            String languageValue = object.realmGet$language();
            if (languageValue != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.languageIndex, rowIndex, languageValue, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.languageIndex, rowIndex, false);
            }
            String modeValue = object.realmGet$mode();
            if (modeValue != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.modeIndex, rowIndex, modeValue, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.modeIndex, rowIndex, false);
            }
        }
    }

    /**
     * Builds an unmanaged copy of a managed object, following links down to maxDepth levels. The
     * cache maps each managed object to its copy and the smallest depth at which that copy was
     * made, so shared and cyclic links map to one copy.
     */
    public static AssetExtendedEJ createDetachedCopy(AssetExtendedEJ realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // Past the limit, or for a null source, null is returned. This is how links beyond
        // maxDepth become null in the copy.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        AssetExtendedEJ unmanagedObject;
        // On the first visit the empty copy is cached before its fields are filled, so a cycle
        // back to this object returns that copy.
        if (cachedObject == null) {
            unmanagedObject = new AssetExtendedEJ();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // reuse the cached copy unless it was made at a deeper level
            if (currentDepth >= cachedObject.minDepth) {
                return (AssetExtendedEJ) cachedObject.object;
            }
            // When an object is reached at a shallower depth than before, the same copy is filled
            // again with deeper reach. For example, with maxDepth 2, an object first met at depth
            // 2 got null lists; met again at depth 1, its minDepth drops to 1 and its lists are
            // now copied one level further down.
            unmanagedObject = (AssetExtendedEJ) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        // Scalar fields are copied at every depth, including at maxDepth itself.
        unmanagedObject.realmSet$id(realmObject.realmGet$id());
        unmanagedObject.realmSet$name(realmObject.realmGet$name());
        unmanagedObject.realmSet$isPaid(realmObject.realmGet$isPaid());
        unmanagedObject.realmSet$thumbUrl(realmObject.realmGet$thumbUrl());

        // At the last permitted level the lists are set to null rather than to empty lists. Below
        // that level each item is copied at depth currentDepth + 1.
        if (currentDepth == maxDepth) {
            unmanagedObject.realmSet$filters(null);
        } else {
            RealmList<RealmString> managedfiltersList = realmObject.realmGet$filters();
            RealmList<RealmString> unmanagedfiltersList = new RealmList<RealmString>();
            // The new list is attached before it is filled, and items are appended to that same
            // instance.
            unmanagedObject.realmSet$filters(unmanagedfiltersList);
            int nextDepth = currentDepth + 1;
            int size = managedfiltersList.size();
            for (int i = 0; i < size; i++) {
                // Items are copied in list order. An item already in the cache comes back as its
                // existing copy, so duplicates inside the list share one unmanaged object.
                RealmString item = RealmStringRealmProxy.createDetachedCopy(managedfiltersList.get(i), nextDepth, maxDepth, cache);
                unmanagedfiltersList.add(item);
            }
        }
        unmanagedObject.realmSet$analyseImageUrl(realmObject.realmGet$analyseImageUrl());

        if (currentDepth == maxDepth) {
            unmanagedObject.realmSet$correctVideos(null);
        } else {
            RealmList<Video> managedcorrectVideosList = realmObject.realmGet$correctVideos();
            RealmList<Video> unmanagedcorrectVideosList = new RealmList<Video>();
            unmanagedObject.realmSet$correctVideos(unmanagedcorrectVideosList);
            int nextDepth = currentDepth + 1;
            int size = managedcorrectVideosList.size();
            for (int i = 0; i < size; i++) {
                Video item = VideoRealmProxy.createDetachedCopy(managedcorrectVideosList.get(i), nextDepth, maxDepth, cache);
                unmanagedcorrectVideosList.add(item);
            }
        }

        if (currentDepth == maxDepth) {
            unmanagedObject.realmSet$mistakeVideos(null);
        } else {
            RealmList<Video> managedmistakeVideosList = realmObject.realmGet$mistakeVideos();
            RealmList<Video> unmanagedmistakeVideosList = new RealmList<Video>();
            unmanagedObject.realmSet$mistakeVideos(unmanagedmistakeVideosList);
            int nextDepth = currentDepth + 1;
            int size = managedmistakeVideosList.size();
            for (int i = 0; i < size; i++) {
                Video item = VideoRealmProxy.createDetachedCopy(managedmistakeVideosList.get(i), nextDepth, maxDepth, cache);
                unmanagedmistakeVideosList.add(item);
            }
        }

        if (currentDepth == maxDepth) {
            unmanagedObject.realmSet$preparatoryExercises(null);
        } else {
            RealmList<Video> managedpreparatoryExercisesList = realmObject.realmGet$preparatoryExercises();
            RealmList<Video> unmanagedpreparatoryExercisesList = new RealmList<Video>();
            unmanagedObject.realmSet$preparatoryExercises(unmanagedpreparatoryExercisesList);
            int nextDepth = currentDepth + 1;
            int size = managedpreparatoryExercisesList.size();
            for (int i = 0; i < size; i++) {
                Video item = VideoRealmProxy.createDetachedCopy(managedpreparatoryExercisesList.get(i), nextDepth, maxDepth, cache);
                unmanagedpreparatoryExercisesList.add(item);
            }
        }

        // This object makes no depth check of its own for the single link. It hands the nested
        // copier depth currentDepth + 1 and relies on that copier to apply the limit.
        unmanagedObject.realmSet$muscleGroups(MuscleGroupsRealmProxy.createDetachedCopy(realmObject.realmGet$muscleGroups(), currentDepth + 1, maxDepth, cache));
        unmanagedObject.realmSet$lastSync(realmObject.realmGet$lastSync());
        unmanagedObject.realmSet$language(realmObject.realmGet$language());
        unmanagedObject.realmSet$mode(realmObject.realmGet$mode());

        return unmanagedObject;
    }

    /**
     * Renders scalar fields with their values, list fields as the list type and current size, and
     * the link only as the word MuscleGroups or null. For example, an object with id a1, two
     * correct videos and no muscle group contains {id:a1}, {correctVideos:RealmList<Video>[2]} and
     * {muscleGroups:null} among its parts.
     */
    @Override
    public String toString() {
        // An object that is no longer valid yields a fixed text without reading the row, so
        // toString does not throw for a deleted row.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("AssetExtendedEJ = proxy[");
        stringBuilder.append("{id:");
        stringBuilder.append(realmGet$id() != null ? realmGet$id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{name:");
        stringBuilder.append(realmGet$name() != null ? realmGet$name() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isPaid:");
        stringBuilder.append(realmGet$isPaid());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{thumbUrl:");
        stringBuilder.append(realmGet$thumbUrl() != null ? realmGet$thumbUrl() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{filters:");
        // Reading the list size goes through realmGet$filters, which may create and cache the
        // RealmList on first use.
        stringBuilder.append("RealmList<RealmString>[").append(realmGet$filters().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{analyseImageUrl:");
        stringBuilder.append(realmGet$analyseImageUrl() != null ? realmGet$analyseImageUrl() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{correctVideos:");
        stringBuilder.append("RealmList<Video>[").append(realmGet$correctVideos().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{mistakeVideos:");
        stringBuilder.append("RealmList<Video>[").append(realmGet$mistakeVideos().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{preparatoryExercises:");
        stringBuilder.append("RealmList<Video>[").append(realmGet$preparatoryExercises().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{muscleGroups:");
        stringBuilder.append(realmGet$muscleGroups() != null ? "MuscleGroups" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{lastSync:");
        stringBuilder.append(realmGet$lastSync());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{language:");
        stringBuilder.append(realmGet$language() != null ? realmGet$language() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{mode:");
        stringBuilder.append(realmGet$mode() != null ? realmGet$mode() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Hashes where the object lives rather than what it holds: the Realm path, the table name and
     * the row index. Two proxies for the same row therefore hash alike, and changing a field
     * leaves the hash unchanged.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        // Standard 17 and 31 combination. Each null part adds 0 instead of throwing.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the long index into an int by XOR-ing its upper and lower 32-bit halves. Row 5
        // gives 5, and row 4294967297, with both halves equal to 1, gives 0.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal when they point at the same row of the same table in a Realm with the
     * same path, which matches hashCode. Field values are not compared. The getClass check means
     * an unmanaged AssetExtendedEJ never equals a proxy.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null) return false;
        if (getClass() != o.getClass()) return false;

        AssetExtendedEJRealmProxy otherAssetExtendedEJ = (AssetExtendedEJRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = otherAssetExtendedEJ.proxyState.getRealm$realm().getPath();
        // Null-tolerant comparison: two null paths count as equal, and exactly one null counts as
        // different.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = otherAssetExtendedEJ.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Row indices are compared last, after the cheaper identity and path checks have passed.
        if (proxyState.getRow$realm().getIndex() != otherAssetExtendedEJ.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }

}
