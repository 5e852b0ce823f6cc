/*
 * The splash-screen model checks login state from SharedPreferences and reports it to the
 * presenter. On request it downloads plans and workouts together and replaces the local Realm
 * copies. Presenter callbacks are skipped whenever getPresenter() returns null. The Rx
 * subscription goes into the base model's composite disposable.
 */
package air.com.musclemotion.strength.mobile.model;

import air.com.musclemotion.App;
import air.com.musclemotion.R;
import air.com.musclemotion.common.AppError;
import air.com.musclemotion.entities.workout.PlanEntity;
import air.com.musclemotion.entities.workout.WorkoutEntity;
import air.com.musclemotion.model.BaseModel;
import air.com.musclemotion.network.api.WorkoutApiManager;
import air.com.musclemotion.realm.RealmHelper;
import air.com.musclemotion.strength.mobile.interfaces.model.IWorkoutSplashMA;
import air.com.musclemotion.strength.mobile.interfaces.presenter.IWorkoutSplashPA;

import android.content.SharedPreferences;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.realm.Realm;
import io.realm.RealmList;

import java.util.List;

import javax.inject.Inject;

public class WorkoutSplashModel extends BaseModel<IWorkoutSplashPA.MA> implements IWorkoutSplashMA {

    @Inject
    public WorkoutApiManager workoutApiManager;

    @Inject
    public SharedPreferences preferences;

    /**
     * injector().inject(this) runs in the constructor, so workoutApiManager and preferences are
     * filled before any method is called; using a field before that line would find it null.
     */
    public WorkoutSplashModel(IWorkoutSplashPA.MA presenter) {
        super(presenter);
        injector().inject(this);
    }

    @Override
    public void checkLogin() {
        // With no presenter nothing is checked. The preferences are left unchanged and no callback
        // fires.
        if (getPresenter() != null) {
            if (isLoggedIn()) {
                getPresenter().onLoginChecked(true);
            } else {
                notLogged();
            }
        }
    }

    private boolean isLoggedIn() {
        // The flag defaults to false, so a fresh install with no stored value counts as logged
        // out.
        return preferences.getBoolean("sp_login", false);
    }

    /**
     * Overwrites the stored token and resets the login flag before reporting false. apply() writes
     * asynchronously, so the callback can run before the change reaches disk.
     */
    private void notLogged() {
        preferences.edit()
                .putString("sp_token", "")
                .putBoolean("sp_login", false)
                .apply();
        getPresenter().onLoginChecked(false);
    }

    @Override
    public void updateDataFromServer() {
        // zip waits for one emission from each request and pairs them, so saveInDatabase runs only
        // when both plans and workouts have arrived; an error from either source skips the save
        // and goes to the error handler. observeOn moves only the callbacks below it to the main
        // thread.
        getCompositeDisposable().add(Observable.zip(
                workoutApiManager.getPlans(),
                workoutApiManager.getWorkouts(),
                this::saveInDatabase
        )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> {
                    // The zipped value is only a completion signal; its content is ignored.
                    if (getPresenter() != null) {
                        getPresenter().dataUpdated();
                    }
                }, throwable -> {
                    if (getPresenter() != null) {
                        // Every failure type maps to one generic launch-error message, so the
                        // throwable's own detail never reaches the presenter.
                        getPresenter().onError(new AppError(App.getApp().getString(R.string.unknown_launch_error)));
                    }
                }));
    }

    // Replaces all stored plans and workouts with the fetched ones.
    private Object saveInDatabase(List<PlanEntity> plans, RealmList<WorkoutEntity> workouts) {
        Realm realm = RealmHelper.get().getRealm();
        realm.beginTransaction();
        // Deleting before inserting drops entries the server no longer returns, which
        // insertOrUpdate alone would keep: stored plans A and B with a fetched list of B and C
        // leave only B and C. All changes share one transaction, so readers see either the old set
        // or the new one.
        realm.where(PlanEntity.class).findAll().deleteAllFromRealm();
        realm.where(WorkoutEntity.class).findAll().deleteAllFromRealm();
        realm.insertOrUpdate(plans);
        realm.insertOrUpdate(workouts);
        realm.commitTransaction();
        // The Realm instance is obtained and closed within this method, so no Realm object escapes
        // it.
        RealmHelper.get().closeRealm(realm);
        return "";
    }
}
