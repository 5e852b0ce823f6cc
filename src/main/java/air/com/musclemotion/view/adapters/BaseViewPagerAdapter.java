/*
 * Base for the ViewPager2 adapters that must reach the fragment behind a page, keeping the hosting
 * activity so its fragment manager can be searched. Subclasses list their pages through getPageIds
 * and titles through getPageTitle.
 */
package air.com.musclemotion.view.adapters;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

/**
 * Pager of fragments that can hand out the fragment of a page once the pager created it.
 */
public abstract class BaseViewPagerAdapter extends FragmentStateAdapter {
    /**
     * FragmentStateAdapter adds the page fragments to this activity's fragment manager, so lookups
     * go there.
     */
    private final FragmentActivity activity;

    public BaseViewPagerAdapter(FragmentActivity activity) {
        super(activity);
        this.activity = activity;
    }

    /**
     * One id per page.
     */
    public abstract int[] getPageIds();

    @Nullable
    public abstract CharSequence getPageTitle(int position);

    /**
     * The fragment of the page, or null before the pager created it. ViewPager2 tags each page
     * fragment "f" plus its item id.
     */
    @Nullable
    public Fragment getFragment(int position) {
        return activity.getSupportFragmentManager().findFragmentByTag("f" + getItemId(position));
    }
}
