/*
 * Performs Dagger member injection on a BookModel across its class hierarchy. It holds one
 * Provider per injection point, including two SharedPreferences providers and two DataManager
 * providers that feed different targets. On injectMembers it pulls a value from each provider and
 * passes it to the static injector of the class that declares that point. Only contentApiManager
 * is stored on BookModel itself; the other BookModel-level points receive their value and keep
 * nothing.
 */
package air.com.musclemotion.model;

import air.com.musclemotion.common.DataManager;
import air.com.musclemotion.network.NetworkConnectionManager;
import air.com.musclemotion.network.api.BookApiManager;
import air.com.musclemotion.network.api.ContentApiManager;
import air.com.musclemotion.network.api.SyncApiManager;

import android.content.SharedPreferences;

import com.google.android.gms.auth.api.signin.GoogleSignInClient;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class BookModel_MembersInjector implements MembersInjector<BookModel> {
  private final Provider<SyncApiManager> syncApiManagerProvider;

  /**
   * Feeds the setDataManager setter in PullToRefreshModel. It is separate from
   * dataManagerProvider, which targets the BookModel-level dataManager point.
   */
  private final Provider<DataManager> setDataManagerProvider;

  private final Provider<GoogleSignInClient> mGoogleSignInClientProvider;

  private final Provider<SharedPreferences> preferencesProvider;

  private final Provider<NetworkConnectionManager> networkConnectionManagerProvider;

  /**
   * Distinct from preferencesProvider: this one targets the BookModel preferences point, while the
   * other targets the OfflineBaseModel one.
   */
  private final Provider<SharedPreferences> bookPreferencesProvider;

  private final Provider<BookApiManager> apiManagerProvider;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<ContentApiManager> contentApiManagerProvider;

  /**
   * The order of the constructor arguments decides which provider serves which point, and create
   * passes them through in that same order. Several providers share a type, so swapping two of
   * them would still compile but would feed the wrong targets; any reordering here must be matched
   * in create.
   */
  public BookModel_MembersInjector(Provider<SyncApiManager> syncApiManagerProvider,
      Provider<DataManager> setDataManagerProvider,
      Provider<GoogleSignInClient> mGoogleSignInClientProvider,
      Provider<SharedPreferences> preferencesProvider,
      Provider<NetworkConnectionManager> networkConnectionManagerProvider,
      Provider<SharedPreferences> bookPreferencesProvider,
      Provider<BookApiManager> apiManagerProvider, Provider<DataManager> dataManagerProvider,
      Provider<ContentApiManager> contentApiManagerProvider) {
    this.syncApiManagerProvider = syncApiManagerProvider;
    this.setDataManagerProvider = setDataManagerProvider;
    this.mGoogleSignInClientProvider = mGoogleSignInClientProvider;
    this.preferencesProvider = preferencesProvider;
    this.networkConnectionManagerProvider = networkConnectionManagerProvider;
    this.bookPreferencesProvider = bookPreferencesProvider;
    this.apiManagerProvider = apiManagerProvider;
    this.dataManagerProvider = dataManagerProvider;
    this.contentApiManagerProvider = contentApiManagerProvider;
  }

  public static MembersInjector<BookModel> create(
      Provider<SyncApiManager> syncApiManagerProvider,
      Provider<DataManager> setDataManagerProvider,
      Provider<GoogleSignInClient> mGoogleSignInClientProvider,
      Provider<SharedPreferences> preferencesProvider,
      Provider<NetworkConnectionManager> networkConnectionManagerProvider,
      Provider<SharedPreferences> bookPreferencesProvider,
      Provider<BookApiManager> apiManagerProvider, Provider<DataManager> dataManagerProvider,
      Provider<ContentApiManager> contentApiManagerProvider) {
    return new BookModel_MembersInjector(syncApiManagerProvider, setDataManagerProvider, mGoogleSignInClientProvider, preferencesProvider, networkConnectionManagerProvider, bookPreferencesProvider, apiManagerProvider, dataManagerProvider, contentApiManagerProvider);
  }

  @Override
  public void injectMembers(BookModel instance) {
    PullToRefreshModel_MembersInjector.injectSetSyncApiManager(instance, syncApiManagerProvider.get());
    PullToRefreshModel_MembersInjector.injectSetDataManager(instance, setDataManagerProvider.get());
    DrawerModel_MembersInjector.injectMGoogleSignInClient(instance, mGoogleSignInClientProvider.get());
    OfflineBaseModel_MembersInjector.injectPreferences(instance, preferencesProvider.get());
    OfflineBaseModel_MembersInjector.injectNetworkConnectionManager(instance, networkConnectionManagerProvider.get());
    // get() is still called for these three points, so each dependency is obtained even though the
    // static injectors below keep nothing.
    injectPreferences(instance, bookPreferencesProvider.get());
    injectApiManager(instance, apiManagerProvider.get());
    injectDataManager(instance, dataManagerProvider.get());
    injectContentApiManager(instance, contentApiManagerProvider.get());
  }

  /**
   * The annotation records the field path that this injection point maps to.
   */
  @InjectedFieldSignature("air.com.musclemotion.model.BookModel.preferences")
  public static void injectPreferences(BookModel instance, SharedPreferences preferences) {
    // No field to set; only checks the instance for null.
    instance.getClass();
  }

  @InjectedFieldSignature("air.com.musclemotion.model.BookModel.apiManager")
  public static void injectApiManager(BookModel instance, BookApiManager apiManager) {
    // No field to set; only checks the instance for null.
    instance.getClass();
  }

  @InjectedFieldSignature("air.com.musclemotion.model.BookModel.dataManager")
  public static void injectDataManager(BookModel instance, DataManager dataManager) {
    // No field to set; only checks the instance for null.
    instance.getClass();
  }

  @InjectedFieldSignature("air.com.musclemotion.model.BookModel.contentApiManager")
  public static void injectContentApiManager(BookModel instance,
      ContentApiManager contentApiManager) {
    // This direct assignment works only while contentApiManager stays accessible from this
    // package. It is public in BookModel.
    instance.contentApiManager = contentApiManager;
  }
}
