/*
 * Boots the app process and then serves as a process-wide hub. onCreate publishes the instance
 * through getApp, initializes Firebase, Realm, the language setting and the Dagger graph, and
 * injects the API managers and preferences. It then starts data precaching, remote config,
 * lifecycle tracking and the replay of analytics events saved by an earlier session. Session state
 * lives in the shared preferences (token, login and premium flags), and the lifecycle handler's
 * foreground callback triggers a paid-status check that can log the user out. Logout clears
 * session preferences and the Realm database on an IO thread, and the restart helpers replace the
 * task with a login, splash or home activity.
 */
package air.com.musclemotion;

import air.com.musclemotion.common.AppModule;
import air.com.musclemotion.common.Logger;
import air.com.musclemotion.common.tracking.PositiveExperienceProvider;
import air.com.musclemotion.di.AppComponent;
import air.com.musclemotion.di.DaggerAppComponent;
import air.com.musclemotion.entities.DataFromServerPrecache;
import air.com.musclemotion.entities.ExerciseView;
import air.com.musclemotion.entities.PaidStatus;
import air.com.musclemotion.entities.TheoryVideoView;
import air.com.musclemotion.entities.response.LoginResponse;
import air.com.musclemotion.model.DrawerModel;
import air.com.musclemotion.network.NetModule;
import air.com.musclemotion.network.NetworkConnectionManager;
import air.com.musclemotion.network.api.AuthApiManager;
import air.com.musclemotion.network.api.ContentApiManager;
import air.com.musclemotion.realm.RealmHelper;
import air.com.musclemotion.utils.AppAnalyticsEvents;
import air.com.musclemotion.utils.AppLifeCycleObserver;
import air.com.musclemotion.utils.AppUtils;
import air.com.musclemotion.utils.BannerManager;
import air.com.musclemotion.utils.LifecycleHandler;
import air.com.musclemotion.utils.LoadControlPolicyManager;
import air.com.musclemotion.utils.MixpanelAnalyticsEvents;
import air.com.musclemotion.utils.MixpanelExperiments;
import air.com.musclemotion.utils.SurfaceDataManager;
import air.com.musclemotion.strength.mobile.view.activities.PlansAndWorkoutsActivity;
import air.com.musclemotion.strength.mobile.view.activities.WorkoutLoginActivity;
import air.com.musclemotion.strength.mobile.view.activities.WorkoutSplashActivity;
import air.com.musclemotion.view.activities.LoginActivity;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.multidex.MultiDexApplication;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustAttribution;
import com.adjust.sdk.AdjustConfig;
import com.adjust.sdk.AdjustEventFailure;
import com.adjust.sdk.AdjustEventSuccess;
import com.adjust.sdk.AdjustSessionFailure;
import com.adjust.sdk.AdjustSessionSuccess;
import com.facebook.FacebookSdk;
import com.facebook.appevents.AppEventsLogger;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseApp;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.installations.FirebaseInstallations;
import com.google.firebase.installations.InstallationTokenResult;
import com.google.firebase.remoteconfig.ConfigUpdate;
import com.google.firebase.remoteconfig.ConfigUpdateListener;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigException;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.google.gson.Gson;
import com.mixpanel.android.mpmetrics.MixpanelAPI;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import io.realm.Realm;
import io.realm.RealmModel;

import java.io.File;
import java.util.Locale;

import javax.inject.Inject;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Response;

public class App extends MultiDexApplication {

    /**
     * Set first thing in onCreate, so getApp returns null before the application object exists and
     * this instance afterwards; the static helpers that touch Firebase Analytics or Mixpanel read
     * their instances through it.
     */
    private static App app;
    /**
     * Created in onCreate from the component; restartFromSplashScreen clears its subscriptions, so
     * it must exist before that method is called.
     */
    public static DataFromServerPrecache dataFromServerPrecache;

    /**
     * Assigned only in initMixpanel, so it stays null whenever isNeedToInitMixpanel is false;
     * every Mixpanel method below checks it first and returns early.
     */
    @Nullable
    private MixpanelAPI mixpanel;
    /**
     * Collects the Rx subscriptions started for payment checks, logout and database clearing.
     */
    private CompositeDisposable compositeSubscription = new CompositeDisposable();
    private AppComponent appComponent;

    /**
     * Injected fields stay null until appComponent.inject runs in onCreate; the guest, login and
     * analytics helpers all read preferences, so none of them may run earlier.
     */
    @Inject
    public AuthApiManager authApiManager;
    @Inject
    public ContentApiManager contentApiManager;
    @Inject
    public SharedPreferences preferences;
    @Inject
    public PositiveExperienceProvider positiveExperienceProvider;
    @Inject
    public BannerManager bannerManager;
    @Inject
    public NetworkConnectionManager networkConnectionManager;

