/*
 * Presenter for the profile screen that forwards view actions (logout, language, measuring system,
 * log upload) to the model and turns model callbacks into view updates. Work starts in
 * onViewCreated, which asks the model to load the profile; profileLoaded later stores it and shows
 * its coaches. Every model or view call is guarded by a null check, so a call made while either is
 * absent is silently dropped.
 */
package air.com.musclemotion.strength.mobile.presenter;

import air.com.musclemotion.common.Logger;
import air.com.musclemotion.entities.ClientEntity;
import air.com.musclemotion.interfaces.model.IBaseMA;
import air.com.musclemotion.presenter.BasePresenter;
import air.com.musclemotion.strength.mobile.interfaces.model.IMyProfileFragmentMA;
import air.com.musclemotion.strength.mobile.interfaces.presenter.IMyProfileFragmentPA;
import air.com.musclemotion.strength.mobile.interfaces.view.IMyProfileFragmentVA;
import air.com.musclemotion.strength.mobile.model.MyProfileModel;

import android.app.Activity;

import androidx.annotation.NonNull;

public class MyProfilePresenter extends BasePresenter implements IMyProfileFragmentPA.MA, IMyProfileFragmentPA.VA {

    /**
     * Last profile passed to profileLoaded; it stays null until the model reports one.
     */
    private ClientEntity myProfile = null;

    public MyProfilePresenter(@NonNull IMyProfileFragmentVA view) {
        super(view);
    }

    @Override
    @NonNull
    public final IBaseMA createModelInstance() {
        return new MyProfileModel(this);
    }

    @Override
    public void onViewCreated() {
        if(getModel() != null) {
            ((IMyProfileFragmentMA)getModel()).loadProfile();
        }
    }

    @Override
    public void registerLanguageChangeListener() {

    }

    @Override
    public void logout() {
        // The progress view shown here is cleared through unlockUi in onSuccessLogout.
        if(getView() != null) {
            ((IMyProfileFragmentVA)getView()).showProgressView();
        }

        if(getModel() != null) {
            ((IMyProfileFragmentMA)getModel()).logout(getContext());
        }
    }

    @Override
    public void saveLanguage(String language) {
        if(getModel() != null) {
            ((IMyProfileFragmentMA)getModel()).saveNewLanguage(language);
        }
    }

    @Override
    public void sendLanguageToTheServer() {
        if(getModel() != null) {
            ((IMyProfileFragmentMA)getModel()).saveLanguageOnServer();
        }
    }

    @Override
    public void sendLogs() {
        // getContext() is cast to Activity, so this works only while the presenter's context is an
        // Activity; any other context makes the cast throw ClassCastException.
        Logger.sendLogs((Activity) getContext(), false);
    }

    @Override
    public void profileLoaded(ClientEntity profile) {
        myProfile = profile;
        // profile must be non-null whenever a view is attached, because getCoaches is called on it
        // right away.
        if(getView() != null) {
            ((IMyProfileFragmentVA)getView()).unlockUi();
            ((IMyProfileFragmentVA) getView()).showProfileInfo(myProfile.getCoaches());
        }
    }

    @Override
    public void syncDataCleared() {
        if(getView() != null) {
            ((IMyProfileFragmentVA)getView()).syncDataCleared();
        }
    }

    @Override
    public String getMeasuringSystem() {
        if(getModel() != null) {
            return ((IMyProfileFragmentMA)getModel()).getMeasuringSystem();
        } else {
            // With no model there is no stored setting to read, so metric is returned as the
            // default.
            return "metric";
        }
    }

    @Override
    public void setMeasuringSystem(String newSystem) {
        if(getModel() != null) {
            ((IMyProfileFragmentMA)getModel()).setMeasuringSystem(newSystem);
        }
    }

    @Override
    public void saveMeasuringSystem() {
        if(getModel() != null) {
            ((IMyProfileFragmentMA)getModel()).saveMeasuringSystem();
        }
    }

    @Override
    public void authenticationError() {
        // Unlike onSuccessLogout, this sends the view to logout without calling unlockUi first.
        if(getView() != null) {
            ((IMyProfileFragmentVA)getView()).logout();
        }
    }

    @Override
    public void onSuccessLogout() {
        if(getView() != null) {
            ((IMyProfileFragmentVA)getView()).unlockUi();
            ((IMyProfileFragmentVA)getView()).logout();
        }
    }
}
