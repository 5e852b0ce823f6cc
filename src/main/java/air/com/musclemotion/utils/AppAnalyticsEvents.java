/*
 * Builds analytics events and sends them to Firebase Analytics through
 * App.logFirebaseAnalyticsEventGeneral. Each BIEvents method gets a fresh Bundle from
 * screenBundle, which already holds "screenName", adds its own string parameters, and passes the
 * event name and bundle on. The pricing and one-time-offer flows share private static fields in
 * BIEvents, so call order matters. oldPricing_view records the entry point, lock type and item id,
 * and pricingGetItNow_click records the plan choice. pricingIap_complete, freeTrial_start and the
 * offer events read those values back later. The nested constant classes supply string keys and
 * values.
 */
package air.com.musclemotion.utils;

import air.com.musclemotion.App;
import air.com.musclemotion.GoogleBilling;
import air.com.musclemotion.common.tracking.PositiveExperience;
import air.com.musclemotion.entities.PlanType;
import air.com.musclemotion.model.EntryPointType;
import air.com.musclemotion.model.PricingEntryPointType;

import android.os.Bundle;

import androidx.annotation.Nullable;

/**
 * All members are static, so every field in BIEvents is shared across the whole process rather
 * than held per instance; any caller on any screen sees and overwrites the same values.
 */
public class AppAnalyticsEvents {

    /**
     * Event-name string constants; nothing in this file refers to them, so they are used only by
     * callers elsewhere.
     */
    public static class Events {

        public static final String HIDE_OVERLAY = "hide_overlay";
        public static final String REGISTRATION_MM_FREE = "registration_mm_free";
        public static final String PLAYLIST = "playlist";
        public static final String RUN = "run";
        public static final String CLEAR = "clear";
        public static final String REMOVE = "remove";
        public static final String ENTER_AS_GUEST = "enter_as_guest";
        public static final String FORGOT_PASSWORD = "forgot_password";
        public static final String RESTORE_PASSWORD = "restore_password";
        public static final String PULL_UPDATE = "pull_update";
        public static final String MUSCULAR = "muscular";
        public static final String PROFILE = "profile";
        public static final String ACCEPT_TERMS = "accept_terms";
        public static final String TERMS_CONDITIONS = "terms_conditions";
        public static final String SKIP = "skip";
        public static final String DO_NOT_ASK_AGAIN = "do_not_ask_again";
        public static final String SUBSCRIPTION_MM_PAID = "subscription_mm_paid";
        public static final String PURCHASE = "purchase";
        public static final String MY_FAVORITES = "my_favorites";
        public static final String MY_FOLDERS = "my_folders";
        public static final String NEW_POPULAR = "new_popular";
        public static final String MY_DOWNLOADS = "my_downloads";
        public static final String RATE_US = "rate_us";
        public static final String PRICING = "pricing";
        public static final String LOG_OUT = "log_out";
        public static final String INVITE_FRIENDS = "invite_friends";
        public static final String RATE = "rate";
        public static final String SKELETAL = "skeletal";
        public static final String MORE_APPS = "more_apps";
        public static final String OPEN_MUSCLE = "open_muscle";
        public static final String ABOUT_US = "about_us";
        public static final String LANGUAGE_SELECT = "language_select";
        public static final String NOT_NOW = "not_now";
        public static final String CANCEL = "cancel";
        public static final String CANCEL_AUTO_RENEWAL = "cancel_auto_renewal";
        public static final String CLOSE = "close";
    }

    /**
     * Builds and logs each named event, and keeps the pricing and offer context that several
     * events must replay later; because the fields start as "", an event logged before its setter
     * has run sends empty strings for those keys.
     */
    public static class BIEvents {

