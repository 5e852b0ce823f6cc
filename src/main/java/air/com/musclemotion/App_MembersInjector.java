/*
 * Fills the six injected fields of an App instance from providers handed in at construction. The
 * constructor and create only store the providers, so nothing is fetched until injectMembers runs.
 * injectMembers calls each provider's get once and passes the value to the matching static inject
 * method, which writes one field. The static inject methods can also be called on their own with a
 * value already in hand. Calling injectMembers again on the same App overwrites every field with
 * whatever the providers return at that moment.
 */
package air.com.musclemotion;

import air.com.musclemotion.common.tracking.PositiveExperienceProvider;
import air.com.musclemotion.network.NetworkConnectionManager;
import air.com.musclemotion.network.api.AuthApiManager;
import air.com.musclemotion.network.api.ContentApiManager;
import air.com.musclemotion.utils.BannerManager;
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
public final class App_MembersInjector implements MembersInjector<App> {
  // Providers are kept instead of values, so each injectMembers call asks them again; whether get
  // returns a shared or a new object is up to the provider.
  private final Provider<AuthApiManager> authApiManagerProvider;

  private final Provider<ContentApiManager> contentApiManagerProvider;

  private final Provider<SharedPreferences> preferencesProvider;

  private final Provider<PositiveExperienceProvider> positiveExperienceProviderProvider;

  private final Provider<BannerManager> bannerManagerProvider;

  private final Provider<NetworkConnectionManager> networkConnectionManagerProvider;

  // Stores the providers exactly as given, with no null check, so a null provider fails only when
  // injectMembers calls get on it.
  public App_MembersInjector(Provider<AuthApiManager> authApiManagerProvider,
      Provider<ContentApiManager> contentApiManagerProvider,
      Provider<SharedPreferences> preferencesProvider,
      Provider<PositiveExperienceProvider> positiveExperienceProviderProvider,
      Provider<BannerManager> bannerManagerProvider,
      Provider<NetworkConnectionManager> networkConnectionManagerProvider) {
    this.authApiManagerProvider = authApiManagerProvider;
    this.contentApiManagerProvider = contentApiManagerProvider;
    this.preferencesProvider = preferencesProvider;
    this.positiveExperienceProviderProvider = positiveExperienceProviderProvider;
    this.bannerManagerProvider = bannerManagerProvider;
    this.networkConnectionManagerProvider = networkConnectionManagerProvider;
  }

  // Takes the providers in the same order as the constructor and returns only the
  // MembersInjector<App> view of the new injector.
  public static MembersInjector<App> create(Provider<AuthApiManager> authApiManagerProvider,
      Provider<ContentApiManager> contentApiManagerProvider,
      Provider<SharedPreferences> preferencesProvider,
      Provider<PositiveExperienceProvider> positiveExperienceProviderProvider,
      Provider<BannerManager> bannerManagerProvider,
      Provider<NetworkConnectionManager> networkConnectionManagerProvider) {
    return new App_MembersInjector(authApiManagerProvider, contentApiManagerProvider, preferencesProvider, positiveExperienceProviderProvider, bannerManagerProvider, networkConnectionManagerProvider);
  }

  @Override
  public void injectMembers(App instance) {
    // Fields are filled in declaration order, and each get runs just before its write, so an
    // exception from one provider leaves the earlier fields set and the later ones untouched.
    injectAuthApiManager(instance, authApiManagerProvider.get());
    injectContentApiManager(instance, contentApiManagerProvider.get());
    injectPreferences(instance, preferencesProvider.get());
    injectPositiveExperienceProvider(instance, positiveExperienceProviderProvider.get());
    injectBannerManager(instance, bannerManagerProvider.get());
    injectNetworkConnectionManager(instance, networkConnectionManagerProvider.get());
  }

  // The annotation string names the App field this method writes and has to stay in step with that
  // field's name.
  @InjectedFieldSignature("air.com.musclemotion.App.authApiManager")
  public static void injectAuthApiManager(App instance, AuthApiManager authApiManager) {
    // Writes the field directly, so App.authApiManager must not be private; the same holds for the
    // other five fields written below.
    instance.authApiManager = authApiManager;
  }

  @InjectedFieldSignature("air.com.musclemotion.App.contentApiManager")
  public static void injectContentApiManager(App instance, ContentApiManager contentApiManager) {
    instance.contentApiManager = contentApiManager;
  }

  @InjectedFieldSignature("air.com.musclemotion.App.preferences")
  public static void injectPreferences(App instance, SharedPreferences preferences) {
    // The SharedPreferences written here is whatever the provider returns, unchanged.
    instance.preferences = preferences;
  }

  @InjectedFieldSignature("air.com.musclemotion.App.positiveExperienceProvider")
  public static void injectPositiveExperienceProvider(App instance, PositiveExperienceProvider positiveExperienceProvider) {
    instance.positiveExperienceProvider = positiveExperienceProvider;
  }

  @InjectedFieldSignature("air.com.musclemotion.App.bannerManager")
  public static void injectBannerManager(App instance, BannerManager bannerManager) {
    instance.bannerManager = bannerManager;
  }

  @InjectedFieldSignature("air.com.musclemotion.App.networkConnectionManager")
  public static void injectNetworkConnectionManager(App instance, NetworkConnectionManager networkConnectionManager) {
    // The network manager is the last field written, so it is the last one set when injectMembers
    // returns normally.
    instance.networkConnectionManager = networkConnectionManager;
  }
}
