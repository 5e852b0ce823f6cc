/*
 * Base for drawer screens; adds logout on top of the pull-to-refresh model. For a signed-in,
 * non-guest user whose injector was available, logout first calls the server and then clears the
 * database. Only on success does it sign out of Google, reset analytics and wipe the session
 * preferences before telling the presenter. Guests, and models built without an injector, get the
 * local reset at once, with the database cleared in the background. clearSessionPreferences is
 * public and static and needs only a SharedPreferences.
 */
package air.com.musclemotion.model;

import air.com.musclemotion.App;
import air.com.musclemotion.GoogleBilling;
import air.com.musclemotion.di.AppComponent;
import air.com.musclemotion.interfaces.model.IDrawerBaseMA;
import air.com.musclemotion.interfaces.presenter.IDrawerBasePA;
import air.com.musclemotion.utils.AppAnalyticsEvents;
import air.com.musclemotion.utils.MixpanelAnalyticsEvents;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import androidx.annotation.NonNull;

import com.google.android.gms.auth.api.signin.GoogleSignInClient;

import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

public abstract class DrawerModel<T extends IDrawerBasePA.MA> extends PullToRefreshModel<T> implements IDrawerBaseMA {

    @Inject public GoogleSignInClient mGoogleSignInClient;

    /**
     * Stays null when injector() returned null, and logout then takes the local-only branch.
     */
    public DrawerContentInjection contentInjection;

    public DrawerModel(T presenter) {
        super(presenter);
        AppComponent appComponent = injector();
        if (appComponent != null) {
            this.contentInjection = new DrawerContentInjection(appComponent);
        }
    }

    @Override
    public void logout(Context context) {
        // With no presenter attached, nothing happens at all, not even the precache cleanup.
        if (getPresenter() != null) {
            SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
            if (!App.getApp().isGuest() && contentInjection != null) {
                getCompositeSubscription().add(
                        contentInjection.apiManager.logOut().andThen(App.getApp().clearFullDatabaseObserver())
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(completable -> clearSessionOnLogout(preferences, completable),
                                        error -> handleLogoutError(context, error)));
            } else {
                MixpanelAnalyticsEvents.logout();
                clearSessionPreferences(preferences);
                // onSuccessLogout is called right away, before this database clear finishes.
                getCompositeSubscription().add(
                        App.getApp().clearFullDatabaseObserver()
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe());

                getPresenter().onSuccessLogout();
            }
            // Runs synchronously in both branches, before the asynchronous server or database work
            // completes.
            App.dataFromServerPrecache.clearCompositeSubscription();
        }
    }

    /**
     * The Completable argument is ignored; its arrival only signals that the server logout and the
     * database clear have both finished.
     */
    private void clearSessionOnLogout(SharedPreferences preferences, Completable completable) {
        mGoogleSignInClient.signOut();
        MixpanelAnalyticsEvents.logout();
        App.getApp().resetMixpanel();
        clearSessionPreferences(preferences);
        getPresenter().onSuccessLogout();
    }

    /**
     * Resets every session key to a blank or default value. sp_server, sp_token and sp_paid_status
     * are set to null, which removes them. Because apply updates the in-memory values at once, the
     * analytics, billing and banner refreshes that follow already see the cleared session.
     */
    public static void clearSessionPreferences(@NonNull SharedPreferences preferences) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("sp_login", false);
        editor.putString("sp_user_uid", "");
        editor.putString("sp_user_global_id", "");
        editor.putBoolean("sp_ios_subscription", false);
        editor.putBoolean("sp_android_subscription", false);
        editor.putString("sp_android_subscription_id", "");
        editor.putLong("sp_expiration_date", 0);
        editor.putString("sp_subscription_id", "");
        editor.putString("sp_fs_subscription_id", "");
        editor.putString("sp_account_id", "");
        editor.putString("sp_fs_account_id", "");
        editor.putString("sp_auth_body", "");
        editor.putString("sp_auth_type", "");
        editor.putString("email", "");
        editor.putString("name", "");
        editor.putString("sp_server", null);
        editor.putString("sp_token", null);
        editor.putBoolean("sp_premium", false);
        editor.putString("sp_paid_status", null);
        editor.putInt("attempts_count", 0);
        editor.putLong("last_close_banner_time", -1);
        editor.apply();
        AppAnalyticsEvents.setGlobalFirebaseAnalyticsSettings();
        GoogleBilling.getInstance().resetIsSubscriptionInfoSentToServerAlready();
        updateDataDependsOnPreferences();
    }

    private static void updateDataDependsOnPreferences() {
        App.getApp().getBannerManager().reloadBannerInfo();
    }

    private void handleLogoutError(Context context, Throwable error) {
        // The Callable reruns the whole logout and returns null only because a Callable must
        // return a value. Whether and when it runs is left to handleError.
        handleError(error, () -> {
            logout(context);
            return null;
        });
    }
}
