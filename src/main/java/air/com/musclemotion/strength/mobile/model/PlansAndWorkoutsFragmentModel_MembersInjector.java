/*
 * Fills a PlansAndWorkoutsFragmentModel in two stages. First the two fields declared in
 * PullToRefreshModel (sync API manager and data manager) are set through that class's own static
 * setters. Then this class's preferences and workout API manager are set. Values come from
 * providers given at construction, with one get per field on each injectMembers call.
 */
package air.com.musclemotion.strength.mobile.model;

import air.com.musclemotion.common.DataManager;
import air.com.musclemotion.model.PullToRefreshModel_MembersInjector;
import air.com.musclemotion.network.api.SyncApiManager;
import air.com.musclemotion.network.api.WorkoutApiManager;

import android.content.SharedPreferences;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class PlansAndWorkoutsFragmentModel_MembersInjector implements MembersInjector<PlansAndWorkoutsFragmentModel> {
  /**
   * The first two providers serve superclass fields; the constructor and create take them in that
   * order, ahead of this class's own.
   */
  private final Provider<SyncApiManager> syncApiManagerProvider;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<SharedPreferences> preferencesProvider;

  private final Provider<WorkoutApiManager> workoutApiManagerProvider;

  public PlansAndWorkoutsFragmentModel_MembersInjector(
      Provider<SyncApiManager> syncApiManagerProvider, Provider<DataManager> dataManagerProvider,
      Provider<SharedPreferences> preferencesProvider,
      Provider<WorkoutApiManager> workoutApiManagerProvider) {
    this.syncApiManagerProvider = syncApiManagerProvider;
    this.dataManagerProvider = dataManagerProvider;
    this.preferencesProvider = preferencesProvider;
    this.workoutApiManagerProvider = workoutApiManagerProvider;
  }

  public static MembersInjector<PlansAndWorkoutsFragmentModel> create(
      Provider<SyncApiManager> syncApiManagerProvider, Provider<DataManager> dataManagerProvider,
      Provider<SharedPreferences> preferencesProvider,
      Provider<WorkoutApiManager> workoutApiManagerProvider) {
    return new PlansAndWorkoutsFragmentModel_MembersInjector(syncApiManagerProvider, dataManagerProvider, preferencesProvider, workoutApiManagerProvider);
  }

  @Override
  public void injectMembers(PlansAndWorkoutsFragmentModel instance) {
    // Reuses the superclass injector's static setters instead of assigning the inherited fields
    // here, so those fields are written the same way for every subclass.
    PullToRefreshModel_MembersInjector.injectSetSyncApiManager(instance, syncApiManagerProvider.get());
    PullToRefreshModel_MembersInjector.injectSetDataManager(instance, dataManagerProvider.get());
    injectPreferences(instance, preferencesProvider.get());
    injectWorkoutApiManager(instance, workoutApiManagerProvider.get());
  }

  /**
   * Direct field assignment, which works because preferences is public in the model; the model's
   * getUserId depends on it being set.
   */
  @InjectedFieldSignature("air.com.musclemotion.strength.mobile.model.PlansAndWorkoutsFragmentModel.preferences")
  public static void injectPreferences(PlansAndWorkoutsFragmentModel instance,
      SharedPreferences preferences) {
    instance.preferences = preferences;
  }

  /**
   * Must be set before updateDataFromServer runs, since that method calls getPlans and getWorkouts
   * on this manager.
   */
  @InjectedFieldSignature("air.com.musclemotion.strength.mobile.model.PlansAndWorkoutsFragmentModel.workoutApiManager")
  public static void injectWorkoutApiManager(PlansAndWorkoutsFragmentModel instance,
      WorkoutApiManager workoutApiManager) {
    instance.workoutApiManager = workoutApiManager;
  }
}
