/*
 * Looks up one plan by id on an io thread and delivers a detached copy to the presenter on the
 * main thread. If no plan is found, or anything else fails, the presenter gets an AppError
 * instead. Both outcomes check first that the presenter still exists.
 */
package air.com.musclemotion.model;

import air.com.musclemotion.App;
import air.com.musclemotion.R;
import air.com.musclemotion.common.AppError;
import air.com.musclemotion.entities.workout.PlanEntity;
import air.com.musclemotion.interfaces.workout.model.IWorkoutPlanMA;
import air.com.musclemotion.interfaces.workout.presenter.IWorkoutPlanPA;
import air.com.musclemotion.realm.RealmHelper;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.realm.Realm;

/**
 * Reads a plan from the local store.
 */
public class WorkoutPlanModel extends BaseModel<IWorkoutPlanPA.MA> implements IWorkoutPlanMA {

    public WorkoutPlanModel(IWorkoutPlanPA.MA presenter) {
        super(presenter);
    }

    @Override
    public void loadPlan(String planId) {
        getCompositeDisposable().add(Observable.<PlanEntity>create(emitter -> {
                    Realm realm = RealmHelper.get().getRealm();
                    PlanEntity plan = realm.where(PlanEntity.class).equalTo("id", planId).findFirst();
                    // A missing plan becomes an error carrying the localized plan_not_found text,
                    // so the presenter gets onError rather than planLoaded.
                    if (plan == null) {
                        emitter.onError(new Throwable(App.getApp().getString(R.string.plan_not_found)));
                    } else {
                        // copyFromRealm detaches the plan so it stays usable on the main thread
                        // after the Realm is closed below.
                        emitter.onNext(realm.copyFromRealm(plan));
                        emitter.onComplete();
                    }
                    // Runs after either onError or onComplete, so the Realm is closed in both
                    // outcomes unless the query itself throws.
                    RealmHelper.get().closeRealm(realm);
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(plan -> {
                    if (getPresenter() != null) {
                        getPresenter().planLoaded(plan);
                    }
                }, throwable -> {
                    // Every failure, including the missing plan, reaches the presenter wrapped in
                    // AppError. With no presenter the error is dropped.
                    if (getPresenter() != null) {
                        getPresenter().onError(new AppError(throwable));
                    }
                }));
    }
}
