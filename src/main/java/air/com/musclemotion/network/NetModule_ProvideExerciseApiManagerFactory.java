/*
 * get() resolves Retrofit from its provider and hands it to NetModule.provideExerciseApiManager.
 * The static method performs the same step for a caller that already holds the module and a
 * Retrofit. The module is held so its provides method can be called on the same instance each
 * time.
 */
package air.com.musclemotion.network;

import air.com.musclemotion.network.api.ExerciseApiManager;
import retrofit2.Retrofit;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Dagger factory of NetModule.provideExerciseApiManager.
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
public final class NetModule_ProvideExerciseApiManagerFactory implements Factory<ExerciseApiManager> {
  private final NetModule module;

  private final Provider<Retrofit> retrofitProvider;

  public NetModule_ProvideExerciseApiManagerFactory(NetModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ExerciseApiManager get() {
    // No instance is kept between calls, so every get() asks for Retrofit and builds a new
    // manager.
    return provideExerciseApiManager(module, retrofitProvider.get());
  }

  public static NetModule_ProvideExerciseApiManagerFactory create(NetModule module, Provider<Retrofit> retrofitProvider) {
    return new NetModule_ProvideExerciseApiManagerFactory(module, retrofitProvider);
  }

  public static ExerciseApiManager provideExerciseApiManager(NetModule instance, Retrofit retrofit) {
    // checkNotNullFromProvides turns a null return from the module into an immediate
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideExerciseApiManager(retrofit));
  }
}
