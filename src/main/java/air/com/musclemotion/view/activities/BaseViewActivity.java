/*
 * Subclasses supply a layout, a presenter and a tag name. onCreate then sets the orientation, sets
 * the layout, binds the views, reads the extras and creates the presenter, in that fixed order,
 * and calls onStateRestored only when there is saved state. Presenter callbacks come back through
 * IBaseVA. showError and the progress methods share one overlay built on first use, and onDestroy
 * destroys the presenter before unbinding the views.
 */
package air.com.musclemotion.view.activities;

import air.com.musclemotion.common.AppError;
import air.com.musclemotion.interfaces.presenter.IBasePA;
import air.com.musclemotion.interfaces.view.IBaseVA;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base of the MVP screens: sets the layout, binds the views, reads the extras and creates the
 * presenter, in that order. The progress overlay locks the screen until unlockUi.
 */
public abstract class BaseViewActivity<P extends IBasePA.VA> extends BaseActivity implements IBaseVA {

    /**
     * Null until createPresenter runs in onCreate; subclasses reach it through getPresenter.
     */
    private P presenter;
    private Unbinder unbinder;
    private View progressView;

    @LayoutRes
    public abstract int getLayoutResId();

    public abstract IBasePA.VA createPresenter();

    public abstract String getTagName();

    @SuppressWarnings("unchecked")
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Subclasses override orientationScreen, for example by calling
        // setOrientationSensorForAndroid, to allow rotation.
        orientationScreen();
        setContentView(getLayoutResId());
        // Binding needs the layout set just above; the unbinder is kept for onDestroy.
        unbinder = ButterKnife.bind(this);
        // Extras are read before the presenter exists, so createPresenter can use them.
        initExtras(savedInstanceState);
        presenter = (P) createPresenter();
        if (savedInstanceState != null) {
            // Runs after the presenter exists, so restored state can be handed to it.
            onStateRestored(savedInstanceState);
        }
    }

    /**
     * Reads what the screen needs from its intent and views before the presenter exists.
     */
    public void initExtras(@Nullable Bundle savedInstanceState) {
    }

    public void onStateRestored(Bundle savedInstanceState) {
    }

    /**
     * Portrait unless a screen allows rotation.
     */
    public void orientationScreen() {
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    public void setOrientationSensorForAndroid() {
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
    }

    public P getPresenter() {
        return presenter;
    }

    public Context getContext() {
        return this;
    }

    public void setToolbarTitle(@StringRes int title) {
        setTitle(title);
    }

    public void launchActivity(Class<?> activityClass, boolean finish) {
        launchIntent(new Intent(this, activityClass), finish);
    }

    @Override
    public void showError(@Nullable AppError error) {
        // The progress overlay is removed even when there is no message to show.
        unlockUi();
        if (error != null && error.getMessage() != null) {
            Toast.makeText(this, error.getMessage(), Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void showProgressView() {
        // Built once and reused; later calls only make it visible again.
        if (progressView == null) {
            FrameLayout overlay = new FrameLayout(this);
            // Clickable so it consumes touches, and the views beneath can't be used while it
            // shows.
            overlay.setClickable(true);
            // ARGB: black at alpha 0x66, about 40% opaque.
            overlay.setBackgroundColor(0x66000000);
            ProgressBar progressBar = new ProgressBar(this);
            overlay.addView(progressBar, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, android.view.Gravity.CENTER));
            ((ViewGroup) findViewById(android.R.id.content)).addView(overlay,
                    new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            progressView = overlay;
        }
        progressView.setVisibility(View.VISIBLE);
    }

    @Override
    public void showProgressBar() {
        // Shows the same overlay as showProgressView.
        showProgressView();
    }

    @Override
    public void unlockUi() {
        // Nothing needs hiding if the overlay was never shown.
        if (progressView != null) {
            progressView.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onDestroy() {
        // The presenter is destroyed first, then the bound views are released, both before the
        // base destroy runs.
        if (presenter != null) {
            presenter.onDestroy();
        }
        if (unbinder != null) {
            unbinder.unbind();
        }
        super.onDestroy();
    }
}