        /**
         * Plan and subscription come from the arguments, not from pricingPlan and
         * pricingSubscription, so this event logs whatever the caller passes even if
         * pricingGetItNow_click saved different values.
         */
        public static void freeTrial_cancel(String pricingPlan, String pricingSubscription) {
            Bundle bundle = screenBundle("oldPricing");

            bundle.putString("plan", pricingPlan);
            bundle.putString("subscription", pricingSubscription);

            App.logFirebaseAnalyticsEventGeneral("freeTrial_cancel", bundle);
        }

        public static void freeTrial_complete(String pricingPlan, String pricingSubscription) {
            Bundle bundle = screenBundle("oldPricing");

            bundle.putString("plan", pricingPlan);
            bundle.putString("subscription", pricingSubscription);

            App.logFirebaseAnalyticsEventGeneral("freeTrial_complete", bundle);
        }

        /**
         * Takes no arguments and reads all saved pricing fields; its parameters carry real values
         * only after oldPricing_view (entry point, lock type, item id) and pricingGetItNow_click
         * (plan, subscription, upgrade, current plan) have run in that order.
         */
        public static void freeTrial_start() {
            Bundle bundle = screenBundle("oldPricing");

            bundle.putString("entryPoint", entryPoint);
            bundle.putString("itemLockType", pricingItemLockType);
            bundle.putString("itemId", pricingItemId);
            bundle.putString("plan", pricingPlan);
            bundle.putString("subscription", pricingSubscription);
            bundle.putString("upgrade", pricingUpgrade);
            bundle.putString("currentPlan", pricingCurrentPlan);
            bundle.putString("currentSubscription", pricingCurrentSubscription);

            App.logFirebaseAnalyticsEventGeneral("freeTrial_start", bundle);
        }

        /**
         * The boolean becomes the string "yes" or "no", the same encoding pricingGetItNow_click
         * and pricingIap_complete use, so the three events can be compared on the "freeTrial" key.
         */
        public static void iap_cancel(String pricingPlan, String pricingSubscription, boolean isFreeTrial) {
            String freeTrial = isFreeTrial ? "yes" : "no";

            Bundle bundle = screenBundle("oldPricing");

            bundle.putString("plan", pricingPlan);
            bundle.putString("subscription", pricingSubscription);
            bundle.putString("freeTrial", freeTrial);

            App.logFirebaseAnalyticsEventGeneral("iap_cancel", bundle);
        }

        /**
         * These values are meant for the type argument of signUp_click, signUp_complete and
         * logIn_complete; the last three reuse the Values constants, so their strings are "email",
         * "facebook" and "google".
         */
        public static final String TYPE_AUTH_GUEST = "Guest";
        public static final String TYPE_AUTH_EMAIL = Values.EMAIL;
        public static final String TYPE_AUTH_FACEBOOK = Values.FACEBOOK;
        public static final String TYPE_AUTH_GOOGLE = Values.GOOGLE;

        /**
         * Shared by the video and pricing flows: saveEntryPointVideo, setEntryPointVideo and
         * saveEntryPointPricing all write it, so whichever ran last decides what the next pricing
         * or offer event reports.
         */
        private static String entryPoint = "";
        /**
         * Kept apart from entryPoint so that the auth flow never overwrites the video or pricing
         * entry point; only saveEntryPointAuth writes it and only the sign-up events read it.
         */
        private static String entryPointAuth = "";
        private static String theorySubChapter = "";
        private static String theorySubSubChapter = "";
        private static String pricingItemLockType = "";
        private static String pricingItemId = "";
        /**
         * These five are written only by pricingGetItNow_click and replayed by freeTrial_start and
         * pricingIap_complete.
         */
        private static String pricingPlan = "";
        private static String pricingSubscription = "";
        private static String pricingUpgrade = "";
        private static String pricingCurrentPlan = "";
        private static String pricingCurrentSubscription = "";
        /**
         * Set by oldOneTimeOffer_view and reused by the close, click and purchase events of the
         * same offer, so those events report the trigger that opened the offer.
         */
        private static String offerTrigger = "";

