/*
 * Serves three fixed pages to the muscle overview pager and lets the activity push a changed
 * sub-muscle or part to those pages that already have a view. A page fragment takes part only
 * through the Page interface. getPage treats a fragment without a view as absent, so calls for
 * pages not yet made, or whose view is gone, are skipped and those pages catch up when made.
 * isDataLoaded lets the activity ask whether a page already shows the current part.
 */
package air.com.musclemotion.view.adapters;

import air.com.musclemotion.R;
import air.com.musclemotion.view.activities.MuscularOverviewActivity;
import air.com.musclemotion.view.fragments.MuscleActionsFragment;
import air.com.musclemotion.view.fragments.MuscleMoreInfoFragment;
import air.com.musclemotion.view.fragments.OriginInsertionFragment;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

/**
 * The pages of the muscle overview: origin and insertion of the part on show, its actions, and
 * more about the muscle. The origin and insertion panel belongs to the first page.
 */
public class MuscularPagerAdapter extends BaseViewPagerAdapter {
    /**
     * Position of the actions page, the only page refreshActions updates.
     */
    private static final int PAGE_ACTIONS = 1;

    /**
     * A page that shows the sub-muscle and part the screen has on show.
     */
    public interface Page {
        void showMuscle();

        /**
         * Whether the page shows this part (and the sub-muscle now loaded).
         */
        boolean isShowing(@Nullable String partId);
    }

    private final MuscularOverviewActivity activity;

    public MuscularPagerAdapter(MuscularOverviewActivity activity) {
        super(activity);
        this.activity = activity;
    }

    @Override
    public int[] getPageIds() {
        // Positions double as ids; getItemCount reads this length, giving three pages.
        return new int[]{0, 1, 2};
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        // Titles in page order, so the position must be 0 to 2.
        int[] titles = {R.string.origin_insertion, R.string.actions, R.string.more_info};
        return activity.getString(titles[position]);
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        if (position == 0) {
            return new OriginInsertionFragment();
        }
        return position == PAGE_ACTIONS ? new MuscleActionsFragment() : new MuscleMoreInfoFragment();
    }

    @Override
    public int getItemCount() {
        return getPageIds().length;
    }

    public void hideInfoLayout() {
        // When the activity returns null there is nothing to hide.
        ViewGroup infoLayout = activity.getInfoLayout();
        if (infoLayout != null) {
            infoLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Every page made so far shows the sub-muscle and part now on show.
     */
    public void changeShowingMuscle() {
        for (int position = 0; position < getItemCount(); position++) {
            Page page = getPage(position);
            if (page != null) {
                page.showMuscle();
            }
        }
    }

    public void refreshActions() {
        Page page = getPage(PAGE_ACTIONS);
        if (page != null) {
            page.showMuscle();
        }
    }

    /**
     * A page not made yet counts as loaded: it loads when it is made.
     */
    public boolean isDataLoaded(int position) {
        Page page = getPage(position);
        // Example: when the actions page shows part A and the activity has moved on to part B,
        // this returns false until that page's showMuscle runs.
        return page == null || page.isShowing(activity.getPartId());
    }

    @Nullable
    private Page getPage(int position) {
        Fragment fragment = getFragment(position);
        // A fragment whose view is gone counts as not made, so showMuscle never runs without a
        // view.
        return fragment instanceof Page && fragment.getView() != null ? (Page) fragment : null;
    }
}
