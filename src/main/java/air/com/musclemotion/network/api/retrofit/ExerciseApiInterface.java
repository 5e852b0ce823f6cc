/*
 * Declares the exercise endpoints relative to the server base URL: one exercise by the id in its
 * path, and the muscles as one list.
 */
package air.com.musclemotion.network.api.retrofit;

import air.com.musclemotion.entities.AssetExtendedEJ;
import air.com.musclemotion.entities.MuscleItemCJ;

import java.util.List;

import io.reactivex.Observable;
import retrofit2.http.GET;
import retrofit2.http.Path;

/**
 * An exercise with its videos, and the muscles that exercises name by id.
 */
public interface ExerciseApiInterface {
    @GET("exercises/{id}")
    Observable<AssetExtendedEJ> getExercise(@Path("id") String exerciseId);

    @GET("muscles")
    Observable<List<MuscleItemCJ>> getMuscles();
}
