/*
 * Dagger Factory for PositiveExperienceProvider: get pulls SharedPreferences from the provider and
 * builds a new instance on each call, so the constructor's language read runs every time. get
 * keeps no instance; holding a single one for the Singleton scope named in ScopeMetadata is up to
 * the component. create and newInstance are the static entry points for getting the factory or
 * building straight from a value.
 */
package air.com.musclemotion.common.tracking;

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
public final class PositiveExperienceProvider_Factory implements Factory<PositiveExperienceProvider> {
  private final Provider<SharedPreferences> preferencesProvider;

  public PositiveExperienceProvider_Factory(Provider<SharedPreferences> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public PositiveExperienceProvider get() {
    return newInstance(preferencesProvider.get());
  }

  public static PositiveExperienceProvider_Factory create(Provider<SharedPreferences> preferencesProvider) {
    return new PositiveExperienceProvider_Factory(preferencesProvider);
  }

  public static PositiveExperienceProvider newInstance(SharedPreferences preferences) {
    return new PositiveExperienceProvider(preferences);
  }
}
