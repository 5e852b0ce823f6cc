/*
 * A chapter as the server sends it, read by Gson through the SerializedName keys; the section
 * stays a raw string until asked for.
 */
package air.com.musclemotion.entities;

import com.google.gson.annotations.SerializedName;

/**
 * A chapter that favorite videos are grouped by; each belongs to one section.
 */
public class FavoriteChapter {

    @SerializedName("id")
    private String id;

    @SerializedName("title")
    private String title;

    @SerializedName("section")
    private String section;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Converts the raw string on every call: "exercise" gives EXERCISES, "theory" gives THEORY,
     * and a missing or unknown key gives null.
     */
    public Section getSection() {
        return Section.fromKey(section);
    }
}
