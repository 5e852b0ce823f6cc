/*
 * Supplies the ClientsApiManager by asking the Retrofit provider for an instance and passing it to
 * NetModule.provideClientsApiManager. The static method does the same for a caller that already
 * holds both the module and Retrofit.
 */
package air.com.musclemotion.network;

import air.com.musclemotion.strength.mobile.network.api.ClientsApiManager;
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
public final class NetModule_ProvideClientsApiManagerFactory implements Factory<ClientsApiManager> {
  private final NetModule module;

  private final Provider<Retrofit> retrofitProvider;

  public NetModule_ProvideClientsApiManagerFactory(NetModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ClientsApiManager get() {
    // Retrofit is resolved before the module method runs, and resolving it also resolves its Gson
    // and OkHttpClient.
    return provideClientsApiManager(module, retrofitProvider.get());
  }

  public static NetModule_ProvideClientsApiManagerFactory create(NetModule module, Provider<Retrofit> retrofitProvider) {
    return new NetModule_ProvideClientsApiManagerFactory(module, retrofitProvider);
  }

  public static ClientsApiManager provideClientsApiManager(NetModule instance, Retrofit retrofit) {
    // A null result from the module method throws NullPointerException here instead of being
    // handed to the caller.
    return Preconditions.checkNotNullFromProvides(instance.provideClientsApiManager(retrofit));
  }
}
