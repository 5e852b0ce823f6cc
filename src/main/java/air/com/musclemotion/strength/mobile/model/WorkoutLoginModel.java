/*
 * Refreshes the local workout catalogue after login. The server's plans and workouts are fetched
 * together and replace every stored PlanEntity and WorkoutEntity row in one Realm transaction. The
 * presenter is then told the data is updated. clearDatabase wipes local data without reporting
 * back.
 */
package air.com.musclemotion.strength.mobile.model;

import air.com.musclemotion.App;
import air.com.musclemotion.R;
import air.com.musclemotion.common.AppError;
import air.com.musclemotion.di.AppComponent;
import air.com.musclemotion.entities.workout.PlanEntity;
import air.com.musclemotion.entities.workout.WorkoutEntity;
import air.com.musclemotion.model.BaseModel;
import air.com.musclemotion.model.LoginModelBase;
import air.com.musclemotion.network.api.WorkoutApiManager;
import air.com.musclemotion.realm.RealmHelper;
import air.com.musclemotion.strength.mobile.interfaces.model.IWorkoutLoginMA;
import air.com.musclemotion.strength.mobile.interfaces.presenter.IWorkoutLoginPA;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.realm.Realm;
import io.realm.RealmList;

import java.util.List;

import javax.inject.Inject;

public class WorkoutLoginModel extends LoginModelBase implements IWorkoutLoginMA {

    @Inject
    public WorkoutApiManager workoutApi;

    public WorkoutLoginModel(IWorkoutLoginPA.MA presenter) {
        super(presenter);
        // Injection is skipped when injector() returns null, leaving workoutApi unset.
        AppComponent appComponent = injector();
        if (appComponent != null) {
            appComponent.inject(this);
        }
    }

    @Override
    public void updateData() {
        // zip pairs the first emission of each request; if either request fails, the combined
        // stream fails and nothing is written.
        getCompositeDisposable().add(Observable.zip(workoutApi.getPlans(), workoutApi.getWorkouts(),
                this::saveInDatabase)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                            if (getPresenter() != null) {
                                ((IWorkoutLoginPA.MA) getPresenter()).dataUpdated();
                            }
                        },
                        throwable -> {
                            if (getPresenter() != null) {
                                // The original throwable is dropped; the user sees only the fixed
                                // unknown-launch-error string.
                                getPresenter().onError(new AppError(App.getApp().getString(R.string.unknown_launch_error)));
                            }
                        }));
    }

    /**
     * Deleting and inserting inside one transaction means rows absent from the response are
     * removed, and readers see the old set or the new one. The returned "" is only zip's combined
     * value, which the subscriber ignores.
     */
    private Object saveInDatabase(List<PlanEntity> plans, RealmList<WorkoutEntity> workouts) {
        Realm db = RealmHelper.get().getRealm();
        db.beginTransaction();

        db.where(PlanEntity.class).findAll().deleteAllFromRealm();
        db.where(WorkoutEntity.class).findAll().deleteAllFromRealm();

        db.insertOrUpdate(plans);
        db.insertOrUpdate(workouts);

        db.commitTransaction();
        // Closes the Realm instance obtained at the start of this method, after the commit.
        RealmHelper.get().closeRealm(db);
        return "";
    }

    @Override
    public void clearDatabase() {
        // No result or error callback: completion is not reported to the presenter.
        getCompositeDisposable().add(BaseModel.clearLocalData()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe());
    }

}
