/*
 * Keeps the language in the preferences and on the server, and reports to the presenter when it
 * may be null. The three fields are used without null checks, so they must be injected before any
 * of these methods runs.
 */
package air.com.musclemotion.model;

import air.com.musclemotion.App;
import air.com.musclemotion.common.tracking.PositiveExperienceProvider;
import air.com.musclemotion.interfaces.model.IBaseLanguageMA;
import air.com.musclemotion.interfaces.presenter.IBaseLanguagePA;
import air.com.musclemotion.network.api.AuthApiManager;
import air.com.musclemotion.utils.AppUtils;

import android.content.SharedPreferences;

import javax.inject.Inject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * The user's language: kept in "sp_language", taken from the device when the profile has none,
 * and sent to the server.
 */
public abstract class BaseLanguageModel<T extends IBaseLanguagePA.MA> extends BaseModel<T> implements IBaseLanguageMA {
    @Inject
    public AuthApiManager apiManager;
    @Inject
    public SharedPreferences preferences;
    @Inject
    public PositiveExperienceProvider positiveExperienceProvider;

    public BaseLanguageModel(T presenter) {
        super(presenter);
    }

    /**
     * The device language when the app has it, else the default one.
     */
    @Override
    public void detectDeviceLanguage() {
        String language = AppUtils.toSupportedLanguage(App.getApp().getDefaultDeviceLanguage());
        // Saved before the presenter hears of it, so the stored value already matches what
        // languageDetected receives.
        saveLanguage(language);
        if (getPresenter() != null) {
            getPresenter().languageDetected(language);
        }
    }

    @Override
    public void saveLanguage(String language) {
        // Both keys get the same value; apply updates the in-memory preferences at once and writes
        // the file in the background.
        preferences.edit()
                .putString("sp_language", language)
                .putString("sp_old_user_language", language)
                .apply();
        positiveExperienceProvider.updateData();
    }

    @Override
    public void sendLanguageToTheServer() {
        // The language is read back from the preferences, falling back to
        // AppUtils.getDefaultLanguage when the key is missing; the request runs on the io
        // scheduler and its result arrives on the main thread.
        getCompositeDisposable().add(apiManager.updateLanguage(preferences.getString("sp_language", AppUtils.getDefaultLanguage()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(client -> {
                    if (getPresenter() != null) {
                        getPresenter().syncDataCleared();
                    }
                }, throwable -> handleError(throwable, () -> {
                    // This callable sends again, but BaseModel.handleError does not call it; a
                    // retry happens only through an override that runs the action.
                    sendLanguageToTheServer();
                    return null;
                })));
    }
}