    /**
     * Registered as the activity lifecycle callback in onCreate; getCurrentAliveActivity relies on
     * it, so the navigation helpers do nothing when it reports no activity.
     */
    private LifecycleHandler lifecycleHandler;
    private FirebaseAnalytics mFirebaseAnalytics;
    /**
     * Captured before initDefaultLanguage can force English, so the getter still returns the
     * device's own language.
     */
    private String defaultDeviceLanguage;

    @Override
    public void onCreate() {
        super.onCreate();
        // Published before anything else so code running during initialization can already call
        // getApp.
        app = this;
        FirebaseApp.initializeApp(this);
        // Routes RxJava errors that no subscriber handles to the local log and Crashlytics instead
        // of the default handler.
        RxJavaPlugins.setErrorHandler(App::onRxError);

        RealmHelper.init(app);
        // Reads the device language first and may then replace the default locale with English,
        // before the component is built.
        initDefaultLanguage();

        appComponent = DaggerAppComponent.builder()
                .appModule(new AppModule(app))
                .netModule(new NetModule())
                .build();
        // Must come before any use of the injected fields, such as preferences in
        // checkIfNeedTrackEvent.
        appComponent.inject(app);

        // The return value is discarded; the call is made only to create the shared instance
        // early.
        SurfaceDataManager.getSurfaceDataManager();
        LoadControlPolicyManager.getLoadControlPolicyManager().startDefineLoadControl();

        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        AppAnalyticsEvents.setGlobalFirebaseAnalyticsSettings();
        mFirebaseAnalytics.setAnalyticsCollectionEnabled(true);

        logFirebaseInstallationsToken();
        // Starts an asynchronous fetch and installs a real-time update listener; their results
        // arrive later on callbacks.
        setFirebaseRemoteConfigSettings();

        AppLifeCycleObserver appLifeCycleObserver = new AppLifeCycleObserver();
        ProcessLifecycleOwner.get().getLifecycle().addObserver(appLifeCycleObserver);

        lifecycleHandler = new LifecycleHandler();
        registerActivityLifecycleCallbacks(lifecycleHandler);
        // Each foreground transition reported by the handler triggers a server check of the user's
        // paid status; going to the background does nothing.
        lifecycleHandler.setAppStateListener(new LifecycleHandler.AppStateListener() {
            @Override
            public void onGoToForeground() {
                App.this.checkUserPaymentStatus();
            }

            @Override
            public void onGoToBackground() {
            }
        });

        dataFromServerPrecache = new DataFromServerPrecache(appComponent);
        dataFromServerPrecache.startDataCaching();
        initGoogleBilling();
        initMixpanel();
        // Runs last, after injection and analytics setup, because it reads preferences and sends
        // events.
        checkIfNeedTrackEvent();
    }

    /**
     * Registers the five static logging callbacks defined at the end of the class and lets
     * tracking continue in the background before handing the config to the SDK.
     */
    private void initAdjust() {
        AdjustConfig config = new AdjustConfig(this, "", AdjustConfig.ENVIRONMENT_PRODUCTION);
        config.setOnAttributionChangedListener(App::onAdjustAttributionChanged);
        config.setOnEventTrackingSucceededListener(App::onAdjustEventSucceeded);
        config.setOnEventTrackingFailedListener(App::onAdjustEventFailed);
        config.setOnSessionTrackingSucceededListener(App::onAdjustSessionSucceeded);
        config.setOnSessionTrackingFailedListener(App::onAdjustSessionFailed);
        config.setSendInBackground(true);
        Adjust.onCreate(config);
    }

    private void initLeakCanary() {
    }

    /**
     * Turns on automatic event logging, advertiser ID collection and auto-init before fully
     * initializing the SDK, so these settings are in place when it starts.
     */
    private void initFBSDK() {
        FacebookSdk.setAutoLogAppEventsEnabled(true);
        FacebookSdk.setAdvertiserIDCollectionEnabled(true);
        FacebookSdk.setAutoInitEnabled(true);
        FacebookSdk.fullyInitialize();
    }

    /**
     * When AppUtils disallows multiple languages, both the JVM default locale and the app
     * resources are switched to English, so string lookups and locale-aware formatting agree.
     */
    private void initDefaultLanguage() {
        defaultDeviceLanguage = Locale.getDefault().getLanguage();
        if (!AppUtils.canUseMultiLanguages()) {
            Resources res = app.getResources();
            Locale locale = new Locale("en");
            Locale.setDefault(locale);
            Configuration config = new Configuration();
            config.locale = locale;
            res.updateConfiguration(config, res.getDisplayMetrics());
        }
    }

