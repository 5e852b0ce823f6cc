/*
 * Builds one Retrofit service per manager in the constructor, and subclasses reach it through the
 * shared service field.
 */
package air.com.musclemotion.network.api;

import retrofit2.Retrofit;

/**
 * Holds the Retrofit service of one API interface.
 */
public abstract class BaseApiManager<T> {
    protected final T service;

    public BaseApiManager(Retrofit retrofit, Class<T> serviceClass) {
        service = retrofit.create(serviceClass);
    }
}
