/*
 * Counts user actions against thresholds set for each experience and signals when one is reached.
 * Each emitter-based private method looks up a PositiveEvent for the experience key and reports an
 * error through the emitter when that event is null or inactive. Subscription events come from
 * getPositiveSubscriptionEvent and must also have an option id; rating events come from
 * getPositiveEvent. The method then updates a per-key Realm record, or reads a preference counter,
 * and emits either the option id as a String or Completable.complete() before completing.
 * getFolders instead inspects the Folders it is given and returns a source, and the public static
 * run* methods are the entry points, letting any exception through unchanged.
 */
package air.com.musclemotion.common.tracking;

import air.com.musclemotion.App;
import air.com.musclemotion.MixedCallbackDispatcher;
import air.com.musclemotion.entities.PositiveEvent;
import air.com.musclemotion.entities.rating.DailyLaunchTrackingModel;
import air.com.musclemotion.entities.rating.MuscleOpenRatingModel;
import air.com.musclemotion.entities.rating.TrackingModel;
import air.com.musclemotion.entities.rating.VideoRatingModel;
import air.com.musclemotion.entities.response.Folders;
import air.com.musclemotion.entities.subscription.DailyLaunchesAndPricingWatchModel;
import air.com.musclemotion.entities.subscription.DailyLaunchesSubModel;
import air.com.musclemotion.entities.subscription.DaysAfterFirstLaunchModel;
import air.com.musclemotion.entities.subscription.SubscriptionTrackingModel;
import air.com.musclemotion.entities.subscription.VideoForSubscriptionModel;
import air.com.musclemotion.model.ExerciseFolder;
import air.com.musclemotion.realm.RealmHelper;
import air.com.musclemotion.realm.RealmString;

import android.content.SharedPreferences;
import android.text.TextUtils;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableSource;
import io.realm.Realm;
import io.realm.RealmList;

import java.util.List;

import unnamed.SharedHelpers;

/**
 * Abstract. The constructor passes the preferences and provider to BasePositiveEventsManager,
 * which supplies the preferences field, the event lookups, daysSince and getCurrentDate that the
 * methods below use.
 */
public abstract class BasePositiveEventsRealisationsManager extends BasePositiveEventsManager {
    public BasePositiveEventsRealisationsManager(SharedPreferences preferences, PositiveExperienceProvider dataProvider) {
        super(preferences, dataProvider);
    }

    /**
     * Keeps a list of distinct video ids per key and emits the option id once the list holds at
     * least getVideos() entries. Example: with a threshold of 3, the calls a, b, a, c first emit
     * on the fourth call, because the repeated a does not grow the list; every later call emits
     * again.
     */
    private void getVideoForSubscription(PositiveExperience experience, String videoId, ObservableEmitter<String> emitter) throws Exception {
        PositiveEvent positiveEvent = getPositiveSubscriptionEvent(experience.getKey());
        if (positiveEvent == null) {
            SharedHelpers.emitError("positiveEvent == null", emitter);
            return;
        }
        if (!positiveEvent.active) {
            SharedHelpers.emitError("Not active", emitter);
            return;
        }
        // The option id is the value that gets emitted, so an event without one is rejected before
        // Realm is opened and leaves no record.
        if (TextUtils.isEmpty(positiveEvent.getOptionId())) {
            SharedHelpers.emitError("Option id == null or empty", emitter);
            return;
        }
        // The query, the write and the threshold read all use this one instance, and it is closed
        // only after the check.
        Realm local = SharedHelpers.openRealm();
        VideoForSubscriptionModel model = local
                .where(VideoForSubscriptionModel.class)
                .equalTo("key", experience.getKey())
                .findFirst();
        // One transaction covers both branches. A first call inserts a new record with a
        // one-element list, and later calls append to the queried record's list in place.
        local.beginTransaction();
        final RealmString element = new RealmString(videoId);
        if (model == null) {
            model = new VideoForSubscriptionModel(experience.getKey(), 1, new RealmList<>(element));
            local.insert(model);
        } else {
            boolean contains = false;
            for (RealmString video : model.getVideos()) {
                // Ids are compared by string value, so the list holds each id only once.
                if (video.getValue().equals(element.getValue())) {
                    contains = true;
                    break;
                }
            }
            if (!contains) {
                model.getVideos().add(element);
            }
        }
        local.commitTransaction();
        // On a first call, model is still the object that was passed to insert, so its
        // single-element list is what gets counted here.
        if (model.getVideos().size() >= positiveEvent.getVideos()) {
            emitter.onNext(positiveEvent.getOptionId());
        }
        RealmHelper.get().closeRealm(local);
        // Completion follows whether or not a value was emitted, so a subscriber sees either one
        // option id and then completion, or completion alone.
        emitter.onComplete();
    }

