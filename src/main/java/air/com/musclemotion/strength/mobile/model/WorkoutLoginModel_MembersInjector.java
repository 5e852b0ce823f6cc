/*
 * A Dagger MembersInjector for WorkoutLoginModel. It holds one Provider per injected field and
 * fills an existing instance's fields in a fixed order when injectMembers is called. Fields
 * declared by BaseLanguageModel are set first, then those declared by BaseAuthModel, and last this
 * class's own workoutApi field. Each base class's field writes go through that class's injector
 * helpers, so the member injection of base and subclass stays consistent.
 */
package air.com.musclemotion.strength.mobile.model;

import air.com.musclemotion.common.DataManager;
import air.com.musclemotion.common.tracking.PositiveExperienceProvider;
import air.com.musclemotion.model.BaseAuthModel_MembersInjector;
import air.com.musclemotion.model.BaseLanguageModel_MembersInjector;
import air.com.musclemotion.network.api.AuthApiManager;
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
public final class WorkoutLoginModel_MembersInjector implements MembersInjector<WorkoutLoginModel> {
  /**
   * Auth API supplier for the BaseLanguageModel apiManager field; apiManagerProvider2 serves the
   * BaseAuthModel authApi field separately, even though both have the same type.
   */
  private final Provider<AuthApiManager> apiManagerProvider;

  /**
   * Preferences supplier for BaseLanguageModel; preferencesProvider2 feeds the BaseAuthModel prefs
   * field independently.
   */
  private final Provider<SharedPreferences> preferencesProvider;

  private final Provider<PositiveExperienceProvider> positiveExperienceProvider;

  private final Provider<AuthApiManager> apiManagerProvider2;

  private final Provider<SharedPreferences> preferencesProvider2;

  private final Provider<SyncApiManager> syncApiManagerProvider;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<WorkoutApiManager> workoutApiManagerProvider;

  public WorkoutLoginModel_MembersInjector(Provider<AuthApiManager> apiManagerProvider,
      Provider<SharedPreferences> preferencesProvider,
      Provider<PositiveExperienceProvider> positiveExperienceProvider,
      Provider<AuthApiManager> apiManagerProvider2,
      Provider<SharedPreferences> preferencesProvider2,
      Provider<SyncApiManager> syncApiManagerProvider, Provider<DataManager> dataManagerProvider,
      Provider<WorkoutApiManager> workoutApiManagerProvider) {
    this.apiManagerProvider = apiManagerProvider;
    this.preferencesProvider = preferencesProvider;
    this.positiveExperienceProvider = positiveExperienceProvider;
    this.apiManagerProvider2 = apiManagerProvider2;
    this.preferencesProvider2 = preferencesProvider2;
    this.syncApiManagerProvider = syncApiManagerProvider;
    this.dataManagerProvider = dataManagerProvider;
    this.workoutApiManagerProvider = workoutApiManagerProvider;
  }

  /**
   * Static factory equivalent to the constructor. The argument order must match the constructor,
   * because the two AuthApiManager and two SharedPreferences parameters share types and would
   * compile if swapped.
   */
  public static MembersInjector<WorkoutLoginModel> create(
      Provider<AuthApiManager> apiManagerProvider,
      Provider<SharedPreferences> preferencesProvider,
      Provider<PositiveExperienceProvider> positiveExperienceProvider,
      Provider<AuthApiManager> apiManagerProvider2,
      Provider<SharedPreferences> preferencesProvider2,
      Provider<SyncApiManager> syncApiManagerProvider, Provider<DataManager> dataManagerProvider,
      Provider<WorkoutApiManager> workoutApiManagerProvider) {
    return new WorkoutLoginModel_MembersInjector(apiManagerProvider, preferencesProvider, positiveExperienceProvider, apiManagerProvider2, preferencesProvider2, syncApiManagerProvider, dataManagerProvider, workoutApiManagerProvider);
  }

  @Override
  public void injectMembers(WorkoutLoginModel instance) {
    // Each Provider.get() is called once per injectMembers call. Whether two calls yield the same
    // object depends on how the provider is bound, not on this class.
    BaseLanguageModel_MembersInjector.injectApiManager(instance, apiManagerProvider.get());
    BaseLanguageModel_MembersInjector.injectPreferences(instance, preferencesProvider.get());
    BaseLanguageModel_MembersInjector.injectPositiveExperienceProvider(instance, positiveExperienceProvider.get());
    BaseAuthModel_MembersInjector.injectAuthApi(instance, apiManagerProvider2.get());
    BaseAuthModel_MembersInjector.injectPrefs(instance, preferencesProvider2.get());
    BaseAuthModel_MembersInjector.injectSyncApi(instance, syncApiManagerProvider.get());
    BaseAuthModel_MembersInjector.injectDataManager(instance, dataManagerProvider.get());
    // The subclass field is set after all base-class fields, so by this point the instance has
    // every dependency it declares.
    injectWorkoutApiManager(instance, workoutApiManagerProvider.get());
  }

  @InjectedFieldSignature("air.com.musclemotion.strength.mobile.model.WorkoutLoginModel.workoutApi")
  public static void injectWorkoutApiManager(WorkoutLoginModel instance,
      WorkoutApiManager workoutApiManager) {
    // A direct field write, which needs the workoutApi field to be visible from this package; it
    // does not go through any setter.
    instance.workoutApi = workoutApiManager;
  }
}
