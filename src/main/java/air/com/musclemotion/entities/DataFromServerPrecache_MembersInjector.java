/*
 * Copies four dependencies from their providers into the matching fields of a
 * DataFromServerPrecache, as a Dagger members injector. injectMembers calls get() on each provider
 * once per call and writes the results in a fixed order: sync API manager, data manager, auth API
 * manager, then preferences. The static inject methods assign the fields directly. This means
 * those fields must be reachable from this package, and a rename on the target class has to be
 * matched here. The injector keeps no state beyond the four providers, so one instance can inject
 * any number of objects.
 */
package air.com.musclemotion.entities;

import air.com.musclemotion.common.DataManager;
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
public final class DataFromServerPrecache_MembersInjector implements MembersInjector<DataFromServerPrecache> {
  private final Provider<SyncApiManager> syncApiManagerProvider;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<AuthApiManager> authApiManagerProvider;

  private final Provider<SharedPreferences> preferencesProvider;

  // Only stores the providers; no dependency is resolved until injectMembers runs.
  public DataFromServerPrecache_MembersInjector(Provider<SyncApiManager> syncApiManagerProvider,
      Provider<DataManager> dataManagerProvider,
      Provider<AuthApiManager> authApiManagerProvider,
      Provider<SharedPreferences> preferencesProvider) {
    this.syncApiManagerProvider = syncApiManagerProvider;
    this.dataManagerProvider = dataManagerProvider;
    this.authApiManagerProvider = authApiManagerProvider;
    this.preferencesProvider = preferencesProvider;
  }

  // Factory with the same argument order as the constructor; passing two providers in swapped
  // positions would not compile, because their type parameters differ.
  public static MembersInjector<DataFromServerPrecache> create(Provider<SyncApiManager> syncApiManagerProvider,
      Provider<DataManager> dataManagerProvider,
      Provider<AuthApiManager> authApiManagerProvider,
      Provider<SharedPreferences> preferencesProvider) {
    return new DataFromServerPrecache_MembersInjector(syncApiManagerProvider, dataManagerProvider, authApiManagerProvider, preferencesProvider);
  }

  @Override
  public void injectMembers(DataFromServerPrecache instance) {
    injectSyncApiManager(instance, syncApiManagerProvider.get());
    injectDataManager(instance, dataManagerProvider.get());
    injectAuthApiManager(instance, authApiManagerProvider.get());
    injectPreferences(instance, preferencesProvider.get());
  }

  @InjectedFieldSignature("air.com.musclemotion.entities.DataFromServerPrecache.syncApiManager")
  public static void injectSyncApiManager(DataFromServerPrecache instance, SyncApiManager syncApiManager) {
    instance.syncApiManager = syncApiManager;
  }

  @InjectedFieldSignature("air.com.musclemotion.entities.DataFromServerPrecache.dataManager")
  public static void injectDataManager(DataFromServerPrecache instance, DataManager dataManager) {
    instance.dataManager = dataManager;
  }

  @InjectedFieldSignature("air.com.musclemotion.entities.DataFromServerPrecache.authApiManager")
  public static void injectAuthApiManager(DataFromServerPrecache instance, AuthApiManager authApiManager) {
    instance.authApiManager = authApiManager;
  }

  @InjectedFieldSignature("air.com.musclemotion.entities.DataFromServerPrecache.preferences")
  public static void injectPreferences(DataFromServerPrecache instance, SharedPreferences preferences) {
    instance.preferences = preferences;
  }
}
