/*
 * Exercises the search screen against the test server. Each test signs in, opens SearchActivity on
 * a tab index, types into its search field and reads the tab strip and result list as lists of
 * visible texts, where single letters are section headers. A click on a row is judged by the
 * activity it starts and its extras, or by nothing starting. The search text is the shared state:
 * every check after type sees the results of the text just set.
 */
package air.com.musclemotion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.Collections;

import air.com.musclemotion.view.activities.MuscularOverviewActivity;
import air.com.musclemotion.view.activities.SearchActivity;
import air.com.musclemotion.view.activities.TheoryVideoActivity;

/**
 * J16: tabs and sections, typed text finding the server's items, a muscle opening its overview, a
 * like kept on the server, a video playing, and an empty search; and the locked, coming soon and
 * section branches.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SearchTest extends AnatomyTestSupport {

    private SearchActivity search;

    private void open(String email, String password, int tab) {
        signIn(email, password);
        search = Robolectric.buildActivity(SearchActivity.class, SearchActivity.prepareIntent(app, tab)).setup().get();
        // No test types before the search field has become focusable.
        waitFor(() -> text().isFocusable());
    }

    private EditText text() {
        return search.findViewById(R.id.searchText);
    }

    private void type(String typed) {
        text().setText(typed);
        // The condition is always true, so this wait serves only to let the work queued by the
        // text change finish before results are read.
        waitFor(() -> true);
    }

    private RecyclerView results() {
        RecyclerView recycler = search.findViewById(R.id.videosRecycler);
        // A RecyclerView creates child rows only during layout, so without this exact 320 by 2000
        // pass the texts would be empty; the tall height lets every result of these searches be
        // laid out.
        recycler.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        recycler.layout(0, 0, 320, 2000);
        return recycler;
    }

    private LinearLayout tabs() {
        return search.findViewById(R.id.filtersLayout);
    }

    @Test
    public void typingFindsItemsThatOpenAndLike() throws Exception {
        // Paid items are unlocked for Emma, unlike for Liam in the next test.
        server.setPaid(EMMA, true);
        open(EMMA, EMMA_PASSWORD, 2);
        assertEquals(Arrays.asList("Muscles", "Videos \u25BE"), texts(tabs()));
        type("bra");
        // Results are grouped under their first letter: both B matches come after header B, and
        // Triceps brachii comes after T.
        assertEquals(Arrays.asList("B", "Biceps brachii", "Brachialis", "T", "Triceps brachii"), texts(results()));
        shot(search, "search");
        withText(results(), "Brachialis").performClick();
        assertEquals("m-brachialis", started(search, MuscularOverviewActivity.class).getStringExtra("key_id"));

        tabs().getChildAt(1).performClick();
        waitFor(() -> true);
        // The selector appears only on the second tab, whose rows also carry a Like button.
        assertEquals(View.VISIBLE, search.findViewById(R.id.sectionsSelector).getVisibility());
        assertEquals(Arrays.asList("B", "Breathing and bracing", "Like"), texts(results()));
        withText(results(), "Like").performClick();
        // The label changes to Liked before the server's favorites are checked.
        waitFor(() -> withText(results(), "Liked") != null);
        assertTrue(server.favoritesFor(EMMA).contains("v-bracing"));
        withText(results(), "Breathing and bracing").performClick();
        assertEquals("Breathing and bracing", started(search, TheoryVideoActivity.class).getStringExtra("key_title"));

        type("");
        // An empty query leaves no rows, not even headers.
        assertEquals(Collections.emptyList(), texts(results()));
    }

    @Test
    public void lockedSoonAndSectionItemsBranch() {
        // Liam is not marked paid, which is what locks the muscle below.
        open(LIAM, "liam-pass-2", 4);
        // Exercises, with the user's own like marked; the coming soon video shows a dialog and opens nothing.
        ((View) withText(search.findViewById(R.id.sectionsSelector), "Exercises").getParent()).performClick();
        type("t");
        assertEquals(Arrays.asList("D", "Deadlift hip hinge", "Soon", "Like", "P", "Push-up technique", "Liked", "S", "Squat technique", "Like"), texts(results()));
        withText(results(), "Deadlift hip hinge").performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // A paid muscle is locked for a user without a subscription: nothing opens.
        tabs().getChildAt(0).performClick();
        type("latissimus");
        assertEquals(Arrays.asList("L", "Latissimus dorsi", "Locked"), texts(results()));
        withText(results(), "Latissimus dorsi").performClick();
        // Null means the locked row started nothing.
        assertNull(shadowOf(search).getNextStartedActivity());
    }
}