    /**
     * Tracks distinct videos and pricing-menu views for the key against the stored first-launch
     * date. A call with increasePricing true only adds a pricing view and never emits; a call with
     * false may add a video and then tests all three conditions.
     */
    private void getDaysAfterFirstLaunch(PositiveExperience experience, String videoId, boolean increasePricing, ObservableEmitter<String> emitter) throws Exception {
        PositiveEvent positiveEvent = getPositiveSubscriptionEvent(experience.getKey());
        if (positiveEvent == null) {
            SharedHelpers.emitError("positiveEvent == null", emitter);
            return;
        }
        if (!positiveEvent.active) {
            SharedHelpers.emitError("Not active", emitter);
            return;
        }
        // The days count is measured from the sp_first_launch_date preference, so the call fails
        // before any Realm write when that preference is missing or empty.
        String dateString = preferences.getString("sp_first_launch_date", null);
        if (TextUtils.isEmpty(dateString)) {
            SharedHelpers.emitError("firstLaunch == 0", emitter);
            return;
        }
        if (TextUtils.isEmpty(positiveEvent.getOptionId())) {
            SharedHelpers.emitError("Option id == null or empty", emitter);
            return;
        }
        Realm local = SharedHelpers.openRealm();
        DaysAfterFirstLaunchModel model = local
                .where(DaysAfterFirstLaunchModel.class)
                .equalTo("key", experience.getKey())
                .findFirst();
        local.beginTransaction();
        if (model == null) {
            RealmList<RealmString> videos = new RealmList<>();
            // A null or empty videoId is allowed, so a pricing-only first call creates the record
            // without a video entry.
            if (!TextUtils.isEmpty(videoId)) {
                videos.add(new RealmString(videoId));
            }
            // The pricing count starts at 1 only when this first call is a pricing view.
            model = new DaysAfterFirstLaunchModel(
                    experience.getKey(),
                    increasePricing ? 1 : 0,
                    videos
            );
            local.insert(model);
        } else {
            if (!TextUtils.isEmpty(videoId)) {
                boolean contains = false;
                for (RealmString video : model.getVideos()) {
                    if (video.getValue().equals(videoId)) {
                        contains = true;
                        break;
                    }
                }
                if (!contains) {
                    model.getVideos().add(new RealmString(videoId));
                }
            }
            if (increasePricing) {
                model.setPricingMenuWatch(model.getPricingMenuWatch() + 1);
            }
        }
        local.commitTransaction();
        // Days and videos must strictly exceed their thresholds, while pricing views only have to
        // reach theirs. Example: with days 3, videos 2 and pricing 1, an emit needs 4 days since
        // first launch, 3 distinct videos and 1 pricing view.
        if (!increasePricing) {
            final int daysAfterFirstLaunch = daysSince(dateString);
            if (daysAfterFirstLaunch > positiveEvent.getDays()
                    && model.getVideos().size() > positiveEvent.getVideos()
                    && model.getPricingMenuWatch() >= positiveEvent.getPricingMenuWatch()) {
                emitter.onNext(positiveEvent.getOptionId());
            }
        }
        RealmHelper.get().closeRealm(local);
        emitter.onComplete();
    }