        // on-boarding
        public static void oldOnboardingMain_view() {
            App.logFirebaseAnalyticsEventGeneral("oldOnboardingMain_view",
                    screenBundle("oldOnboardingMain"));
        }

        public static void signUpForFree_click() {
            App.logFirebaseAnalyticsEventGeneral("signUpForFree_click",
                    screenBundle("oldOnboardingMain"));
        }

        public static void logIn_click() {
            App.logFirebaseAnalyticsEventGeneral("logIn_click",
                    screenBundle("oldOnboardingMain"));
        }

        public static void enterAsGuest_complete() {
            App.logFirebaseAnalyticsEventGeneral("enterAsGuest_complete",
                    screenBundle("oldOnboardingSignUp"));
        }

        public static void oldOnboardingLogIn_view() {
            App.logFirebaseAnalyticsEventGeneral("oldOnboardingLogIn_view",
                    screenBundle("oldOnboardingLogIn"));
        }

        /**
         * Adds entryPointAuth, so saveEntryPointAuth has to be called before this view is logged,
         * or the "entryPoint" key is sent as "".
         */
        public static void oldOnboardingSignUp_view() {
            Bundle bundle = screenBundle("oldOnboardingSignUp");

            bundle.putString("entryPoint", entryPointAuth);

            App.logFirebaseAnalyticsEventGeneral("oldOnboardingSignUp_view", bundle);
        }

        public static void signUp_click(String type) {
            Bundle bundle = screenBundle("oldOnboardingSignUp");

            bundle.putString("entryPoint", entryPointAuth);
            bundle.putString("type", type);

            App.logFirebaseAnalyticsEventGeneral("signUp_click", bundle);
        }

        /**
         * Carries the same entryPointAuth as oldOnboardingSignUp_view, so the view, the click and
         * the completion of one sign-up share the same entry point.
         */
        public static void signUp_complete(String type) {
            Bundle bundle = screenBundle("oldOnboardingSignUp");

            bundle.putString("entryPoint", entryPointAuth);
            bundle.putString("type", type);

            App.logFirebaseAnalyticsEventGeneral("signUp_complete", bundle);
        }

        /**
         * Unlike the sign-up events, this adds no entry point, only the auth type.
         */
        public static void logIn_complete(String type) {
            Bundle bundle = screenBundle("oldOnboardingLogIn");

            bundle.putString("type", type);

            App.logFirebaseAnalyticsEventGeneral("logIn_complete", bundle);
        }

        /**
         * item is zero-based and shifted by one for the name: item 0 gives screen
         * "oldOnboardingScreen1" and event "oldOnboardingScreen1_view", so every page logs its own
         * event name.
         */
        public static void oldOnboardingScreen_view(int item) {
            String screenName = "oldOnboardingScreen" + (item + 1);

            App.logFirebaseAnalyticsEventGeneral(screenName + "_view", screenBundle(screenName));
        }

        /**
         * Uses the same derived screen name as oldOnboardingScreen_view, but the event name is
         * fixed; the page the user skipped from is told only by "screenName", e.g. item 1 gives
         * "oldOnboardingScreen2".
         */
        public static void oldOnboardingSkip_click(int item) {
            String screenName = "oldOnboardingScreen" + (item + 1);

            App.logFirebaseAnalyticsEventGeneral("oldOnboardingSkip_click",
                    screenBundle(screenName));
        }

        /**
         * Takes no item and always reports "oldOnboardingScreen3" as the screen.
         */
        public static void oldOnboardingLetsGo_click() {
            App.logFirebaseAnalyticsEventGeneral("oldOnboardingLetsGo_click",
                    screenBundle("oldOnboardingScreen3"));
        }

        // new / popular
        public static void oldNewPopular_view() {
            App.logFirebaseAnalyticsEventGeneral("oldNewPopular_view",
                    screenBundle("oldNewPopular"));
        }

        public static void mostPopular_click() {
            App.logFirebaseAnalyticsEventGeneral("mostPopular_click",
                    screenBundle("oldNewPopular"));
        }

