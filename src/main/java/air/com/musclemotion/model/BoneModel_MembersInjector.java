/*
 * Dagger members injector that fills BoneModel's @Inject fields from seven providers.
 * injectMembers first sets the inherited dependencies through the PullToRefreshModel and
 * DrawerModel injectors, then sets BoneModel's own four fields. Each provider's get is called once
 * per injectMembers call. Each static inject method sets a single field and can also be called on
 * its own, while create is a static factory that wraps the constructor.
 */
package air.com.musclemotion.model;

import air.com.musclemotion.common.DataManager;
import air.com.musclemotion.network.api.ContentApiManager;
import air.com.musclemotion.network.api.MuscularApiManager;
import air.com.musclemotion.network.api.SkeletalApiManager;
import air.com.musclemotion.network.api.SyncApiManager;

import com.google.android.gms.auth.api.signin.GoogleSignInClient;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

/**
 * Holds providers rather than values, so every injectMembers call asks each provider again, and
 * one instance can serve any number of BoneModel objects.
 */
@QualifierMetadata
@DaggerGenerated
public final class BoneModel_MembersInjector implements MembersInjector<BoneModel> {
  private final Provider<SyncApiManager> syncApiManagerProvider;

  /**
   * A DataManager provider for the setter inherited from PullToRefreshModel, kept apart from
   * dataManagerProvider, which feeds BoneModel's own field.
   */
  private final Provider<DataManager> pullToRefreshDataManagerProvider;

  private final Provider<GoogleSignInClient> mGoogleSignInClientProvider;

  private final Provider<ContentApiManager> contentApiManagerProvider;

  private final Provider<SkeletalApiManager> skeletalApiManagerProvider;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<MuscularApiManager> muscularApiManagerProvider;

  /**
   * Arguments must arrive in this order, since the two DataManager providers share a type and only
   * their position tells them apart.
   */
  public BoneModel_MembersInjector(
      Provider<SyncApiManager> syncApiManagerProvider,
      Provider<DataManager> pullToRefreshDataManagerProvider,
      Provider<GoogleSignInClient> mGoogleSignInClientProvider,
      Provider<ContentApiManager> contentApiManagerProvider,
      Provider<SkeletalApiManager> skeletalApiManagerProvider,
      Provider<DataManager> dataManagerProvider,
      Provider<MuscularApiManager> muscularApiManagerProvider) {
    this.syncApiManagerProvider = syncApiManagerProvider;
    this.pullToRefreshDataManagerProvider = pullToRefreshDataManagerProvider;
    this.mGoogleSignInClientProvider = mGoogleSignInClientProvider;
    this.contentApiManagerProvider = contentApiManagerProvider;
    this.skeletalApiManagerProvider = skeletalApiManagerProvider;
    this.dataManagerProvider = dataManagerProvider;
    this.muscularApiManagerProvider = muscularApiManagerProvider;
  }

  public static MembersInjector<BoneModel> create(
      Provider<SyncApiManager> syncApiManagerProvider,
      Provider<DataManager> pullToRefreshDataManagerProvider,
      Provider<GoogleSignInClient> mGoogleSignInClientProvider,
      Provider<ContentApiManager> contentApiManagerProvider,
      Provider<SkeletalApiManager> skeletalApiManagerProvider,
      Provider<DataManager> dataManagerProvider,
      Provider<MuscularApiManager> muscularApiManagerProvider) {
    return new BoneModel_MembersInjector(
        syncApiManagerProvider,
        pullToRefreshDataManagerProvider,
        mGoogleSignInClientProvider,
        contentApiManagerProvider,
        skeletalApiManagerProvider,
        dataManagerProvider,
        muscularApiManagerProvider);
  }

  @Override
  public void injectMembers(BoneModel instance) {
    // Inherited members are set through the other models' injectors before BoneModel's own fields,
    // so the subclass fields are written last.
    PullToRefreshModel_MembersInjector.injectSetSyncApiManager(instance, syncApiManagerProvider.get());
    PullToRefreshModel_MembersInjector.injectSetDataManager(instance, pullToRefreshDataManagerProvider.get());
    DrawerModel_MembersInjector.injectMGoogleSignInClient(instance, mGoogleSignInClientProvider.get());
    // Each of these four calls writes one BoneModel field, using the value its provider returns at
    // this moment.
    injectContentApiManager(instance, contentApiManagerProvider.get());
    injectApiManager(instance, skeletalApiManagerProvider.get());
    injectDataManager(instance, dataManagerProvider.get());
    injectMuscularApiManager(instance, muscularApiManagerProvider.get());
  }

  /**
   * The annotation names the field that this method writes; the method assigns it directly, which
   * works because the field is public.
   */
  @InjectedFieldSignature("air.com.musclemotion.model.BoneModel.apiManager")
  public static void injectApiManager(BoneModel instance, SkeletalApiManager apiManager) {
    instance.apiManager = apiManager;
  }

  @InjectedFieldSignature("air.com.musclemotion.model.BoneModel.dataManager")
  public static void injectDataManager(BoneModel instance, DataManager dataManager) {
    instance.dataManager = dataManager;
  }

  @InjectedFieldSignature("air.com.musclemotion.model.BoneModel.muscularApiManager")
  public static void injectMuscularApiManager(BoneModel instance,
      MuscularApiManager muscularApiManager) {
    instance.muscularApiManager = muscularApiManager;
  }

  @InjectedFieldSignature("air.com.musclemotion.model.BoneModel.contentApiManager")
  public static void injectContentApiManager(BoneModel instance,
      ContentApiManager contentApiManager) {
    instance.contentApiManager = contentApiManager;
  }
}
