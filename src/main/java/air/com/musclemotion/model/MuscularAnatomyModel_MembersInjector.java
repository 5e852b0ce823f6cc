/*
 * Fills the injected fields of a MuscularAnatomyModel, those of its superclasses as well as its
 * own, from five providers. injectMembers calls get on each provider at injection time. It sets
 * the superclass fields first, through PullToRefreshModel_MembersInjector and
 * DrawerModel_MembersInjector, and then the model's own dataManager and muscularApiManager.
 */
package air.com.musclemotion.model;

import air.com.musclemotion.common.DataManager;
import air.com.musclemotion.network.api.MuscularApiManager;
import air.com.musclemotion.network.api.SyncApiManager;

import com.google.android.gms.auth.api.signin.GoogleSignInClient;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MuscularAnatomyModel_MembersInjector implements MembersInjector<MuscularAnatomyModel> {
  // Two DataManager providers are held. This one feeds the model's own dataManager field, while
  // setDataManagerProvider feeds the PullToRefreshModel setter; whether they yield one instance
  // depends on the bindings.
  private final Provider<DataManager> dataManagerProvider;

  private final Provider<SyncApiManager> syncApiManagerProvider;

  private final Provider<DataManager> setDataManagerProvider;

  private final Provider<MuscularApiManager> muscularApiManagerProvider;

  private final Provider<GoogleSignInClient> mGoogleSignInClientProvider;

  // Parameters are ordered superclass providers first and own providers last, which differs from
  // the field order. Two parameters share the DataManager type, so swapping them still compiles
  // but wires the fields the other way round.
  public MuscularAnatomyModel_MembersInjector(
      Provider<SyncApiManager> syncApiManagerProvider,
      Provider<DataManager> setDataManagerProvider,
      Provider<GoogleSignInClient> mGoogleSignInClientProvider,
      Provider<DataManager> dataManagerProvider,
      Provider<MuscularApiManager> muscularApiManagerProvider) {
    this.syncApiManagerProvider = syncApiManagerProvider;
    this.setDataManagerProvider = setDataManagerProvider;
    this.mGoogleSignInClientProvider = mGoogleSignInClientProvider;
    this.dataManagerProvider = dataManagerProvider;
    this.muscularApiManagerProvider = muscularApiManagerProvider;
  }

  public static MembersInjector<MuscularAnatomyModel> create(
      Provider<SyncApiManager> syncApiManagerProvider,
      Provider<DataManager> setDataManagerProvider,
      Provider<GoogleSignInClient> mGoogleSignInClientProvider,
      Provider<DataManager> dataManagerProvider,
      Provider<MuscularApiManager> muscularApiManagerProvider) {
    return new MuscularAnatomyModel_MembersInjector(syncApiManagerProvider, setDataManagerProvider, mGoogleSignInClientProvider, dataManagerProvider, muscularApiManagerProvider);
  }

  @Override
  public void injectMembers(MuscularAnatomyModel instance) {
    // Each provider's get is called once per injectMembers call, so injecting a second model
    // fetches the instances again, subject to the providers' scoping.
    PullToRefreshModel_MembersInjector.injectSetSyncApiManager(instance, syncApiManagerProvider.get());
    PullToRefreshModel_MembersInjector.injectSetDataManager(instance, setDataManagerProvider.get());
    DrawerModel_MembersInjector.injectMGoogleSignInClient(instance, mGoogleSignInClientProvider.get());
    injectDataManager(instance, dataManagerProvider.get());
    injectMuscularApiManager(instance, muscularApiManagerProvider.get());
  }

  // The static setters assign the public fields directly and need no injector instance; the
  // annotation records which field each setter fills.
  @InjectedFieldSignature("air.com.musclemotion.model.MuscularAnatomyModel.dataManager")
  public static void injectDataManager(MuscularAnatomyModel instance, DataManager dataManager) {
    instance.dataManager = dataManager;
  }

  @InjectedFieldSignature("air.com.musclemotion.model.MuscularAnatomyModel.muscularApiManager")
  public static void injectMuscularApiManager(MuscularAnatomyModel instance,
      MuscularApiManager muscularApiManager) {
    instance.muscularApiManager = muscularApiManager;
  }
}
