/*
 * Routes a click on a profile-screen view to one of MyProfileFragment's static handlers, picked by
 * the option index fixed at construction. One class serves many views, each instance holding its
 * fragment and index and passing both, with the clicked view, to the handler.
 */
package air.com.musclemotion.strength.mobile.view.fragments;

import android.view.View;

public final class MyProfileIndexedClickListener
        implements View.OnClickListener {

    public final int option;
    public final MyProfileFragment fragment;

    public MyProfileIndexedClickListener(MyProfileFragment fragment, int option) {
        this.option = option;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(final View view) {
        switch (option) {
            case 0:
                MyProfileFragment.onInfoDialogClicked(fragment, view);
                break;
            case 1:
                MyProfileFragment.onLanguageClicked(fragment, view);
                break;
            case 2:
                MyProfileFragment.onProfileSettingsClicked(fragment, view);
                break;
            case 3:
                MyProfileFragment.onMoreAppsClicked(fragment, view);
                break;
            case 4:
                MyProfileFragment.onAboutClicked(fragment, view);
                break;
            case 5:
                MyProfileFragment.onTermsClicked(fragment, view);
                break;
            case 6:
                MyProfileFragment.onLogoutClicked(fragment, view);
                break;
            // Any option outside 0 to 6, negatives included, falls through here, so option 7 or -1
            // both call onBuildInfoClicked.
            default:
                MyProfileFragment.onBuildInfoClicked(fragment, view);
        }
    }
}
