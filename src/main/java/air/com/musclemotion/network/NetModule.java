/*
 * Provides one shared Gson, OkHttpClient and Retrofit, and one API manager per area built on that
 * Retrofit. Retrofit is built against the default server URL. The client's interceptor then passes
 * each outgoing request through prepareRequest, which reads the server and token from
 * SharedPreferences at send time. Changing either therefore takes effect on the next request
 * without rebuilding anything.
 */
package air.com.musclemotion.network;

import air.com.musclemotion.network.api.AuthApiManager;
import air.com.musclemotion.network.api.ContentApiManager;
import air.com.musclemotion.network.api.ExerciseApiManager;
import air.com.musclemotion.network.api.MuscularApiManager;
import air.com.musclemotion.network.api.SyncApiManager;
import air.com.musclemotion.network.api.VideosApiManager;
import air.com.musclemotion.network.api.WorkoutApiManager;
import air.com.musclemotion.strength.mobile.network.api.ClientsApiManager;

import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The server API. Each request goes to the server that the "sp_server" setting names when it is
 * sent, and carries the stored session token.
 */
@Module
public class NetModule {

    @Provides
    @Singleton
    public final Gson provideGson() {
        // LOWER_CASE_WITH_UNDERSCORES maps a field such as videoUrl to video_url in both requests
        // and parsed responses.
        return new GsonBuilder()
                .setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
                .create();
    }

    @Provides
    @Singleton
    public final OkHttpClient provideOkHttpClient(SharedPreferences preferences) {
        return new OkHttpClient.Builder()
                .addInterceptor(chain -> chain.proceed(prepareRequest(chain.request(), preferences)))
                .build();
    }

    @Provides
    @Singleton
    public final Retrofit provideRetrofit(Gson gson, OkHttpClient okHttpClient) {
        return new Retrofit.Builder()
                .baseUrl(NetworkConstants.getDefaultServerUrl())
                .client(okHttpClient)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    @Provides
    @Singleton
    public final AuthApiManager provideAuthApiManager(Retrofit retrofit) {
        return new AuthApiManager(retrofit);
    }

    @Provides
    @Singleton
    public final WorkoutApiManager provideWorkoutApiManager(Retrofit retrofit) {
        return new WorkoutApiManager(retrofit);
    }

    @Provides
    @Singleton
    public final ExerciseApiManager provideExerciseApiManager(Retrofit retrofit) {
        return new ExerciseApiManager(retrofit);
    }

    @Provides
    @Singleton
    public final MuscularApiManager provideMuscularApiManager(Retrofit retrofit) {
        return new MuscularApiManager(retrofit);
    }

    @Provides
    @Singleton
    public final VideosApiManager provideVideosApiManager(Retrofit retrofit) {
        return new VideosApiManager(retrofit);
    }

    @Provides
    @Singleton
    public final SyncApiManager provideSyncApiManager(Retrofit retrofit, SharedPreferences preferences) {
        // The only manager that also receives the preferences directly.
        return new SyncApiManager(retrofit, preferences);
    }

    @Provides
    @Singleton
    public final ClientsApiManager provideClientsApiManager(Retrofit retrofit) {
        return new ClientsApiManager(retrofit);
    }

    @Provides
    @Singleton
    public final ContentApiManager provideContentApiManager(Retrofit retrofit) {
        return new ContentApiManager(retrofit);
    }

    /**
     * Moves a request for the default server to the server in use and adds the token.
     */
    static Request prepareRequest(Request request, SharedPreferences preferences) {
        Request.Builder builder = request.newBuilder();
        String url = request.url().toString();
        String defaultServer = NetworkConstants.getDefaultServerUrl();
        // Only URLs that start with the default server are rewritten. A request to any other host
        // keeps its URL but still gets the token header.
        if (url.startsWith(defaultServer)) {
            // Everything after the default prefix is kept. With default prefix D and current
            // server S, the URL D + "v1/x" becomes S + "v1/x". HttpUrl.get throws
            // IllegalArgumentException if the joined string is not a valid URL.
            builder.url(HttpUrl.get(NetworkConstants.getServerUrl(preferences) + url.substring(defaultServer.length())));
        }
        // Read on every request, so a new or removed token applies at once. A missing or empty
        // token means no Authorization header is sent.
        String token = preferences.getString("sp_token", null);
        if (!TextUtils.isEmpty(token)) {
            // header() replaces any Authorization value the request already had rather than adding
            // a second one.
            builder.header("Authorization", "Bearer " + token);
        }
        return builder.build();
    }
}
