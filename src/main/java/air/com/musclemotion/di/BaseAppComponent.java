/*
 * Declares the injection entry points every component of the app must offer. Each method takes an
 * object that was already constructed elsewhere and fills in its @Inject members from the
 * component's shared providers. DaggerAppComponent answers these calls, alongside the further
 * targets that AppComponent adds.
 */
package air.com.musclemotion.di;

import air.com.musclemotion.App;
import air.com.musclemotion.entities.DataFromServerPrecache;
import air.com.musclemotion.model.BuyNowModel;
import air.com.musclemotion.model.BaseSearchModel;
import air.com.musclemotion.model.DrawerContentInjection;
import air.com.musclemotion.model.ExerciseModel;
import air.com.musclemotion.model.FavoritesModel;
import air.com.musclemotion.model.MuscularAnatomyModel;
import air.com.musclemotion.model.MuscularOverviewModel;
import air.com.musclemotion.model.OriginInsertionModel;
import air.com.musclemotion.model.VideoModel;
import air.com.musclemotion.presenter.ExerciseItemPresenter;
import air.com.musclemotion.presenter.WorkoutProgramPlayerPresenter;
import air.com.musclemotion.presenter.WorkoutsBottomSheetPresenter;
import air.com.musclemotion.view.fragments.workout.WorkoutsListBottomSheetFragment;

/**
 * Injections shared by every flavor's component.
 */
public interface BaseAppComponent {
    /**
     * A target's injected members stay unset until its matching call returns, so each target makes
     * the call before it uses them, as DataFromServerPrecache does in its constructor.
     */
    void inject(App app);

    void inject(DataFromServerPrecache dataFromServerPrecache);

    void inject(DrawerContentInjection drawerContentInjection);

    void inject(WorkoutsBottomSheetPresenter presenter);

    void inject(WorkoutsListBottomSheetFragment fragment);

    void inject(WorkoutProgramPlayerPresenter presenter);

    void inject(ExerciseItemPresenter presenter);

    void inject(ExerciseModel model);

    void inject(VideoModel model);

    void inject(BuyNowModel model);

    void inject(MuscularAnatomyModel model);

    void inject(MuscularOverviewModel model);

    void inject(OriginInsertionModel model);

    /**
     * The overload is chosen by the argument's declared type, so a subclass reference typed as
     * BaseSearchModel gets only what this method covers.
     */
    void inject(BaseSearchModel model);

    void inject(FavoritesModel model);
}
