/*
 * Login screen that reuses LoginActivity with its own layout, presenter, texts and navigation.
 * After the superclass's onCreate the presenter is told the view exists; goNext opens
 * PlansAndWorkoutsActivity, and errors appear as an info dialog. Back simply finishes the activity
 * without calling the superclass's onBackPressed.
 */
package air.com.musclemotion.strength.mobile.view.activities;

import air.com.musclemotion.R;
import air.com.musclemotion.common.AppError;
import air.com.musclemotion.interfaces.presenter.IBasePA;
import air.com.musclemotion.interfaces.presenter.ILoginPA;
import air.com.musclemotion.strength.mobile.interfaces.view.IWorkoutLoginVA;
import air.com.musclemotion.strength.mobile.presenter.WorkoutLoginPresenter;
import air.com.musclemotion.utils.AppDialogBuilder;
import air.com.musclemotion.view.activities.LoginActivity;

import android.content.res.Resources;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class WorkoutLoginActivity extends LoginActivity implements IWorkoutLoginVA {
    @BindView(R.id.titleView)
    public TextView titleView;
    @BindView(R.id.tutorial_label)
    public TextView tutorial_label;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getPresenter may be null here, so onViewCreated is called only once a presenter exists.
        if (getPresenter() != null) {
            getPresenter().onViewCreated();
        }
    }

    /**
     * Returns a new WorkoutLoginPresenter on each call; createPresenter below does the same, so
     * each call yields its own instance.
     */
    @Override
    public final ILoginPA.VA createLoginPresenter() {
        return new WorkoutLoginPresenter(this);
    }

    @Override
    public final void onLoginCleared() {
    }

    @Override
    public final int getLayoutResId() {
        return R.layout.workout_login_activity;
    }

    @Override
    public String getTagName() {
        return "WorkoutLoginActivity";
    }

    /**
     * Empty, so a title passed through this method does not change the screen; titleView is set in
     * applyTexts instead.
     */
    @Override
    public void setTitle(String title) {
    }

    @Override
    public final void applyTexts(@androidx.annotation.Nullable Resources resources) {
        // Superclass texts are applied first, then the title and tutorial label are overwritten
        // with this screen's fixed strings.
        super.applyTexts(resources);
        titleView.setText(R.string.welcome);
        tutorial_label.setText(R.string.do_not_have_username);
    }

    @NotNull
    @Override
    public final String getScreenName() {
        return "login";
    }

    @NotNull
    @Override
    public final String getAnalyticsName() {
        return "WorkoutLoginActivity";
    }

    @Override
    public final IBasePA.VA createPresenter() {
        return new WorkoutLoginPresenter(this);
    }

    @Override
    public void showError(@androidx.annotation.Nullable AppError error) {
        // A null error is ignored and no dialog appears.
        if (error != null) {
            new AppDialogBuilder().showInfoDialog(this,
                    getString(R.string.our_app_name),
                    error.getMessage(),
                    getString(R.string.ok),
                    null);
        }
    }

    @Override
    public void goNext() {
        launchActivity(PlansAndWorkoutsActivity.class, true);
    }

    @Override
    public void onBackPressed() {
        finish();
    }
}