    /**
     * Keeps a streak of consecutive launch days for the key and emits the option id once the
     * streak reaches getDays().
     */
    private void getDailyLaunchesForSubscriptionImplementation(PositiveExperience experience, ObservableEmitter<String> emitter) throws Exception {
        PositiveEvent positiveEvent = getPositiveSubscriptionEvent(experience.getKey());
        if (positiveEvent == null) {
            SharedHelpers.emitError("positiveEvent == null", emitter);
            return;
        }
        if (!positiveEvent.active) {
            SharedHelpers.emitError("Not active", emitter);
            return;
        }
        if (TextUtils.isEmpty(positiveEvent.getOptionId())) {
            SharedHelpers.emitError("Option id == null or empty", emitter);
            return;
        }
        Realm local = SharedHelpers.openRealm();
        DailyLaunchesSubModel dailyLaunchModel = local
                .where(DailyLaunchesSubModel.class)
                .equalTo("key", experience.getKey())
                .findFirst();
        local.beginTransaction();
        if (dailyLaunchModel == null) {
            dailyLaunchModel = new DailyLaunchesSubModel(experience.getKey(), 1, getCurrentDate());
            local.insert(dailyLaunchModel);
        } else {
            String lastLaunchDate = dailyLaunchModel.getLastLaunch();
            // daysSince compares the stored last-launch date with today. A result of 1 extends the
            // streak, a larger gap restarts it at 1, and 0 or less leaves it unchanged. Example: a
            // streak of 4 last updated yesterday becomes 5, but after a three-day gap it becomes
            // 1.
            final int numberOfDays = daysSince(lastLaunchDate);
            if (numberOfDays > 0) {
                if (numberOfDays == 1) {
                    dailyLaunchModel.setValue(dailyLaunchModel.getValue() + 1);
                } else {
                    dailyLaunchModel.setValue(1);
                }
            }
            // The date is refreshed on every call, same-day calls included, so the next comparison
            // is against the latest launch.
            dailyLaunchModel.setLastLaunch(getCurrentDate());
        }
        local.commitTransaction();
        // Once the streak meets the threshold, every later launch emits again, including repeat
        // launches on the same day.
        if (dailyLaunchModel.getValue() >= positiveEvent.getDays()) {
            emitter.onNext(positiveEvent.getOptionId());
        }
        RealmHelper.get().closeRealm(local);
        emitter.onComplete();
    }

    /**
     * Writes nothing. It compares the sp_iap_clicks preference, which defaults to 0, with
     * getIap_clicks(), so a threshold of 0 emits even when the preference was never set.
     */
    private void getIapClickImplementation(PositiveExperience experience, ObservableEmitter<String> emitter) throws Exception {
        PositiveEvent positiveEvent = getPositiveSubscriptionEvent(experience.getKey());
        if (positiveEvent == null) {
            SharedHelpers.emitError("positiveEvent == null", emitter);
            return;
        }
        if (!positiveEvent.active) {
            SharedHelpers.emitError("Not active", emitter);
            return;
        }
        if (TextUtils.isEmpty(positiveEvent.getOptionId())) {
            SharedHelpers.emitError("Option id == null or empty", emitter);
            return;
        }
        int iapClicks = preferences.getInt("sp_iap_clicks", 0);
        // The click count is only read here and is not raised by this call.
        if (iapClicks >= positiveEvent.getIap_clicks()) {
            emitter.onNext(positiveEvent.getOptionId());
        }
        emitter.onComplete();
    }


