/*
 * Builds a FilterTypeButton whose title gets a space and a down-arrow sign when it has sections.
 */
package air.com.musclemotion.view.custom;

import android.content.Context;

/**
 * A filter that may have sections under it (see SectionsSelectorView); such a filter shows an
 * arrow after its title.
 */
public class FilterSectionsTypeButton extends FilterTypeButton {

    public FilterSectionsTypeButton(Context context, String title, boolean hasSections) {
        super(context, hasSections ? title + " \u25BE" : title);
    }
}
