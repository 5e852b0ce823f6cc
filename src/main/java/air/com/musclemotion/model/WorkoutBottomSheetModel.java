/*
 * Loads the workouts for the given ids off the main thread and hands the list to the presenter on
 * the main thread. The read runs in fromCallable on the io scheduler. It copies each found workout
 * out of Realm so the objects stay usable after the Realm closes. The subscription is added to the
 * model's composite disposable.
 */
package air.com.musclemotion.model;

import air.com.musclemotion.entities.workout.WorkoutEntity;
import air.com.musclemotion.interfaces.workout.model.IWorkoutsBottomSheetMA;
import air.com.musclemotion.interfaces.workout.presenter.IWorkoutsBottomSheetPA;
import air.com.musclemotion.realm.RealmHelper;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.realm.Realm;

/**
 * Reads the workouts of a day from the local store, in the order of their ids. Ids with no stored
 * workout are skipped.
 */
public class WorkoutBottomSheetModel extends BaseModel<IWorkoutsBottomSheetPA.MA> implements IWorkoutsBottomSheetMA {

    public WorkoutBottomSheetModel(IWorkoutsBottomSheetPA.MA presenter) {
        super(presenter);
    }

    @Override
    public void loadWorkouts(ArrayList<String> workoutIds) {
        getCompositeDisposable().add(Observable.fromCallable(() -> readWorkouts(workoutIds))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(workouts -> {
                    // The presenter may be gone by the time the result arrives; in that case the
                    // list is dropped silently.
                    if (getPresenter() != null) {
                        getPresenter().workoutsLoaded(workouts);
                    }
                }, throwable -> handleError(throwable, null)));
    }

    private static List<WorkoutEntity> readWorkouts(List<String> workoutIds) {
        Realm realm = RealmHelper.get().getRealm();
        List<WorkoutEntity> workouts = new ArrayList<>();
        for (String id : workoutIds) {
            // Each id is looked up separately, so a duplicate id gives a duplicate entry. An empty
            // id list gives an empty list, which is still delivered.
            WorkoutEntity workout = realm.where(WorkoutEntity.class).equalTo("id", id).findFirst();
            if (workout != null) {
                // copyFromRealm detaches the object. This is needed because the Realm is closed
                // before the list crosses to the main thread.
                workouts.add(realm.copyFromRealm(workout));
            }
        }
        // Closed on the same io thread that opened it. If a query throws, this line is skipped and
        // the error goes to the error consumer instead.
        RealmHelper.get().closeRealm(realm);
        return workouts;
    }
}
