/*
 * Realm-stored asset parsed by Gson from sync JSON, keyed by its id.
 */
package air.com.musclemotion.entities;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * A content asset that the sync brings. The muscular anatomy screen takes those of type
 * "muscular_type" (one per body part) as its filters.
 */
public class AssetCJ extends RealmObject {

    /**
     * As the Realm primary key, a second asset with the same id replaces the stored one on upsert
     * rather than adding a row.
     */
    @PrimaryKey
    @SerializedName("id")
    private String id;

    @SerializedName("title")
    private String title;

    @SerializedName("body_part")
    private String bodyPart;

    @SerializedName("asset_type")
    private String assetType;

    /**
     * A primitive, so it stays false when the JSON has no is_paid key.
     */
    @SerializedName("is_paid")
    private boolean paid;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getBodyPart() {
        return bodyPart;
    }

    public boolean isPaid() {
        return paid;
    }
}
