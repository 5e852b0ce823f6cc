/*
 * Forwards the trainee's plan and workout requests unchanged to WorkoutApiInterface; each returns
 * an Observable that requests on subscribe.
 */
package air.com.musclemotion.network.api;

import air.com.musclemotion.entities.workout.PlanEntity;
import air.com.musclemotion.entities.workout.WorkoutEntity;
import air.com.musclemotion.network.api.retrofit.WorkoutApiInterface;

import java.util.List;

import io.reactivex.Observable;
import io.realm.RealmList;
import retrofit2.Retrofit;

/**
 * The trainee's plans and workouts.
 */
public class WorkoutApiManager extends BaseApiManager<WorkoutApiInterface> {

    public WorkoutApiManager(Retrofit retrofit) {
        super(retrofit, WorkoutApiInterface.class);
    }

    public Observable<List<PlanEntity>> getPlans() {
        return service.getPlans();
    }

    public Observable<RealmList<WorkoutEntity>> getWorkouts() {
        // The result comes back as a Realm list type rather than a plain List, unlike getPlans.
        return service.getWorkouts();
    }
}
