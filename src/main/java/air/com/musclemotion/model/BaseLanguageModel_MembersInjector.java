/*
 * Writes the three injected fields of a BaseLanguageModel. The constructor and create only keep
 * the providers; injectMembers takes one value from each and passes it to a static setter. The
 * setters are public and static, so injectors of subclasses such as BaseAuthModel_MembersInjector
 * can fill these inherited fields without an instance of this class.
 */
package air.com.musclemotion.model;

import air.com.musclemotion.common.tracking.PositiveExperienceProvider;
import air.com.musclemotion.network.api.AuthApiManager;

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
public final class BaseLanguageModel_MembersInjector<T> implements MembersInjector<BaseLanguageModel> {
  private final Provider<AuthApiManager> apiManagerProvider;

  private final Provider<SharedPreferences> preferencesProvider;

  private final Provider<PositiveExperienceProvider> positiveExperienceProvider;

  // The parameter order matches create and the order in which injectMembers uses the providers.
  public BaseLanguageModel_MembersInjector(Provider<AuthApiManager> apiManagerProvider,
      Provider<SharedPreferences> preferencesProvider,
      Provider<PositiveExperienceProvider> positiveExperienceProvider) {
    this.apiManagerProvider = apiManagerProvider;
    this.preferencesProvider = preferencesProvider;
    this.positiveExperienceProvider = positiveExperienceProvider;
  }

  public static <T> MembersInjector<BaseLanguageModel> create(
      Provider<AuthApiManager> apiManagerProvider, Provider<SharedPreferences> preferencesProvider,
      Provider<PositiveExperienceProvider> positiveExperienceProvider) {
    return new BaseLanguageModel_MembersInjector<T>(apiManagerProvider, preferencesProvider, positiveExperienceProvider);
  }

  @Override
  public void injectMembers(BaseLanguageModel instance) {
    // get() runs on every injection, so a provider that isn't scoped can give each model its own
    // instance.
    injectApiManager(instance, apiManagerProvider.get());
    injectPreferences(instance, preferencesProvider.get());
    injectPositiveExperienceProvider(instance, positiveExperienceProvider.get());
  }

  // A plain assignment with no null check; a null from the provider is stored as it is.
  @InjectedFieldSignature("air.com.musclemotion.model.BaseLanguageModel.apiManager")
  public static void injectApiManager(BaseLanguageModel instance, AuthApiManager apiManager) {
    instance.apiManager = apiManager;
  }

  @InjectedFieldSignature("air.com.musclemotion.model.BaseLanguageModel.preferences")
  public static void injectPreferences(BaseLanguageModel instance, SharedPreferences preferences) {
    instance.preferences = preferences;
  }

  @InjectedFieldSignature("air.com.musclemotion.model.BaseLanguageModel.positiveExperienceProvider")
  public static void injectPositiveExperienceProvider(BaseLanguageModel instance,
      PositiveExperienceProvider positiveExperienceProvider) {
    instance.positiveExperienceProvider = positiveExperienceProvider;
  }
}