    /**
     * Adds one pricing-menu view to the key's counter on every call and emits the option id once
     * the count reaches getPricingMenuWatch().
     */
    private void getPricingWatchImplementation(PositiveExperience experience, ObservableEmitter<String> emitter) throws Exception {
        String key = experience.getKey();
        PositiveEvent positiveEvent = getPositiveSubscriptionEvent(key);
        if (positiveEvent == null) {
            SharedHelpers.emitError("positiveEvent == null", emitter);
            return;
        }
        if (!positiveEvent.active) {
            // The inactive case builds its error directly, with the key in the message, instead of
            // going through SharedHelpers.emitError.
            emitter.onError(new Throwable(SharedHelpers.concat("positiveEvent: ", key, " -> Not active")));
            return;
        }
        if (TextUtils.isEmpty(positiveEvent.getOptionId())) {
            SharedHelpers.emitError("Option id == null or empty", emitter);
            return;
        }
        Realm local = SharedHelpers.openRealm();
        // getClickImplementation uses the same model type. Records are told apart only by the
        // experience key, so the two methods would share one count if they were given the same
        // key.
        SubscriptionTrackingModel trackingModel = local
                .where(SubscriptionTrackingModel.class)
                .equalTo("key", experience.getKey())
                .findFirst();
        local.beginTransaction();
        if (trackingModel == null) {
            trackingModel = new SubscriptionTrackingModel(experience.getKey(), 1);
            local.insert(trackingModel);
        } else {
            trackingModel.setValue(trackingModel.getValue() + 1);
        }
        local.commitTransaction();
        if (trackingModel.getValue() >= positiveEvent.getPricingMenuWatch()) {
            emitter.onNext(positiveEvent.getOptionId());
        }
        RealmHelper.get().closeRealm(local);
        emitter.onComplete();
    }

    /**
     * Holds a launch-day streak and a pricing-view count in one record. increasePricing decides
     * which of the two this call advances, and both must reach their thresholds before anything is
     * emitted.
     */
    private void getDailyLaunchesAndPricingWatch(PositiveExperience experience, boolean increasePricing, ObservableEmitter<String> emitter) throws Exception {
        PositiveEvent positiveEvent = getPositiveSubscriptionEvent(experience.getKey());
        if (positiveEvent == null) {
            SharedHelpers.emitError("positiveEvent == null", emitter);
            return;
        }
        if (!positiveEvent.active) {
            SharedHelpers.emitError("Not active", emitter);
            return;
        }
        if (TextUtils.isEmpty(positiveEvent.getOptionId())) {
            SharedHelpers.emitError("Option id == null or empty", emitter);
            return;
        }
        Realm local = SharedHelpers.openRealm();
        DailyLaunchesAndPricingWatchModel model = local
                .where(DailyLaunchesAndPricingWatchModel.class)
                .equalTo("key", experience.getKey())
                .findFirst();
        local.beginTransaction();
        if (model == null) {
            model = new DailyLaunchesAndPricingWatchModel(experience.getKey(), increasePricing ? 0 : 1, getCurrentDate(), increasePricing ? 1 : 0);
            local.insert(model);
        } else {
            // Pricing calls leave the streak and its last-launch date untouched, so they can
            // neither reset nor extend the streak.
            if (increasePricing) {
                model.setPricingWatch(model.getPricingWatch() + 1);
            } else {
                String lastLaunchDate = model.getLastLaunch();
                final int numberOfDays = daysSince(lastLaunchDate);
                if (numberOfDays > 0) {
                    if (numberOfDays == 1) {
                        model.setValue(model.getValue() + 1);
                    } else {
                        model.setValue(1);
                    }
                }
                model.setLastLaunch(getCurrentDate());
            }
        }
        local.commitTransaction();
        // Example: with days 3 and pricing 2, three consecutive daily launches and two pricing
        // views are needed, in any order. The call that completes both conditions emits, and so
        // does every call after it.
        if (model.getValue() >= positiveEvent.getDays()
                && model.getPricingWatch() >= positiveEvent.getPricingMenuWatch()) {
            emitter.onNext(positiveEvent.getOptionId());
        }
        RealmHelper.get().closeRealm(local);
        emitter.onComplete();
    }


