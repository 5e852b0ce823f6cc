/*
 * Dagger module that supplies app-wide singletons built from one App instance: the App itself, a
 * GoogleApiClient and a GoogleSignInClient for Google sign-in, and the default SharedPreferences.
 * Every provider reads the App passed to the constructor, so the module must be constructed with
 * the live application.
 */
package air.com.musclemotion.common;

import air.com.musclemotion.App;
import air.com.musclemotion.R;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.GoogleApiClient;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module
public class AppModule {

	private App app;

	public AppModule(App app) {
		this.app = app;
	}

	@Provides
	@Singleton
	public final App getApp() {
		return app;
	}

    @Provides
    @Singleton
    public final GoogleApiClient provideGoogleApiClient() {
        // Requests email, profile and an ID token for the server client ID stored in resources, so
        // sign-in results include a token issued for that ID.
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder()
                .requestEmail()
                .requestProfile()
                .requestIdToken(app.getString(R.string.google_server_id))
                .build();

        return new GoogleApiClient.Builder(app)
                .addApi(Auth.GOOGLE_SIGN_IN_API, gso)
                .build();
    }

	@Provides
	@Singleton
	public final GoogleSignInClient provideGoogleSignInClient() {
        // Unlike the GoogleApiClient options, these start from DEFAULT_SIGN_IN and add only email,
        // with no ID token requested.
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail()
                .build();
        return GoogleSignIn.getClient(app, gso);
	}

	@Provides
	@Singleton
	public final SharedPreferences providesSharedPreferences() {
		return PreferenceManager.getDefaultSharedPreferences(app);
	}
}
