/*
 * Shows favourite videos as chapter pages in a ViewPager2 with tabs and a filter area. onCreate
 * looks up the views and builds an empty pager. The presenter then either loads fresh data or
 * restores cached items after recreation. favoriteChaptersLoaded rebuilds the pager from the
 * chapters and asks the presenter for the items, which come back through showItems.
 * currentItemPosition is set when a page is selected and kept in the saved instance state; it
 * decides whether the filter area shows and which page's list is sent to the presenter as the
 * playlist.
 */
package air.com.musclemotion.view.activities;

import air.com.musclemotion.App;
import air.com.musclemotion.R;
import air.com.musclemotion.common.AppError;
import air.com.musclemotion.entities.FavoriteChapter;
import air.com.musclemotion.entities.Section;
import air.com.musclemotion.entities.VideoItem;
import air.com.musclemotion.interfaces.presenter.IBasePA;
import air.com.musclemotion.interfaces.presenter.IFavoritesPA;
import air.com.musclemotion.interfaces.view.IFavoritesVA;
import air.com.musclemotion.presenter.FavoritesPresenter;
import air.com.musclemotion.view.adapters.FavoritesPagerAdapter;
import air.com.musclemotion.view.custom.FilterSectionsTypeButton;
import air.com.musclemotion.view.custom.FilterTypeButton;
import air.com.musclemotion.view.custom.SectionsSelectorView;

import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import java.util.ArrayList;
import java.util.List;

