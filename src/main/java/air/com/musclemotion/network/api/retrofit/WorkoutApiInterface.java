/*
 * Two GETs under trainee/ with no parameters; no argument names the trainee, and each call returns
 * the full set.
 */
package air.com.musclemotion.network.api.retrofit;

import air.com.musclemotion.entities.workout.PlanEntity;
import air.com.musclemotion.entities.workout.WorkoutEntity;

import java.util.List;

import io.reactivex.Observable;
import io.realm.RealmList;
import retrofit2.http.GET;

/**
 * The signed-in trainee's plans and workouts, each as the full set.
 */
public interface WorkoutApiInterface {
    @GET("trainee/plans")
    Observable<List<PlanEntity>> getPlans();

    @GET("trainee/workouts")
    Observable<RealmList<WorkoutEntity>> getWorkouts();
}
