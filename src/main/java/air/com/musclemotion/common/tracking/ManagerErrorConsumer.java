/*
 * Forwards every error it receives to BasePositiveEventsManager.handleError together with the
 * captured manager, for use as an RxJava error consumer.
 */
package air.com.musclemotion.common.tracking;

import io.reactivex.functions.Consumer;

public final class ManagerErrorConsumer implements Consumer {
    public final int kind;

    public final BasePositiveEventsManager manager;

    public ManagerErrorConsumer(BasePositiveEventsManager basePositiveEventsManager, int kind) {
        this.kind = kind;
        this.manager = basePositiveEventsManager;
    }

    @Override
    public final void accept(Object error) {
        // The switch has only a default branch, so every kind behaves the same; the value must be
        // a Throwable.
        switch (this.kind) {
            default:
                BasePositiveEventsManager.handleError(this.manager, (Throwable) error);
                return;
        }
    }
}
