/*
 * Signs in, opens home and presses the action button twice. The first press must move the pager
 * from page 0, the plans, to page 1, the profile, and the second must move it back, with the
 * activity title following each switch.
 */
package air.com.musclemotion;

import static org.junit.Assert.assertEquals;

import androidx.viewpager2.widget.ViewPager2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import air.com.musclemotion.strength.mobile.view.activities.PlansAndWorkoutsActivity;

/**
 * J4: the action button switches home between the plans and the profile, and the title follows.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HomeTest extends AppTestSupport {

    @Test
    public void actionButtonSwitchesPagesAndTitle() throws Exception {
        signIn(EMMA, EMMA_PASSWORD);
        PlansAndWorkoutsActivity home = Robolectric.buildActivity(PlansAndWorkoutsActivity.class).setup().get();
        ViewPager2 pager = home.findViewById(R.id.viewPager);
        // Captured before any click, so the picture shows the plans page.
        screenshot(home, "home");

        home.findViewById(R.id.actionButton).performClick();
        assertEquals(1, pager.getCurrentItem());
        assertEquals(home.getString(R.string.my_profile), home.getTitle().toString());

        // A second press returns to the first page, so the button toggles rather than only moving
        // forward.
        home.findViewById(R.id.actionButton).performClick();
        assertEquals(0, pager.getCurrentItem());
        assertEquals(home.getString(R.string.plans_and_workouts), home.getTitle().toString());
    }
}