        public static void newFeatured_click() {
            App.logFirebaseAnalyticsEventGeneral("newFeatured_click",
                    screenBundle("oldNewPopular"));
        }

        // video
        public static void theoryVideo_view(String entryPoint
                , String chapter
                , long videoDuration
                , long playbackPosition) {
        }

        // menu
        public static void menuPricing_click() {
            App.logFirebaseAnalyticsEventGeneral("menuPricing_click",
                    screenBundle("oldMenu"));
        }

        public static void theoryVideo_click(String currentVideoId
                , String currentAnatomyLocalPath
                , String nextVideoId
                , String nextAnatomyLocalPath
                , boolean upButton
                , EntryPointType entry) {
        }

        /**
         * Maps the enum to the string stored in entryPoint, e.g. DEEP_LINK gives "deepLink"; any
         * constant without a case leaves the previous value in place, and a null type throws
         * NullPointerException at the switch.
         */
        public static void saveEntryPointVideo(EntryPointType type) {
            switch (type) {
                case SEARCH:
                    entryPoint = "search";
                    break;
                case NEW:
                    entryPoint = "new";
                    break;
                case POPULAR:
                    entryPoint = "popular";
                    break;
                case THEORY:
                    entryPoint = "theory";
                    break;
                case WORKOUT:
                    entryPoint = "workout";
                    break;
                case MUSCULAR:
                    entryPoint = "muscular";
                    break;
                case KINESIOLOGY:
                    entryPoint = "kinesiology";
                    break;
                case MY_COLLECTION:
                    entryPoint = "my_collection";
                    break;
                case DEEP_LINK:
                    entryPoint = "deepLink";
                    break;
            }
        }

        /**
         * Stores the raw string unchanged, without the enum mapping, so callers can set any value,
         * including one that saveEntryPointVideo never produces.
         */
        public static void setEntryPointVideo(String entryPoint) {
            BIEvents.entryPoint = entryPoint;
        }

        public static void saveEntryPointAuth(String entryPoint) {
            BIEvents.entryPointAuth = entryPoint;
        }

        public static void setTheorySubChapter(String theorySubChapter) {
            BIEvents.theorySubChapter = theorySubChapter;
        }

        public static void setTheorySubSubChapter(String theorySubSubChapter) {
            BIEvents.theorySubSubChapter = theorySubSubChapter;
        }

        /**
         * These getters let other code read the shared context, e.g. the entry point that the last
         * video or pricing screen recorded.
         */
        public static String getEntryPoint() {
            return entryPoint;
        }

        public static String getTheorySubChapter() {
            return theorySubChapter;
        }

        public static String getTheorySubSubChapter() {
            return theorySubSubChapter;
        }

        // pricing
        public static void oldPricing_view(PricingEntryPointType entryPoint,
                                        @Nullable String itemLockType,
                                        @Nullable String itemId) {

            // The entry point is mapped before it is read, so the bundle gets the new value: LOCK
            // becomes "itemLock" and is then put under "entryPoint".
            Bundle bundle = screenBundle("oldPricing");

            saveEntryPointPricing(entryPoint);
            // Written as BIEvents.entryPoint because the PricingEntryPointType parameter named
            // entryPoint hides the static field.
            bundle.putString("entryPoint", BIEvents.entryPoint);

            // The lock type and item id are saved as well as logged, because
            // pricingGetItNow_click, pricingIap_complete, freeTrial_start and addEntryPointToOffer
            // read them back later.
            pricingItemLockType = itemLockType;
            bundle.putString("itemLockType", BIEvents.pricingItemLockType);

            pricingItemId = itemId;
            bundle.putString("itemId", BIEvents.pricingItemId);
            // Adds which pricing screen variant GoogleBilling reports, so the view can be tied to
            // the layout that was shown.
            bundle.putString("pricingScreen", GoogleBilling.getOldPricingScreen());

            App.logFirebaseAnalyticsEventGeneral("oldPricing_view", bundle);
        }

