/*
 * Supplies Retrofit by resolving Gson and OkHttpClient from their providers and passing both to
 * NetModule.provideRetrofit. Retrofit depends on both, so the graph must be able to provide them
 * first.
 */
package air.com.musclemotion.network;

import com.google.gson.Gson;
import okhttp3.OkHttpClient;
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
public final class NetModule_ProvideRetrofitFactory implements Factory<Retrofit> {
  private final NetModule module;

  private final Provider<Gson> gsonProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  public NetModule_ProvideRetrofitFactory(NetModule module, Provider<Gson> gsonProvider, Provider<OkHttpClient> okHttpClientProvider) {
    this.module = module;
    this.gsonProvider = gsonProvider;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public Retrofit get() {
    // The arguments are evaluated left to right, so Gson is resolved before OkHttpClient. Each
    // get() builds a new Retrofit, because this factory keeps none.
    return provideRetrofit(module, gsonProvider.get(), okHttpClientProvider.get());
  }

  public static NetModule_ProvideRetrofitFactory create(NetModule module, Provider<Gson> gsonProvider, Provider<OkHttpClient> okHttpClientProvider) {
    return new NetModule_ProvideRetrofitFactory(module, gsonProvider, okHttpClientProvider);
  }

  public static Retrofit provideRetrofit(NetModule instance, Gson gson, OkHttpClient okHttpClient) {
    // Throws NullPointerException if the module returns null, so a null Retrofit never reaches the
    // API managers.
    return Preconditions.checkNotNullFromProvides(instance.provideRetrofit(gson, okHttpClient));
  }
}
