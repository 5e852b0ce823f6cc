/*
 * Declares two GETs on muscular/submuscles: the list without an id, and one item with the id as
 * the next path segment.
 */
package air.com.musclemotion.network.api.retrofit;

import air.com.musclemotion.entities.SubMuscleCJ;
import air.com.musclemotion.entities.response.MuscleItemsEntity;

import io.reactivex.Observable;
import retrofit2.http.GET;
import retrofit2.http.Path;

/**
 * The sub-muscles of the muscular anatomy and the overview of one.
 */
public interface MuscularApiInterface {
    @GET("muscular/submuscles")
    Observable<MuscleItemsEntity> getSubMuscles();

    @GET("muscular/submuscles/{id}")
    Observable<SubMuscleCJ> getSubMuscle(@Path("id") String id);
}
