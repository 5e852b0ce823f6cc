/*
 * Dagger-generated injector for MuscularOverviewModel. It holds a provider for its own
 * muscularApiManager and one for each of the two members inherited from PullToRefreshModel. The
 * inherited ones are set through PullToRefreshModel_MembersInjector's static setters, which call
 * the parent's @Inject setters because those fields are private.
 */
package air.com.musclemotion.model;

import air.com.musclemotion.common.DataManager;
import air.com.musclemotion.network.api.MuscularApiManager;
import air.com.musclemotion.network.api.SyncApiManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

/**
 * Injects MuscularOverviewModel: the members it inherits from PullToRefreshModel, then its muscularApiManager.
 */
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class MuscularOverviewModel_MembersInjector implements MembersInjector<MuscularOverviewModel> {
  // Feeds the sync manager inherited from PullToRefreshModel.
  private final Provider<SyncApiManager> syncApiManagerProvider;

  // Feeds the inherited data manager that applies sync updates.
  private final Provider<DataManager> dataManagerProvider;

  // Feeds the subclass's own field, which loadSubMuscle uses.
  private final Provider<MuscularApiManager> muscularApiManagerProvider;

  public MuscularOverviewModel_MembersInjector(Provider<SyncApiManager> syncApiManagerProvider,
      Provider<DataManager> dataManagerProvider, Provider<MuscularApiManager> muscularApiManagerProvider) {
    this.syncApiManagerProvider = syncApiManagerProvider;
    this.dataManagerProvider = dataManagerProvider;
    this.muscularApiManagerProvider = muscularApiManagerProvider;
  }

  public static MembersInjector<MuscularOverviewModel> create(Provider<SyncApiManager> syncApiManagerProvider,
      Provider<DataManager> dataManagerProvider, Provider<MuscularApiManager> muscularApiManagerProvider) {
    return new MuscularOverviewModel_MembersInjector(syncApiManagerProvider, dataManagerProvider, muscularApiManagerProvider);
  }

  @Override
  public void injectMembers(MuscularOverviewModel instance) {
    // Parent members are set first, then the subclass field; each provider is asked once per call.
    PullToRefreshModel_MembersInjector.injectSetSyncApiManager(instance, syncApiManagerProvider.get());
    PullToRefreshModel_MembersInjector.injectSetDataManager(instance, dataManagerProvider.get());
    injectMuscularApiManager(instance, muscularApiManagerProvider.get());
  }

  // Writes the public field directly; the annotation names that field.
  @InjectedFieldSignature("air.com.musclemotion.model.MuscularOverviewModel.muscularApiManager")
  public static void injectMuscularApiManager(MuscularOverviewModel instance, MuscularApiManager muscularApiManager) {
    instance.muscularApiManager = muscularApiManager;
  }
}
