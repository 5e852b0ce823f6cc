/*
 * Wraps the account endpoints of AuthApiInterface one to one. Each method passes its arguments
 * unchanged to the Retrofit service built by BaseApiManager and returns its Rx stream, which sends
 * the request only when subscribed. The login and user calls keep the full Response so callers can
 * read the status; the Completable calls report only success or failure.
 */
package air.com.musclemotion.network.api;

import air.com.musclemotion.entities.ClientEntity;
import air.com.musclemotion.entities.response.DeleteAccountResponse;
import air.com.musclemotion.entities.response.LoginResponse;
import air.com.musclemotion.entities.response.UploadResponse;
import air.com.musclemotion.network.api.retrofit.AuthApiInterface;

import com.google.gson.JsonObject;

import io.reactivex.Completable;
import io.reactivex.Observable;
import okhttp3.MultipartBody;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * Accounts and sessions on the server.
 */
public class AuthApiManager extends BaseApiManager<AuthApiInterface> {

    public AuthApiManager(Retrofit retrofit) {
        super(retrofit, AuthApiInterface.class);
    }

    /**
     * Because of the Response wrapper, a rejected login such as a 401 arrives through onNext with
     * an error status rather than through onError.
     */
    public Observable<Response<LoginResponse>> login(String email, String password) {
        return service.login(email, password);
    }

    public Observable<Response<LoginResponse>> googleLogin(String googleId, String name, String email) {
        return service.googleLogin(googleId, name, email);
    }

    public Observable<Response<LoginResponse>> fbLogin(String facebookId, String name, String email) {
        return service.fbLogin(facebookId, name, email);
    }

    /**
     * The body stays a raw JsonObject, and the caller reads the fields it needs.
     */
    public Observable<Response<JsonObject>> getUserByEmail(String email) {
        return service.getUserByEmail(email);
    }

    public Completable logOut() {
        return service.logOut();
    }

    public Observable<Response<LoginResponse>> getUser() {
        return service.getUser();
    }

    /**
     * Saves the user's language on the server.
     */
    public Observable<ClientEntity> updateLanguage(String language) {
        // Sent as a PUT on users/current carrying only the language field; the updated client
        // comes back.
        return service.updateLanguage(language);
    }

    public Observable<ClientEntity> updateMeasuringSystem(String measuringSystem) {
        // Same PUT path as updateLanguage, carrying only the measuring system.
        return service.updateMeasuringSystem(measuringSystem);
    }

    public Observable<Response<DeleteAccountResponse>> deleteUser() {
        // Wrapped in Response too, so the caller sees the status of the deletion.
        return service.deleteUser();
    }

    public Observable<UploadResponse> uploadImage(MultipartBody.Part image) {
        // The part must already carry its form name and body, because it is passed through as
        // built.
        return service.uploadImage(image);
    }

    /**
     * Asks the server to send a reset code to the email.
     */
    public Completable resetPass(String email) {
        return service.resetPass(email);
    }

    public Completable setNewPassword(String email, String code, String password) {
        // Follows the resetPass step and sends email, code and new password together as form
        // fields.
        return service.setNewPassword(email, code, password);
    }

    /**
     * Reports a store purchase, or its end, to the server; the purchase is Base64 JSON.
     */
    public Completable updatePurchase(String encodedPurchase, boolean isRestored) {
        // isRestored goes as the "restored" form field, written as the text true or false.
        return service.updatePurchase(encodedPurchase, isRestored);
    }
}
