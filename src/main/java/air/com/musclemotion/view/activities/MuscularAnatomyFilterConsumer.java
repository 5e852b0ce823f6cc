/*
 * Adds each FilterTypeButton it receives to the held activity's filters container, so a forEach
 * call can fill the container in iteration order.
 */
package air.com.musclemotion.view.activities;

import air.com.musclemotion.view.custom.FilterTypeButton;

import java.util.function.Consumer;

public final class MuscularAnatomyFilterConsumer implements Consumer {
    @Override
    public final void accept(Object obj) {
        // Input that is not a FilterTypeButton throws on this cast.
        activity.filtersContainer.addView((FilterTypeButton) obj);
    }

    public final MuscularAnatomyActivity activity;

    public MuscularAnatomyFilterConsumer(MuscularAnatomyActivity muscularAnatomyActivity) {
        activity = muscularAnatomyActivity;
    }
}
