/*
 * Adapts Observable.create to two static emitters of BasePositiveEventsManager, passing the
 * captured manager and the subscriber's emitter at subscription time; kind 0 selects
 * emitManagerEvents.
 */
package air.com.musclemotion.common.tracking;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

public final class ManagerSubscriber implements ObservableOnSubscribe {
    public final int kind;

    public final BasePositiveEventsManager manager;

    public ManagerSubscriber(BasePositiveEventsManager basePositiveEventsManager, int kind) {
        this.kind = kind;
        this.manager = basePositiveEventsManager;
    }

    @Override
    public final void subscribe(ObservableEmitter observableEmitter) {
        // Any kind other than 0 falls through to emitManagerState.
        switch (this.kind) {
            case 0:
                BasePositiveEventsManager.emitManagerEvents(this.manager, observableEmitter);
                return;
            default:
                BasePositiveEventsManager.emitManagerState(this.manager, observableEmitter);
                return;
        }
    }
}
