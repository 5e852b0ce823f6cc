/*
 * Runs the launch flow. It starts model setup, waits for banner data or timeouts, looks up any
 * incoming link, then walks tutorial, login and sync checks to pick the next screen. One Handler
 * holds the timed steps, and isHandlerRunning marks a pending step so canCheckDeferred can run
 * checkDeferred early. Only the notification permission callback sets canNavigate; until then
 * goToScreen stores the latest direction, and notificationPermissionSelected replays it.
 */
package air.com.musclemotion.presenter;

import air.com.musclemotion.common.AppError;
import air.com.musclemotion.common.Logger;
import air.com.musclemotion.interfaces.model.IBaseMA;
import air.com.musclemotion.interfaces.model.ISplashMA;
import air.com.musclemotion.interfaces.presenter.ISplashPA;
import air.com.musclemotion.interfaces.view.ISplashVA;
import air.com.musclemotion.model.SplashDirections;
import air.com.musclemotion.model.SplashModel;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.tasks.Task;
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;
import com.google.firebase.dynamiclinks.PendingDynamicLinkData;

public class SplashPresenter extends SplashDeferredPresenter implements ISplashPA.VA, ISplashPA.MA {
    /**
     * Fallback wait of 10 seconds, in milliseconds, for each timed step when the model does not
     * signal sooner.
     */
    private static final long SPLASH_DELAY = 10000;

    /**
     * Created on the constructing thread, so posted steps run on that thread's looper.
     * hideProgressView and canCheckDeferred clear all its callbacks together.
     */
    private Handler handler;
    private boolean isHandlerRunning;
    private boolean canNavigate;

    /**
     * Direction requested while navigation was still blocked; null when none has been requested.
     */
    private SplashDirections splashDirection;

    public SplashPresenter(ISplashVA view) {
        super(view);

        isHandlerRunning = false;

        handler = new Handler();
        canNavigate = false;
        splashDirection = null;
    }

    /**
     * Every pending timed step is cancelled before the view is unlocked, so after an error or
     * destroy no delayed bannerDataReady or checkDeferred fires.
     */
    private void hideProgressView() {
        handler.removeCallbacksAndMessages(null);
        if (getView() != null) {
            ((ISplashVA) getView()).unlockUi();
        }
    }

    @NonNull
    @Override
    public final IBaseMA createModelInstance() {
        return new SplashModel(this);
    }

    /**
     * Starts the model work and schedules bannerDataReady after SPLASH_DELAY as a fallback; with a
     * null model nothing is scheduled.
     */
    @Override
    public void onViewCreated() {
        Logger.logLaunchingApplication();

        if (getModel() != null) {
            ((ISplashMA) getModel()).initFirstLaunchDate();
            ((ISplashMA) getModel()).initBannerData();
            ((ISplashMA) getModel()).loadPositiveExperiences();
            isHandlerRunning = true;
            handler.postDelayed(() -> {
                bannerDataReady();
            }, SPLASH_DELAY);
        }
    }

    @Override
    public void onError(@Nullable AppError appError) {
        super.onError(appError);
        hideProgressView();
    }

    @Override
    public void serverNotAvailable(boolean isUserSynchronized) {
        if (getView() != null) {
            ((ISplashVA) getView()).showServerErrorDialog(isUserSynchronized);
        }
    }

    /**
     * Schedules checkDeferred after another SPLASH_DELAY, so the wait from view creation can reach
     * 20 seconds when nothing calls canCheckDeferred.
     */
    @Override
    public void bannerDataReady() {
        if (getModel() != null) {
            ((ISplashMA) getModel()).loadPositiveExperiences();
        }

        isHandlerRunning = true;
        handler.postDelayed(this::checkDeferred, SPLASH_DELAY);
    }

    /**
     * Cancels the timers and runs checkDeferred at once, but only while a timed step was pending.
     * Once checkDeferred has run, the flag is false and this does nothing.
     */
    @Override
    public void canCheckDeferred() {
        handler.removeCallbacksAndMessages(null);
        if (isHandlerRunning) {
            checkDeferred();
        }
    }

    /**
     * Context, view and model are required; otherwise the flow stops with no navigation. A
     * non-empty path extra goes straight to onAppDataPrepared. Without one, the link is looked up
     * asynchronously through Firebase Dynamic Links, and onDeferredLinkResult handles the answer.
     */
    private void checkDeferred() {
        isHandlerRunning = false;
        if (getContext() != null && getView() != null && getModel() != null) {
            Intent intent = ((ISplashVA) getView()).getAppIntent();
            Bundle bundle = intent.getExtras();
            String path = null;
            if (bundle != null) {
                path = bundle.getString("path", null);
            }
            if (!TextUtils.isEmpty(path)) {
                Uri uri = new Uri.Builder().path(path).build();
                onAppDataPrepared();
            } else {
                FirebaseDynamicLinks.getInstance().
                    getDynamicLink(intent).
                    addOnCompleteListener(task -> onDeferredLinkResult(intent, task));
            }
        }
    }

