/*
 * Routes an RxJava consumer's value to one of two static handlers on BasePositiveEventsManager. It
 * passes along the manager and experience captured at construction, and the kind chosen by the
 * creator decides which handler runs and how the value is cast.
 */
package air.com.musclemotion.common.tracking;

import io.reactivex.Completable;
import io.reactivex.functions.Consumer;

public final class ExperienceConsumer implements Consumer {
    public final PositiveExperience experience;

    public final int kind;

    public final BasePositiveEventsManager manager;

    public ExperienceConsumer(BasePositiveEventsManager basePositiveEventsManager, PositiveExperience positiveExperience, int kind) {
        this.kind = kind;
        this.manager = basePositiveEventsManager;
        this.experience = positiveExperience;
    }

    @Override
    public final void accept(Object value) {
        // Kind 0 expects a Completable and any other kind expects a String, so a mismatched value
        // fails with ClassCastException.
        switch (this.kind) {
            case 0:
                BasePositiveEventsManager.handleCompletable(this.manager, this.experience, (Completable) value);
                return;
            default:
                BasePositiveEventsManager.handleValue(this.manager, this.experience, (String) value);
                return;
        }
    }
}