        /**
         * The three banner events share the screen name "pricingBanner" and the nullable
         * "buttonText" key; only the event name tells view, click and close apart.
         */
        public static void pricingBanner_view(@Nullable String buttonText) {
            Bundle bundle = screenBundle("pricingBanner");

            bundle.putString("buttonText", buttonText);

            App.logFirebaseAnalyticsEventGeneral("pricingBanner_view", bundle);
        }

        public static void pricingBanner_click(@Nullable String buttonText) {
            Bundle bundle = screenBundle("pricingBanner");

            bundle.putString("buttonText", buttonText);

            App.logFirebaseAnalyticsEventGeneral("pricingBanner_click", bundle);
        }

        public static void pricingBanner_close(@Nullable String buttonText) {
            Bundle bundle = screenBundle("pricingBanner");

            bundle.putString("buttonText", buttonText);

            App.logFirebaseAnalyticsEventGeneral("pricingBanner_close", bundle);
        }

        /**
         * Only writes entryPoint; an enum constant without a case leaves the earlier value,
         * possibly one set by the video flow, in place for the next pricing event.
         */
        private static void saveEntryPointPricing(PricingEntryPointType type) {

            switch (type) {
                case LOCK:
                    entryPoint = "itemLock";
                    break;
                case MENU:
                    entryPoint = "menuPricing";
                    break;
                case PROFILE:
                    entryPoint = "profileUpgrade";
                    break;
                case BANNER:
                    entryPoint = "pricingBanner";
                    break;
            }
        }

        public static void pricingProfessional_disable() {
            App.logFirebaseAnalyticsEventGeneral("pricingProfessional_disable",
                    screenBundle("oldPricing"));
        }

        /**
         * Unlike pricingProfessional_disable, this also records which button enabled the option.
         */
        public static void pricingProfessional_enable(String button) {
            Bundle bundle = screenBundle("oldPricing");

            bundle.putString("button", button);

            App.logFirebaseAnalyticsEventGeneral("pricingProfessional_enable", bundle);
        }

        public static void pricingYearly_click() {
            App.logFirebaseAnalyticsEventGeneral("pricingYearly_click",
                    screenBundle("oldPricing"));
        }

        public static void pricingMonthly_click() {
            App.logFirebaseAnalyticsEventGeneral("pricingMonthly_click",
                    screenBundle("oldPricing"));
        }

        public static void pricingPro_click() {
            App.logFirebaseAnalyticsEventGeneral("pricingPro_click",
                    screenBundle("oldPricing"));
        }

        public static void pricingHelp_click() {
            App.logFirebaseAnalyticsEventGeneral("pricingHelp_click",
                    screenBundle("oldPricing"));
        }

        public static void pricingBusiness_click() {
            App.logFirebaseAnalyticsEventGeneral("pricingBusiness_click",
                    screenBundle("oldPricing"));
        }

        /**
         * Both logs the purchase intent and saves it: plan, subscription, the upgrade flag as
         * "yes"/"no" and the current plan are stored so pricingIap_complete and freeTrial_start
         * can resend them; the entry point, lock type and item id come from the last
         * oldPricing_view.
         */
        public static void pricingGetItNow_click(String plan, String subscription, boolean upgrade,
                                              @Nullable String currentPlan,
                                              @Nullable String currentSubscription,
                                              boolean freeTrial) {

            Bundle bundle = screenBundle("oldPricing");

            bundle.putString("entryPoint", entryPoint);
            bundle.putString("itemLockType", pricingItemLockType);
            bundle.putString("itemId", pricingItemId);

            pricingPlan = plan;
            bundle.putString("plan", plan);

            pricingSubscription = subscription;
            bundle.putString("subscription", subscription);

            // Stored as a string, e.g. upgrade true gives "yes", which pricingIap_complete later
            // resends without recomputing it.
            pricingUpgrade = upgrade ? "yes" : "no";
            bundle.putString("upgrade", BIEvents.pricingUpgrade);

            pricingCurrentPlan = currentPlan;
            bundle.putString("currentPlan", currentPlan);

            pricingCurrentSubscription = currentSubscription;
            bundle.putString("currentSubscription", currentSubscription);

            // The free-trial flag is logged but not saved; later events such as
            // pricingIap_complete and iap_cancel take it again as an argument.
            bundle.putString("freeTrial", freeTrial ? "yes" : "no");

            App.logFirebaseAnalyticsEventGeneral("pricingGetItNow_click", bundle);
        }

