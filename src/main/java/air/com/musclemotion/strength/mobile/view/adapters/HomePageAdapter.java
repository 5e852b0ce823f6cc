/*
 * Supplies the two pages of the home screen pager: position 0 is the plans and workouts page and
 * position 1 is the profile page. createFragment builds a new fragment for each position, and
 * getItemCount limits the pager to those two. clearSelections reaches into the page already built
 * at position 0 to clear its selections.
 */
package air.com.musclemotion.strength.mobile.view.adapters;

import air.com.musclemotion.strength.mobile.interfaces.view.IPlansAndWorkoutsFragmentVA;
import air.com.musclemotion.strength.mobile.view.fragments.MyProfileFragment;
import air.com.musclemotion.strength.mobile.view.fragments.PlansAndWorkoutsFragment;
import air.com.musclemotion.view.adapters.BaseViewPagerAdapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

public class HomePageAdapter extends BaseViewPagerAdapter {

    private static final int PLANS_AND_WORKOUTS = 0;
    private static final int MY_PROFILE = 1;

    public HomePageAdapter(FragmentActivity activity) {
        super(activity);
    }

    @Override
    public final int[] getPageIds() {
        return new int[2];
    }

    /**
     * Does nothing when getFragment returns null for position 0.
     */
    public void clearSelections() {
        IPlansAndWorkoutsFragmentVA view = (IPlansAndWorkoutsFragmentVA) getFragment(PLANS_AND_WORKOUTS);
        if (view != null) {
            view.clearAllSelections();
        }
    }

    @Override
    public int getItemCount() {
        return 2;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        switch (position) {
            case PLANS_AND_WORKOUTS:
                return new PlansAndWorkoutsFragment();
            case MY_PROFILE:
                return new MyProfileFragment();
        }
        // Reached only for positions other than 0 and 1, which a count of 2 keeps out of normal
        // paging.
        throw new RuntimeException("not supported position: " + position);
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return "";
    }
}
