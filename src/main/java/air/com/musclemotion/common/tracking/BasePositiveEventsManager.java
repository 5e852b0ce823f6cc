/*
 * Decides when to open the rating prompt or the subscription offer screen, and records the user's
 * responses in Realm so later checks can read them. checkRating and checkSubscription first run an
 * eligibility check on the io scheduler that reads a single Realm record stored under key "key"
 * (BanRatingObject or SubscriptionConfig). Only when that check emits true do they pass through
 * the caller's event stream, and each emission opens PositiveExperienceActivity. delayRating,
 * dismissRatingForever and saveIncentiveScreenInfo write those same records, so they change the
 * outcome of later checks.
 */
package air.com.musclemotion.common.tracking;

import air.com.musclemotion.App;
import air.com.musclemotion.common.Logger;
import air.com.musclemotion.entities.Attempts;
import air.com.musclemotion.entities.BanRatingObject;
import air.com.musclemotion.entities.IncentiveScreen;
import air.com.musclemotion.entities.PositiveEvent;
import air.com.musclemotion.entities.SubscriptionConfig;
import air.com.musclemotion.entities.subscription.DailyLaunchesAndPricingWatchModel;
import air.com.musclemotion.entities.subscription.DailyLaunchesSubModel;
import air.com.musclemotion.entities.subscription.DaysAfterFirstLaunchModel;
import air.com.musclemotion.entities.subscription.SubscriptionTrackingModel;
import air.com.musclemotion.entities.subscription.VideoForSubscriptionModel;
import air.com.musclemotion.realm.RealmHelper;
import air.com.musclemotion.utils.AppAnalyticsEvents;
import air.com.musclemotion.utils.MixpanelAnalyticsEvents;
import air.com.musclemotion.view.activities.PositiveExperienceActivity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;
import io.realm.Realm;

import java.util.concurrent.TimeUnit;

import unnamed.SharedHelpers;

public abstract class BasePositiveEventsManager {
    public SharedPreferences preferences;
    private PositiveExperienceProvider positiveExperienceProvider;
    @NonNull
    private CompositeDisposable compositeSubscription = new CompositeDisposable();

    public BasePositiveEventsManager(SharedPreferences preferences, PositiveExperienceProvider positiveExperienceProvider) {
        this.preferences = preferences;
        this.positiveExperienceProvider = positiveExperienceProvider;
    }

    /**
     * TimeUnit conversion truncates toward zero, so 5,399,000 ms (about 1.5 hours) gives 1, and a
     * start time in the future gives a negative count.
     */
    private int calculateHoursDifference(long startTime) {
        long timeDifference = System.currentTimeMillis() - startTime;
        return (int) TimeUnit.HOURS.convert(timeDifference, TimeUnit.MILLISECONDS);
    }

    /**
     * Emits one boolean for whether the subscription offer may be shown: false for premium users
     * or when no attempts rule is configured, true if the screen has never been closed (no
     * SubscriptionConfig record), false once the close count reaches the allowed attempts, and
     * otherwise whether enough hours have passed since the last close.
     */
    private Observable<Boolean> canCheck() {
        return Observable.create(subscriber -> {
            if (App.getApp().isPremium()) {
                subscriber.onNext(false);
                subscriber.onComplete();
                return;
            }

            final IncentiveScreen incentiveScreenModel = positiveExperienceProvider.getIncentiveScreenModel();

            if (incentiveScreenModel.getAttempts() == null) {
                subscriber.onNext(false);
                subscriber.onComplete();
                return;
            }

            final Attempts attempts = incentiveScreenModel.getAttempts();

            // The refresh moves this Realm to the latest version, so writes from
            // saveIncentiveScreenInfo on other threads are visible here.
            Realm realm = RealmHelper.get().getRealm();
            realm.refresh();
            SubscriptionConfig subscriptionConfig = realm.where(SubscriptionConfig.class).equalTo("key", "key").findFirst();

            if (subscriptionConfig == null) {
                subscriber.onNext(true);
                subscriber.onComplete();
            } else {
                if (subscriptionConfig.getCloseCount() >= attempts.getCount()) {
                    subscriber.onNext(false);
                    subscriber.onComplete();
                } else {
                    // Example: count 3, closeCount 2, hours_interval 24, last closed 30 hours ago
                    // gives 30 >= 24, so true; closed 10 hours ago gives false.
                    subscriber.onNext(calculateHoursDifference(subscriptionConfig.getLastClosedTime()) >= attempts.getHours_interval());
                    subscriber.onComplete();
                }
            }
            RealmHelper.get().closeRealm(realm);
        });
    }

