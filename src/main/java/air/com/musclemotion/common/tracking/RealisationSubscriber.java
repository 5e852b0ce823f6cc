/*
 * Lets Observable.create run one of seven static emitters of
 * BasePositiveEventsRealisationsManager. Each takes the captured manager and experience plus the
 * emitter of the subscribing observer. MainPositiveEventsManager chooses the kind for each
 * experience, so the numbers here must stay in step with its switch.
 */
package air.com.musclemotion.common.tracking;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

public final class RealisationSubscriber implements ObservableOnSubscribe {
    public final PositiveExperience experience;

    public final int kind;

    public final BasePositiveEventsRealisationsManager manager;

    public RealisationSubscriber(BasePositiveEventsRealisationsManager basePositiveEventsRealisationsManager, PositiveExperience positiveExperience, int kind) {
        this.kind = kind;
        this.manager = basePositiveEventsRealisationsManager;
        this.experience = positiveExperience;
    }

    @Override
    public final void subscribe(ObservableEmitter observableEmitter) {
        // Mapping: 0 IAP clicks, 1 daily launches for subscription, 2 daily launches, 3 favorites,
        // 4 paid launches, 5 download button click; 6 and any other value fall to the pricing menu
        // watch emitter. Changing a number here silently redirects the matching experience in
        // MainPositiveEventsManager.
        switch (this.kind) {
            case 0:
                BasePositiveEventsRealisationsManager.emitIapClicks(this.manager, this.experience, observableEmitter);
                return;
            case 1:
                BasePositiveEventsRealisationsManager.emitDailyLaunchesForSubscription(this.manager, this.experience, observableEmitter);
                return;
            case 2:
                BasePositiveEventsRealisationsManager.emitDailyLaunches(this.manager, this.experience, observableEmitter);
                return;
            case 3:
                BasePositiveEventsRealisationsManager.emitFavorites(this.manager, this.experience, observableEmitter);
                return;
            case 4:
                BasePositiveEventsRealisationsManager.emitPaidLaunches(this.manager, this.experience, observableEmitter);
                return;
            case 5:
                BasePositiveEventsRealisationsManager.emitDownloadButtonClick(this.manager, this.experience, observableEmitter);
                return;
            default:
                BasePositiveEventsRealisationsManager.emitPricingMenuWatch(this.manager, this.experience, observableEmitter);
                return;
        }
    }
}
