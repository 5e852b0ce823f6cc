/*
 * get() resolves Retrofit and hands it to NetModule.provideVideosApiManager on the held module.
 * The static method is the same step for a caller that already holds the module and a Retrofit.
 * create() only wraps the constructor.
 */
package air.com.musclemotion.network;

import air.com.musclemotion.network.api.VideosApiManager;
import retrofit2.Retrofit;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Dagger factory of NetModule.provideVideosApiManager.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class NetModule_ProvideVideosApiManagerFactory implements Factory<VideosApiManager> {
  private final NetModule module;

  private final Provider<Retrofit> retrofitProvider;

  public NetModule_ProvideVideosApiManagerFactory(NetModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public VideosApiManager get() {
    // The factory keeps no manager, so every get() builds a new one on the Retrofit from the
    // provider.
    return provideVideosApiManager(module, retrofitProvider.get());
  }

  public static NetModule_ProvideVideosApiManagerFactory create(NetModule module, Provider<Retrofit> retrofitProvider) {
    return new NetModule_ProvideVideosApiManagerFactory(module, retrofitProvider);
  }

  public static VideosApiManager provideVideosApiManager(NetModule instance, Retrofit retrofit) {
    // checkNotNullFromProvides throws NullPointerException when the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideVideosApiManager(retrofit));
  }
}
