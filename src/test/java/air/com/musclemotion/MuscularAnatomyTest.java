/*
 * Opens the muscular anatomy screen for a paid or an unpaid trainee and reads its filter row and
 * muscle list as texts. The filters come from the sync, and a click on one loads that part's
 * sub-muscles. A paid part opens only for a paid user, or when it is an arm part. Clicking a
 * muscle opens its overview, and the search button opens search on tab 2. It also checks that a
 * failed load unlocks the screen with a toast, and that DataManager marks sub-muscles stale until
 * a sync time is saved and again when a sync lists them.
 */
package air.com.musclemotion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import air.com.musclemotion.common.DataManager;
import air.com.musclemotion.entities.response.ServerUpdateData;
import air.com.musclemotion.view.activities.MuscularAnatomyActivity;
import air.com.musclemotion.view.activities.MuscularOverviewActivity;
import air.com.musclemotion.view.activities.SearchActivity;
import air.com.musclemotion.view.custom.FilterTypeButton;

/**
 * J14: the body part filters from the sync, the sub-muscles of the selected one, and the overview
 * and the search that the screen opens; which body parts a user without a subscription opens; and
 * when the sub-muscles are loaded from the server again.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MuscularAnatomyTest extends AnatomyTestSupport {

    private MuscularAnatomyActivity open(String email, String password) {
        signIn(email, password);
        MuscularAnatomyActivity screen = Robolectric.buildActivity(MuscularAnatomyActivity.class,
                new Intent(app, MuscularAnatomyActivity.class)).setup().get();
        // Seven filters and more than one text in the list mean the sync and the first part's
        // sub-muscles have both arrived; the list's first text is the part's own name.
        waitFor(() -> filters(screen).getChildCount() == 7 && texts(muscles(screen)).size() > 1);
        return screen;
    }

    private static LinearLayout filters(MuscularAnatomyActivity screen) {
        return screen.findViewById(R.id.filtersLayout);
    }

    private static View muscles(MuscularAnatomyActivity screen) {
        return screen.findViewById(R.id.fragment_container);
    }

    @Test
    public void filtersShowMusclesThatOpenOverviewAndSearchOpens() throws Exception {
        server.setPaid(EMMA, true);
        MuscularAnatomyActivity screen = open(EMMA, EMMA_PASSWORD);
        // Titled muscular assets only, in the sync's order; the first is shown.
        assertEquals(Arrays.asList("Chest", "Back", "Shoulders", "Upper arm", "Core", "Thigh", "Lower leg"), texts(filters(screen)));
        assertEquals(Arrays.asList("Chest", "Pectoralis major"), texts(muscles(screen)));

        // Back is paid: a paid user opens it.
        filters(screen).getChildAt(1).performClick();
        // Waiting for one muscle of the new part avoids reading the list while it still shows
        // Chest.
        waitFor(() -> texts(muscles(screen)).contains("Latissimus dorsi"));
        assertEquals(Arrays.asList("Back", "Erector spinae", "Latissimus dorsi", "Trapezius"), texts(muscles(screen)));

        filters(screen).getChildAt(3).performClick();
        waitFor(() -> texts(muscles(screen)).contains("Brachialis"));
        assertEquals(Arrays.asList("Upper arm", "Biceps brachii", "Brachialis", "Triceps brachii"), texts(muscles(screen)));
        shot(screen, "muscular_anatomy");

        withText(muscles(screen), "Biceps brachii").performClick();
        // The overview receives the muscle's id under key_id, not its name.
        assertEquals("m-biceps-brachii", started(screen, MuscularOverviewActivity.class).getStringExtra("key_id"));

        screen.findViewById(R.id.searchView).performClick();
        // The search screen is opened on tab 2; the default of 0 would show that no tab was
        // passed.
        assertEquals(2, started(screen, SearchActivity.class).getIntExtra(SearchActivity.KEY_TAB, 0));
    }

    @Test
    public void withoutSubscriptionOnlyFreeAndArmPartsOpen() {
        // No paid flag is set for this account here, so it opens the screen as a user without a
        // subscription.
        MuscularAnatomyActivity screen = open(LIAM, "liam-pass-2");
        // Back is paid: it stays unselected and Chest stays on show.
        filters(screen).getChildAt(1).performClick();
        // A condition that already holds runs the looper once, letting the click's result show
        // before the check.
        waitFor(() -> true);
        assertEquals("Chest", texts(muscles(screen)).get(0));
        // Upper arm is paid too, but arms are free for everyone.
        filters(screen).getChildAt(3).performClick();
        waitFor(() -> texts(muscles(screen)).contains("Biceps brachii"));
        assertFalse(((FilterTypeButton) filters(screen).getChildAt(1)).isButtonSelected());
        assertTrue(((FilterTypeButton) filters(screen).getChildAt(3)).isButtonSelected());
        // Neither click started another screen.
        assertNull(Shadows.shadowOf(screen).getNextStartedActivity());
    }

    @Test
    public void failedSubMuscleLoadUnlocksTheScreenAndShowsTheError() {
        signIn(LIAM, "liam-pass-2");
        // Stopping the server after sign-in makes the screen's sub-muscle request fail.
        server.stop();
        MuscularAnatomyActivity screen = Robolectric.buildActivity(MuscularAnatomyActivity.class,
                new Intent(app, MuscularAnatomyActivity.class)).setup().get();
        waitFor(() -> ShadowToast.getLatestToast() != null);
        ViewGroup content = screen.findViewById(android.R.id.content);
        // The last child added to the content view must be hidden again once the failure is shown.
        assertEquals(View.GONE, content.getChildAt(content.getChildCount() - 1).getVisibility());
    }

    @Test
    public void subMusclesAreStaleUntilLoadedAndAgainWhenSyncReportsThem() {
        DataManager dataManager = new DataManager(prefs);
        // With no sync time saved, the key counts as stale.
        assertTrue(dataManager.isNeedUpdateFromServer("muscular/submuscles").blockingFirst());
        dataManager.saveLastSync("muscular/submuscles", 100);
        assertFalse(dataManager.isNeedUpdateFromServer("muscular/submuscles").blockingFirst());
        // A sync that lists only other keys leaves this one fresh even though its time is newer.
        dataManager.saveUpdatesFromServer(new Gson().fromJson("{\"lastSync\": 200, \"updated\": [\"plans\"]}", ServerUpdateData.class)).blockingFirst();
        assertFalse(dataManager.isNeedUpdateFromServer("muscular/submuscles").blockingFirst());
        dataManager.saveUpdatesFromServer(new Gson().fromJson("{\"lastSync\": 300, \"updated\": [\"muscular/submuscles\"]}", ServerUpdateData.class)).blockingFirst();
        // Listing the key in a sync's updated array makes it stale again.
        assertTrue(dataManager.isNeedUpdateFromServer("muscular/submuscles").blockingFirst());
    }
}
