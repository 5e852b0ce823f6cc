/*
 * Builds the AuthApiManager for the object graph. get() takes a Retrofit from its provider and
 * calls provideAuthApiManager on the held NetModule. The static provideAuthApiManager lets callers
 * do the same when they already hold a Retrofit, without a factory instance.
 */
package air.com.musclemotion.network;

import air.com.musclemotion.network.api.AuthApiManager;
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
public final class NetModule_ProvideAuthApiManagerFactory implements Factory<AuthApiManager> {
  private final NetModule module;

  private final Provider<Retrofit> retrofitProvider;

  public NetModule_ProvideAuthApiManagerFactory(NetModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public AuthApiManager get() {
    // The factory keeps no instance, so each get() asks for Retrofit again and builds a new
    // manager.
    return provideAuthApiManager(module, retrofitProvider.get());
  }

  public static NetModule_ProvideAuthApiManagerFactory create(NetModule module, Provider<Retrofit> retrofitProvider) {
    return new NetModule_ProvideAuthApiManagerFactory(module, retrofitProvider);
  }

  public static AuthApiManager provideAuthApiManager(NetModule instance, Retrofit retrofit) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null, so a
    // null manager never enters the graph.
    return Preconditions.checkNotNullFromProvides(instance.provideAuthApiManager(retrofit));
  }
}
