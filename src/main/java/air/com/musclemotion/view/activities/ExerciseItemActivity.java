/*
 * Shows a text passed in the launching intent and forwards taps on the toolbar action button to
 * the presenter as a request for the next exercise.
 */
package air.com.musclemotion.view.activities;

import air.com.musclemotion.R;
import air.com.musclemotion.common.AppError;
import air.com.musclemotion.interfaces.presenter.IBasePA;
import air.com.musclemotion.interfaces.workout.presenter.IExerciseItemPA;
import air.com.musclemotion.presenter.ExerciseItemPresenter;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.annotation.Nullable;

public class ExerciseItemActivity extends BaseToolbarViewActivity {
    private static final String TEXT = "text";

    /**
     * The text is stored under the TEXT extra and read back in initView. A null text leaves the
     * TextView empty.
     */
    public static Intent prepareIntent(Activity activity, String text) {
        Intent intent = new Intent(activity, ExerciseItemActivity.class);
        intent.putExtra(TEXT, text);
        return intent;
    }

    @Override
    public void showError(@Nullable AppError error) {
    }

    @Override
    public final IBasePA.VA createPresenter() {
        return new ExerciseItemPresenter(this);
    }

    @Override
    public final int getLayoutResource() {
        return R.layout.exercise_text_activity;
    }

    @Override
    public final void initView() {
        ((TextView) findViewById(R.id.textView)).setText(getIntent().getStringExtra(TEXT));
        findViewById(R.id.toolbarActionBtn).setOnClickListener(v -> {
            if (getPresenter() != null) {
                ((IExerciseItemPA.VA) getPresenter()).onNextExerciseSelected();
            }
        });
    }

    @Override
    public String getTagName() {
        // Appends the current time, so each call returns a different tag.
        return "ExerciseItemActivity " + System.currentTimeMillis();
    }

    @Override
    public void orientationScreen() {
        // Screen orientation follows the device sensor.
        setOrientationSensorForAndroid();
    }
}