    /**
     * Applies the same streak rule as getDailyLaunchesForSubscriptionImplementation, but takes its
     * event from getPositiveEvent, stores the streak in DailyLaunchTrackingModel, needs no option
     * id and signals with Completable.complete().
     */
    private void getDailyLaunchesRating(PositiveExperience experience, ObservableEmitter<Completable> emitter) throws Exception {
        PositiveEvent positiveEvent = getPositiveEvent(experience.getKey());
        if (positiveEvent == null) {
            SharedHelpers.emitError("positiveEvent == null", emitter);
            return;
        }
        if (!positiveEvent.active) {
            SharedHelpers.emitError("Not active", emitter);
            return;
        }
        Realm local = SharedHelpers.openRealm();
        DailyLaunchTrackingModel dailyLaunchModel = local
                .where(DailyLaunchTrackingModel.class)
                .equalTo("key", experience.getKey())
                .findFirst();
        local.beginTransaction();
        if (dailyLaunchModel == null) {
            dailyLaunchModel = new DailyLaunchTrackingModel(experience.getKey(), 1, getCurrentDate());
            local.insert(dailyLaunchModel);
        } else {
            String lastLaunchDate = dailyLaunchModel.getLastLaunch();
            final int numberOfDays = daysSince(lastLaunchDate);
            // Same rule as the subscription streak: 0 or less keeps the value, 1 extends it, and
            // anything larger restarts it at 1.
            if (numberOfDays > 0) {
                if (numberOfDays == 1) {
                    dailyLaunchModel.setValue(dailyLaunchModel.getValue() + 1);
                } else {
                    dailyLaunchModel.setValue(1);
                }
            }
            dailyLaunchModel.setLastLaunch(getCurrentDate());
        }
        local.commitTransaction();
        if (dailyLaunchModel.getValue() >= positiveEvent.getDays()) {
            emitter.onNext(Completable.complete());
        }
        RealmHelper.get().closeRealm(local);
        emitter.onComplete();
    }

    /**
     * Counts calls per key and emits the option id once the count reaches getClicks(). The first
     * call creates the record with a count argument of 1, so a threshold of 1 emits immediately.
     */
    private void getClickImplementation(PositiveExperience experience, ObservableEmitter<String> emitter) throws Exception {
        PositiveEvent positiveEvent = getPositiveSubscriptionEvent(experience.getKey());
        if (positiveEvent == null) {
            SharedHelpers.emitError("positiveEvent == null", emitter);
            return;
        }
        if (!positiveEvent.active) {
            SharedHelpers.emitError("Not active", emitter);
            return;
        }
        if (TextUtils.isEmpty(positiveEvent.getOptionId())) {
            SharedHelpers.emitError("Option id == null or empty", emitter);
            return;
        }
        Realm local = SharedHelpers.openRealm();
        SubscriptionTrackingModel trackingModel = local
                .where(SubscriptionTrackingModel.class)
                .equalTo("key", experience.getKey())
                .findFirst();
        local.beginTransaction();
        if (trackingModel == null) {
            trackingModel = new SubscriptionTrackingModel(experience.getKey(), 1);
            local.insert(trackingModel);
        } else {
            trackingModel.setValue(trackingModel.getValue() + 1);
        }
        local.commitTransaction();
        // The click threshold is compared against the same SubscriptionTrackingModel value that
        // getPricingWatchImplementation compares against its pricing threshold.
        if (trackingModel.getValue() >= positiveEvent.getClicks()) {
            emitter.onNext(positiveEvent.getOptionId());
        }
        RealmHelper.get().closeRealm(local);
        emitter.onComplete();
    }


