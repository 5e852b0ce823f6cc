/*
 * Bridges Observable.create to the video-watch emitters of BasePositiveEventsRealisationsManager.
 * It carries the manager, experience and a key such as a video name into the static call made when
 * an observer subscribes, and the kind picks between the subscription emitter and the plain watch
 * emitter.
 */
package air.com.musclemotion.common.tracking;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

public final class KeyedRealisationSubscriber implements ObservableOnSubscribe {
    public final String key;

    public final int kind;

    public final PositiveExperience experience;

    public final BasePositiveEventsRealisationsManager manager;

    public KeyedRealisationSubscriber(BasePositiveEventsRealisationsManager basePositiveEventsRealisationsManager, PositiveExperience positiveExperience, String key, int kind) {
        this.kind = kind;
        this.manager = basePositiveEventsRealisationsManager;
        this.experience = positiveExperience;
        this.key = key;
    }

    @Override
    public final void subscribe(ObservableEmitter observableEmitter) {
        // MainPositiveEventsManager passes 0 for the subscription video cases and 1 for the rating
        // video cases; any value but 0 reaches emitVideoWatch.
        switch (this.kind) {
            case 0:
                BasePositiveEventsRealisationsManager.emitVideoWatchForSubscription(this.manager, this.experience, this.key, observableEmitter);
                return;
            default:
                BasePositiveEventsRealisationsManager.emitVideoWatch(this.manager, this.experience, this.key, observableEmitter);
                return;
        }
    }
}
