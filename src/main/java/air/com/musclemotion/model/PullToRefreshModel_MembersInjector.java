/*
 * Dagger-generated injector for the abstract PullToRefreshModel. Its static setters take Object
 * and cast it, which lets the FavoritesModel and MuscularOverviewModel injectors call them for the
 * inherited members. An argument that is not a PullToRefreshModel fails with ClassCastException.
 * The type parameter T is never used in the body.
 */
package air.com.musclemotion.model;

import air.com.musclemotion.common.DataManager;
import air.com.musclemotion.network.api.SyncApiManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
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
public final class PullToRefreshModel_MembersInjector<T> implements MembersInjector<PullToRefreshModel> {
  // Asked once per injectMembers call.
  private final Provider<SyncApiManager> syncApiManagerProvider;

  private final Provider<DataManager> dataManagerProvider;

  public PullToRefreshModel_MembersInjector(Provider<SyncApiManager> syncApiManagerProvider,
      Provider<DataManager> dataManagerProvider) {
    this.syncApiManagerProvider = syncApiManagerProvider;
    this.dataManagerProvider = dataManagerProvider;
  }

  public static <T> MembersInjector<PullToRefreshModel> create(
      Provider<SyncApiManager> syncApiManagerProvider, Provider<DataManager> dataManagerProvider) {
    return new PullToRefreshModel_MembersInjector<T>(syncApiManagerProvider, dataManagerProvider);
  }

  @Override
  public void injectMembers(PullToRefreshModel instance) {
    // Sets the sync manager first, then the data manager, both through the public setters.
    injectSetSyncApiManager(instance, syncApiManagerProvider.get());
    injectSetDataManager(instance, dataManagerProvider.get());
  }

  // Calls the setter instead of writing the private field.
  public static void injectSetSyncApiManager(Object instance, SyncApiManager syncApiManager) {
    ((PullToRefreshModel) instance).setSyncApiManager(syncApiManager);
  }

  public static void injectSetDataManager(Object instance, DataManager dataManager) {
    ((PullToRefreshModel) instance).setDataManager(dataManager);
  }
}
