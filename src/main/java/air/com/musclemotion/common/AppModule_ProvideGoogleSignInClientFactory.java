/*
 * Dagger-generated provider that obtains the GoogleSignInClient by calling
 * provideGoogleSignInClient on the AppModule it was given. Both get and the static helper go
 * through checkNotNullFromProvides, which throws if the module returns null instead of passing
 * null to injected code. The recorded Singleton scope tells the component to cache the result;
 * each direct get call here invokes the module method again.
 */
package air.com.musclemotion.common;

import com.google.android.gms.auth.api.signin.GoogleSignInClient;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AppModule_ProvideGoogleSignInClientFactory implements Factory<GoogleSignInClient> {
  private final AppModule module;

  public AppModule_ProvideGoogleSignInClientFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public GoogleSignInClient get() {
    return provideGoogleSignInClient(module);
  }

  public static AppModule_ProvideGoogleSignInClientFactory create(AppModule module) {
    return new AppModule_ProvideGoogleSignInClientFactory(module);
  }

  // The static form lets the component call the module without creating a factory instance.
  public static GoogleSignInClient provideGoogleSignInClient(AppModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideGoogleSignInClient());
  }
}
