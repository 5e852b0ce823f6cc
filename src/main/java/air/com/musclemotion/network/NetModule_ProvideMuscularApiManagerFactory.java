/*
 * get() resolves Retrofit and passes it to NetModule.provideMuscularApiManager on the held module.
 * The static method does the same work when the caller already has both the module and a Retrofit.
 * The module is stored so the same instance's provides method is used every time.
 */
package air.com.musclemotion.network;

import air.com.musclemotion.network.api.MuscularApiManager;
import retrofit2.Retrofit;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Dagger factory of NetModule.provideMuscularApiManager.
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
public final class NetModule_ProvideMuscularApiManagerFactory implements Factory<MuscularApiManager> {
  private final NetModule module;

  private final Provider<Retrofit> retrofitProvider;

  public NetModule_ProvideMuscularApiManagerFactory(NetModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public MuscularApiManager get() {
    // Nothing is remembered between calls, so each get() builds another manager on the Retrofit
    // the provider returns.
    return provideMuscularApiManager(module, retrofitProvider.get());
  }

  public static NetModule_ProvideMuscularApiManagerFactory create(NetModule module, Provider<Retrofit> retrofitProvider) {
    return new NetModule_ProvideMuscularApiManagerFactory(module, retrofitProvider);
  }

  public static MuscularApiManager provideMuscularApiManager(NetModule instance, Retrofit retrofit) {
    // Rejects a null manager from the module by throwing NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideMuscularApiManager(retrofit));
  }
}
