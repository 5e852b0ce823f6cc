/*
 * Turns a batch of positive-experience events into deferred RxJava work that is handed to
 * checkRating or checkSubscription of the base class. For each experience, trackEvent picks a
 * small ObservableOnSubscribe wrapper, or a folders request, whose kind number selects the
 * matching static emitter on BasePositiveEventsRealisationsManager. The wrapper runs only when the
 * resulting Observable is subscribed. What the varargs mean depends on the experience, so callers
 * must pass arguments in the order each case reads them.
 */
package air.com.musclemotion.common.tracking;

import air.com.musclemotion.CallbackAdapter;
import air.com.musclemotion.IndexedOnSubscribe;
import air.com.musclemotion.common.Logger;
import air.com.musclemotion.network.api.FoldersApiManager;

import android.content.SharedPreferences;

import io.reactivex.Observable;

public class MainPositiveEventsManager extends BasePositiveEventsRealisationsManager {

    /**
     * The preferences and provider go straight to the base class; the sp_rating lookup below reads
     * the sharedPreferences field it provides.
     */
    public MainPositiveEventsManager(SharedPreferences sharedPreferences,
                                     PositiveExperienceProvider experienceProvider) {
        super(sharedPreferences, experienceProvider);
    }

    /**
     * An empty array does nothing. Each experience is handled with the same arguments array, so
     * mixing experiences that expect different arguments in one call ends in a ClassCastException.
     */
    public void trackEvent(PositiveExperience[] positiveExperiences, Object... arguments) {

        for (final PositiveExperience positiveExperience : positiveExperiences) {
            // The log line comes before the switch, so experiences with no case below are still
            // logged but otherwise ignored.
            Logger.d("MainPositiveEventsManager", "trackEvent for positiveExperience: " + positiveExperience.getKey());
            // The switch has no default branch: an experience not listed here produces no
            // Observable and no check.
            switch (positiveExperience) {
                //realisations
                case THEORY_VIDEO_WATCH:
                case EXERCISES_MISTAKES_VIDEO_WATCH:
                case EXERCISES_VIDEO_WATCH:
                case THERAPEUTIC_VIDEO_WATCH:
                case SKELETAL_VIDEO_WATCH:
                case MUSCULAR_VIDEO_WATCH:
                case POSTURAL_VIDEO_WATCH:
                case ASANAS_VIDEO_WATCH:
                case MYOFASCIAL_RELEASE_VIDEO_WATCH:
                case GENERAL_POSTURAL_TESTS_VIDEO_WATCH:
                case PROGRAM_VIDEO_WATCH: {
                    // arguments[0] must be a String; an empty arguments array throws
                    // ArrayIndexOutOfBoundsException here.
                    final String videoName = (String) arguments[0];
                    // Kind 1 sends the key to emitVideoWatch, and Observable.create defers that
                    // call until subscription.
                    checkRating(Observable.create(new KeyedRealisationSubscriber(this, positiveExperience, videoName, 1)), positiveExperience);
                    break;
                }
                case DAILY_LAUNCHES: {
                    // Kinds 2, 3 and 4 here and below map to emitDailyLaunches, emitFavorites and
                    // emitPaidLaunches in RealisationSubscriber.
                    checkRating(Observable.create(new RealisationSubscriber(this, positiveExperience, 2)), positiveExperience);
                    break;
                }
                case FAVORITES: {
                    checkRating(Observable.create(new RealisationSubscriber(this, positiveExperience, 3)), positiveExperience);
                    break;
                }
                case FOLDERS: {
                    // Here arguments[0] must be the FoldersApiManager, not a name; its folder list
                    // is flat-mapped through handleFolders before the rating check.
                    final FoldersApiManager foldersApiManager = (FoldersApiManager) arguments[0];
                    // FOLDERS
                    checkRating(foldersApiManager.getFolders()
                            .flatMap(folders -> BasePositiveEventsRealisationsManager.handleFolders(this, positiveExperience, folders)), positiveExperience);
                    break;
                }
                case MUSCULAR_MUSCLES_OPEN: {
                    final String subMuscleName = (String) arguments[0];
                    // Kind 0 of TaskDispatcher calls emitMusclesOpen with the sub-muscle name
                    // wrapped in a one-element array.
                    checkRating(Observable.create(new TaskDispatcher(this, positiveExperience, 0, new String[]{subMuscleName})), positiveExperience);
                    break;
                }
                case PAID_LAUNCHES: {
                    checkRating(Observable.create(new RealisationSubscriber(this, positiveExperience, 4)), positiveExperience);
                    break;
                }
                //SUBSCRIPTION
                case THEORY_VIDEO_WATCH_FOR_SUBSCRIPTION:
                case EXERCISES_VIDEO_WATCH_FOR_SUBSCRIPTION:
                case THERAPEUTIC_VIDEO_WATCH_FOR_SUBSCRIPTION:
                case SKELETAL_VIDEO_WATCH_FOR_SUBSCRIPTION:
                case MUSCULAR_VIDEO_WATCH_FOR_SUBSCRIPTION:
                case POSTURAL_VIDEO_WATCH_FOR_SUBSCRIPTION:
                case ASANAS_VIDEO_WATCH_FOR_SUBSCRIPTION:
                case MYOFASCIAL_RELEASE_VIDEO_WATCH_FOR_SUBSCRIPTION:
                case GENERAL_POSTURAL_TESTS_VIDEO_WATCH_FOR_SUBSCRIPTION:
                case PROGRAM_VIDEO_WATCH_FOR_SUBSCRIPTION: {
                    final String videoName = (String) arguments[0];
                    // Kind 0 sends the same video-name key to emitVideoWatchForSubscription, and
                    // the result goes to checkSubscription instead of checkRating.
                    checkSubscription(Observable.create(new KeyedRealisationSubscriber(this, positiveExperience, videoName, 0)), positiveExperience);
                    break;
                }
                case PRICING_MENU_WATCH: {
                    // Kinds 6 and 5 map to emitPricingMenuWatch and emitDownloadButtonClick.
                    checkSubscription(Observable.create(new RealisationSubscriber(this, positiveExperience, 6)), positiveExperience);
                    break;
                }
                case DOWNLOAD_BUTTON_CLICK: {
                    checkSubscription(Observable.create(new RealisationSubscriber(this, positiveExperience, 5)), positiveExperience);
                    break;
                }
                case DAYS_AFTER_FIRST_LAUNCH_AND_PRICING_WATCH_AND_VIDEO_WATCH: {
                    // Two arguments are read here: a Boolean first, unboxed by the cast, and the
                    // video name second. A null first argument throws NullPointerException on
                    // unboxing.
                    final boolean isWatchPricingScreen = (boolean) arguments[0];
                    final String videoName = (String) arguments[1];
                    checkSubscription(Observable.create(emitter -> BasePositiveEventsRealisationsManager.emitDaysAfterFirstLaunch(this, positiveExperience, videoName, isWatchPricingScreen, emitter)), positiveExperience);
                    break;
                }
                case POSITIVE_FEEDBACK_AND_VIDEO_WATCH: {
                    final String videoName = (String) arguments[0];
                    // A missing rating reads as -1, which fails the threshold below.
                    final int positiveFeedBackRate = sharedPreferences.getInt("sp_rating", -1);
                    // Only a stored rating of 4 or more, e.g. 5, runs the subscription video
                    // emitter; with -1 or 3 the IndexedOnSubscribe(9) source is used instead.
                    checkSubscription(positiveFeedBackRate >= 4 ?
                            Observable.create(new KeyedRealisationSubscriber(this, positiveExperience, videoName, 0)) :
                            Observable.create(new IndexedOnSubscribe(9)), positiveExperience);
                    break;
                }
                case DAILY_LAUNCHES_FOR_SUBSCRIPTION: {
                    checkSubscription(Observable.create(new RealisationSubscriber(this, positiveExperience, 1)), positiveExperience);
                    break;
                }
                case DAILY_LAUNCHES_AND_PRICING_MENU_WATCH: {
                    final boolean isWatchPricingScreen = (boolean) arguments[0];
                    // The pricing-screen flag travels into CallbackAdapter with kind 2.
                    checkSubscription(Observable.create(new CallbackAdapter(this, positiveExperience, isWatchPricingScreen, 2)), positiveExperience);
                    break;
                }
                case IAP_CLICKS: {
                    // Kind 0 of RealisationSubscriber is emitIapClicks; kind 1 above was
                    // emitDailyLaunchesForSubscription.
                    checkSubscription(Observable.create(new RealisationSubscriber(this, positiveExperience, 0)), positiveExperience);
                    break;
                }
            }
        }
    }
}