    /**
     * Works like getVideoForSubscription for rating events: it keeps distinct video ids per key
     * and signals with a Completable once getVideos() is reached. It has no option-id requirement.
     */
    private void getVideoRating(PositiveExperience experience, String videoId, ObservableEmitter<Completable> emitter) throws Exception {
        PositiveEvent positiveEvent = getPositiveEvent(experience.getKey());
        if (positiveEvent == null) {
            SharedHelpers.emitError("positiveEvent == null", emitter);
            return;
        }
        if (!positiveEvent.active) {
            SharedHelpers.emitError("Not active", emitter);
            return;
        }
        Realm local = SharedHelpers.openRealm();
        VideoRatingModel model = local
                .where(VideoRatingModel.class)
                .equalTo("key", experience.getKey())
                .findFirst();

        local.beginTransaction();
        final RealmString element = new RealmString(videoId);
        if (model == null) {
            model = new VideoRatingModel(experience.getKey(), 1, new RealmList<>(element));
            local.insert(model);
        } else {
            boolean contains = false;
            for (RealmString video : model.getVideos()) {
                if (video.getValue().equals(element.getValue())) {
                    contains = true;
                    break;
                }
            }
            if (!contains) {
                model.getVideos().add(element);
            }
        }
        local.commitTransaction();
        if (model.getVideos().size() >= positiveEvent.getVideos()) {
            emitter.onNext(Completable.complete());
        }
        RealmHelper.get().closeRealm(local);
        emitter.onComplete();
    }


    /**
     * Reads the Folders it is given without touching Realm and, instead of writing to an emitter,
     * returns the source for the caller to subscribe to. Failures are returned as error
     * observables rather than thrown.
     */
    private ObservableSource getFolders(PositiveExperience experience, Folders currentItem) throws Exception {
        PositiveEvent positiveEvent = getPositiveEvent(experience.getKey());
        if (positiveEvent == null) {
            return Observable.error(new Throwable("positiveEvent == null"));
        }
        if (!positiveEvent.active) {
            return Observable.error(new Throwable("Not active"));
        }

        List<ExerciseFolder> folders = currentItem.getFolders();
        // The size check skips the loop when there are too few folders for the threshold to be
        // met. A folder qualifies when it holds at least getVideos() files. Example: with
        // thresholds of 2 folders and 3 videos, folders holding 5, 1 and 3 files give 2 qualifying
        // folders, and a single Completable is returned.
        if (folders.size() >= positiveEvent.getFolders()) {
            int correctFolders = 0;
            for (ExerciseFolder folder : folders) {
                if (folder.getFiles().size() >= positiveEvent.getVideos()) {
                    correctFolders += 1;
                }
            }

            if (correctFolders >= positiveEvent.getFolders()) {
                return Observable.just(Completable.complete());
            }
        }

        // When too few folders qualify, the result is built from a MixedCallbackDispatcher
        // constructed with 10 instead of a completed signal.
        return Observable.create(new MixedCallbackDispatcher(10));
    }

    /**
     * Keeps the distinct muscle names opened under the key and signals once there are at least
     * getMuscles() of them.
     */
    private void getMuscularMusclesOpen(PositiveExperience experience, String[] muscles, ObservableEmitter<Completable> emitter) throws Exception {
        PositiveEvent positiveEvent = getPositiveEvent(experience.getKey());
        if (positiveEvent == null) {
            SharedHelpers.emitError("positiveEvent == null", emitter);
            return;
        }
        if (!positiveEvent.active) {
            SharedHelpers.emitError("Not active", emitter);
            return;
        }
        // Only the first muscle is recorded. An empty array throws here, before the Realm is opened,
        // and that exception passes out through the static runner unchanged.
        final RealmString element = new RealmString(muscles[0]);
        Realm local = SharedHelpers.openRealm();
        MuscleOpenRatingModel trackingModel = local
                .where(MuscleOpenRatingModel.class)
                .equalTo("key", experience.getKey())
                .findFirst();

        local.beginTransaction();
        if (trackingModel == null) {
            // The new record takes no count argument, because only the length of the muscle list
            // is compared.
            trackingModel = new MuscleOpenRatingModel(experience.getKey(), new RealmList<>(element));
            local.insert(trackingModel);
        } else {
            boolean contains = false;
            for (RealmString muscle : trackingModel.getMuscles()) {
                // Names are compared by string value, so opening the same muscle again does not
                // bring the threshold closer.
                if (muscle.getValue().equals(element.getValue())) {
                    contains = true;
                    break;
                }
            }
            if (!contains) {
                trackingModel.getMuscles().add(element);
            }
        }
        local.commitTransaction();
        if (trackingModel.getMuscles().size() >= positiveEvent.getMuscles()) {
            emitter.onNext(Completable.complete());
        }
        RealmHelper.get().closeRealm(local);
        emitter.onComplete();
    }

