/*
 * Fills the four injectable fields of a MyProfileModel (auth API manager, clients API manager,
 * shared preferences and positive-experience provider) from providers held since construction.
 * injectMembers asks each provider for a value at injection time and hands it to the matching
 * static setter, which writes the field directly. Because the setters are static, they can also be
 * called on their own with a value already in hand, without building an injector.
 */
package air.com.musclemotion.strength.mobile.model;

import air.com.musclemotion.common.tracking.PositiveExperienceProvider;
import air.com.musclemotion.network.api.AuthApiManager;
import air.com.musclemotion.strength.mobile.network.api.ClientsApiManager;

import android.content.SharedPreferences;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class MyProfileModel_MembersInjector implements MembersInjector<MyProfileModel> {
  /**
   * Each provider is queried once per injectMembers call, so every injected model gets whatever
   * value its provider returns at that moment.
   */
  private final Provider<AuthApiManager> apiManagerProvider;

  private final Provider<ClientsApiManager> clientsApiManagerProvider;

  private final Provider<SharedPreferences> preferencesProvider;

  private final Provider<PositiveExperienceProvider> positiveExperienceProvider;

  public MyProfileModel_MembersInjector(Provider<AuthApiManager> apiManagerProvider,
      Provider<ClientsApiManager> clientsApiManagerProvider,
      Provider<SharedPreferences> preferencesProvider,
      Provider<PositiveExperienceProvider> positiveExperienceProvider) {
    this.apiManagerProvider = apiManagerProvider;
    this.clientsApiManagerProvider = clientsApiManagerProvider;
    this.preferencesProvider = preferencesProvider;
    this.positiveExperienceProvider = positiveExperienceProvider;
  }

  /**
   * Static factory equivalent to the constructor, returning the instance typed as the
   * MembersInjector interface.
   */
  public static MembersInjector<MyProfileModel> create(
      Provider<AuthApiManager> apiManagerProvider,
      Provider<ClientsApiManager> clientsApiManagerProvider,
      Provider<SharedPreferences> preferencesProvider,
      Provider<PositiveExperienceProvider> positiveExperienceProvider) {
    return new MyProfileModel_MembersInjector(apiManagerProvider, clientsApiManagerProvider, preferencesProvider, positiveExperienceProvider);
  }

  @Override
  public void injectMembers(MyProfileModel instance) {
    // Fields are set in this fixed order; if a provider throws, injection stops there and the
    // later fields stay unset.
    injectApiManager(instance, apiManagerProvider.get());
    injectClientsApiManager(instance, clientsApiManagerProvider.get());
    injectPreferences(instance, preferencesProvider.get());
    injectPositiveExperienceProvider(instance, positiveExperienceProvider.get());
  }

  /**
   * Assigns straight into the field, so the target field in MyProfileModel must stay non-private;
   * the annotation records that field's fully qualified name.
   */
  @InjectedFieldSignature("air.com.musclemotion.strength.mobile.model.MyProfileModel.authApiManager")
  public static void injectApiManager(MyProfileModel instance, AuthApiManager apiManager) {
    instance.authApiManager = apiManager;
  }

  @InjectedFieldSignature("air.com.musclemotion.strength.mobile.model.MyProfileModel.clientsApiManager")
  public static void injectClientsApiManager(MyProfileModel instance,
      ClientsApiManager clientsApiManager) {
    instance.clientsApiManager = clientsApiManager;
  }

  @InjectedFieldSignature("air.com.musclemotion.strength.mobile.model.MyProfileModel.sharedPreferences")
  public static void injectPreferences(MyProfileModel instance, SharedPreferences preferences) {
    instance.sharedPreferences = preferences;
  }

  @InjectedFieldSignature("air.com.musclemotion.strength.mobile.model.MyProfileModel.positiveExperienceProvider")
  public static void injectPositiveExperienceProvider(MyProfileModel instance,
      PositiveExperienceProvider positiveExperienceProvider) {
    instance.positiveExperienceProvider = positiveExperienceProvider;
  }
}
