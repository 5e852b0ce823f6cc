/*
 * Keeps three providers and, on injectMembers, takes one value from each and writes it into a
 * BaseSearchModel. The two values for PullToRefreshModel go through that class's static setters,
 * and videosApiManager goes through this class's own setter. When injection is started from
 * BaseSearchModel's constructor, as it is there, these writes happen while the model is being
 * built.
 */
package air.com.musclemotion.model;

import air.com.musclemotion.common.DataManager;
import air.com.musclemotion.network.api.VideosApiManager;
import air.com.musclemotion.network.api.SyncApiManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

/**
 * Injects BaseSearchModel: the members it inherits from PullToRefreshModel, then its videosApiManager.
 */
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class BaseSearchModel_MembersInjector implements MembersInjector<BaseSearchModel> {
  // syncApiManagerProvider and dataManagerProvider serve PullToRefreshModel; the constructor and
  // create take all three in this order.
  private final Provider<SyncApiManager> syncApiManagerProvider;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<VideosApiManager> videosApiManagerProvider;

  public BaseSearchModel_MembersInjector(Provider<SyncApiManager> syncApiManagerProvider,
      Provider<DataManager> dataManagerProvider, Provider<VideosApiManager> videosApiManagerProvider) {
    this.syncApiManagerProvider = syncApiManagerProvider;
    this.dataManagerProvider = dataManagerProvider;
    this.videosApiManagerProvider = videosApiManagerProvider;
  }

  public static MembersInjector<BaseSearchModel> create(Provider<SyncApiManager> syncApiManagerProvider,
      Provider<DataManager> dataManagerProvider, Provider<VideosApiManager> videosApiManagerProvider) {
    return new BaseSearchModel_MembersInjector(syncApiManagerProvider, dataManagerProvider, videosApiManagerProvider);
  }

  @Override
  public void injectMembers(BaseSearchModel instance) {
    // Inherited values come first, then the model's own field, as in DrawerModel_MembersInjector.
    PullToRefreshModel_MembersInjector.injectSetSyncApiManager(instance, syncApiManagerProvider.get());
    PullToRefreshModel_MembersInjector.injectSetDataManager(instance, dataManagerProvider.get());
    injectVideosApiManager(instance, videosApiManagerProvider.get());
  }

  @InjectedFieldSignature("air.com.musclemotion.model.BaseSearchModel.videosApiManager")
  public static void injectVideosApiManager(BaseSearchModel instance, VideosApiManager videosApiManager) {
    // A direct write to the public field, with no null check.
    instance.videosApiManager = videosApiManager;
  }
}
