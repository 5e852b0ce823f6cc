/*
 * Keeps three providers and, in injectMembers, writes their values into a DrawerModel. The sync
 * API manager and data manager go in through PullToRefreshModel's setters, then the Google sign-in
 * client goes into DrawerModel's own field. The constructor and create take the providers in that
 * same order.
 */
package air.com.musclemotion.model;

import air.com.musclemotion.common.DataManager;
import air.com.musclemotion.network.api.SyncApiManager;

import com.google.android.gms.auth.api.signin.GoogleSignInClient;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

/**
 * Injects DrawerModel: the members it inherits from PullToRefreshModel, then its sign-in client.
 */
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DrawerModel_MembersInjector<T> implements MembersInjector<DrawerModel> {
  // These two providers feed fields that DrawerModel inherits from PullToRefreshModel.
  private final Provider<SyncApiManager> syncApiManagerProvider;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<GoogleSignInClient> mGoogleSignInClientProvider;

  public DrawerModel_MembersInjector(Provider<SyncApiManager> syncApiManagerProvider,
      Provider<DataManager> dataManagerProvider,
      Provider<GoogleSignInClient> mGoogleSignInClientProvider) {
    this.syncApiManagerProvider = syncApiManagerProvider;
    this.dataManagerProvider = dataManagerProvider;
    this.mGoogleSignInClientProvider = mGoogleSignInClientProvider;
  }

  public static <T> MembersInjector<DrawerModel> create(
      Provider<SyncApiManager> syncApiManagerProvider, Provider<DataManager> dataManagerProvider,
      Provider<GoogleSignInClient> mGoogleSignInClientProvider) {
    return new DrawerModel_MembersInjector<T>(syncApiManagerProvider, dataManagerProvider, mGoogleSignInClientProvider);
  }

  @Override
  public void injectMembers(DrawerModel instance) {
    // Inherited fields come first, as in BaseSearchModel_MembersInjector.
    PullToRefreshModel_MembersInjector.injectSetSyncApiManager(instance, syncApiManagerProvider.get());
    PullToRefreshModel_MembersInjector.injectSetDataManager(instance, dataManagerProvider.get());
    injectMGoogleSignInClient(instance, mGoogleSignInClientProvider.get());
  }

  // Unlike the other setters, this one takes Object and casts it, so passing anything but a
  // DrawerModel compiles and then throws ClassCastException.
  @InjectedFieldSignature("air.com.musclemotion.model.DrawerModel.mGoogleSignInClient")
  public static void injectMGoogleSignInClient(Object instance,
      GoogleSignInClient mGoogleSignInClient) {
    ((DrawerModel) instance).mGoogleSignInClient = mGoogleSignInClient;
  }
}
