/*
 * Picks one of four static social handlers on MyProfileFragment by the option index, passing only
 * the clicked view and holding no fragment reference.
 */
package air.com.musclemotion.strength.mobile.view.fragments;

import android.view.View;

public final class MyProfileOptionClickListener
        implements View.OnClickListener {

    public final int option;

    public MyProfileOptionClickListener(int option) {
        this.option = option;
    }

    @Override
    public final void onClick(final View view) {
        switch (option) {
            // The mapping does not follow the handler names: 0 calls the three handler, 1 the two
            // handler, 2 the four handler, and every other value the one handler.
            case 0:
                MyProfileFragment.onSocialThreeClicked(view);
                break;
            case 1:
                MyProfileFragment.onSocialTwoClicked(view);
                break;
            case 2:
                MyProfileFragment.onSocialFourClicked(view);
                break;
            default:
                MyProfileFragment.onSocialOneClicked(view);
        }
    }
}
