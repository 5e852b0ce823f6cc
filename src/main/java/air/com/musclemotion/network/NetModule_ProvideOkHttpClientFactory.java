/*
 * Supplies the OkHttpClient by taking SharedPreferences from its provider and passing them to
 * NetModule.provideOkHttpClient. The preferences given here are captured by the client's
 * interceptor, so that instance is the one read on every later request.
 */
package air.com.musclemotion.network;

import android.content.SharedPreferences;
import okhttp3.OkHttpClient;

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
public final class NetModule_ProvideOkHttpClientFactory implements Factory<OkHttpClient> {
  private final NetModule module;

  private final Provider<SharedPreferences> preferencesProvider;

  public NetModule_ProvideOkHttpClientFactory(NetModule module, Provider<SharedPreferences> preferencesProvider) {
    this.module = module;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public OkHttpClient get() {
    // Each get() builds a new client with its own interceptor, because this factory keeps nothing.
    return provideOkHttpClient(module, preferencesProvider.get());
  }

  public static NetModule_ProvideOkHttpClientFactory create(NetModule module, Provider<SharedPreferences> preferencesProvider) {
    return new NetModule_ProvideOkHttpClientFactory(module, preferencesProvider);
  }

  public static OkHttpClient provideOkHttpClient(NetModule instance, SharedPreferences preferences) {
    // A null client from the module throws NullPointerException instead of being returned.
    return Preconditions.checkNotNullFromProvides(instance.provideOkHttpClient(preferences));
  }
}
