/*
 * Adapts one activity reference to six callback interfaces: chapter clicks, activity results, tab
 * titles, text changes, search-field clicks and pull-to-refresh. Each callback goes to a static
 * handler on a specific activity subclass. Only onConfigureTab and searchFieldClicked consult the
 * action code; the other callbacks always cast to one fixed activity type. An instance therefore
 * suits only the callbacks its held activity can serve. A mismatched activity shows up as
 * ClassCastException when the callback fires, not when the object is built.
 */
package air.com.musclemotion.view.activities;

import air.com.musclemotion.common.MyTextWatcher;
import air.com.musclemotion.entities.BookChapter;
import air.com.musclemotion.view.adapters.BookChaptersAdapter;
import air.com.musclemotion.view.custom.AppSearchView;

import androidx.activity.result.ActivityResultCallback;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

public final class BaseViewCallbackListener implements BookChaptersAdapter.BookChapterClickListener, TabLayoutMediator.TabConfigurationStrategy, MyTextWatcher.OnTextChangeListener, AppSearchView.OnSearchFieldClickListener, SwipeRefreshLayout.OnRefreshListener, ActivityResultCallback {
    @Override
    public final void bookChapterClicked(BookChapter bookChapter) {
        BookActivity.onChapterClicked((BookActivity) baseViewActivity, bookChapter);
    }

    @Override
    public final void onActivityResult(Object v) {
        // The result is cast to Boolean before it is passed on, so this callback fits only a
        // launcher that delivers a Boolean. Any other result type throws.
        SplashActivity.onPermissionResult((SplashActivity) baseViewActivity, (Boolean) v);
    }

    @Override
    public final void onConfigureTab(TabLayout.Tab tab, int position) {
        // Codes 1, 2 and 5 pick their own activities. Every other code, including 3 and 4, casts
        // to SkeletalOverviewActivity.
        switch (action) {
            case 1:
                ExerciseActivity.setTabTitle((ExerciseActivity) baseViewActivity, tab, position);
                return;
            case 2:
                FavoritesActivity.setTabTitle((FavoritesActivity) baseViewActivity, tab, position);
                return;
            case 5:
                MuscularOverviewActivity.setTabTitle((MuscularOverviewActivity) baseViewActivity, tab, position);
                return;
            default:
                SkeletalOverviewActivity.setTabTitle((SkeletalOverviewActivity) baseViewActivity, tab, position);
        }
    }

    @Override
    public final void onRefresh() {
        PullToRefreshActivity.onRefreshRequested((PullToRefreshActivity) baseViewActivity);
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        ForgetPassActivity.onEmailTextChanged((ForgetPassActivity) baseViewActivity, charSequence, start, before, count);
    }

    @Override
    public final void searchFieldClicked() {
        // Only code 4 opens search on MuscularAnatomyActivity. Any other code opens it on
        // SkeletalScreenActivity.
        switch (action) {
            case 4:
                MuscularAnatomyActivity.openSearch((MuscularAnatomyActivity) baseViewActivity);
                return;
            default:
                SkeletalScreenActivity.openSearch((SkeletalScreenActivity) baseViewActivity);
        }
    }

    /**
     * Typed as the shared base so one class serves all these activities. Each callback downcasts
     * it to the type it needs.
     */
    public final BaseViewActivity baseViewActivity;
    // Selects which activity handler receives the callback.
    public final int action;

    public BaseViewCallbackListener(BaseViewActivity baseViewActivity, int action) {
        this.action = action;
        this.baseViewActivity = baseViewActivity;
    }
}