    /**
     * Creates the billing singleton only when billing is enabled; with the constant false from
     * isNeedToUseGooglePlayBilling this does nothing.
     */
    private void initGoogleBilling() {
        if (isNeedToUseGooglePlayBilling()) {
            Logger.d("App", "initGoogleBilling()");
            GoogleBilling.getInstance();
        }
    }

    private void initMixpanel() {
        Logger.d("Mixpanel(App)", "initMixpanel() -> isNeedToInitMixpanel: " + isNeedToInitMixpanel());
        // With isNeedToInitMixpanel returning false, this returns before any Mixpanel instance or
        // super properties are created.
        if (!isNeedToInitMixpanel()) return;
        mixpanel = MixpanelAPI.getInstance(this, MixpanelAnalyticsEvents.getMixpanelToken(), true);
        MixpanelAnalyticsEvents.setMixpanelSuperProperties();
    }

    /**
     * Each key holds JSON saved by an earlier session; Gson returns null for a null string, so
     * nothing is sent when a key is absent. Each tracker removes its key after sending, so a
     * stored event is replayed only once.
     */
    private void checkIfNeedTrackEvent() {
        String sp_theory_video_view = preferences.getString("sp_theory_video_view", null);
        Gson gson = new Gson();
        TheoryVideoView theoryVideoView = gson.fromJson(sp_theory_video_view, TheoryVideoView.class);
        if (theoryVideoView != null) trackTheoryVideoView(theoryVideoView);

        String sp_exercise_view = preferences.getString("sp_exercise_view", null);
        ExerciseView exerciseView = gson.fromJson(sp_exercise_view, ExerciseView.class);
        if (exerciseView != null) trackExerciseView(exerciseView);
    }

    /**
     * The four context setters run before the exercise view is reported, then the stored JSON is
     * cleared so the next launch does not send it again.
     */
    private void trackExerciseView(ExerciseView exerciseView) {
        MixpanelAnalyticsEvents.setIsItemLocked(exerciseView.isLocked());
        MixpanelAnalyticsEvents.setVideoEntryPoint(exerciseView.getEntryPoint());
        MixpanelAnalyticsEvents.setTheorySubChapter(exerciseView.getTheorySubChapter());
        MixpanelAnalyticsEvents.setTheorySubSubChapter(exerciseView.getTheorySubSubChapter());
        MixpanelAnalyticsEvents.exerciseView(
                exerciseView.getExerciseId(),
                exerciseView.getExerciseName(),
                exerciseView.getVideos(),
                exerciseView.getVideosViewed(),
                exerciseView.getMistakeVideos(),
                exerciseView.getMistakesVideosViewed(),
                exerciseView.isActiveMusclesClicked()
        );
        // Storing null removes the key in SharedPreferences, so the next getString returns the
        // default null.
        preferences.edit().putString("sp_exercise_view", null).apply();
    }

    /**
     * Sends the same view to both analytics backends: the BI events get getEntryPoint and Mixpanel
     * gets getMixpanelEntryPoint, while chapter values, id, name, view time and length are shared.
     */
    private void trackTheoryVideoView(TheoryVideoView theoryVideoView) {
        AppAnalyticsEvents.BIEvents.setEntryPointVideo(theoryVideoView.getEntryPoint());
        AppAnalyticsEvents.BIEvents.setTheorySubChapter(theoryVideoView.getTheorySubChapter());
        AppAnalyticsEvents.BIEvents.setTheorySubSubChapter(theoryVideoView.getTheorySubSubChapter());
        AppAnalyticsEvents.BIEvents.theoryVideo_view(theoryVideoView.getVideoId(), theoryVideoView.getVideoName(),
                theoryVideoView.getViewTime(), theoryVideoView.getVideoLength());

        MixpanelAnalyticsEvents.setVideoEntryPoint(theoryVideoView.getMixpanelEntryPoint());
        MixpanelAnalyticsEvents.setTheorySubChapter(theoryVideoView.getTheorySubChapter());
        MixpanelAnalyticsEvents.setTheorySubSubChapter(theoryVideoView.getTheorySubSubChapter());
        MixpanelAnalyticsEvents.videoView(theoryVideoView.getVideoId(), theoryVideoView.getVideoName(),
                theoryVideoView.getViewTime(), theoryVideoView.getVideoLength());
        preferences.edit().putString("sp_theory_video_view", null).apply();
    }

