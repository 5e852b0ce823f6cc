/*
 * A Dagger MembersInjector for WorkoutSplashModel. It holds a Provider for each of the model's two
 * injected fields and writes them straight into an existing instance when injectMembers is called.
 * The instance is created elsewhere; this class fills only its fields.
 */
package air.com.musclemotion.strength.mobile.model;

import air.com.musclemotion.network.api.WorkoutApiManager;

import android.content.SharedPreferences;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class WorkoutSplashModel_MembersInjector implements MembersInjector<WorkoutSplashModel> {
  private final Provider<WorkoutApiManager> workoutApiManagerProvider;

  private final Provider<SharedPreferences> preferencesProvider;

  public WorkoutSplashModel_MembersInjector(Provider<WorkoutApiManager> workoutApiManagerProvider,
      Provider<SharedPreferences> preferencesProvider) {
    this.workoutApiManagerProvider = workoutApiManagerProvider;
    this.preferencesProvider = preferencesProvider;
  }

  /**
   * A static factory that returns a new injector around the same two providers, equivalent to
   * calling the constructor.
   */
  public static MembersInjector<WorkoutSplashModel> create(
      Provider<WorkoutApiManager> workoutApiManagerProvider,
      Provider<SharedPreferences> preferencesProvider) {
    return new WorkoutSplashModel_MembersInjector(workoutApiManagerProvider, preferencesProvider);
  }

  @Override
  public void injectMembers(WorkoutSplashModel instance) {
    // Each call asks both providers once and sets workoutApiManager before preferences; neither
    // field is read here, so the order has no effect on the result.
    injectWorkoutApiManager(instance, workoutApiManagerProvider.get());
    injectPreferences(instance, preferencesProvider.get());
  }

  @InjectedFieldSignature("air.com.musclemotion.strength.mobile.model.WorkoutSplashModel.workoutApiManager")
  public static void injectWorkoutApiManager(WorkoutSplashModel instance,
      WorkoutApiManager workoutApiManager) {
    // The field is assigned directly, which requires it to be accessible from this package.
    instance.workoutApiManager = workoutApiManager;
  }

  @InjectedFieldSignature("air.com.musclemotion.strength.mobile.model.WorkoutSplashModel.preferences")
  public static void injectPreferences(WorkoutSplashModel instance,
      SharedPreferences preferences) {
    instance.preferences = preferences;
  }
}
