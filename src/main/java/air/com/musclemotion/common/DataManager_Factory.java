/*
 * Dagger Factory for DataManager: get asks the SharedPreferences provider for a value and passes
 * it to the constructor on every call. get itself keeps no instance; holding one DataManager for
 * the Singleton scope recorded in ScopeMetadata is left to the component. create hands the
 * component this factory, and newInstance builds straight from a value.
 */
package air.com.musclemotion.common;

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
public final class DataManager_Factory implements Factory<DataManager> {
  private final Provider<SharedPreferences> preferencesProvider;

  public DataManager_Factory(Provider<SharedPreferences> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public DataManager get() {
    return newInstance(preferencesProvider.get());
  }

  public static DataManager_Factory create(Provider<SharedPreferences> preferencesProvider) {
    return new DataManager_Factory(preferencesProvider);
  }

  public static DataManager newInstance(SharedPreferences preferences) {
    return new DataManager(preferences);
  }
}
