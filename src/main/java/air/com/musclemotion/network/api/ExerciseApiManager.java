/*
 * Forwards exercise and muscle requests unchanged to the ExerciseApiInterface service; each call
 * returns an Observable that sends its request on subscribe.
 */
package air.com.musclemotion.network.api;

import air.com.musclemotion.entities.AssetExtendedEJ;
import air.com.musclemotion.entities.MuscleItemCJ;
import air.com.musclemotion.network.api.retrofit.ExerciseApiInterface;

import java.util.List;

import io.reactivex.Observable;
import retrofit2.Retrofit;

/**
 * The exercises the player shows, and their muscles.
 */
public class ExerciseApiManager extends BaseApiManager<ExerciseApiInterface> {

    public ExerciseApiManager(Retrofit retrofit) {
        super(retrofit, ExerciseApiInterface.class);
    }

    public Observable<AssetExtendedEJ> getExercise(String exerciseId) {
        // The id fills the {id} path segment, so "42" requests exercises/42.
        return service.getExercise(exerciseId);
    }

    public Observable<List<MuscleItemCJ>> getMuscles() {
        // The whole muscle list arrives in one response.
        return service.getMuscles();
    }
}
