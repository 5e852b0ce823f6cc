/*
 * Supplies the ContentApiManager from a Retrofit taken from its provider, through
 * NetModule.provideContentApiManager. create() and the static method give two ways in, one needing
 * providers and one needing ready values.
 */
package air.com.musclemotion.network;

import air.com.musclemotion.network.api.ContentApiManager;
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
public final class NetModule_ProvideContentApiManagerFactory implements Factory<ContentApiManager> {
  private final NetModule module;

  private final Provider<Retrofit> retrofitProvider;

  public NetModule_ProvideContentApiManagerFactory(NetModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ContentApiManager get() {
    // Nothing is cached here, so every get() builds a new manager on the Retrofit the provider
    // returns.
    return provideContentApiManager(module, retrofitProvider.get());
  }

  public static NetModule_ProvideContentApiManagerFactory create(NetModule module, Provider<Retrofit> retrofitProvider) {
    return new NetModule_ProvideContentApiManagerFactory(module, retrofitProvider);
  }

  public static ContentApiManager provideContentApiManager(NetModule instance, Retrofit retrofit) {
    // Fails with NullPointerException if the module returns null, rather than passing null on to
    // the caller.
    return Preconditions.checkNotNullFromProvides(instance.provideContentApiManager(retrofit));
  }
}
