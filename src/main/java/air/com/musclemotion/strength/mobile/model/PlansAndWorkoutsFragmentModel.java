/*
 * Screen model for plans and workouts: it fetches plans and workouts from the server together,
 * replaces the local Realm copies in one transaction, reads plans back as detached objects, and
 * turns a day's workout id wrappers into plain strings. Every result is delivered on the Android
 * main thread to the presenter, and each callback checks the presenter for null first. All
 * subscriptions go into the inherited composite disposable; loadWorkouts clears it before adding
 * its own, so a still-running refresh or plan load is disposed when workouts are requested.
 */
package air.com.musclemotion.strength.mobile.model;

import air.com.musclemotion.App;
import air.com.musclemotion.R;
import air.com.musclemotion.common.AppError;
import air.com.musclemotion.common.Logger;
import air.com.musclemotion.entities.workout.PlanEntity;
import air.com.musclemotion.entities.workout.WorkoutEntity;
import air.com.musclemotion.model.PullToRefreshModel;
import air.com.musclemotion.network.api.WorkoutApiManager;
import air.com.musclemotion.realm.RealmHelper;
import air.com.musclemotion.realm.RealmString;
import air.com.musclemotion.strength.mobile.interfaces.model.IPlansAndWorkoutsFragmentMA;
import air.com.musclemotion.strength.mobile.interfaces.presenter.IPlansAndWorkoutsFragmentPA;

import android.content.SharedPreferences;

import androidx.annotation.NonNull;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.realm.Realm;
import io.realm.RealmList;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import unnamed.SharedHelpers;

public class PlansAndWorkoutsFragmentModel extends PullToRefreshModel<IPlansAndWorkoutsFragmentPA.MA> implements IPlansAndWorkoutsFragmentMA {

    @Inject public WorkoutApiManager workoutApiManager;
    @Inject public SharedPreferences preferences;

    private String userId;

    /**
     * Reads the stored user id once and caches it; if the key is absent the result is null, and
     * because null is not cached the preferences are read again on the next call. Needs
     * preferences to be injected, which the constructor does.
     */
    @Override
    public String getUserId() {
        if (userId == null)
            userId = preferences.getString("sp_user_uid", null);
        return userId;
    }

    /**
     * Injection runs only after the superclass constructor returns, so the injected fields are
     * still null during super(presenter).
     */
    public PlansAndWorkoutsFragmentModel(IPlansAndWorkoutsFragmentPA.MA presenter) {
        super(presenter);
        injector().inject(this);
    }

    @Override
    public void updateDataFromServer() {
        // plans and workouts are stored together on the io thread once both have arrived
        getCompositeDisposable().add(Observable.zip(
                workoutApiManager.getPlans(),
                workoutApiManager.getWorkouts(),
                this::saveToDatabase)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    // The zipped result carries no data; the presenter is only told that the
                    // stored data changed.
                    if (getPresenter() != null)
                        getPresenter().dataUpdated();
                }, error -> {
                    if (getPresenter() != null)
                        getPresenter().onError(new AppError(App.getApp().getString(R.string.unknown_launch_error)));
                }));
    }

    @Override
    public void loadAllPlansFromDatabase() {
        getCompositeDisposable().add(
                getAllPlans()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(result -> {
                            if (getPresenter() != null)
                                getPresenter().plansLoaded(getUserId(), result);
                        }));
    }

    private Observable<List<PlanEntity>> getAllPlans() {
        return Observable.create(e -> {
            Realm db = SharedHelpers.getRealm();
            // copyFromRealm detaches the plans, so they remain usable after the realm is closed on
            // the next line and when handed to the main thread.
            List<PlanEntity> plans = db.copyFromRealm(db.where(PlanEntity.class).findAll());
            RealmHelper.get().closeRealm(db);
            e.onNext(plans);
            e.onComplete();
        });
    }

    @Override
    public void loadWorkouts(String day, @NonNull List<RealmString> workouts) {
        getCompositeDisposable().clear();
        getCompositeDisposable().add(
                convertWorkoutsIds(workouts).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    if (getPresenter() != null)
                        getPresenter().workoutsLoaded(day, result);
                }, error -> {
                    Logger.e("PlansAndWorkoutsFragmentModel",
                            "loadWorkouts(String day, @NonNull List<RealmString> workouts)", error);
                    // On failure the presenter still gets an empty list for the day, so the
                    // screen is not left waiting.
                    if (getPresenter() != null)
                        getPresenter().workoutsLoaded(day, new ArrayList<>());
                }));
    }

    private Observable<ArrayList<String>> convertWorkoutsIds(@NonNull List<RealmString> workouts) {
        return Observable.create(e -> {
            // Keeps the input order; an empty list yields an empty list rather than an error.
            ArrayList<String> workoutIds = new ArrayList<>();
            for (RealmString workoutId : workouts) {
                workoutIds.add(workoutId.getValue());
            }
            e.onNext(workoutIds);
            e.onComplete();
        });
    }

    /**
     * Zip combiner: deleting every stored plan and workout before inserting, all inside one
     * transaction, removes entries missing from the server response and keeps readers from seeing
     * a half-replaced set. The subscriber in updateDataFromServer ignores the returned value.
     */
    private Object saveToDatabase(List<PlanEntity> plans, RealmList<WorkoutEntity> workouts) {

        Realm realm = RealmHelper.get().getRealm();
        realm.beginTransaction();
        realm.where(PlanEntity.class).findAll().deleteAllFromRealm();
        realm.where(WorkoutEntity.class).findAll().deleteAllFromRealm();
        realm.insertOrUpdate(plans);
        realm.insertOrUpdate(workouts);
        realm.commitTransaction();
        RealmHelper.get().closeRealm(realm);
        return "";
    }
}
