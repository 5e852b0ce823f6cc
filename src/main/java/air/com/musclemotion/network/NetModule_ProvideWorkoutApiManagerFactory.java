/*
 * Supplies WorkoutApiManager by taking a Retrofit from its provider and calling
 * NetModule.provideWorkoutApiManager on the held module. The static method lets a caller with a
 * ready Retrofit skip the provider.
 */
package air.com.musclemotion.network;

import air.com.musclemotion.network.api.WorkoutApiManager;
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
public final class NetModule_ProvideWorkoutApiManagerFactory implements Factory<WorkoutApiManager> {
  private final NetModule module;

  private final Provider<Retrofit> retrofitProvider;

  public NetModule_ProvideWorkoutApiManagerFactory(NetModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public WorkoutApiManager get() {
    // No instance is held here, so each call resolves Retrofit again and builds a new manager.
    return provideWorkoutApiManager(module, retrofitProvider.get());
  }

  public static NetModule_ProvideWorkoutApiManagerFactory create(NetModule module, Provider<Retrofit> retrofitProvider) {
    return new NetModule_ProvideWorkoutApiManagerFactory(module, retrofitProvider);
  }

  public static WorkoutApiManager provideWorkoutApiManager(NetModule instance, Retrofit retrofit) {
    // A null manager from the module throws NullPointerException rather than being returned.
    return Preconditions.checkNotNullFromProvides(instance.provideWorkoutApiManager(retrofit));
  }
}
