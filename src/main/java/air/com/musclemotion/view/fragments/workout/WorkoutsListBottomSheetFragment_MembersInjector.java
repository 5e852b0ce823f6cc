/*
 * Sets the fragment's play manager from a Dagger provider. The component calls injectMembers,
 * which takes a value from the provider each time and writes it into the fragment's public field.
 * The static method can also be called on its own.
 */
package air.com.musclemotion.view.fragments.workout;

import air.com.musclemotion.utils.ExercisesPlayManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class WorkoutsListBottomSheetFragment_MembersInjector implements MembersInjector<WorkoutsListBottomSheetFragment> {
  private final Provider<ExercisesPlayManager> exercisesPlayManagerProvider;

  public WorkoutsListBottomSheetFragment_MembersInjector(Provider<ExercisesPlayManager> exercisesPlayManagerProvider) {
    this.exercisesPlayManagerProvider = exercisesPlayManagerProvider;
  }

  public static MembersInjector<WorkoutsListBottomSheetFragment> create(Provider<ExercisesPlayManager> exercisesPlayManagerProvider) {
    return new WorkoutsListBottomSheetFragment_MembersInjector(exercisesPlayManagerProvider);
  }

  @Override
  public void injectMembers(WorkoutsListBottomSheetFragment instance) {
    // The provider is asked on every injection; whether it returns one shared instance depends on
    // how it is bound.
    injectExercisesPlayManager(instance, exercisesPlayManagerProvider.get());
  }

  @InjectedFieldSignature("air.com.musclemotion.view.fragments.workout.WorkoutsListBottomSheetFragment.exercisesPlayManager")
  public static void injectExercisesPlayManager(WorkoutsListBottomSheetFragment instance, ExercisesPlayManager exercisesPlayManager) {
    // Writes the field directly, so the field must stay visible to this class.
    instance.exercisesPlayManager = exercisesPlayManager;
  }
}
