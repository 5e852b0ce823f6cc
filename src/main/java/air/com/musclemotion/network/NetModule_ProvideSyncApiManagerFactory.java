/*
 * Supplies SyncApiManager, which unlike the other managers needs SharedPreferences as well as
 * Retrofit. get() resolves both from their providers and passes them to
 * NetModule.provideSyncApiManager. The static method does the same for a caller that already holds
 * the values.
 */
package air.com.musclemotion.network;

import air.com.musclemotion.network.api.SyncApiManager;
import android.content.SharedPreferences;
import retrofit2.Retrofit;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class NetModule_ProvideSyncApiManagerFactory implements Factory<SyncApiManager> {
  private final NetModule module;

  private final Provider<Retrofit> retrofitProvider;

  private final Provider<SharedPreferences> preferencesProvider;

  public NetModule_ProvideSyncApiManagerFactory(NetModule module, Provider<Retrofit> retrofitProvider, Provider<SharedPreferences> preferencesProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public SyncApiManager get() {
    // Retrofit is resolved before the preferences. Nothing is cached, so each call builds a new
    // manager.
    return provideSyncApiManager(module, retrofitProvider.get(), preferencesProvider.get());
  }

  public static NetModule_ProvideSyncApiManagerFactory create(NetModule module, Provider<Retrofit> retrofitProvider, Provider<SharedPreferences> preferencesProvider) {
    return new NetModule_ProvideSyncApiManagerFactory(module, retrofitProvider, preferencesProvider);
  }

  public static SyncApiManager provideSyncApiManager(NetModule instance, Retrofit retrofit, SharedPreferences preferences) {
    // A null return from the module is turned into a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideSyncApiManager(retrofit, preferences));
  }
}