    /**
     * Counts launches for the key, but only while App reports a premium user. A non-premium call
     * reports an error without incrementing, so the count includes only premium launches.
     */
    private void getPaidLaunches(PositiveExperience experience, ObservableEmitter<Completable> emitter) throws Exception {
        PositiveEvent positiveEvent = getPositiveEvent(experience.getKey());
        if (positiveEvent == null) {
            SharedHelpers.emitError("positiveEvent == null", emitter);
            return;
        }
        if (!positiveEvent.active) {
            SharedHelpers.emitError("Not active", emitter);
            return;
        }
        if (!App.getApp().isPremium()) {
            SharedHelpers.emitError("User is not paid", emitter);
            return;
        }
        Realm local = SharedHelpers.openRealm();
        TrackingModel trackingModel = local
                .where(TrackingModel.class)
                .equalTo("key", experience.getKey())
                .findFirst();

        local.beginTransaction();
        if (trackingModel == null) {
            trackingModel = new TrackingModel(experience.getKey(), 1);
            local.insert(trackingModel);
        } else {
            trackingModel.setValue(trackingModel.getValue() + 1);
        }
        local.commitTransaction();
        // Example: with getLaunches() equal to 3, the third premium launch emits, and so does
        // every premium launch after it.
        if (trackingModel.getValue() >= positiveEvent.getLaunches()) {
            emitter.onNext(Completable.complete());
        }
        RealmHelper.get().closeRealm(local);
        emitter.onComplete();
    }

    /**
     * Counts calls per key in TrackingModel, the same model type getPaidLaunches uses, and
     * compares the count with getVideos() instead of a separate favorites threshold.
     */
    private void getFavorites(PositiveExperience experience, ObservableEmitter<Completable> emitter) throws Exception {
        PositiveEvent positiveEvent = getPositiveEvent(experience.getKey());
        if (positiveEvent == null) {
            SharedHelpers.emitError("positiveEvent == null", emitter);
            return;
        }
        if (!positiveEvent.active) {
            SharedHelpers.emitError("Not active", emitter);
            return;
        }
        Realm local = SharedHelpers.openRealm();
        TrackingModel trackingModel = local
                .where(TrackingModel.class)
                .equalTo("key", experience.getKey())
                .findFirst();

        local.beginTransaction();
        if (trackingModel == null) {
            trackingModel = new TrackingModel(experience.getKey(), 1);
            local.insert(trackingModel);
        } else {
            trackingModel.setValue(trackingModel.getValue() + 1);
        }
        local.commitTransaction();
        if (trackingModel.getValue() >= positiveEvent.getVideos()) {
            emitter.onNext(Completable.complete());
        }
        RealmHelper.get().closeRealm(local);
        emitter.onComplete();
    }

    // Static entry points through which the callbacks reach the private implementations.

    public static void runDailyLaunchesAndPricingWatch(BasePositiveEventsRealisationsManager manager, PositiveExperience experience,
            boolean increasePricing, ObservableEmitter emitter) {
        // The emitter parameter is raw, so one signature accepts both String and Completable
        // emitters. The item type must match what the private method emits, because nothing checks
        // it here.
        try {
            manager.getDailyLaunchesAndPricingWatch(experience, increasePricing, emitter);
        } catch (Throwable thrown) {
            // The throwable leaves unchanged, checked exceptions included. Writing throw only
            // marks that this path ends here.
            throw rethrow(thrown);
        }
    }