    /**
     * Attaches the stored email to the Mixpanel profile only when the distinct id already equals
     * the stored global user id, as after identifyUser has run with it; a null user id never
     * matches, and guests are skipped.
     */
    public void setMixpanelUserProperty() {
        if (mixpanel == null || isGuest()) return;
        final String userId = preferences.getString("sp_user_global_id", null);
        final String userEmail = preferences.getString("email", null);
        Logger.d("Mixpanel(App.class)", "setMixpanelUserProperty() -> distinctId: " + mixpanel.getDistinctId() + " | userId: " + userId + " | userEmail: " + userEmail);
        if (mixpanel.getDistinctId().equals(userId) && !TextUtils.isEmpty(userEmail)) {
            Logger.d("Mixpanel(App.class)", "setMixpanelUserProperty() -> set user email: " + userEmail);
            mixpanel.getPeople().set("$email", userEmail);
        }
    }

    /**
     * Rebuilds every super property from scratch: clearSuperProperties runs right before
     * registering, so a property left out now, such as MM User ID after logout, disappears. The
     * user is identified first whenever a global id is stored.
     */
    public void setMixpanelSuperProperties() {
        if (mixpanel == null) return;
        final String userId = preferences.getString("sp_user_global_id", null);
        final PaidStatus paidStatus = PaidStatus.getPaidStatus();
        final boolean isPayingUser = paidStatus != null;
        final String appName = AppUtils.getAppNameForEvent();
        JSONObject properties = new JSONObject();
        if (!TextUtils.isEmpty(userId)) identifyUser(userId);
        try {
            if (!TextUtils.isEmpty(userId)) properties.put("MM User ID", userId);
            properties.put("Subscriber", AppUtils.booleanToString(isPayingUser));
            properties.put("Guest", AppUtils.booleanToString(isGuest()));
            if (!appName.isEmpty()) properties.put("App", appName);

            String stateOfFreeTrial = getStateOfFreeTrial();
            // Free Trial Status is sent for payers with any state, and for non-payers only when it
            // is Past; e.g. a non-payer in state True gets no such property, while a payer in
            // state False gets Free Trial Status False.
            if (isPayingUser || stateOfFreeTrial.equals("Past"))
                properties.put("Free Trial Status", stateOfFreeTrial);

            if (paidStatus != null) {
                // Plan and subscription names are title-cased here, while
                // setGlobalFirebaseAnalyticsSettings sends them unchanged.
                properties.put("Plan Type", AppUtils.toTitleCase(paidStatus.getCurrentPlan()));
                properties.put("Subscription Type", AppUtils.toTitleCase(paidStatus.getCurrentSubscription()));
            }
        } catch (JSONException e) {
            Logger.e("Mixpanel(App.class)", "setMixpanelSuperProperties() exception -> " + e);
        }
        Logger.d("Mixpanel(App.class)", "setMixpanelSuperProperties -> " + properties);
        mixpanel.clearSuperProperties();
        mixpanel.registerSuperProperties(properties);
    }

    /**
     * Returns True while the billing instance has freeTrialEnabled set, Past if preferences record
     * an earlier trial, otherwise False; with billing disabled the result is always False.
     */
    private String getStateOfFreeTrial() {
        String result = "False";
        if (isNeedToUseGooglePlayBilling()) {
            if (GoogleBilling.getInstance().freeTrialEnabled) {
                result = "True";
            } else if (isPreviouslyGotFreeTrial()) result = "Past";
        }
        return result;
    }

    public void resetMixpanel() {
        if (mixpanel == null) return;
        Logger.d("Mixpanel(App.class)", "resetMixpanel");
        mixpanel.reset();
    }

    public void identifyUser(String userId) {
        if (mixpanel == null) return;
        Logger.d("Mixpanel(App.class)", "identifyUser -> " + userId);
        mixpanel.identify(userId, true);
    }

    public static App getApp() {
        return app;
    }

    public AuthApiManager getAuthApiManager() {
        return authApiManager;
    }

    public ContentApiManager getContentApiManager() {
        return contentApiManager;
    }

    public AppComponent getAppComponent() {
        return appComponent;
    }

    public SharedPreferences getPreferences() {
        return preferences;
    }

    public BannerManager getBannerManager() {
        return bannerManager;
    }

    public PositiveExperienceProvider getPositiveExperienceProvider() {
        return positiveExperienceProvider;
    }

