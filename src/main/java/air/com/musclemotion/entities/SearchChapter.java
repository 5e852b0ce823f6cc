/*
 * A holder for the video list, which is never null.
 */
package air.com.musclemotion.entities;

import java.util.ArrayList;
import java.util.List;

/**
 * The videos a search tab shows while no text is typed.
 */
public class SearchChapter {
    /**
     * Starts empty and is never replaced; callers fill it through getItems, which returns the live
     * list.
     */
    private final List<SearchVideoItem> items = new ArrayList<>();

    public List<SearchVideoItem> getItems() {
        return items;
    }
}