public class FavoritesActivity
        extends DrawerBaseViewActivity
        implements IFavoritesVA, SectionsSelectorView.ISectionsSelectorStateListener {
    public static final String TAG = FavoritesActivity.class.getSimpleName();
    /**
     * Bundle key under which the selected page survives activity recreation.
     */
    private static final String CURRENT_ITEM_POSITION = "current_item_position";


    /**
     * Checked before each use, so a layout without these views is tolerated.
     */
    private @Nullable ViewGroup filtersContainer;
    private @Nullable SectionsSelectorView sectionsSelector;
    private TabLayout tabLayout;
    private LinearLayout filtersLayout;
    private ViewPager2 viewPager;

    private FavoritesPagerAdapter adapter;
    private TabLayoutMediator tabLayoutMediator;
    /**
     * Index of the selected page. The two playlist callbacks below act only when it is 0 or 1
     * respectively.
     */
    private int currentItemPosition;

    private final ViewPager2.OnPageChangeCallback pageChangeListener = new ViewPager2.OnPageChangeCallback() {
        @Override
        public void onPageSelected(int position) {
            // Posted so the current item is read after the selection has been applied. Pages other
            // than 0 and 1 leave the filter area as it is.
            viewPager.post(() -> {
                currentItemPosition = viewPager.getCurrentItem();
                if (currentItemPosition == 0) {
                    updateFilterContainerVisibility(View.GONE);
                } else if (currentItemPosition == 1) {
                    updateFilterContainerVisibility(View.VISIBLE);
                }
                if (getPresenter() != null) {
                    ((IFavoritesPA.VA) getPresenter()).cacheVideosForPlaylist(adapter.getCachedItemForPlaylist(currentItemPosition));
                }
            });
        }
    };

    @Override
    public void cacheVideosForPlaylistByCategory(List<VideoItem> items) {
        if (currentItemPosition == 1 && getPresenter() != null) {
            ((IFavoritesPA.VA) getPresenter()).cacheVideosForPlaylist(items);
        }
    }

    @Override
    public void cacheVideosForPlaylistForAll(List<VideoItem> items) {
        // Same rule for page 0.
        if (currentItemPosition == 0 && getPresenter() != null) {
            ((IFavoritesPA.VA) getPresenter()).cacheVideosForPlaylist(items);
        }
    }

    @Override
    public final IBasePA.VA createPresenter() {
        return new FavoritesPresenter(this);
    }

    @Override
    public final int getLayoutResource() {
        return R.layout.activity_favorites;
    }

    @Override
    public void favoriteChaptersLoaded(List<FavoriteChapter> chapters) {
        // The pager is rebuilt before loadFavorites, so the items that arrive land in the new
        // adapter.
        initFavoritesPagerAdapter(chapters);

        // Load video items for selected chapter
        if (getPresenter() != null) {
            ((IFavoritesPA.VA) getPresenter()).loadFavorites();
        }
    }

    private void initFavoritesPagerAdapter(List<FavoriteChapter> chapters) {
        adapter = new FavoritesPagerAdapter(this, chapters);
        viewPager.setAdapter(adapter);
        // Registered once, and the previous tab mediator detached, when the pager is rebuilt.
        viewPager.unregisterOnPageChangeCallback(pageChangeListener);
        viewPager.registerOnPageChangeCallback(pageChangeListener);
        // The off-screen limit equals the adapter's page count, so every page is kept alive.
        viewPager.setOffscreenPageLimit(adapter.getItemCount());

        if (tabLayoutMediator != null) tabLayoutMediator.detach();
        tabLayoutMediator = new TabLayoutMediator(tabLayout, viewPager,
                (tab, position) -> tab.setText(adapter.getPageTitle(position)));
        tabLayoutMediator.attach();

        viewPager.setVisibility(View.VISIBLE);
        tabLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void favoriteItemSelected(VideoItem item) {
        if (getPresenter() != null) {
            ((IFavoritesPA.VA) getPresenter()).processItemClick(item);
        }
    }

    @Override
    public void filterButtonsCreated(final List<FilterSectionsTypeButton> buttons) {
        // Earlier buttons are cleared first, so repeated calls replace the filters rather than add
        // to them.
        filtersLayout.removeAllViews();
        for (FilterTypeButton button : buttons) {
            filtersLayout.addView(button);
        }
    }

    @Nullable
    @Override
    public Section getCurrentSection() {
        if (getPresenter() != null) {
            return ((IFavoritesPA.VA) getPresenter()).getCurrentFavoriteSection();
        }
        return null;
    }

    @Override
    public String getDrawerTitle() {
        return getString(R.string.drawer_favorites);
    }

    @Override
    public String getTagName() {
        return TAG;
    }

    @Override
    public void logEventPullToRefresh() {
        logEventPullToRefresh(null, "my_favorites", FavoritesActivity.TAG);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        App.logScreenLaunch(this, "my_favorites", TAG);

        // The index is restored here, before the pager is built, but it is only read by the
        // callbacks; the pager is not moved to it here.
        if (savedInstanceState != null) {
            currentItemPosition = savedInstanceState.getInt(CURRENT_ITEM_POSITION);
        }

        filtersLayout = findViewById(R.id.filtersLayout);
        filtersContainer = findViewById(R.id.filtersContainer);
        sectionsSelector = findViewById(R.id.sectionsSelector);
        viewPager = findViewById(R.id.viewPager);
        tabLayout = findViewById(R.id.tabLayout);

        // An empty adapter lets the pager and tabs exist before any chapters arrive.
        initFavoritesPagerAdapter(new ArrayList<>());

        if (getPresenter() != null) {
            // A fresh start asks the presenter to load data. A recreation restores the items the
            // presenter cached.
            if (savedInstanceState == null) {
                ((IFavoritesPA.VA) getPresenter()).onViewCreated();
            } else {
                ((IFavoritesPA.VA) getPresenter()).restoreCachedItems();
            }
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The playlist menu appears only when this preference is true; it defaults to false.
        if (App.getApp().getPreferences().getBoolean("sp_auth_is_playlist", false)) {
            getMenuInflater().inflate(R.menu.menu_play_list, menu);
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public final void initBundle(final Bundle savedInstanceState) {
    }

    @Override
    public final void onResume() {
        super.onResume();
        ((IFavoritesPA.VA) getPresenter()).refreshCacheFromServer();
    }

    @Override
    public final void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(CURRENT_ITEM_POSITION, currentItemPosition);
    }

    @Override
    public void orientationScreen() {
        setOrientationSensorForAndroid();
    }

    @Override
    public void removeFavoriteItem(VideoItem item) {
        if (adapter != null) {
            adapter.removeFavoriteItem(item);
        }
    }

    @Override
    public void sectionSelected(Section section) {
        if (adapter != null) {
            adapter.sectionSelected(section);
        }
    }

    @Override
    public void setCurrentChapter(@Nullable FavoriteChapter section) {
        if (getPresenter() != null) {
            ((IFavoritesPA.VA) getPresenter()).setCurrentChapter(section);
        }
    }

    @Override
    public void showError(@Nullable AppError error) {
        // A null error shows nothing.
        if (error == null) {
            return;
        }

        try {
            // Keep server 500 errors out of the UI
            if (!error.getMessage().contains("500"))
                super.showError(error);
        } catch (Exception ignored) {
            //catch any NPE
        }
    }

    @Override
    public void showItems(List<VideoItem> videoItems) {
        if (adapter != null) {
            adapter.setFavoriteItems(videoItems);
        }
    }

    @Override
    public void unfavoriteItem(VideoItem item) {
        if (getPresenter() != null) {
            ((IFavoritesPA.VA) getPresenter()).unfavoriteItem(item);
        }
    }

    @Override
    public void unselectFilterButtons() {
        // Every child is cast to FilterTypeButton; filterButtonsCreated is the only method that
        // adds children here.
        for (int i = 0; i < filtersLayout.getChildCount(); i++) {
            ((FilterTypeButton) filtersLayout.getChildAt(i)).setButtonSelected(false);
        }
    }

    public void updateFilterContainerVisibility(int visibility) {
        if (filtersContainer != null) {
            filtersContainer.setVisibility(visibility);
        }
    }

    @Override
    public void updateSubFiltersVisibility(boolean opened) {
        if (sectionsSelector != null) {
            if (opened) {
                // The selector is redrawn only when it opens, just before it becomes visible.
                sectionsSelector.invalidateViews();
            }
            sectionsSelector.setVisibility(opened ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public int getDrawerId() {
        return R.id.nav_favorites;
    }
}
