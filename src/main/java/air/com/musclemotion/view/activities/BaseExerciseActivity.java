/*
 * Exercise screens build on this class. initExtras runs inside the base onCreate before the
 * presenter is created, so the presenter can read exerciseId and the other extras. The subclass's
 * initView then sets up the views, and onPostCreate starts the presenter only after all of that.
 * navigationViewsManager is made on first use and reapplied on each rotation, and pagerAdapter,
 * once a subclass sets it, receives the cache notices.
 */
package air.com.musclemotion.view.activities;

import air.com.musclemotion.R;
import air.com.musclemotion.interfaces.presenter.IBasePA;
import air.com.musclemotion.utils.VideoNavigationViewsManager;
import air.com.musclemotion.view.adapters.ExercisePlayerPagerAdapter;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

/**
 * Base of the exercise screens: the tabs and pager of the exercise's pages, the exercise named by
 * the extras, and the system bars, shown in portrait and hidden in landscape around the video. The
 * presenter starts loading once the screen is created.
 */
public abstract class BaseExerciseActivity extends BaseToolbarViewActivity<IBasePA.VA> {
    /**
     * Extras keys: callers put the exercise id, an optional video id and an optional source under
     * them.
     */
    public static final String KEY_EXERCISE_ID = "key_exercise_id";
    public static final String KEY_SPECIFIC_VIDEO_ID = "key_specific_video_id";
    public static final String KEY_EXERCISE_SOURCE = "key_exercise_source";

    protected ViewPager2 viewPager;
    protected TabLayout tabLayout;
    /**
     * Null until a subclass creates it; notifyDownloadedViews does nothing before then.
     */
    @Nullable
    protected ExercisePlayerPagerAdapter pagerAdapter;
    @Nullable
    protected String exerciseId;
    @Nullable
    protected String specificVideoId;
    @Nullable
    protected String exerciseSource;
    @Nullable
    private VideoNavigationViewsManager navigationViewsManager;

    @Override
    public void initExtras(@Nullable Bundle savedInstanceState) {
        super.initExtras(savedInstanceState);
        // Missing extras leave these fields null.
        exerciseId = getIntent().getStringExtra(KEY_EXERCISE_ID);
        specificVideoId = getIntent().getStringExtra(KEY_SPECIFIC_VIDEO_ID);
        exerciseSource = getIntent().getStringExtra(KEY_EXERCISE_SOURCE);
    }

    /**
     * The pager stays hidden until the exercise is shown.
     */
    public void initExerciseViews() {
        viewPager = findViewById(R.id.viewPager);
        tabLayout = findViewById(R.id.tabLayout);
        // INVISIBLE rather than GONE keeps the pager's space in the layout, so showing it later
        // does not shift the views around it.
        viewPager.setVisibility(View.INVISIBLE);
    }

    public void configNavigationViews() {
        // Created once and reused, so repeated rotations don't create new managers.
        if (navigationViewsManager == null) {
            navigationViewsManager = new VideoNavigationViewsManager(this);
        }
        navigationViewsManager.configNavigationViews();
    }

    /**
     * Pages whose files were cached while they played switch to the cached files.
     */
    public void notifyDownloadedViews() {
        if (pagerAdapter != null) {
            pagerAdapter.notifyDownloadedViews();
        }
    }

    @Nullable
    public String getToolbarTitle() {
        // Null only when no title was set.
        return getTitle() == null ? null : getTitle().toString();
    }

    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Skipped when createPresenter returned null.
        if (getPresenter() != null) {
            getPresenter().onViewCreated();
        }
    }

    /**
     * The player screens handle rotation themselves (see the manifest), so the bars follow here.
     */
    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        configNavigationViews();
    }

    @Override
    protected void onDestroy() {
        // The manager is torn down before the base destroys the presenter and unbinds the views.
        if (navigationViewsManager != null) {
            navigationViewsManager.onDestroy();
        }
        super.onDestroy();
    }
}
