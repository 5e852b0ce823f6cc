/*
 * Opens the favorites screen for a signed-in trainee and reads its pager pages as lists of texts.
 * It checks what the server returned, which video a click plays, and that removing one updates
 * both the list and the server. It also checks that the category page follows the section and
 * chapter filters.
 */
package air.com.musclemotion;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.util.Arrays;
import java.util.List;

import air.com.musclemotion.entities.Section;
import air.com.musclemotion.view.activities.FavoritesActivity;
import air.com.musclemotion.view.activities.TheoryVideoActivity;

/**
 * J17: the chapters and favorite videos from the server, a video playing the list from it on, and
 * unfavoriting; and the category page following the section and chapter chosen.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FavoritesTest extends AnatomyTestSupport {

    private FavoritesActivity favorites;

    private void open() {
        signIn(EMMA, EMMA_PASSWORD);
        favorites = Robolectric.buildActivity(FavoritesActivity.class, new Intent(app, FavoritesActivity.class)).setup().get();
        // Six texts on the first page are three favorite titles, each with its Remove button.
        waitFor(() -> texts(page(0)).size() == 6);
    }

    /** The page at this position, laid out. */
    private View page(int position) {
        // ViewPager2 holds its pages in an inner RecyclerView at child 0. Measuring and laying out
        // that view and the page's list at 320×400 makes the holder for the position and the list
        // rows exist before the texts are read.
        RecyclerView pages = (RecyclerView) ((ViewPager2) favorites.findViewById(R.id.viewPager)).getChildAt(0);
        pages.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        pages.layout(0, 0, 320, 400);
        RecyclerView.ViewHolder holder = pages.findViewHolderForAdapterPosition(position);
        View list = holder.itemView.findViewById(R.id.pageList);
        list.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 320, 400);
        return holder.itemView;
    }

    @Test
    public void chaptersAndItemsFromServerPlayAndUnfavorite() throws Exception {
        open();
        TabLayout tabs = favorites.findViewById(R.id.tabLayout);
        assertEquals(Arrays.asList("All", "By category"), Arrays.asList(String.valueOf(tabs.getTabAt(0).getText()), String.valueOf(tabs.getTabAt(1).getText())));
        assertEquals(Arrays.asList("Anatomical planes", "Remove", "Muscle contraction types", "Remove", "Squat technique", "Remove"), texts(page(0)));
        shot(favorites, "favorites");

        withText(page(0), "Muscle contraction types").performClick();
        Intent played = started(favorites, TheoryVideoActivity.class);
        // The clicked video is the second of three, so the player gets position 1 and the whole
        // list of 3.
        assertEquals(1, played.getIntExtra("key_position", -1));
        assertEquals(3, ((List<?>) played.getSerializableExtra("key_videos")).size());

        ((View) withText(page(0), "Muscle contraction types").getParent()).findViewById(R.id.remove).performClick();
        // One title and its Remove button gone leaves four texts, and the server keeps the other
        // two ids in order.
        waitFor(() -> texts(page(0)).size() == 4);
        assertEquals(Arrays.asList("v-planes", "v-squat"), server.favoritesFor(EMMA));
    }

    @Test
    public void categoryPageFollowsSectionAndChapter() {
        open();
        View filters = favorites.findViewById(R.id.filtersLayout);
        assertEquals(Arrays.asList("Anatomy basics", "Muscle physiology"), texts(filters));
        // Page 1 shows the favorites of the first chapter of the section on show.
        assertEquals(Arrays.asList("Anatomical planes", "Remove"), texts(page(1)));
        assertEquals(Section.THEORY, favorites.getCurrentSection());

        ((View) withText(favorites.findViewById(R.id.sectionsSelector), "Exercises").getParent()).performClick();
        assertEquals(Arrays.asList("Upper body", "Lower body"), texts(filters));
        assertEquals(Section.EXERCISES, favorites.getCurrentSection());
        // The first Exercises chapter has no favorites, so the page shows its empty view until
        // Lower body is chosen.
        assertEquals(View.VISIBLE, page(1).findViewById(R.id.emptyView).getVisibility());
        withText(filters, "Lower body").performClick();
        assertEquals(Arrays.asList("Squat technique", "Remove"), texts(page(1)));
    }
}