    /**
     * Eligibility gate for the rating prompt, read from the BanRatingObject record that
     * delayRating and dismissRatingForever write.
     */
    private Observable<Boolean> isCanTrackRating() {
        return Observable.create(subscriber -> {

            if (!positiveExperienceProvider.canUsePositiveExperience()) {
                subscriber.onNext(false);
                return;
            }

            Realm realm = RealmHelper.get().getRealm();
            realm.refresh();
            BanRatingObject ratingObject = realm.where(BanRatingObject.class).equalTo("key", "key").findFirst();

            if (ratingObject == null) {
                RealmHelper.get().closeRealm(realm);
                subscriber.onNext(true);
                return;
            }

            // The banned flag is checked before the date because dismissRatingForever may insert a
            // record with a banned date of 0, which would otherwise pass the next check.
            if (ratingObject.isBanned()) {
                RealmHelper.get().closeRealm(realm);
                subscriber.onNext(false);
                return;
            }

            // A banned date of 0 means no "not now" delay has been recorded, so the prompt is
            // allowed.
            if (ratingObject.getBannedDate() == 0) {
                RealmHelper.get().closeRealm(realm);
                subscriber.onNext(true);
                return;
            }

            // The comparison is strict: with an interval of 48, the prompt becomes eligible at 49
            // whole hours after the delay, not at 48.
            subscriber.onNext(calculateHoursDifference(ratingObject.getBannedDate()) > positiveExperienceProvider.getRatingUIModel().getGeneral().getNotNowHoursInterval());
            RealmHelper.get().closeRealm(realm);
            subscriber.onComplete();
        });
    }

    /**
     * Compares the simple class name of the foreground activity, so the offer or rating screen is
     * not opened a second time over itself.
     */
    private boolean isRatingScreenVisible() {
        final Activity activity = App.getApp().getLifecycleHandler().getAliveActivity();
        return activity != null && activity.getClass().getSimpleName().equals("PositiveExperienceActivity");
    }

    private void onError(Throwable throwable) {
        Logger.d("BasePositiveEventsManager", "onError(Throwable throwable)", throwable);
    }

    /**
     * Records the trigger key for analytics before launching the rating screen from the
     * application context.
     */
    private void showRatingView(PositiveExperience type) {
        if (!isRatingScreenVisible()) {
            MixpanelAnalyticsEvents.saveRateUsTrigger(type.getKey());
            final Intent intent = PositiveExperienceActivity.prepareRatingIntent(App.getApp(), false);
            App.getApp().startActivity(intent);
        }
    }

    /**
     * The string emitted by the caller's subscription event becomes the screen type passed to the
     * intent, and the experience key is sent to both analytics services.
     */
    private void showSubscriptionView(String type, PositiveExperience experience) {
        if (!isRatingScreenVisible()) {
            Context context = App.getApp();
            final Intent intent = PositiveExperienceActivity.prepareSubscriptionIntent(context, type);

            AppAnalyticsEvents.BIEvents.oldOneTimeOffer_view(experience.getKey());
            MixpanelAnalyticsEvents.saveOfferTrigger(experience.getKey());
            context.startActivity(intent);
        }
    }