    /**
     * A failed lookup falls back to the intent's data URI. A link's last path segment is mapped
     * through the model's getDeepLinkUrl. An empty segment, or no mapped URL with a segment not
     * ending in p, goes through checkDeepLinkUri. Each branch ends in onAppDataPrepared, either
     * directly or through the helpers.
     */
    private void onDeferredLinkResult(Intent intent, Task task) {
        if (!task.isSuccessful()) {
            checkUriFromIntent(intent);
            return;
        }

        if (task.getResult() != null &&
                ((PendingDynamicLinkData) task.getResult()).getLink() != null &&
                getModel() != null) {
            Uri deepLink = ((PendingDynamicLinkData) task.getResult()).getLink();
            String deepLinkPath = deepLink.getLastPathSegment();
            if (!TextUtils.isEmpty(deepLinkPath)) {
                String deepLinkUrl = ((ISplashMA) getModel()).getDeepLinkUrl(deepLinkPath);
                if (!TextUtils.isEmpty(deepLinkUrl)) {
                    Uri uri = Uri.parse(deepLinkUrl);
                    if (uri == null) {
                        checkDeepLinkUri(deepLink);
                    } else {
                        onAppDataPrepared();
                    }
                } else {
                    // The segment is lower-cased first, so a trailing P also counts.
                    if (!deepLinkPath.toLowerCase().endsWith("p")) {
                        checkDeepLinkUri(deepLink);
                    } else {
                        onAppDataPrepared();
                    }
                }
            } else {
                checkDeepLinkUri(deepLink);
            }
        } else {
            // No link data, or a missing model, falls back to the intent's data URI.
            checkUriFromIntent(intent);
        }
    }

    private void checkUriFromIntent(Intent intent) {
        Uri uri = intent.getData();
        if (uri != null) {
            String deepLink = "https://links.example/" + uri.getAuthority() + uri.getPath();
            Uri deepLinkUri = new Uri.Builder().path(deepLink).build();
            onAppDataPrepared();
        } else {
            onAppDataPrepared();
        }
    }

    private void checkDeepLinkUri(Uri uri) {
        if (uri != null) {
            String deepLink = "https://links.example/" + uri.getAuthority() + uri.getPath();
            Uri deepLinkUri = new Uri.Builder().path(deepLink).build();
            onAppDataPrepared();
        } else {
            onAppDataPrepared();
        }
    }

    /**
     * Starts the screen decision with the model's tutorial check; without a model the flow stops
     * here.
     */
    private void onAppDataPrepared() {
        if (getModel() != null) {
            ((ISplashMA) getModel()).checkTutorial();
        }
    }

    /**
     * A true tutorial flag opens the intro. Otherwise login is checked, or the login screen is
     * chosen when no model exists. Nothing happens once the view is gone.
     */
    @Override
    public void onTutorialChecked(boolean isTutorialChecked) {
        if (getView() != null) {
            if (isTutorialChecked) {
                goToScreen(SplashDirections.INTRO);
            } else {
                if (getModel() != null) {
                    ((ISplashMA) getModel()).checkLogin();
                } else {
                    goToScreen(SplashDirections.LOGIN);
                }
            }
        }
    }

    /**
     * Logged-in users get the model's update check, and others go to login. With no model, a
     * logged-in user is not routed here.
     */
    @Override
    public void onLoginChecked(boolean isLoggedIn) {
        if (getView() != null) {
            if (isLoggedIn) {
                if (getModel() != null) {
                    ((ISplashMA) getModel()).checkLastUpdates();
                }
            } else {
                goToScreen(SplashDirections.LOGIN);
            }
        }
    }

    @Override
    public void syncFinished() {
        if (getView() != null) {
            goToScreen(SplashDirections.MAIN);
        }
    }

    @Override
    public void onConnectionError() {
        if (getView() != null) {
            goToScreen(SplashDirections.DOWNLOAD);
        }
    }

    /**
     * Chooses main or login from the model's current login state when the user cancels a retry.
     */
    @Override
    public void cancelRetryRequestClicked() {
        if (getModel() != null && getView() != null) {
            if (((ISplashMA) getModel()).isLoggedIn()) {
                goToScreen(SplashDirections.MAIN);
            } else {
                goToScreen(SplashDirections.LOGIN);
            }
        }
    }

    /**
     * Before canNavigate is set, the direction is only stored, and a later call overwrites it, so
     * the last request wins. A null direction or a missing view does nothing. For example,
     * onLoginChecked(false) before the permission answer stores LOGIN, which
     * notificationPermissionSelected then opens.
     */
    private void goToScreen(SplashDirections splashDirection) {
        if (getView() != null) {
            if (canNavigate && splashDirection != null) {
                switch (splashDirection) {
                    case MAIN:
                        ((ISplashVA) getView()).goMain();
                        break;
                    case INTRO:
                        ((ISplashVA) getView()).goIntro();
                        break;
                    case LOGIN:
                        ((ISplashVA) getView()).goLogin();
                        break;
                    case DOWNLOAD:
                        ((ISplashVA) getView()).goMyDownloads();
                        break;
                }
            } else {
                this.splashDirection = splashDirection;
            }
        }
    }

    /**
     * If no direction is stored yet, goToScreen does nothing here, and the next routing call
     * navigates directly.
     */
    @Override
    public void notificationPermissionSelected() {
        canNavigate = true;
        goToScreen(splashDirection);
    }

    @Override
    public boolean needToTrackNotificationPermission() {
        if (getModel() != null) {
            return ((ISplashMA) getModel()).needToTrackNotificationPermission();
        } else {
            return false;
        }
    }

    @Override
    public void notificationPermissionTracked() {
        if (getModel() != null) {
            ((ISplashMA) getModel()).notificationPermissionTracked();
        }
    }

    @Override
    public void onFirstLaunchClick() {
        if (getView() != null) {
            ((ISplashVA) getView()).onTrackFirstLaunchClick();
        }
    }

    @Override
    public void onLaunchClick() {
        if (getView() != null) {
            ((ISplashVA) getView()).onTrackLaunchClick();
        }
    }

    /**
     * Timers are cancelled before the base cleanup so no posted step runs on a destroyed
     * presenter.
     */
    @Override
    public void onDestroy() {
        hideProgressView();

        super.onDestroy();
    }
}
