/*
 * Dagger factory that builds a BannerManager from a SharedPreferences provider. get() asks the
 * provider each time and returns a new instance; the Singleton scope recorded in ScopeMetadata is
 * applied by the component, not here.
 */
package air.com.musclemotion.utils;

import android.content.SharedPreferences;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class BannerManager_Factory implements Factory<BannerManager> {
  private final Provider<SharedPreferences> preferencesProvider;

  public BannerManager_Factory(Provider<SharedPreferences> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public BannerManager get() {
    return newInstance(preferencesProvider.get());
  }

  public static BannerManager_Factory create(Provider<SharedPreferences> preferencesProvider) {
    return new BannerManager_Factory(preferencesProvider);
  }

  // Creating the manager reads the banner values from the preferences right away.
  public static BannerManager newInstance(SharedPreferences preferences) {
    return new BannerManager(preferences);
  }
}
