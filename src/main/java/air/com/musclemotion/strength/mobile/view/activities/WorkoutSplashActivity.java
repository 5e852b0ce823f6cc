/*
 * Splash screen that creates a WorkoutSplashPresenter and, after onCreate, tells it the view
 * exists. goHomeScreen opens PlansAndWorkoutsActivity and goLogin opens WorkoutLoginActivity, each
 * through launchActivity with the same true flag.
 */
package air.com.musclemotion.strength.mobile.view.activities;

import air.com.musclemotion.R;
import air.com.musclemotion.common.AppError;
import air.com.musclemotion.interfaces.presenter.IBasePA;
import air.com.musclemotion.presenter.WorkoutSplashPresenter;
import air.com.musclemotion.strength.mobile.interfaces.view.IWorkoutSplashVA;
import air.com.musclemotion.view.activities.BaseViewActivity;

import android.os.Bundle;

import androidx.annotation.Nullable;

public class WorkoutSplashActivity extends BaseViewActivity<IBasePA.VA> implements IWorkoutSplashVA {
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Guarded because getPresenter can return null; the presenter is only notified when one
        // exists.
        if (getPresenter() != null)
            getPresenter().onViewCreated();
    }

    /**
     * Nothing from the saved bundle is read here.
     */
    @Override
    public final void onStateRestored(Bundle savedInstanceState) {
    }

    @Override
    public final IBasePA.VA createPresenter() {
        return new WorkoutSplashPresenter(this);
    }

    @Override
    public final int getLayoutResId() {
        return R.layout.splash_layout;
    }

    @Override
    public void goHomeScreen() {
        launchActivity(PlansAndWorkoutsActivity.class, true);
    }

    @Override
    public void goLogin() {
        launchActivity(WorkoutLoginActivity.class, true);
    }

    @Override
    public String getTagName() {
        return "WorkoutSplashActivity";
    }

    /**
     * Errors are dropped without any message on this screen.
     */
    @Override
    public void showError(@Nullable AppError error) {
    }
}
