/*
 * Thin wrapper that exposes the two client endpoints of ClientsApiInterface as RxJava Observables.
 * The base class receives the Retrofit instance and the interface class, and each method here
 * forwards straight to the inherited service field with no extra mapping, threading or error
 * handling.
 */
package air.com.musclemotion.strength.mobile.network.api;

import air.com.musclemotion.entities.ClientEntity;
import air.com.musclemotion.network.api.BaseApiManager;
import air.com.musclemotion.strength.mobile.network.api.retrofit.ClientsApiInterface;

import io.reactivex.Observable;

import retrofit2.Response;
import retrofit2.Retrofit;

public class ClientsApiManager extends BaseApiManager<ClientsApiInterface> {

    public ClientsApiManager(Retrofit retrofit) {
        super(retrofit, ClientsApiInterface.class);
    }

    public Observable<Response<ClientEntity>> getCurrentClient() {
        return service.getCurrentClient();
    }

    public Observable<Response<ClientEntity>> updateAvatar(String avatarUrl) {
        return service.updateAvatar(avatarUrl);
    }
}
