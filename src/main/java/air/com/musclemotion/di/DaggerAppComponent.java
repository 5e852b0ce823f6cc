/*
 * Builds the app's dependency graph from AppModule and NetModule and hands its objects to
 * injection targets. Builder collects the modules. AppComponentImpl then wires one lazily created,
 * cached provider per dependency in initialize. Each inject call pulls the instances its target
 * needs and writes them in through that target's members-injector helpers. Shared preferences feed
 * the HTTP client, which together with Gson feeds Retrofit, from which every API manager is made.
 * The managers and preferences then reach the models, presenters and App, and each object is built
 * once per component and reused by every later target.
 */
package air.com.musclemotion.di;

import air.com.musclemotion.App;
import air.com.musclemotion.App_MembersInjector;
import air.com.musclemotion.common.AppModule;
import air.com.musclemotion.common.AppModule_ProvideGoogleSignInClientFactory;
import air.com.musclemotion.common.AppModule_ProvidesSharedPreferencesFactory;
import air.com.musclemotion.common.DataManager;
import air.com.musclemotion.common.DataManager_Factory;
import air.com.musclemotion.common.tracking.PositiveExperienceProvider;
import air.com.musclemotion.common.tracking.PositiveExperienceProvider_Factory;
import air.com.musclemotion.entities.DataFromServerPrecache;
import air.com.musclemotion.entities.DataFromServerPrecache_MembersInjector;
import air.com.musclemotion.model.BaseAuthModel_MembersInjector;
import air.com.musclemotion.model.BaseLanguageModel_MembersInjector;
import air.com.musclemotion.model.BuyNowModel;
import air.com.musclemotion.model.BuyNowModel_MembersInjector;
import air.com.musclemotion.model.BaseSearchModel;
import air.com.musclemotion.model.BaseSearchModel_MembersInjector;
import air.com.musclemotion.model.DrawerModel_MembersInjector;
import air.com.musclemotion.model.FavoritesModel;
import air.com.musclemotion.model.FavoritesModel_MembersInjector;
import air.com.musclemotion.model.MuscularAnatomyModel;
import air.com.musclemotion.model.MuscularAnatomyModel_MembersInjector;
import air.com.musclemotion.model.MuscularOverviewModel;
import air.com.musclemotion.model.MuscularOverviewModel_MembersInjector;
import air.com.musclemotion.model.OriginInsertionModel;
import air.com.musclemotion.model.DrawerContentInjection;
import air.com.musclemotion.model.DrawerContentInjection_MembersInjector;
import air.com.musclemotion.model.ExerciseModel;
import air.com.musclemotion.model.ExerciseModel_MembersInjector;
import air.com.musclemotion.model.PullToRefreshModel_MembersInjector;
import air.com.musclemotion.model.VideoModel;
import air.com.musclemotion.model.VideoModel_MembersInjector;
import air.com.musclemotion.network.NetModule;
import air.com.musclemotion.network.NetModule_ProvideAuthApiManagerFactory;
import air.com.musclemotion.network.NetModule_ProvideClientsApiManagerFactory;
import air.com.musclemotion.network.NetModule_ProvideContentApiManagerFactory;
import air.com.musclemotion.network.NetModule_ProvideExerciseApiManagerFactory;
import air.com.musclemotion.network.NetModule_ProvideGsonFactory;
import air.com.musclemotion.network.NetModule_ProvideMuscularApiManagerFactory;
import air.com.musclemotion.network.NetModule_ProvideOkHttpClientFactory;
import air.com.musclemotion.network.NetModule_ProvideRetrofitFactory;
import air.com.musclemotion.network.NetModule_ProvideSyncApiManagerFactory;
import air.com.musclemotion.network.NetModule_ProvideVideosApiManagerFactory;
import air.com.musclemotion.network.NetModule_ProvideWorkoutApiManagerFactory;
import air.com.musclemotion.network.NetworkConnectionManager;
import air.com.musclemotion.network.NetworkConnectionManager_Factory;
import air.com.musclemotion.network.api.AuthApiManager;
import air.com.musclemotion.network.api.ContentApiManager;
import air.com.musclemotion.network.api.ExerciseApiManager;
import air.com.musclemotion.network.api.MuscularApiManager;
import air.com.musclemotion.network.api.SyncApiManager;
import air.com.musclemotion.network.api.VideosApiManager;
import air.com.musclemotion.network.api.WorkoutApiManager;
import air.com.musclemotion.presenter.ExerciseItemPresenter;
import air.com.musclemotion.presenter.ExerciseItemPresenter_MembersInjector;
import air.com.musclemotion.presenter.WorkoutProgramPlayerPresenter;
import air.com.musclemotion.presenter.WorkoutProgramPlayerPresenter_MembersInjector;
import air.com.musclemotion.presenter.WorkoutsBottomSheetPresenter;
import air.com.musclemotion.presenter.WorkoutsBottomSheetPresenter_MembersInjector;
import air.com.musclemotion.view.fragments.workout.WorkoutsListBottomSheetFragment;
import air.com.musclemotion.view.fragments.workout.WorkoutsListBottomSheetFragment_MembersInjector;
import air.com.musclemotion.strength.mobile.model.MyProfileModel;
import air.com.musclemotion.strength.mobile.model.MyProfileModel_MembersInjector;
import air.com.musclemotion.strength.mobile.model.PlansAndWorkoutsFragmentModel;
import air.com.musclemotion.strength.mobile.model.PlansAndWorkoutsFragmentModel_MembersInjector;
import air.com.musclemotion.strength.mobile.model.ProfileSettingsModel;
import air.com.musclemotion.strength.mobile.model.ProfileSettingsModel_MembersInjector;
import air.com.musclemotion.strength.mobile.model.WorkoutLoginModel;
import air.com.musclemotion.strength.mobile.model.WorkoutLoginModel_MembersInjector;
import air.com.musclemotion.strength.mobile.model.WorkoutSplashModel;
import air.com.musclemotion.strength.mobile.model.WorkoutSplashModel_MembersInjector;
import air.com.musclemotion.strength.mobile.network.api.ClientsApiManager;
import air.com.musclemotion.utils.BannerManager;
import air.com.musclemotion.utils.BannerManager_Factory;
import air.com.musclemotion.utils.ExercisesPlayManager;
import air.com.musclemotion.utils.ExercisesPlayManager_Factory;
import air.com.musclemotion.utils.workout.WorkoutItemsManager;
import air.com.musclemotion.utils.workout.WorkoutItemsManager_Factory;