        /**
         * Replays the context saved by oldPricing_view and pricingGetItNow_click; only the
         * freeTrial flag is new, so the completion can be joined to the click that started it.
         */
        public static void pricingIap_complete(boolean freeTrial) {
            String freeTrialAnswer = freeTrial ? "yes" : "no";

            Bundle bundle = screenBundle("oldPricing");

            bundle.putString("entryPoint", entryPoint);
            bundle.putString("itemLockType", pricingItemLockType);
            bundle.putString("itemId", pricingItemId);
            bundle.putString("plan", pricingPlan);
            bundle.putString("subscription", pricingSubscription);
            bundle.putString("upgrade", BIEvents.pricingUpgrade);
            bundle.putString("currentPlan", BIEvents.pricingCurrentPlan);
            bundle.putString("currentSubscription", BIEvents.pricingCurrentSubscription);
            bundle.putString("freeTrial", freeTrialAnswer);

            App.logFirebaseAnalyticsEventGeneral("pricingIap_complete", bundle);
        }

        /**
         * Gives the subscription string for a plan, e.g. THREE_MONTH returns "3 Month", the same
         * as PlanIds.THREE_MONTH; any other constant returns "".
         */
        public static String convertPlanTypeToPricingSubscription(PlanType planType) {
            switch (planType) {

                case MONTHLY:
                    return "monthly";
                case YEARLY:
                    return "yearly";
                case ONETIME:
                    return "onetime";
                case THREE_MONTH:
                    return "3 Month";
                default:
                    return "";
            }
        }

        // one time offer
        public static void oneTimeOffer_swipe(int item) {
            // Unlike the onboarding screens, item is not shifted: item 2 gives "screen2".
            Bundle bundle = screenBundle("oldOneTimeOffer");

            // The guest check runs on every call, so each offer event reports the user's state at
            // the moment it is logged.
            bundle.putString("mode", App.getApp().isGuest() ? "guest" : "user");
            bundle.putString("screen", "screen" + item);

            App.logFirebaseAnalyticsEventGeneral("oneTimeOffer_swipe", bundle);
        }

        public static void oldOneTimeOffer_view(String trigger) {
            Bundle bundle = screenBundle("oldOneTimeOffer");

            bundle.putString("mode", App.getApp().isGuest() ? "guest" : "user");

            // The trigger is saved before addEntryPointToOffer runs, because that method tests
            // offerTrigger rather than the argument.
            offerTrigger = trigger;
            bundle.putString("trigger", offerTrigger);
            addEntryPointToOffer(bundle);

            App.logFirebaseAnalyticsEventGeneral("oldOneTimeOffer_view", bundle);
        }

        /**
         * Reports the saved trigger but no pricing entry point, unlike view, the two clicks and
         * the purchase completion.
         */
        public static void oldOneTimeOffer_close() {
            Bundle bundle = screenBundle("oldOneTimeOffer");

            bundle.putString("mode", App.getApp().isGuest() ? "guest" : "user");
            bundle.putString("trigger", offerTrigger);

            App.logFirebaseAnalyticsEventGeneral("oldOneTimeOffer_close", bundle);
        }

        public static void oneTimeOfferMonthly_click() {
            Bundle bundle = screenBundle("oldOneTimeOffer");

            bundle.putString("mode", App.getApp().isGuest() ? "guest" : "user");
            bundle.putString("trigger", offerTrigger);
            addEntryPointToOffer(bundle);

            App.logFirebaseAnalyticsEventGeneral("oneTimeOfferMonthly_click", bundle);
        }

