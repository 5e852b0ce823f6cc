/*
 * Sets the two injected fields of ExerciseItemPresenter from their providers. create wraps the
 * providers in an injector. injectMembers takes one instance from each provider per call and
 * assigns it through the static setters, which also work with instances the caller already has.
 * Whether the instances are shared depends on the providers' scope, because each call asks again.
 */
package air.com.musclemotion.presenter;

import air.com.musclemotion.utils.ExercisesPlayManager;
import air.com.musclemotion.utils.workout.WorkoutItemsManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

/**
 * Dagger members injector for the two injected fields of ExerciseItemPresenter.
 */
@QualifierMetadata
@DaggerGenerated
public final class ExerciseItemPresenter_MembersInjector implements MembersInjector<ExerciseItemPresenter> {
  /**
   * Providers are kept rather than resolved, so every injection asks them afresh.
   */
  private final Provider<ExercisesPlayManager> exercisesPlayManagerProvider;

  private final Provider<WorkoutItemsManager> workoutItemsManagerProvider;

  public ExerciseItemPresenter_MembersInjector(
      Provider<ExercisesPlayManager> exercisesPlayManagerProvider,
      Provider<WorkoutItemsManager> workoutItemsManagerProvider) {
    this.exercisesPlayManagerProvider = exercisesPlayManagerProvider;
    this.workoutItemsManagerProvider = workoutItemsManagerProvider;
  }

  public static MembersInjector<ExerciseItemPresenter> create(
      Provider<ExercisesPlayManager> exercisesPlayManagerProvider,
      Provider<WorkoutItemsManager> workoutItemsManagerProvider) {
    return new ExerciseItemPresenter_MembersInjector(exercisesPlayManagerProvider, workoutItemsManagerProvider);
  }

  @Override
  public void injectMembers(ExerciseItemPresenter instance) {
    // Fields are set in declaration order, and neither setter checks for null.
    injectExercisesPlayManager(instance, exercisesPlayManagerProvider.get());
    injectWorkoutItemsManager(instance, workoutItemsManagerProvider.get());
  }

  /**
   * The annotation names the field that this setter writes.
   */
  @InjectedFieldSignature("air.com.musclemotion.presenter.ExerciseItemPresenter.exercisesPlayManager")
  public static void injectExercisesPlayManager(ExerciseItemPresenter instance,
      ExercisesPlayManager exercisesPlayManager) {
    instance.exercisesPlayManager = exercisesPlayManager;
  }

  @InjectedFieldSignature("air.com.musclemotion.presenter.ExerciseItemPresenter.workoutItemsManager")
  public static void injectWorkoutItemsManager(ExerciseItemPresenter instance,
      WorkoutItemsManager workoutItemsManager) {
    instance.workoutItemsManager = workoutItemsManager;
  }
}
