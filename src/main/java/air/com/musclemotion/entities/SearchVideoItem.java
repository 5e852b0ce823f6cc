/*
 * A VideoItem with search metadata, read by Gson from the SerializedName keys.
 */
package air.com.musclemotion.entities;

import com.google.gson.annotations.SerializedName;

/**
 * An entry of the search index. Its type tells what it opens: 2 a muscle, 4 to 9 a video (sub
 * type "theory" or "exercise"); 1 exercises and 3 bones and joints (sub type "bones" or
 * "joints") belong to other versions of the app.
 */
public class SearchVideoItem extends VideoItem {

    @SerializedName("search_item_type")
    private int searchItemType;

    @SerializedName("sub_type")
    private String subType;

    /**
     * Read from "comingsoon"; marks an item that is listed but not yet available.
     */
    @SerializedName("comingsoon")
    private boolean comingsoon;

    /**
     * Whether the item is among the user's favorites.
     */
    @SerializedName("favorite")
    private boolean favorite;

    public int getSearchItemType() {
        return searchItemType;
    }

    public String getSubType() {
        return subType;
    }

    public boolean isComingsoon() {
        return comingsoon;
    }

    public boolean isFavorite() {
        return favorite;
    }

    /**
     * The only mutable field, so a favorite toggle can change it after loading.
     */
    public void setFavorite(boolean favorite) {
        this.favorite = favorite;
    }

    /**
     * Muscles open their overview; every other type plays a video.
     */
    public boolean isVideo() {
        // Any type of 4 or more counts as a video, including values above 9. Types 1, 2 and 3 and
        // any zero or negative value give false: type 2 gives false, type 5 gives true.
        return searchItemType >= 4;
    }
}
