/*
 * Dagger singleton component built from AppModule and NetModule; each inject method fills the
 * @Inject members of one model class, so a model must be passed in before it uses them.
 */
package air.com.musclemotion.di;

import air.com.musclemotion.common.AppModule;
import air.com.musclemotion.network.NetModule;
import air.com.musclemotion.strength.mobile.model.MyProfileModel;
import air.com.musclemotion.strength.mobile.model.PlansAndWorkoutsFragmentModel;
import air.com.musclemotion.strength.mobile.model.ProfileSettingsModel;
import air.com.musclemotion.strength.mobile.model.WorkoutLoginModel;
import air.com.musclemotion.strength.mobile.model.WorkoutSplashModel;

import dagger.Component;

import javax.inject.Singleton;

/**
 * Singleton-scoped bindings are created once per component instance and shared by every model it
 * injects.
 */
@Singleton
@Component(modules = {AppModule.class, NetModule.class})
public interface AppComponent extends BaseAppComponent {

	void inject(final PlansAndWorkoutsFragmentModel model);

	void inject(final ProfileSettingsModel model);

	void inject(final MyProfileModel model);

	void inject(final WorkoutLoginModel workoutLoginModel);

	void inject(final WorkoutSplashModel workoutSplashModel);
}