import android.content.SharedPreferences;

import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.google.gson.Gson;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DaggerAppComponent {
  // Never instantiated; the class only hosts builder() and the nested types.
  private DaggerAppComponent() {
  }

  // Each call starts an independent Builder. Two components built this way share no cached
  // objects, so every single instance below is single per component, not per process.
  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    /**
     * Required: build() rejects a Builder on which appModule was never called.
     */
    private AppModule appModule;

    /**
     * Optional: build() supplies a default NetModule when this is left unset.
     */
    private NetModule netModule;

    private Builder() {
    }

    public Builder appModule(AppModule appModule) {
      // A null module fails here at once with a NullPointerException rather than later at build
      // time; calling the setter twice keeps the last module.
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    public Builder netModule(NetModule netModule) {
      this.netModule = Preconditions.checkNotNull(netModule);
      return this;
    }

    /**
     * Checks the required module, fills in the optional one, then constructs the component. The
     * default NetModule is stored back into the Builder, so a second build() on the same Builder
     * reuses that module object but still gets a separate graph with its own cached instances.
     */
    public AppComponent build() {
      // Throws IllegalStateException naming AppModule when it was not supplied, so a component
      // without preferences or a sign-in client can never be built.
      Preconditions.checkBuilderRequirement(appModule, AppModule.class);
      if (netModule == null) {
        this.netModule = new NetModule();
      }
      return new AppComponentImpl(appModule, netModule);
    }
  }

  // Holds one provider per dependency and implements every inject method. The provider fields are
  // written once, during construction, and only read by later inject calls.
  private static final class AppComponentImpl implements AppComponent {
    private final AppComponentImpl appComponentImpl = this;

    /**
     * Root of most chains: the HTTP client, the sync and data managers, the banner and
     * positive-experience trackers and several targets all read this one cached SharedPreferences.
     */
    private Provider<SharedPreferences> providesSharedPreferencesProvider;

    private Provider<Gson> provideGsonProvider;

    /**
     * Built from the shared preferences, so asking for the client first creates the preferences if
     * they do not exist yet.
     */
    private Provider<OkHttpClient> provideOkHttpClientProvider;

    /**
     * Combines the cached Gson and OkHttpClient; every API-manager provider below is made from
     * this one Retrofit.
     */
    private Provider<Retrofit> provideRetrofitProvider;

    private Provider<AuthApiManager> provideAuthApiManagerProvider;

    private Provider<ContentApiManager> provideContentApiManagerProvider;

    private Provider<PositiveExperienceProvider> positiveExperienceProvider;

    private Provider<BannerManager> bannerManagerProvider;

    private Provider<NetworkConnectionManager> networkConnectionManagerProvider;

    private Provider<WorkoutApiManager> provideWorkoutApiManagerProvider;

    /**
     * Unlike the other API managers, it also takes the shared preferences.
     */
    private Provider<SyncApiManager> provideSyncApiManagerProvider;

    private Provider<DataManager> dataManagerProvider;

    private Provider<ClientsApiManager> provideClientsApiManagerProvider;

    /**
     * Shared by ExercisesPlayManager and by the presenters injected directly, so all of them see
     * one WorkoutItemsManager instance.
     */
    private Provider<WorkoutItemsManager> workoutItemsManagerProvider;

    private Provider<ExercisesPlayManager> exercisesPlayManagerProvider;

    private Provider<ExerciseApiManager> provideExerciseApiManagerProvider;

    /**
     * Comes from AppModule, not NetModule; only the MuscularAnatomyModel injection reads it.
     */
    private Provider<GoogleSignInClient> provideGoogleSignInClientProvider;

    private Provider<MuscularApiManager> provideMuscularApiManagerProvider;

    private Provider<VideosApiManager> provideVideosApiManagerProvider;

    /**
     * Wires every provider before the constructor returns, so no inject call can ever see a null
     * provider field.
     */
    private AppComponentImpl(AppModule appModuleParam, NetModule netModuleParam) {
      initialize(appModuleParam, netModuleParam);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final AppModule appModuleParam, final NetModule netModuleParam) {
      // First, because the OkHttp, sync, data, banner and positive-experience factories all take
      // it.
      this.providesSharedPreferencesProvider = DoubleCheck.provider(AppModule_ProvidesSharedPreferencesFactory.create(appModuleParam));
      this.provideGsonProvider = DoubleCheck.provider(NetModule_ProvideGsonFactory.create(netModuleParam));
      this.provideOkHttpClientProvider = DoubleCheck.provider(NetModule_ProvideOkHttpClientFactory.create(netModuleParam, providesSharedPreferencesProvider));
      this.provideRetrofitProvider = DoubleCheck.provider(NetModule_ProvideRetrofitFactory.create(netModuleParam, provideGsonProvider, provideOkHttpClientProvider));
      // Example of the lazy chain: the first get() here calls Retrofit's get(), which calls Gson's
      // and the client's get(), and the client's calls the preferences' get(). That makes five
      // objects once; the Content manager's first get() then reuses the same Retrofit, client,
      // Gson and preferences.
      this.provideAuthApiManagerProvider = DoubleCheck.provider(NetModule_ProvideAuthApiManagerFactory.create(netModuleParam, provideRetrofitProvider));
      this.provideContentApiManagerProvider = DoubleCheck.provider(NetModule_ProvideContentApiManagerFactory.create(netModuleParam, provideRetrofitProvider));
      this.positiveExperienceProvider = DoubleCheck.provider(PositiveExperienceProvider_Factory.create(providesSharedPreferencesProvider));
      this.bannerManagerProvider = DoubleCheck.provider(BannerManager_Factory.create(providesSharedPreferencesProvider));
      // Has no dependencies, so its factory takes no arguments.
      this.networkConnectionManagerProvider = DoubleCheck.provider(NetworkConnectionManager_Factory.create());
      this.provideWorkoutApiManagerProvider = DoubleCheck.provider(NetModule_ProvideWorkoutApiManagerFactory.create(netModuleParam, provideRetrofitProvider));
      this.provideSyncApiManagerProvider = DoubleCheck.provider(NetModule_ProvideSyncApiManagerFactory.create(netModuleParam, provideRetrofitProvider, providesSharedPreferencesProvider));
      this.dataManagerProvider = DoubleCheck.provider(DataManager_Factory.create(providesSharedPreferencesProvider));
      this.provideClientsApiManagerProvider = DoubleCheck.provider(NetModule_ProvideClientsApiManagerFactory.create(netModuleParam, provideRetrofitProvider));
      this.workoutItemsManagerProvider = DoubleCheck.provider(WorkoutItemsManager_Factory.create());
      // Needs workoutItemsManagerProvider already assigned on the line above. It receives the
      // provider itself, so the items manager is still created only when first asked for.
      this.exercisesPlayManagerProvider = DoubleCheck.provider(ExercisesPlayManager_Factory.create(workoutItemsManagerProvider));
      this.provideExerciseApiManagerProvider = DoubleCheck.provider(NetModule_ProvideExerciseApiManagerFactory.create(netModuleParam, provideRetrofitProvider));
      // Reads only AppModule and, like the rest, is not created until an inject call asks for it.
      this.provideGoogleSignInClientProvider = DoubleCheck.provider(AppModule_ProvideGoogleSignInClientFactory.create(appModuleParam));
      this.provideMuscularApiManagerProvider = DoubleCheck.provider(NetModule_ProvideMuscularApiManagerFactory.create(netModuleParam, provideRetrofitProvider));
      this.provideVideosApiManagerProvider = DoubleCheck.provider(NetModule_ProvideVideosApiManagerFactory.create(netModuleParam, provideRetrofitProvider));
    }

    /**
     * Each public inject method forwards to the private helper for the same target type, and that
     * helper does the writing.
     */
    @Override
    public void inject(App app) {
      injectApp(app);
    }

    @Override
    public void inject(DataFromServerPrecache dataFromServerPrecache) {
      injectDataFromServerPrecache(dataFromServerPrecache);
    }

    @Override
    public void inject(DrawerContentInjection drawerContentInjection) {
      injectDrawerContentInjection(drawerContentInjection);
    }

    @Override
    public void inject(WorkoutsBottomSheetPresenter presenter) {
      injectWorkoutsBottomSheetPresenter(presenter);
    }

    @Override
    public void inject(WorkoutsListBottomSheetFragment fragment) {
      injectWorkoutsListBottomSheetFragment(fragment);
    }

    @Override
    public void inject(WorkoutProgramPlayerPresenter presenter) {
      injectWorkoutProgramPlayerPresenter(presenter);
    }

    @Override
    public void inject(ExerciseItemPresenter presenter) {
      injectExerciseItemPresenter(presenter);
    }

    @Override
    public void inject(ExerciseModel model) {
      injectExerciseModel(model);
    }

    @Override
    public void inject(VideoModel model) {
      injectVideoModel(model);
    }

    @Override
    public void inject(BuyNowModel model) {
      injectBuyNowModel(model);
    }

    @Override
    public void inject(MuscularAnatomyModel model) {
      injectMuscularAnatomyModel(model);
    }

    @Override
    public void inject(MuscularOverviewModel model) {
      injectMuscularOverviewModel(model);
    }

    @Override
    public void inject(OriginInsertionModel model) {
      injectOriginInsertionModel(model);
    }

    @Override
    public void inject(BaseSearchModel model) {
      injectBaseSearchModel(model);
    }

    @Override
    public void inject(FavoritesModel model) {
      injectFavoritesModel(model);
    }

    /**
     * Targets beyond the BaseAppComponent set, all from the strength.mobile package, are handled
     * the same way.
     */
    @Override
    public void inject(PlansAndWorkoutsFragmentModel model) {
      injectPlansAndWorkoutsFragmentModel(model);
    }

    @Override
    public void inject(ProfileSettingsModel model) {
      injectProfileSettingsModel(model);
    }

    @Override
    public void inject(MyProfileModel model) {
      injectMyProfileModel(model);
    }

    @Override
    public void inject(WorkoutLoginModel workoutLoginModel) {
      injectWorkoutLoginModel(workoutLoginModel);
    }

    @Override
    public void inject(WorkoutSplashModel workoutSplashModel) {
      injectWorkoutSplashModel(workoutSplashModel);
    }

    /**
     * Calling get() on six providers here is what first builds the network stack. The Auth and
     * Content managers force Retrofit, Gson, OkHttpClient and the preferences into existence on
     * the calling thread. Returns the instance it received; the callers here ignore the value.
     */
    @CanIgnoreReturnValue
    private App injectApp(App instance) {
      App_MembersInjector.injectAuthApiManager(instance, provideAuthApiManagerProvider.get());
      App_MembersInjector.injectContentApiManager(instance, provideContentApiManagerProvider.get());
      App_MembersInjector.injectPreferences(instance, providesSharedPreferencesProvider.get());
      App_MembersInjector.injectPositiveExperienceProvider(instance, positiveExperienceProvider.get());
      App_MembersInjector.injectBannerManager(instance, bannerManagerProvider.get());
      App_MembersInjector.injectNetworkConnectionManager(instance, networkConnectionManagerProvider.get());
      return instance;
    }

    /**
     * The sync manager, data manager and preferences written here are the same cached objects that
     * the models receive.
     */
    @CanIgnoreReturnValue
    private DataFromServerPrecache injectDataFromServerPrecache(DataFromServerPrecache instance) {
      DataFromServerPrecache_MembersInjector.injectSyncApiManager(instance, provideSyncApiManagerProvider.get());
      DataFromServerPrecache_MembersInjector.injectDataManager(instance, dataManagerProvider.get());
      DataFromServerPrecache_MembersInjector.injectAuthApiManager(instance, provideAuthApiManagerProvider.get());
      DataFromServerPrecache_MembersInjector.injectPreferences(instance, providesSharedPreferencesProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private DrawerContentInjection injectDrawerContentInjection(DrawerContentInjection instance) {
      // The member filled here, injectApiManager, receives the Auth API manager.
      DrawerContentInjection_MembersInjector.injectApiManager(instance, provideAuthApiManagerProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private WorkoutsBottomSheetPresenter injectWorkoutsBottomSheetPresenter(WorkoutsBottomSheetPresenter instance) {
      // This presenter, WorkoutsListBottomSheetFragment and ExerciseItemPresenter all receive one
      // shared ExercisesPlayManager instance.
      WorkoutsBottomSheetPresenter_MembersInjector.injectExercisesPlayManager(instance, exercisesPlayManagerProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private WorkoutsListBottomSheetFragment injectWorkoutsListBottomSheetFragment(WorkoutsListBottomSheetFragment instance) {
      WorkoutsListBottomSheetFragment_MembersInjector.injectExercisesPlayManager(instance, exercisesPlayManagerProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private WorkoutProgramPlayerPresenter injectWorkoutProgramPlayerPresenter(WorkoutProgramPlayerPresenter instance) {
      WorkoutProgramPlayerPresenter_MembersInjector.injectWorkoutItemsManager(instance, workoutItemsManagerProvider.get());
      return instance;
    }

    /**
     * The WorkoutItemsManager written here is the same cached instance that was handed to
     * ExercisesPlayManager's factory.
     */
    @CanIgnoreReturnValue
    private ExerciseItemPresenter injectExerciseItemPresenter(ExerciseItemPresenter instance) {
      ExerciseItemPresenter_MembersInjector.injectExercisesPlayManager(instance, exercisesPlayManagerProvider.get());
      ExerciseItemPresenter_MembersInjector.injectWorkoutItemsManager(instance, workoutItemsManagerProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private ExerciseModel injectExerciseModel(ExerciseModel instance) {
      ExerciseModel_MembersInjector.injectExerciseApiManager(instance, provideExerciseApiManagerProvider.get());
      ExerciseModel_MembersInjector.injectPreferences(instance, providesSharedPreferencesProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private VideoModel injectVideoModel(VideoModel instance) {
      VideoModel_MembersInjector.injectPreferences(instance, providesSharedPreferencesProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private BuyNowModel injectBuyNowModel(BuyNowModel instance) {
      BuyNowModel_MembersInjector.injectPreferences(instance, providesSharedPreferencesProvider.get());
      BuyNowModel_MembersInjector.injectAuthApiManager(instance, provideAuthApiManagerProvider.get());
      return instance;
    }

    /**
     * Members are written supertype first: PullToRefreshModel's setters, then DrawerModel's field,
     * then MuscularAnatomyModel's own. DataManager reaches two members, the base setter and this
     * class's own field, and both hold the same cached instance.
     */
    @CanIgnoreReturnValue
    private MuscularAnatomyModel injectMuscularAnatomyModel(MuscularAnatomyModel instance) {
      // Goes through PullToRefreshModel's setter-style injection points rather than a plain field.
      PullToRefreshModel_MembersInjector.injectSetSyncApiManager(instance, provideSyncApiManagerProvider.get());
      PullToRefreshModel_MembersInjector.injectSetDataManager(instance, dataManagerProvider.get());
      DrawerModel_MembersInjector.injectMGoogleSignInClient(instance, provideGoogleSignInClientProvider.get());
      MuscularAnatomyModel_MembersInjector.injectDataManager(instance, dataManagerProvider.get());
      MuscularAnatomyModel_MembersInjector.injectMuscularApiManager(instance, provideMuscularApiManagerProvider.get());
      return instance;
    }

    /**
     * Gets the same base pair as MuscularAnatomyModel but no sign-in client, so no DrawerModel
     * members are written for this model.
     */
    @CanIgnoreReturnValue
    private MuscularOverviewModel injectMuscularOverviewModel(MuscularOverviewModel instance) {
      PullToRefreshModel_MembersInjector.injectSetSyncApiManager(instance, provideSyncApiManagerProvider.get());
      PullToRefreshModel_MembersInjector.injectSetDataManager(instance, dataManagerProvider.get());
      MuscularOverviewModel_MembersInjector.injectMuscularApiManager(instance, provideMuscularApiManagerProvider.get());
      return instance;
    }

    /**
     * Receives only the two base setters; no injected members of its own are written.
     */
    @CanIgnoreReturnValue
    private OriginInsertionModel injectOriginInsertionModel(OriginInsertionModel instance) {
      PullToRefreshModel_MembersInjector.injectSetSyncApiManager(instance, provideSyncApiManagerProvider.get());
      PullToRefreshModel_MembersInjector.injectSetDataManager(instance, dataManagerProvider.get());
      return instance;
    }

    /**
     * Shares one VideosApiManager instance with FavoritesModel.
     */
    @CanIgnoreReturnValue
    private BaseSearchModel injectBaseSearchModel(BaseSearchModel instance) {
      PullToRefreshModel_MembersInjector.injectSetSyncApiManager(instance, provideSyncApiManagerProvider.get());
      PullToRefreshModel_MembersInjector.injectSetDataManager(instance, dataManagerProvider.get());
      BaseSearchModel_MembersInjector.injectVideosApiManager(instance, provideVideosApiManagerProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private FavoritesModel injectFavoritesModel(FavoritesModel instance) {
      PullToRefreshModel_MembersInjector.injectSetSyncApiManager(instance, provideSyncApiManagerProvider.get());
      PullToRefreshModel_MembersInjector.injectSetDataManager(instance, dataManagerProvider.get());
      FavoritesModel_MembersInjector.injectVideosApiManager(instance, provideVideosApiManagerProvider.get());
      return instance;
    }

    /**
     * Besides the base pair, it gets preferences and the Workout API manager, the same instances
     * the login and splash models receive.
     */
    @CanIgnoreReturnValue
    private PlansAndWorkoutsFragmentModel injectPlansAndWorkoutsFragmentModel(PlansAndWorkoutsFragmentModel instance) {
      PullToRefreshModel_MembersInjector.injectSetSyncApiManager(instance, provideSyncApiManagerProvider.get());
      PullToRefreshModel_MembersInjector.injectSetDataManager(instance, dataManagerProvider.get());
      PlansAndWorkoutsFragmentModel_MembersInjector.injectPreferences(instance, providesSharedPreferencesProvider.get());
      PlansAndWorkoutsFragmentModel_MembersInjector.injectWorkoutApiManager(instance, provideWorkoutApiManagerProvider.get());
      return instance;
    }

    /**
     * Preferences and the Auth API manager are each written twice, once into BaseLanguageModel's
     * members and once into ProfileSettingsModel's. Both writes use the same cached object, so the
     * two members never disagree. The Clients API manager goes into the member injected as
     * profileManager.
     */
    @CanIgnoreReturnValue
    private ProfileSettingsModel injectProfileSettingsModel(ProfileSettingsModel instance) {
      BaseLanguageModel_MembersInjector.injectApiManager(instance, provideAuthApiManagerProvider.get());
      BaseLanguageModel_MembersInjector.injectPreferences(instance, providesSharedPreferencesProvider.get());
      BaseLanguageModel_MembersInjector.injectPositiveExperienceProvider(instance, positiveExperienceProvider.get());
      ProfileSettingsModel_MembersInjector.injectPreferences(instance, providesSharedPreferencesProvider.get());
      ProfileSettingsModel_MembersInjector.injectApiManager(instance, provideAuthApiManagerProvider.get());
      ProfileSettingsModel_MembersInjector.injectProfileManager(instance, provideClientsApiManagerProvider.get());
      return instance;
    }

    /**
     * No BaseLanguageModel members are written here, so all four of its members are injected as
     * its own.
     */
    @CanIgnoreReturnValue
    private MyProfileModel injectMyProfileModel(MyProfileModel instance) {
      MyProfileModel_MembersInjector.injectApiManager(instance, provideAuthApiManagerProvider.get());
      MyProfileModel_MembersInjector.injectClientsApiManager(instance, provideClientsApiManagerProvider.get());
      MyProfileModel_MembersInjector.injectPreferences(instance, providesSharedPreferencesProvider.get());
      MyProfileModel_MembersInjector.injectPositiveExperienceProvider(instance, positiveExperienceProvider.get());
      return instance;
    }

    /**
     * Three layers are filled in order: BaseLanguageModel, then BaseAuthModel, then
     * WorkoutLoginModel. The Auth manager and preferences each appear in two layers, always as the
     * same instances.
     */
    @CanIgnoreReturnValue
    private WorkoutLoginModel injectWorkoutLoginModel(WorkoutLoginModel instance) {
      BaseLanguageModel_MembersInjector.injectApiManager(instance, provideAuthApiManagerProvider.get());
      BaseLanguageModel_MembersInjector.injectPreferences(instance, providesSharedPreferencesProvider.get());
      BaseLanguageModel_MembersInjector.injectPositiveExperienceProvider(instance, positiveExperienceProvider.get());
      BaseAuthModel_MembersInjector.injectAuthApi(instance, provideAuthApiManagerProvider.get());
      BaseAuthModel_MembersInjector.injectPrefs(instance, providesSharedPreferencesProvider.get());
      BaseAuthModel_MembersInjector.injectSyncApi(instance, provideSyncApiManagerProvider.get());
      BaseAuthModel_MembersInjector.injectDataManager(instance, dataManagerProvider.get());
      WorkoutLoginModel_MembersInjector.injectWorkoutApiManager(instance, provideWorkoutApiManagerProvider.get());
      return instance;
    }

    /**
     * Only the Workout API manager and preferences; no sync or data manager reaches the splash
     * model through this component.
     */
    @CanIgnoreReturnValue
    private WorkoutSplashModel injectWorkoutSplashModel(WorkoutSplashModel instance) {
      WorkoutSplashModel_MembersInjector.injectWorkoutApiManager(instance, provideWorkoutApiManagerProvider.get());
      WorkoutSplashModel_MembersInjector.injectPreferences(instance, providesSharedPreferencesProvider.get());
      return instance;
    }
  }
}
