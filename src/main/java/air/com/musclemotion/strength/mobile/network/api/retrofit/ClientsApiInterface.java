/*
 * Retrofit declaration of the current user's resource: a GET reads it, and a form-encoded PUT to
 * the same users/current path sends the avatar URL as the picture field.
 */
package air.com.musclemotion.strength.mobile.network.api.retrofit;

import air.com.musclemotion.entities.ClientEntity;

import io.reactivex.Observable;

import retrofit2.Response;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.PUT;

public interface ClientsApiInterface {

    String BASE_SEGMENT = "users/";

    @GET(BASE_SEGMENT + "current")
    Observable<Response<ClientEntity>> getCurrentClient();

    /**
     * Wrapping the body in Response lets callers read the HTTP status, because Retrofit then emits
     * non-2xx replies as values instead of failing the stream.
     */
    @FormUrlEncoded
    @PUT(BASE_SEGMENT + "current")
    Observable<Response<ClientEntity>> updateAvatar(@Field("picture") String avatarUrl);
}