    /**
     * Stores the current time as the banned date and leaves the banned flag unchanged, so
     * isCanTrackRating stays false until notNowHoursInterval hours have passed. The observable
     * only writes and never emits.
     */
    public void delayRating() {
        compositeSubscription.add(
                Observable.create(subscriber -> {
                    Realm realm = SharedHelpers.getRealm();
                    BanRatingObject ratingObject =
                            (BanRatingObject) SharedHelpers.findFirst(realm, BanRatingObject.class, "key", "key");

                    realm.beginTransaction();
                    if (ratingObject == null) {
                        realm.insert(new BanRatingObject(false, System.currentTimeMillis()));
                    } else {
                        ratingObject.setBannedDate(System.currentTimeMillis());
                    }

                    realm.commitTransaction();
                    RealmHelper.get().closeRealm(realm);
                }).subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread()).subscribe());
    }

    /**
     * Passing react = true stores "rating_available" as false. In both cases the Realm record is
     * then marked as banned, which blocks the rating prompt from then on.
     */
    public void dismissRatingForever(boolean react) {
        preferences.edit().putBoolean("rating_available", !react).apply();

        compositeSubscription.add(
                Observable.create(subscriber -> {
                    Realm realm = SharedHelpers.getRealm();
                    BanRatingObject ratingObject =
                            (BanRatingObject) SharedHelpers.findFirst(realm, BanRatingObject.class, "key", "key");

                    realm.beginTransaction();
                    if (ratingObject == null) {
                        realm.insert(new BanRatingObject(true, 0L));
                    } else {
                        ratingObject.setBanned(true);
                    }

                    realm.commitTransaction();
                    RealmHelper.get().closeRealm(realm);
                }).subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread()).subscribe());
    }

    public PositiveEvent getPositiveEvent(@NonNull String experience) throws Exception {
        return positiveExperienceProvider.getPositiveEvent(experience);
    }

    public PositiveExperienceProvider getPositiveExperienceProvider() {
        return positiveExperienceProvider;
    }

    public PositiveEvent getPositiveSubscriptionEvent(@NonNull String experience) throws Exception {
        return positiveExperienceProvider.getPositiveSubscriptionEvent(experience);
    }

    public final int daysSince(String date) {
        return positiveExperienceProvider.calculateDaysDifference(date);
    }

    /**
     * When the gate emits false, the empty stream means nothing is shown. When it emits true,
     * every item from ratingEvent opens the rating screen, and the Completable values themselves
     * are ignored. Because of observeOn(io), showRatingView runs on an io thread.
     */
    public final void checkRating(Observable<Completable> ratingEvent, PositiveExperience type) {
        compositeSubscription.add(
                isCanTrackRating()
                        .subscribeOn(Schedulers.io())
                        .observeOn(Schedulers.io())
                        .flatMap(canTrack -> {
                            if (canTrack) {
                                return ratingEvent;
                            }

                            return Observable.empty();
                        })
                        .subscribe(s -> showRatingView(type), this::onError));
    }

    /**
     * Same gating shape as checkRating, but gated by canCheck, and each emitted string is
     * forwarded as the subscription screen type.
     */
    public final void checkSubscription(Observable<String> subscriptionEvent, PositiveExperience experience) {
        compositeSubscription.add(canCheck()
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .flatMap(canTrack -> {
                    if (canTrack) {
                        return subscriptionEvent;
                    }

                    return Observable.empty();
                })
                .subscribe(action -> showSubscriptionView(action, experience), this::onError));
    }

    public final String getCurrentDate() {
        return positiveExperienceProvider.getCurrentDate();
    }

    /**
     * Counts one more close of the incentive screen and stamps the time, which canCheck compares
     * against the attempts count and the hours interval. The first close inserts a record with
     * count 1.
     */
    public void saveIncentiveScreenInfo() {
        Observable.create(subscriber -> {
            Realm realm = SharedHelpers.getRealm();
            SubscriptionConfig subscriptionConfig = (SubscriptionConfig) SharedHelpers.findFirst(realm, SubscriptionConfig.class, "key", "key");

            realm.beginTransaction();
            if (subscriptionConfig == null) {
                realm.insert(new SubscriptionConfig(1, System.currentTimeMillis()));
            } else {
                subscriptionConfig.setCloseCount(subscriptionConfig.getCloseCount() + 1);
                subscriptionConfig.setLastClosedTime(System.currentTimeMillis());
            }

            // Reset all subscription tracking state once the incentive screen has been closed
            realm.delete(SubscriptionTrackingModel.class);
            realm.delete(DailyLaunchesSubModel.class);
            realm.delete(VideoForSubscriptionModel.class);
            realm.delete(DaysAfterFirstLaunchModel.class);
            realm.delete(DailyLaunchesAndPricingWatchModel.class);

            // This preference write is not part of the Realm transaction around it, so it is
            // applied regardless of the commit that follows.
            App.getApp().getPreferences().edit().putInt("sp_iap_clicks", 0).apply();

            realm.commitTransaction();
            RealmHelper.get().closeRealm(realm);
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe();
    }
}
