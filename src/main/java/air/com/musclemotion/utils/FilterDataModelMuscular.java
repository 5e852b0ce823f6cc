/*
 * Immutable: the constructor sets all five values once and they never change. Only the id, the
 * title and the availability flag have getters.
 */
package air.com.musclemotion.utils;

/**
 * A body part filter of the muscular anatomy screen: the asset it opens and whether the user may
 * open it.
 */
public class FilterDataModelMuscular {
    private final String id;
    private final String title;
    private final String bodyPart;
    private final boolean isAvailable;
    private final boolean isPaid;

    public FilterDataModelMuscular(String id, String title, String bodyPart, boolean isAvailable, boolean isPaid) {
        this.id = id;
        this.title = title;
        this.bodyPart = bodyPart;
        this.isAvailable = isAvailable;
        this.isPaid = isPaid;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public boolean isAvailable() {
        return isAvailable;
    }
}
