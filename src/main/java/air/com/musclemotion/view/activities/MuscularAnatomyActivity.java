/*
 * Runs the muscular anatomy screen. It shows a search field that opens search, a set of filter
 * buttons supplied by the presenter, and a fragment container for the selected muscle. onCreate
 * binds the views, then either starts the presenter fresh or, on recreation, hands it this view
 * and asks it to rebuild the filter buttons. After that the presenter drives the screen through
 * callbacks: filterButtonsCreated replaces the buttons, showMuscle adds or updates one tagged
 * fragment, and showMuscleOverview and showSubMuscle move on to muscle details.
 */
package air.com.musclemotion.view.activities;

import air.com.musclemotion.App;
import air.com.musclemotion.R;
import air.com.musclemotion.entities.MuscleItemCJ;
import air.com.musclemotion.interfaces.MuscularFragmentEventListener;
import air.com.musclemotion.interfaces.presenter.IBasePA;
import air.com.musclemotion.interfaces.presenter.IMuscularAnatomyPA;
import air.com.musclemotion.interfaces.view.IMuscularAnatomyVA;
import air.com.musclemotion.model.AnatomyEntryPoint;
import air.com.musclemotion.presenter.MuscularAnatomyPresenter;
import air.com.musclemotion.utils.MixpanelAnalyticsEvents;
import air.com.musclemotion.view.custom.AppSearchView;
import air.com.musclemotion.view.custom.FilterTypeButton;
import air.com.musclemotion.view.fragments.MuscularAnatomyFragment;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.List;

public class MuscularAnatomyActivity extends DrawerBaseViewActivity implements IMuscularAnatomyVA, MuscularFragmentEventListener {
    public static final String TAG = MuscularAnatomyActivity.class.getSimpleName();

    private AppSearchView searchView;
    LinearLayout filtersContainer;
    private LinearLayout viewsContainer;
    /**
     * Either scroll view may be absent from the inflated layout, so both are nullable and
     * scrollToButton checks the horizontal one first.
     */
    @Nullable
    public ScrollView verticalScrollView;
    @Nullable
    public HorizontalScrollView horizontalScrollView;

    @Override
    public int getDrawerId() {
        return NAV_MUSCULAR;
    }

    @Override
    public final IBasePA.VA createPresenter() {
        return new MuscularAnatomyPresenter(this);
    }

    @Override
    public final void setupActionBar(Bundle savedInstanceState) {
    }

    @Override
    public final int getLayoutId() {
        return R.layout.muscular_anatomy_activity;
    }

    @Override
    public String getTagName() {
        return TAG;
    }

    @Override
    public String getDrawerTitle() {
        return getString(R.string.drawer_muscular);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        App.logScreenLaunch(this, "muscular_main", null);
        searchView = findViewById(R.id.searchView);
        searchView.setOnSearchFieldClickListener(() -> openSearch());
        filtersContainer = findViewById(R.id.filtersLayout);
        viewsContainer = findViewById(R.id.viewsContainer);
        verticalScrollView = findViewById(R.id.verticalScrollView);
        horizontalScrollView = findViewById(R.id.horizontalScrollView);
        if (getPresenter() != null) {
            // With saved state the presenter gets this new view and rebuilds the filter buttons
            // into the new container; a first launch goes through onViewCreated instead.
            if (savedInstanceState != null) {
                ((IMuscularAnatomyPA.VA) getPresenter()).setView(this);
                ((IMuscularAnatomyPA.VA) getPresenter()).refreshFilterButtons();
            } else {
                ((IMuscularAnatomyPA.VA) getPresenter()).onViewCreated();
            }
        }
    }

    private void openSearch() {
        Intent searchIntent = SearchActivity.prepareIntent(this, 2);
        // The search field is passed as the shared element, so the search screen's transition
        // starts from it.
        Bundle transition = SearchActivity.makeSceneTransitionAnimation(this, searchView);
        startActivity(searchIntent, transition);
    }

    @Override
    public void showMuscleOverview(String muscleId) {
        startActivity(MuscularOverviewActivity.prepareIntent(this, muscleId));
    }

    @Override
    public void showMuscle(String muscleId) {
        showFragment(muscleId);
    }

    @Override
    public void filterButtonsCreated(List<FilterTypeButton> buttons, FilterTypeButton selectedFilterTypeButton) {
        // The views container is revealed on the first delivery of buttons and stays visible after
        // that.
        if (viewsContainer.getVisibility() != View.VISIBLE) {
            viewsContainer.setVisibility(View.VISIBLE);
        }
        // Earlier buttons are removed first, so repeated calls replace the set rather than append
        // to it.
        filtersContainer.removeAllViews();
        // Iterable.forEach is only available from API 24, so older devices use a plain loop; both
        // branches add the buttons in list order.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            buttons.forEach(filterButton -> filtersContainer.addView(filterButton));
        } else {
            for (FilterTypeButton filterButton : buttons) {
                filtersContainer.addView(filterButton);
            }
        }

