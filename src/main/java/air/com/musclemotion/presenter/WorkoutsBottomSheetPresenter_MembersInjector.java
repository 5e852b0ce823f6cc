/*
 * Dagger's field injector for WorkoutsBottomSheetPresenter. It holds a provider of
 * ExercisesPlayManager, and each injectMembers call takes an instance from that provider and
 * stores it in the presenter's exercisesPlayManager field. The static helper does the same
 * assignment with an instance already at hand.
 */
package air.com.musclemotion.presenter;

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
public final class WorkoutsBottomSheetPresenter_MembersInjector implements MembersInjector<WorkoutsBottomSheetPresenter> {
  private final Provider<ExercisesPlayManager> exercisesPlayManagerProvider;

  public WorkoutsBottomSheetPresenter_MembersInjector(Provider<ExercisesPlayManager> exercisesPlayManagerProvider) {
    this.exercisesPlayManagerProvider = exercisesPlayManagerProvider;
  }

  public static MembersInjector<WorkoutsBottomSheetPresenter> create(Provider<ExercisesPlayManager> exercisesPlayManagerProvider) {
    return new WorkoutsBottomSheetPresenter_MembersInjector(exercisesPlayManagerProvider);
  }

  @Override
  public void injectMembers(WorkoutsBottomSheetPresenter instance) {
    // The provider is asked on every injection, so whether presenters share one manager depends on
    // how that provider is scoped.
    injectExercisesPlayManager(instance, exercisesPlayManagerProvider.get());
  }

  @InjectedFieldSignature("air.com.musclemotion.presenter.WorkoutsBottomSheetPresenter.exercisesPlayManager")
  public static void injectExercisesPlayManager(WorkoutsBottomSheetPresenter instance, ExercisesPlayManager exercisesPlayManager) {
    instance.exercisesPlayManager = exercisesPlayManager;
  }
}
