/*
 * Fills the injected fields of a BaseAuthModel from Dagger providers. The constructor and create
 * only keep the providers; injectMembers takes one value from each and writes it through a static
 * setter. The first three values go into fields BaseAuthModel inherits from BaseLanguageModel,
 * through BaseLanguageModel_MembersInjector, and the other four go into BaseAuthModel's own
 * fields. The static setters are public, so other injectors can fill these fields too.
 */
package air.com.musclemotion.model;

import air.com.musclemotion.common.DataManager;
import air.com.musclemotion.common.tracking.PositiveExperienceProvider;
import air.com.musclemotion.network.api.AuthApiManager;
import air.com.musclemotion.network.api.SyncApiManager;

import android.content.SharedPreferences;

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
public final class BaseAuthModel_MembersInjector<T> implements MembersInjector<BaseAuthModel> {
  // apiManagerProvider and authApiProvider both supply AuthApiManager but feed different fields:
  // BaseLanguageModel.apiManager and BaseAuthModel.authApi.
  private final Provider<AuthApiManager> apiManagerProvider;

  // In the same way, preferencesProvider fills preferences and prefsProvider fills prefs; whether
  // they give the same SharedPreferences depends on the component's bindings.
  private final Provider<SharedPreferences> preferencesProvider;

  private final Provider<PositiveExperienceProvider> positiveExperienceProvider;

  private final Provider<SharedPreferences> prefsProvider;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<AuthApiManager> authApiProvider;

  private final Provider<SyncApiManager> syncApiProvider;

  public BaseAuthModel_MembersInjector(Provider<AuthApiManager> apiManagerProvider,
      Provider<SharedPreferences> preferencesProvider,
      Provider<PositiveExperienceProvider> positiveExperienceProvider,
      Provider<SharedPreferences> prefsProvider, Provider<DataManager> dataManagerProvider,
      Provider<AuthApiManager> authApiProvider, Provider<SyncApiManager> syncApiProvider) {
    this.apiManagerProvider = apiManagerProvider;
    this.preferencesProvider = preferencesProvider;
    this.positiveExperienceProvider = positiveExperienceProvider;
    this.prefsProvider = prefsProvider;
    this.dataManagerProvider = dataManagerProvider;
    this.authApiProvider = authApiProvider;
    this.syncApiProvider = syncApiProvider;
  }

  // Takes the providers in the constructor's order; because two pairs share a type, swapping one
  // still compiles and fills the wrong field.
  public static <T> MembersInjector<BaseAuthModel> create(
      Provider<AuthApiManager> apiManagerProvider, Provider<SharedPreferences> preferencesProvider,
      Provider<PositiveExperienceProvider> positiveExperienceProvider,
      Provider<SharedPreferences> prefsProvider, Provider<DataManager> dataManagerProvider,
      Provider<AuthApiManager> authApiProvider, Provider<SyncApiManager> syncApiProvider) {
    return new BaseAuthModel_MembersInjector<T>(apiManagerProvider, preferencesProvider, positiveExperienceProvider, prefsProvider, dataManagerProvider, authApiProvider, syncApiProvider);
  }

  @Override
  public void injectMembers(BaseAuthModel instance) {
    // Inherited fields come first, in the order BaseLanguageModel_MembersInjector uses; each get()
    // runs now, once per injection.
    BaseLanguageModel_MembersInjector.injectApiManager(instance, apiManagerProvider.get());
    BaseLanguageModel_MembersInjector.injectPreferences(instance, preferencesProvider.get());
    BaseLanguageModel_MembersInjector.injectPositiveExperienceProvider(instance, positiveExperienceProvider.get());
    injectPrefs(instance, prefsProvider.get());
    injectDataManager(instance, dataManagerProvider.get());
    injectAuthApi(instance, authApiProvider.get());
    injectSyncApi(instance, syncApiProvider.get());
  }

  // Writes the field directly, so it must stay visible from this package; the annotation names the
  // field it targets.
  @InjectedFieldSignature("air.com.musclemotion.model.BaseAuthModel.prefs")
  public static void injectPrefs(BaseAuthModel instance, SharedPreferences prefs) {
    instance.prefs = prefs;
  }

  @InjectedFieldSignature("air.com.musclemotion.model.BaseAuthModel.dataManager")
  public static void injectDataManager(BaseAuthModel instance, DataManager dataManager) {
    instance.dataManager = dataManager;
  }

  @InjectedFieldSignature("air.com.musclemotion.model.BaseAuthModel.authApi")
  public static void injectAuthApi(BaseAuthModel instance, AuthApiManager authApi) {
    instance.authApi = authApi;
  }

  @InjectedFieldSignature("air.com.musclemotion.model.BaseAuthModel.syncApi")
  public static void injectSyncApi(BaseAuthModel instance, SyncApiManager syncApi) {
    instance.syncApi = syncApi;
  }
}