        if (selectedFilterTypeButton != null) {
            // Scrolling is posted so it runs after layout, when the button has a measured width
            // and position; before layout, getLeft and getWidth return zero.
            filtersContainer.post(() -> {
                scrollToButton(selectedFilterTypeButton);
            });
        }
    }

    private void scrollToButton(FilterTypeButton btn) {
        if (horizontalScrollView != null) {
            int screenWidth = getResources().getDisplayMetrics().widthPixels;
            // scrollX is the offset that centres the button on the screen: with a screen 1080 wide
            // and a button 200 wide it is 540 - 100 = 440, so a button whose left edge is at 1000
            // scrolls to 560 and its centre lands at 540.
            int scrollX = screenWidth / 2 - btn.getWidth() / 2;
            horizontalScrollView.scrollTo(btn.getLeft() - scrollX, 0);
        } else if (verticalScrollView != null) {
            verticalScrollView.scrollTo(0, btn.getTop());
        }
    }

    @Override
    public void unselectFilterButtons() {
        // filterButtonsCreated adds only FilterTypeButton views, and the cast relies on that.
        for (int i = 0; i < filtersContainer.getChildCount(); i++) {
            FilterTypeButton button = (FilterTypeButton) filtersContainer.getChildAt(i);
            button.setButtonSelected(false);
        }
    }

    @Override
    public int getToolbarHeight() {
        // Returns 0 when there is no toolbar, so getTopViewsHeight still gives a sum.
        return toolbar == null ? 0 : toolbar.getHeight();
    }

    @Override
    public int getTopViewsHeight() {
        // Sums the heights stacked above the content, e.g. search 120 + filters 150 + toolbar 168
        // = 438 pixels; each is 0 before the first layout pass.
        return searchView.getHeight() + filtersContainer.getHeight() + getToolbarHeight();
    }

    @Override
    public void onBackPressed() {
        // With the drawer closed, the muscle fragment is removed before the default back handling.
        // commitAllowingStateLoss lets this run even after state is saved, and any exception is
        // swallowed so back still proceeds.
        if (!drawerLayout.isDrawerOpen(android.view.Gravity.START)) {
            try {
                Fragment muscularAnatomyFragment = getSupportFragmentManager().findFragmentById(R.id.fragment_container);
                if (muscularAnatomyFragment != null) {
                    getSupportFragmentManager()
                            .beginTransaction()
                            .remove(muscularAnatomyFragment)
                            .commitAllowingStateLoss();
                }
            } catch (Exception ignored) {
            }
        }
        super.onBackPressed();
    }

    @Override
    public void orientationScreen() {
        setOrientationSensorForAndroid();
    }

    private void showFragment(String muscleId) {
        if (muscleId == null) {
            return;
        }

        FragmentManager fragmentManager = getSupportFragmentManager();
        String tagName = "MuscularAnatomyFragment";
        // The lookup tag has to equal what fragment.getTagName() returns when the fragment is
        // added, or a new fragment would replace the old one on every call instead of switching
        // its muscle.
        MuscularAnatomyFragment fragment = (MuscularAnatomyFragment) fragmentManager.findFragmentByTag(tagName);
        if (fragment == null) {
            fragment = MuscularAnatomyFragment.newInstance(muscleId);
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.replace(R.id.fragment_container, fragment, fragment.getTagName());
            transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
            transaction.commitAllowingStateLoss();
        } else {
            fragment.muscleChanged(muscleId);
        }
    }

    @Override
    public void showSubMuscle(String id) {
        // The screen event is logged whether or not a presenter exists. The Mixpanel click is
        // tracked only when the presenter can resolve the muscle, but showSubMuscle is forwarded
        // either way.
        App.logFirebaseAnalytics("view_item", "item_id", id, this, "muscular_main", null);
        if (getPresenter() != null) {
            MuscleItemCJ item = ((IMuscularAnatomyPA.VA) getPresenter()).getMuscleInfo(id);
            if (item != null) {
                trackMuscleClick(item);
            }
            ((IMuscularAnatomyPA.VA) getPresenter()).showSubMuscle(id);
        }
    }

    private void trackMuscleClick(MuscleItemCJ muscleItemCJ) {
        // Reports AnatomyEntryPoint.MODEL as the entry point for every muscle click on this
        // screen.
        MixpanelAnalyticsEvents.muscleClick(
                AnatomyEntryPoint.MODEL,
                muscleItemCJ.getName(),
                muscleItemCJ.getId(),
                muscleItemCJ.isPaid());
    }
}
