/*
 * Supplies WorkoutProgramPlayerPresenter with its WorkoutItemsManager for Dagger. create wraps a
 * provider, and each injectMembers call asks that provider for an instance and writes it into the
 * presenter's workoutItemsManager field.
 */
package air.com.musclemotion.presenter;

import air.com.musclemotion.utils.workout.WorkoutItemsManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class WorkoutProgramPlayerPresenter_MembersInjector implements MembersInjector<WorkoutProgramPlayerPresenter> {
  private final Provider<WorkoutItemsManager> workoutItemsManagerProvider;

  public WorkoutProgramPlayerPresenter_MembersInjector(
      Provider<WorkoutItemsManager> workoutItemsManagerProvider) {
    this.workoutItemsManagerProvider = workoutItemsManagerProvider;
  }

  public static MembersInjector<WorkoutProgramPlayerPresenter> create(
      Provider<WorkoutItemsManager> workoutItemsManagerProvider) {
    return new WorkoutProgramPlayerPresenter_MembersInjector(workoutItemsManagerProvider);
  }

  @Override
  public void injectMembers(WorkoutProgramPlayerPresenter instance) {
    // Whether repeated calls get the same manager depends on the provider's scope; the field is
    // overwritten on every call.
    injectWorkoutItemsManager(instance, workoutItemsManagerProvider.get());
  }

  @InjectedFieldSignature("air.com.musclemotion.presenter.WorkoutProgramPlayerPresenter.workoutItemsManager")
  public static void injectWorkoutItemsManager(WorkoutProgramPlayerPresenter instance,
      WorkoutItemsManager workoutItemsManager) {
    // This is a direct field write, so the field must stay accessible from this package and keep
    // the name given in the signature above.
    instance.workoutItemsManager = workoutItemsManager;
  }
}
