/*
 * Dagger-generated injector that fills ExerciseModel's two public fields from providers. create
 * only wraps the providers. injectMembers asks each provider for a value on every call and passes
 * it to the static setters.
 */
package air.com.musclemotion.model;

import air.com.musclemotion.network.api.ExerciseApiManager;

import android.content.SharedPreferences;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

/**
 * Dagger members injector for the two injected fields of ExerciseModel.
 */
@QualifierMetadata
@DaggerGenerated
public final class ExerciseModel_MembersInjector implements MembersInjector<ExerciseModel> {
  /**
   * Asked once per injectMembers call; whether the same instance comes back depends on how the
   * component provides it.
   */
  private final Provider<ExerciseApiManager> exerciseApiManagerProvider;

  private final Provider<SharedPreferences> preferencesProvider;

  public ExerciseModel_MembersInjector(Provider<ExerciseApiManager> exerciseApiManagerProvider,
      Provider<SharedPreferences> preferencesProvider) {
    this.exerciseApiManagerProvider = exerciseApiManagerProvider;
    this.preferencesProvider = preferencesProvider;
  }

  public static MembersInjector<ExerciseModel> create(
      Provider<ExerciseApiManager> exerciseApiManagerProvider,
      Provider<SharedPreferences> preferencesProvider) {
    return new ExerciseModel_MembersInjector(exerciseApiManagerProvider, preferencesProvider);
  }

  @Override
  public void injectMembers(ExerciseModel instance) {
    // The API manager is assigned before the preferences; neither assignment depends on the other.
    injectExerciseApiManager(instance, exerciseApiManagerProvider.get());
    injectPreferences(instance, preferencesProvider.get());
  }

  /**
   * The annotation names the exact field this setter writes; the direct assignment works because
   * the field is public.
   */
  @InjectedFieldSignature("air.com.musclemotion.model.ExerciseModel.exerciseApiManager")
  public static void injectExerciseApiManager(ExerciseModel instance,
      ExerciseApiManager exerciseApiManager) {
    instance.exerciseApiManager = exerciseApiManager;
  }

  @InjectedFieldSignature("air.com.musclemotion.model.ExerciseModel.preferences")
  public static void injectPreferences(ExerciseModel instance, SharedPreferences preferences) {
    instance.preferences = preferences;
  }
}
