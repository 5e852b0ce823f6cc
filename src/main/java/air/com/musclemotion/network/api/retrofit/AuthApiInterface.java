/*
 * Declares the account endpoints as Retrofit methods relative to the server base URL. Most send
 * form-encoded fields. Logout, the current user, its deletion and the email check send no fields,
 * and the avatar goes as multipart. Three calls share users/current: GET reads it, PUT changes one
 * field and DELETE removes the account.
 */
package air.com.musclemotion.network.api.retrofit;

import air.com.musclemotion.entities.ClientEntity;
import air.com.musclemotion.entities.response.DeleteAccountResponse;
import air.com.musclemotion.entities.response.LoginResponse;
import air.com.musclemotion.entities.response.UploadResponse;

import com.google.gson.JsonObject;

import io.reactivex.Completable;
import io.reactivex.Observable;
import okhttp3.MultipartBody;
import retrofit2.Response;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Query;

/**
 * Accounts and sessions: login by email, Google or Facebook, the current user, password reset.
 */
public interface AuthApiInterface {
    @FormUrlEncoded
    @POST("auth/login")
    Observable<Response<LoginResponse>> login(@Field("email") String email, @Field("password") String password);

    @FormUrlEncoded
    @POST("auth/google")
    Observable<Response<LoginResponse>> googleLogin(@Field("google_id") String googleId, @Field("name") String name,
                                                    @Field("email") String email);

    @FormUrlEncoded
    @POST("auth/facebook")
    Observable<Response<LoginResponse>> fbLogin(@Field("facebook_id") String facebookId, @Field("name") String name,
                                                @Field("email") String email);

    /**
     * The email is a query parameter, which Retrofit URL-encodes.
     */
    @GET("users/exists")
    Observable<Response<JsonObject>> getUserByEmail(@Query("email") String email);

    /**
     * No body is read; the Completable completes on a 2xx status and errors otherwise.
     */
    @POST("auth/logout")
    Completable logOut();

    @GET("users/current")
    Observable<Response<LoginResponse>> getUser();

    @FormUrlEncoded
    @PUT("users/current")
    Observable<ClientEntity> updateLanguage(@Field("language") String language);

    @FormUrlEncoded
    @PUT("users/current")
    Observable<ClientEntity> updateMeasuringSystem(@Field("measuring_system") String measuringSystem);

    @DELETE("users/current")
    Observable<Response<DeleteAccountResponse>> deleteUser();

    @Multipart
    @POST("files/avatar")
    Observable<UploadResponse> uploadImage(@Part MultipartBody.Part image);

    @FormUrlEncoded
    @POST("auth/reset_password")
    Completable resetPass(@Field("email") String email);

    @FormUrlEncoded
    @POST("auth/new_password")
    Completable setNewPassword(@Field("email") String email, @Field("code") String code,
                               @Field("password") String password);

    @FormUrlEncoded
    @POST("users/current/purchase")
    Completable updatePurchase(@Field("data") String encodedPurchase, @Field("restored") boolean isRestored);
}