    public boolean isScreenOrientationLandscape() {
        return getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    /**
     * Returns the same injected instance as getPreferences; this no-argument method is separate
     * from Context.getSharedPreferences(String, int).
     */
    public SharedPreferences getSharedPreferences() {
        return preferences;
    }

    public LifecycleHandler getLifecycleHandler() {
        return lifecycleHandler;
    }

    public NetworkConnectionManager getNetworkConnectionManager() {
        return networkConnectionManager;
    }

    public String getDefaultDeviceLanguage() {
        return defaultDeviceLanguage;
    }

    /**
     * Prefers the visible activity and falls back to one that is still alive; null means neither
     * exists, and the callers then skip navigation.
     */
    @Nullable
    public Activity getCurrentAliveActivity() {
        Activity visibleActivity = lifecycleHandler.getVisibleActivity();
        if (visibleActivity == null) return lifecycleHandler.getAliveActivity();
        return visibleActivity;
    }

    /**
     * Null or empty text is ignored; the toast uses the application context, so it does not need a
     * live activity.
     */
    public void showToast(@Nullable CharSequence text) {
        if (!TextUtils.isEmpty(text)) Toast.makeText(app, text, Toast.LENGTH_LONG).show();
    }

    private boolean isPreviouslyGotFreeTrial() {
        return getSharedPreferences().getBoolean("sp_is_previously_got_free_trial", false);
    }

    /**
     * Guests have no token, so no server check is made for them. The user is fetched on an IO
     * thread and handled on the main thread because processCheckPaid may start activities;
     * failures go to logRxError.
     */
    private void checkUserPaymentStatus() {
        if (!isGuest()) {
            compositeSubscription.add(authApiManager.getUser()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(this::processCheckPaid, App::logRxError)
            );
        }
    }

    public void checkUserIAPSubscription() {
        if (isNeedToUseGooglePlayBilling()) {
            Logger.d("App", "GoogleBilling -> checkUserIAPSubscription");
            GoogleBilling.getInstance().checkUserPurchasedProducts();
        }
    }

    /**
     * Firebase uses sp_user_uid as the user id, whereas the Mixpanel code reads sp_user_global_id.
     * The bundle becomes the default parameters of later events; subscriber is yes only when a
     * PaidStatus exists, and only then are plan and subscription added.
     */
    public void setGlobalFirebaseAnalyticsSettings() {
        final String mmUserId = preferences.getString("sp_user_uid", null);
        final PaidStatus paidStatus = PaidStatus.getPaidStatus();
        final String subscriber = paidStatus == null ? "no" : "yes";
        Logger.d("FirebaseAnalytics(App.class)", "setGlobalFirebaseAnalyticsSettings -> mmUserId: " + mmUserId);
        mFirebaseAnalytics.setUserId(mmUserId);
        Bundle bundle = new Bundle();
        bundle.putString("mmUserId", mmUserId);
        bundle.putString("subscriber", subscriber);
        if (paidStatus != null) {
            bundle.putString("plan", paidStatus.getCurrentPlan());
            bundle.putString("subscription", paidStatus.getCurrentSubscription());
        }
        mFirebaseAnalytics.setDefaultEventParameters(bundle);
    }

    public void setFirebaseRemoteConfigSettings() {
        FirebaseRemoteConfig remoteConfig = FirebaseRemoteConfig.getInstance();
        // A minimum fetch interval of zero lets every fetch go to the server instead of being
        // served from cached values.
        remoteConfig.setConfigSettingsAsync(new FirebaseRemoteConfigSettings.Builder()
                .setMinimumFetchIntervalInSeconds(0L)
                .build());
        // Defaults come from the bundled XML resource and apply until fetched values are
        // activated.
        remoteConfig.setDefaultsAsync(R.xml.firebase_remote_config);
        try {
            // Only a successful fetch-and-activate reruns the experiment check; a failed task is
            // ignored.
            remoteConfig.fetchAndActivate().addOnCompleteListener(new OnCompleteListener<Boolean>() {
                @Override
                public void onComplete(@NonNull Task<Boolean> task) {
                    if (task.isSuccessful()) {
                        Logger.d("App", "setFirebaseRemoteConfigSettings() -> Fetch and activate succeeded");
                        MixpanelExperiments.checkExperiment();
                    }
                }
            });
        } catch (Exception e) {
            Logger.e("FirebaseRemoteConfigException", e.toString());
        }
        // The real-time listener is added whether or not the fetch above succeeds.
        setFirebaseRemoteConfigsUpdateListener();
    }

    public void setFirebaseRemoteConfigsUpdateListener() {
        final FirebaseRemoteConfig remoteConfig = FirebaseRemoteConfig.getInstance();
        // On each pushed update the new values are activated before the experiment check, so the
        // check reads current values; listener errors are only logged.
        remoteConfig.addOnConfigUpdateListener(new ConfigUpdateListener() {
            @Override
            public void onUpdate(@NonNull ConfigUpdate configUpdate) {
                remoteConfig.activate().addOnCompleteListener(new OnCompleteListener<Boolean>() {
                    @Override
                    public void onComplete(@NonNull Task<Boolean> task) {
                        if (task.isSuccessful()) {
                            Logger.d("App Mixpanel", "setFirebaseRemoteConfigsUpdateListener() -> Fetch and activate succeeded");
                            MixpanelExperiments.checkExperiment();
                        }
                    }
                });
            }

            @Override
            public void onError(@NonNull FirebaseRemoteConfigException error) {
                Logger.e("App", "setFirebaseRemoteConfigsUpdateListener() -> error: " + error.toString());
            }
        });
    }

    /**
     * Catches Throwable so an analytics failure never reaches the caller.
     */
    public static void logFacebookAnalytics(String eventName, Bundle params) {
        Logger.d("FirebaseAnalytics(App.class)", "logFacebookAnalytics -> eventName: " + eventName + ", params: " + params);
        try {
            AppEventsLogger.newLogger(getApp()).logEvent(eventName, params);
        } catch (Throwable throwable) {
            Logger.e("App", "logFacebookAnalytics: ", throwable);
        }
    }

    /**
     * For screenName "Workouts" this logs event mm_screen_view with the bundle item_id=Workouts;
     * the activity and class name only reach the debug log.
     */
    public static void logScreenLaunch(Activity activity, String screenName, String classSimpleName) {
        Logger.d("FirebaseAnalytics(App.class)", "logScreenLaunch -> screeName: " + screenName);
        logFirebaseAnalytics("mm_screen_view", "item_id", screenName, activity, screenName, classSimpleName);
    }

    public static void logFirebaseAnalytics(String eventName, String keyParam, String valueParam, Activity activity, String screenName, String classSimpleName) {
        Bundle params = new Bundle();
        params.putString(keyParam, valueParam);
        logFirebaseAnalytics(eventName, params, activity, screenName, classSimpleName);
    }

    /**
     * activity, screenName and classSimpleName appear only in the log line; the event itself gets
     * just the name and the bundle.
     */
    public static void logFirebaseAnalytics(String eventName, Bundle params, Activity activity, String screenName, String classSimpleName) {
        Logger.d("FirebaseAnalytics(App.class)", "logFirebaseAnalyticsEvent -> event: " + eventName + ", bundle: " + params + ", screenName: " + screenName + ", classSimpleName: " + classSimpleName);
        logFirebaseAnalyticsEventGeneral(eventName, params);
    }

    /**
     * Reads the analytics instance set in onCreate, so it must not run before the application is
     * created.
     */
    public static void logFirebaseAnalyticsEventGeneral(String event, @Nullable Bundle params) {
        Logger.d("FirebaseAnalytics(App.class)", "logFirebaseAnalyticsEventGeneral -> event: " + event + ", params: " + params);
        getApp().mFirebaseAnalytics.logEvent(event, params);
    }

    public static void trackMixpanelEvent(String name, JSONObject props) {
        if (getApp().mixpanel == null) return;
        Logger.d("Mixpanel(App.clas)", "trackMixpanelEvent -> event: " + name + ", params: " + props);
        getApp().mixpanel.track(name, props);
    }

    /**
     * getToken(false) does not force a refresh; the callback logs only whether a token arrived,
     * never the token itself.
     */
    private void logFirebaseInstallationsToken() {
        FirebaseInstallations.getInstance().getToken(false)
                .addOnCompleteListener(App::onInstallationsTokenComplete);
    }

    /**
     * If Crashlytics throws, the local log line is skipped as well; an IllegalStateException is
     * swallowed silently and any other failure is logged.
     */
    public static void logNonFatalToCrashlytics(String text) {
        try {
            FirebaseCrashlytics.getInstance().log(text);
            Logger.e("App", "send non fatal to crashlytics: " + text);
        } catch (Throwable throwable) {
            if (!(throwable instanceof IllegalStateException))
                Logger.e("App", "Cannot log to Crashlytics", throwable);
        }
    }

    /**
     * Same pattern as logNonFatalToCrashlytics, but the throwable is recorded as a non-fatal
     * exception instead of a log message.
     */
    public static void logToCrashlytics(Throwable error) {
        try {
            FirebaseCrashlytics.getInstance().recordException(error);
            Logger.e("App", "send crash to crashlytics: ", error);
        } catch (Throwable throwable) {
            if (!(throwable instanceof IllegalStateException))
                Logger.e("App", "Cannot log to Crashlytics", throwable);
        }
    }

    public boolean isAndroidIAPPurchased() {
        return preferences.getBoolean("sp_android_subscription", false);
    }

    /**
     * Fire-and-forget: the deletion runs on an IO thread, the emitted item is ignored, and an
     * error reaches the global Rx handler installed in onCreate.
     */
    public void clearFullDatabase() {
        compositeSubscription.add(clearFullDatabaseObserver()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe()
        );
    }

    /**
     * Navigation happens first and does not wait for the server: unless the current activity is a
     * LoginActivity, the task is replaced by WorkoutLoginActivity. Then, for a user with a token,
     * the server logout runs, and both its success and its failure clear session preferences and
     * the database, so local data is wiped even if the request fails.
     */
    public void makeHardLogoutForUser() {
        Activity currentActivity = getCurrentAliveActivity();
        if (currentActivity != null && !(currentActivity instanceof LoginActivity)) {
            Intent intent = new Intent(this, WorkoutLoginActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            currentActivity.finish();
        }

        if (!isGuest()) {
            compositeSubscription.add(authApiManager
                    .logOut()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(this::clearDataOnLogout, this::clearDataOnLogoutError));
        }
    }

    /**
     * True for a user who has no token yet has the login flag set.
     */
    public boolean isEnteredAsGuestBefore() {
        return isGuest() && isLoggedIn();
    }

    /**
     * A user without a stored token is treated as a guest.
     *
     * @return true if user is guest, otherwise false.
     */
    public boolean isGuest() {
        return TextUtils.isEmpty(preferences.getString("sp_token", null));
    }

    public boolean isLoggedIn() {
        return preferences.getBoolean("sp_login", false);
    }

    /**
     * Returns true if the paid status flag is stored in preferences.
     */
    public boolean isPremium() {
        return preferences.getBoolean("sp_premium", false);
    }

    /**
     * Return true is need to check Google Play Billing subscription for user
     */
    public static boolean isNeedToUseGooglePlayBilling() {
        // Returns a constant false, so initGoogleBilling, checkUserIAPSubscription and
        // getStateOfFreeTrial skip their billing branches.
        return false;
    }

    public static boolean isNeedToInitMixpanel() {
        // Constant false, so initMixpanel never creates the instance and every Mixpanel call in
        // this class returns early.
        return false;
    }

    /**
     * Only a successful response with a body can trigger logout, and only when the stored premium
     * flag is set but the body says not paid. Any exception is logged, and the subscription check
     * at the end runs in every case, including failed responses.
     */
    private void processCheckPaid(Response<LoginResponse> response) {
        try {
            if (response != null && response.isSuccessful()) {
                LoginResponse loginResponse = response.body();
                if (loginResponse != null) {
                    // A premium user whom the backend no longer reports as paid gets logged out.
                    if (isPremium() && !loginResponse.isPaid()) {
                        makeHardLogoutForUser();
                    }
                }
            }
        } catch (Throwable throwable) {
            Logger.e("App", "processCheckPaid", throwable);
        }
        getApp().checkUserIAPSubscription();
    }

    /**
     * Uses the external cache directory when it exists and is writable, creating it if missing;
     * otherwise it falls back to the internal cache directory.
     */
    public File createCacheDir() {
        File storage = App.this.getExternalCacheDir();
        if (storage != null && storage.canWrite()) {
            if (!storage.exists()) storage.mkdirs();
            return storage;
        }
        return App.this.getCacheDir();
    }

    /**
     * Disposes the precache's running subscriptions before replacing the task with the splash
     * activity; with no current activity the precache is still cleared but no navigation happens.
     */
    public void restartFromSplashScreen() {
        dataFromServerPrecache.clearCompositeSubscription();
        Activity currentActivity = getCurrentAliveActivity();
        if (currentActivity != null) {
            Intent intent = new Intent(App.this, WorkoutSplashActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            currentActivity.finish();
        }
    }

    /**
     * Replaces the whole task with the plans and workouts screen; nothing happens when there is no
     * current activity.
     */
    public void restartFromHomeScreen() {
        Activity currentActivity = getCurrentAliveActivity();
        if (currentActivity != null) {
            Intent intent = new Intent(App.this, PlansAndWorkoutsActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            currentActivity.finish();
        }
    }

    // -------------------------------------------------------------------------------------------------------------------------------------------
    // -------------------------------------------------------------------------------------------------------------------------------------------
    // -------------------------------------------------------------------------------------------------------------------------------------------
    // -------------------------------------------------------------------------------------------------------------------------------------------
    // -----------------------------------------------------Consumers-and-Forwarding-Methods----------------------------------------------------
    // -------------------------------------------------------------------------------------------------------------------------------------------
    // -------------------------------------------------------------------------------------------------------------------------------------------
    // -------------------------------------------------------------------------------------------------------------------------------------------
    // -------------------------------------------------------------------------------------------------------------------------------------------

    private static void logRxError(Throwable error) {
        // Logs locally and records the throwable in Crashlytics; it serves as the onError of
        // subscriptions and, through onRxError, as the global handler.
        Logger.e("RxJava", "OnError: ", error);
        App.logToCrashlytics(error);
    }

    private static void onRxError(Throwable error) {
        logRxError(error);
    }

    /**
     * Deletion runs on whatever thread subscribes, which clearFullDatabase sets to IO. It emits
     * one completed Completable and then completes; an exception thrown by clearDatabase is caught
     * by Observable.create and delivered as an error.
     */
    public Observable<Completable> clearFullDatabaseObserver() {
        return Observable.create(emitter -> { // clear database in new thread
            clearDatabase();
            emitter.onNext(Completable.complete());
            emitter.onComplete();
        });
    }

    /**
     * All deletions share a single transaction and commit together; only classes that
     * AppUtils.canRemoveRealmModel allows are removed, and the Realm is closed through RealmHelper
     * afterwards.
     */
    private void clearDatabase() {
        Realm realm = RealmHelper.get().getRealm();
        realm.beginTransaction();
        for (Class<? extends RealmModel> clazz : realm.getConfiguration().getRealmObjectClasses()) {
            if (AppUtils.canRemoveRealmModel(clazz))
                realm.delete(clazz);
        }
        realm.commitTransaction();
        RealmHelper.get().closeRealm(realm);
    }

    /**
     * Runs when the server logout succeeds; the error variant below does the same clearing, so
     * local data is removed either way.
     */
    private void clearDataOnLogout() throws Exception {
        clearData();
        Logger.d("App", "logout");
    }

    private void clearDataOnLogoutError(Throwable throwable) throws Exception {
        clearData();
        Logger.e("App", "BaseError", throwable);
    }

    /**
     * Session preferences are cleared synchronously, while the database deletion is scheduled on
     * an IO thread and finishes later.
     */
    private void clearData() {
        DrawerModel.clearSessionPreferences(preferences);
        clearFullDatabase();
    }

    private static void logInstallationsToken(Task<InstallationTokenResult> task) {
        if (task.isSuccessful() && task.getResult() != null) {
            Logger.d("FirebaseInstallationsToken", "Installation auth token received");
        } else {
            Logger.e("FirebaseInstallationsToken", "Unable to get Installation auth token");
        }
    }

    private static void onInstallationsTokenComplete(Task<InstallationTokenResult> task) {
        logInstallationsToken(task);
    }

    /**
     * The Adjust handlers below only write the callback data to the debug log; none of them change
     * app state.
     */
    private static void logAdjustAttribution(AdjustAttribution data) {
        Logger.d("Adjust", "Attribution callback called!");
        Logger.d("Adjust", "Attribution: " + data);
    }

    private static void onAdjustAttributionChanged(AdjustAttribution data) {
        logAdjustAttribution(data);
    }

    private static void logAdjustEventSuccess(AdjustEventSuccess data) {
        Logger.d("Adjust", "Event success callback called!");
        Logger.d("Adjust", "Event success data: " + data);
    }

    private static void onAdjustEventSucceeded(AdjustEventSuccess data) {
        logAdjustEventSuccess(data);
    }

    private static void logAdjustEventFailure(AdjustEventFailure data) {
        Logger.d("Adjust", "Event failure callback called!");
        Logger.d("Adjust", "Event failure data: " + data);
    }

    private static void onAdjustEventFailed(AdjustEventFailure data) {
        logAdjustEventFailure(data);
    }

    private static void logAdjustSessionSuccess(AdjustSessionSuccess data) {
        Logger.d("Adjust", "Session success callback called!");
        Logger.d("Adjust", "Session success data: " + data);
    }

    private static void onAdjustSessionSucceeded(AdjustSessionSuccess data) {
        logAdjustSessionSuccess(data);
    }

    private static void logAdjustSessionFailure(AdjustSessionFailure data) {
        Logger.d("Adjust", "Session failure callback called!");
        Logger.d("Adjust", "Session failure data: " + data);
    }

    private static void onAdjustSessionFailed(AdjustSessionFailure data) {
        logAdjustSessionFailure(data);
    }
}
