/*
 * Dagger factory for ExercisesPlayManager; get() takes a WorkoutItemsManager from its provider and
 * builds a new manager each time. It caches nothing: the Singleton scope in ScopeMetadata is
 * applied by the component, and that is what makes all callers share one manager and so one
 * workout in play.
 */
package air.com.musclemotion.utils;

import air.com.musclemotion.utils.workout.WorkoutItemsManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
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
public final class ExercisesPlayManager_Factory implements Factory<ExercisesPlayManager> {
  private final Provider<WorkoutItemsManager> workoutItemsManagerProvider;

  public ExercisesPlayManager_Factory(Provider<WorkoutItemsManager> workoutItemsManagerProvider) {
    this.workoutItemsManagerProvider = workoutItemsManagerProvider;
  }

  @Override
  public ExercisesPlayManager get() {
    return newInstance(workoutItemsManagerProvider.get());
  }

  public static ExercisesPlayManager_Factory create(Provider<WorkoutItemsManager> workoutItemsManagerProvider) {
    return new ExercisesPlayManager_Factory(workoutItemsManagerProvider);
  }

  public static ExercisesPlayManager newInstance(WorkoutItemsManager workoutItemsManager) {
    return new ExercisesPlayManager(workoutItemsManager);
  }
}
