/*
 * Forwards the muscular anatomy requests unchanged to the MuscularApiInterface service built by
 * BaseApiManager. Nothing is cached, so every subscription asks the server again.
 */
package air.com.musclemotion.network.api;

import air.com.musclemotion.entities.SubMuscleCJ;
import air.com.musclemotion.entities.response.MuscleItemsEntity;
import air.com.musclemotion.network.api.retrofit.MuscularApiInterface;

import io.reactivex.Observable;
import retrofit2.Retrofit;

/**
 * The sub-muscles of the muscular anatomy and the overview of one.
 */
public class MuscularApiManager extends BaseApiManager<MuscularApiInterface> {

    public MuscularApiManager(Retrofit retrofit) {
        super(retrofit, MuscularApiInterface.class);
    }

    public Observable<MuscleItemsEntity> getSubMuscles() {
        // Returns all sub-muscles at once, wrapped in one MuscleItemsEntity.
        return service.getSubMuscles();
    }

    public Observable<SubMuscleCJ> getSubMuscle(String id) {
        // The id goes into the path, so "7" requests muscular/submuscles/7.
        return service.getSubMuscle(id);
    }
}