        public static void oneTimeOfferYearly_click() {
            Bundle bundle = screenBundle("oldOneTimeOffer");

            bundle.putString("mode", App.getApp().isGuest() ? "guest" : "user");
            bundle.putString("trigger", offerTrigger);
            addEntryPointToOffer(bundle);

            App.logFirebaseAnalyticsEventGeneral("oneTimeOfferYearly_click", bundle);
        }

        /**
         * The subscription comes from the caller, e.g. a value from
         * convertPlanTypeToPricingSubscription, and is not written to the pricingSubscription
         * field.
         */
        public static void oneTimeOfferIap_complete(String pricingSubscription) {
            Bundle bundle = screenBundle("oldOneTimeOffer");

            bundle.putString("mode", App.getApp().isGuest() ? "guest" : "user");
            bundle.putString("trigger", offerTrigger);
            addEntryPointToOffer(bundle);
            bundle.putString("subscription", pricingSubscription);

            App.logFirebaseAnalyticsEventGeneral("oneTimeOfferIap_complete", bundle);
        }

        /**
         * Adds the pricing context only when the trigger contains the PRICING_MENU_WATCH key as a
         * substring; the entry point, lock type and item id are those left by the last
         * oldPricing_view, and other triggers get none of these keys.
         */
        private static void addEntryPointToOffer(Bundle bundle) {
            if (offerTrigger.contains(PositiveExperience.PRICING_MENU_WATCH.getKey())) {
                bundle.putString("entryPoint", BIEvents.entryPoint);
                bundle.putString("itemLockType", pricingItemLockType);
                bundle.putString("itemId", pricingItemId);
            }
        }
    }

    /**
     * Every call returns a new Bundle that holds only "screenName", so keys added for one event
     * never leak into another.
     */
    public static Bundle screenBundle(String screenName) {
        return defaultBundleWithScreenName(screenName);
    }

    private static Bundle defaultBundleWithScreenName(String screenName) {
        Bundle bundle = new Bundle();
        bundle.putString("screenName", screenName);
        return bundle;
    }

    /**
     * Passes straight through to the App instance; this class keeps none of those settings itself.
     */
    public static void setGlobalFirebaseAnalyticsSettings() {
        App.getApp().setGlobalFirebaseAnalyticsSettings();
    }

    /**
     * Parameter-key constants for callers elsewhere; no method in this file uses them.
     */
    public static class Params {

        public static final String EMAIL = "email";
        public static final String LANGUAGE_ID = "language_id";
        public static final String SIGN_UP_METHOD = "sign_up_method";
        public static final String PLAN_ID = "plan_id";
        public static final String RATING = "rating";
        public static final String ROUTINE = "routine";
        public static final String SCREEN_POSITION = "screen_position";
        public static final String HIDE = "hide";
        public static final String NEW = "new";
        public static final String POPULAR = "popular";
    }

    /**
     * EMAIL, FACEBOOK and GOOGLE also back the TYPE_AUTH constants in BIEvents, so changing one
     * here changes the sign-up and login type values as well.
     */
    public static class Values {

        public static final String EMAIL = "email";
        public static final String FACEBOOK = "facebook";
        public static final String GOOGLE = "google";
        public static final String BLUESNAP = "bluesnap";
    }

    /**
     * Plan id strings; MONTHLY, YEARLY, ONETIME and THREE_MONTH are equal to what
     * convertPlanTypeToPricingSubscription returns for the matching PlanType.
     */
    public static class PlanIds {

        public static final String MONTHLY = "monthly";
        public static final String YEARLY = "yearly";
        public static final String ONETIME = "onetime";
        public static final String THREE_YEARS = "3Year";
        public static final String THREE_MONTH = "3 Month";
    }
}