    public static ObservableSource runFolders(BasePositiveEventsRealisationsManager manager, PositiveExperience experience,
            Folders folders) {
        try {
            // The throw form of rethrow lets this catch block end without a return statement, even
            // though the method returns a value.
            return manager.getFolders(experience, folders);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public static void runVideoForSubscription(BasePositiveEventsRealisationsManager manager, PositiveExperience experience,
            String videoId, ObservableEmitter emitter) {
        try {
            // Any failure inside the transaction, such as a null videoId reaching the comparison,
            // passes out of this call unchanged.
            manager.getVideoForSubscription(experience, videoId, emitter);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public static void runDailyLaunchesForSubscription(BasePositiveEventsRealisationsManager manager, PositiveExperience experience,
            ObservableEmitter emitter) {
        try {
            // Each call to this method counts as one launch in the subscription streak.
            manager.getDailyLaunchesForSubscriptionImplementation(experience, emitter);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public static void runMuscularMusclesOpen(BasePositiveEventsRealisationsManager manager, PositiveExperience experience,
            String[] muscles, ObservableEmitter emitter) {
        try {
            // The emitter must carry Completable items, because that is what the private method
            // emits.
            manager.getMuscularMusclesOpen(experience, muscles, emitter);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public static void runVideoRating(BasePositiveEventsRealisationsManager manager, PositiveExperience experience,
            String videoId, ObservableEmitter emitter) {
        try {
            // Each call records one video id for the rating threshold.
            manager.getVideoRating(experience, videoId, emitter);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public static void runDaysAfterFirstLaunch(BasePositiveEventsRealisationsManager manager, PositiveExperience experience,
            String videoId, boolean increasePricing, ObservableEmitter emitter) {
        try {
            // Passing true for increasePricing records only a pricing view, and that path never
            // emits.
            manager.getDaysAfterFirstLaunch(experience, videoId, increasePricing, emitter);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public static void runDailyLaunchesRating(BasePositiveEventsRealisationsManager manager, PositiveExperience experience,
            ObservableEmitter emitter) {
        try {
            // Each call counts as one launch in the rating streak.
            manager.getDailyLaunchesRating(experience, emitter);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public static void runClick(BasePositiveEventsRealisationsManager manager, PositiveExperience experience,
            ObservableEmitter emitter) {
        try {
            // Each call adds one to the key's click count before the check.
            manager.getClickImplementation(experience, emitter);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public static void runPricingWatch(BasePositiveEventsRealisationsManager manager, PositiveExperience experience,
            ObservableEmitter emitter) {
        try {
            // Each call adds one pricing view before the check.
            manager.getPricingWatchImplementation(experience, emitter);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public static void runPaidLaunches(BasePositiveEventsRealisationsManager manager, PositiveExperience experience,
            ObservableEmitter emitter) {
        try {
            // Non-premium users get an error instead of an empty completion.
            manager.getPaidLaunches(experience, emitter);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public static void runFavorites(BasePositiveEventsRealisationsManager manager, PositiveExperience experience,
            ObservableEmitter emitter) {
        try {
            // Each call adds one to the favorites count before the check.
            manager.getFavorites(experience, emitter);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public static void runIapClick(BasePositiveEventsRealisationsManager manager, PositiveExperience experience,
            ObservableEmitter emitter) {
        try {
            // This path only reads the stored click count and has no Realm side effects.
            manager.getIapClickImplementation(experience, emitter);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable, checked or not, without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Because T is erased, the cast does nothing at run time, so the original throwable is
        // thrown as it is. The RuntimeException return type is never actually produced.
        throw (T) thrown;
    }

}
