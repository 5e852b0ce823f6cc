/*
 * Dagger-generated injector that fills a ProfileSettingsModel's fields. It holds six providers,
 * and injectMembers takes one value from each. The values first go through
 * BaseLanguageModel_MembersInjector's static helpers. Then the three fields declared on
 * ProfileSettingsModel are assigned through the static setters below.
 */
package air.com.musclemotion.strength.mobile.model;

import air.com.musclemotion.common.tracking.PositiveExperienceProvider;
import air.com.musclemotion.model.BaseLanguageModel_MembersInjector;
import air.com.musclemotion.network.api.AuthApiManager;
import air.com.musclemotion.strength.mobile.network.api.ClientsApiManager;

import android.content.SharedPreferences;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class ProfileSettingsModel_MembersInjector implements MembersInjector<ProfileSettingsModel> {
  /**
   * Feeds the base-class helper; apiManagerProvider2 feeds ProfileSettingsModel's own apiManager
   * field. The two share a type but are separate providers, so whether both yield one instance
   * depends on the binding's scope.
   */
  private final Provider<AuthApiManager> apiManagerProvider;

  private final Provider<SharedPreferences> preferencesProvider;

  private final Provider<PositiveExperienceProvider> positiveExperienceProvider;

  private final Provider<SharedPreferences> preferencesProvider2;

  private final Provider<AuthApiManager> apiManagerProvider2;

  private final Provider<ClientsApiManager> profileManagerProvider;

  /**
   * Argument order here and in create must match, since both assign providers by position.
   */
  public ProfileSettingsModel_MembersInjector(Provider<AuthApiManager> apiManagerProvider,
      Provider<SharedPreferences> preferencesProvider,
      Provider<PositiveExperienceProvider> positiveExperienceProvider,
      Provider<SharedPreferences> preferencesProvider2,
      Provider<AuthApiManager> apiManagerProvider2,
      Provider<ClientsApiManager> profileManagerProvider) {
    this.apiManagerProvider = apiManagerProvider;
    this.preferencesProvider = preferencesProvider;
    this.positiveExperienceProvider = positiveExperienceProvider;
    this.preferencesProvider2 = preferencesProvider2;
    this.apiManagerProvider2 = apiManagerProvider2;
    this.profileManagerProvider = profileManagerProvider;
  }

  public static MembersInjector<ProfileSettingsModel> create(
      Provider<AuthApiManager> apiManagerProvider,
      Provider<SharedPreferences> preferencesProvider,
      Provider<PositiveExperienceProvider> positiveExperienceProvider,
      Provider<SharedPreferences> preferencesProvider2,
      Provider<AuthApiManager> apiManagerProvider2,
      Provider<ClientsApiManager> profileManagerProvider) {
    return new ProfileSettingsModel_MembersInjector(apiManagerProvider, preferencesProvider, positiveExperienceProvider, preferencesProvider2, apiManagerProvider2, profileManagerProvider);
  }

  @Override
  public void injectMembers(ProfileSettingsModel instance) {
    BaseLanguageModel_MembersInjector.injectApiManager(instance, apiManagerProvider.get());
    BaseLanguageModel_MembersInjector.injectPreferences(instance, preferencesProvider.get());
    BaseLanguageModel_MembersInjector.injectPositiveExperienceProvider(instance, positiveExperienceProvider.get());
    injectPreferences(instance, preferencesProvider2.get());
    injectApiManager(instance, apiManagerProvider2.get());
    injectProfileManager(instance, profileManagerProvider.get());
  }

  /**
   * Assigns the field directly, so the injected fields on ProfileSettingsModel cannot be private.
   */
  @InjectedFieldSignature("air.com.musclemotion.strength.mobile.model.ProfileSettingsModel.preferences")
  public static void injectPreferences(ProfileSettingsModel instance, SharedPreferences preferences) {
    instance.preferences = preferences;
  }

  @InjectedFieldSignature("air.com.musclemotion.strength.mobile.model.ProfileSettingsModel.apiManager")
  public static void injectApiManager(ProfileSettingsModel instance, AuthApiManager apiManager) {
    instance.apiManager = apiManager;
  }

  @InjectedFieldSignature("air.com.musclemotion.strength.mobile.model.ProfileSettingsModel.profileManager")
  public static void injectProfileManager(ProfileSettingsModel instance,
      ClientsApiManager profileManager) {
    instance.profileManager = profileManager;
  }
}
