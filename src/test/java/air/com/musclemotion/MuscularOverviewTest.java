/*
 * Opens the overview of one muscle for a signed-in trainee and checks its three tabs, the origin
 * and insertion panel, and which videos the theory player is given. The filter row picks the part
 * of the muscle on show, and the open panel follows it. The video list passed in key_videos
 * depends on both the page and the part.
 */
package air.com.musclemotion;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import air.com.musclemotion.model.VideoData;
import air.com.musclemotion.view.activities.MuscularOverviewActivity;
import air.com.musclemotion.view.activities.TheoryVideoActivity;

/**
 * J15: the tabs of a muscle, the origin and insertion panel of the part on show, and its action
 * videos on the theory video screen.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MuscularOverviewTest extends AnatomyTestSupport {

    private MuscularOverviewActivity open() {
        signIn(EMMA, EMMA_PASSWORD);
        MuscularOverviewActivity screen = Robolectric.buildActivity(MuscularOverviewActivity.class,
                MuscularOverviewActivity.prepareIntent(app, "m-biceps-brachii")).setup().get();
        // Three tabs plus the Long head text on a page mean the muscle and its parts have loaded.
        waitFor(() -> ((TabLayout) screen.findViewById(R.id.tabLayout)).getTabCount() == 3
                && withText(pages(screen), "Long head") != null);
        return screen;
    }

    private static View pages(MuscularOverviewActivity screen) {
        return screen.findViewById(R.id.viewPager);
    }

    @Test
    public void tabsPanelAndActionVideos() throws Exception {
        MuscularOverviewActivity screen = open();
        assertEquals("Biceps brachii", screen.getTitle().toString());
        assertEquals(Arrays.asList("Origin and insertion", "Actions", "More info"),
                Arrays.asList(tabText(screen, 0), tabText(screen, 1), tabText(screen, 2)));

        withText(pages(screen), "Origin and insertion").performClick();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.infoLayout).getVisibility());
        assertEquals("Supraglenoid tubercle of the scapula.", ((TextView) screen.findViewById(R.id.origin_text)).getText().toString());
        shot(screen, "muscular_overview");

        // Another part: the open panel shows its texts.
        withText(screen.findViewById(R.id.filtersLayout), "Short head").performClick();
        // The panel text changes without reopening it, so the test waits for the Short head origin
        // to replace the Long head one.
        waitFor(() -> "Tip of the coracoid process of the scapula.".equals(((TextView) screen.findViewById(R.id.origin_text)).getText().toString()));

        withText(pages(screen), "Watch the video").performClick();
        Intent origin = started(screen, TheoryVideoActivity.class);
        // The panel's video button passes a list whose first video is of type origin.
        assertEquals("origin", videos(origin).get(0).getVideoType());

        ((ViewPager2) pages(screen)).setCurrentItem(1, false);
        // With the Actions page current and Long head chosen, the page lists that part's action
        // rows.
        withText(screen.findViewById(R.id.filtersLayout), "Long head").performClick();
        waitFor(() -> withText(pages(screen), "Elbow flexion") != null);
        withText(pages(screen), "Elbow flexion").performClick();
        Intent actions = started(screen, TheoryVideoActivity.class);
        // The .mov video is left out.
        List<String> ids = new ArrayList<>();
        videos(actions).forEach(video -> ids.add(video.getVideoId()));
        // Ids are compared in order, so the player's list must keep the front view before the side
        // view.
        assertEquals(Arrays.asList("av-biceps-flexion-front", "av-biceps-flexion-side"), ids);

        TheoryVideoActivity player = Robolectric.buildActivity(TheoryVideoActivity.class, actions).setup().get();
        // The player's title is the name of the action whose videos it plays.
        assertEquals("Elbow flexion", player.getTitle().toString());
        shot(player, "theory_video");
    }

    private static String tabText(MuscularOverviewActivity screen, int index) {
        return String.valueOf(((TabLayout) screen.findViewById(R.id.tabLayout)).getTabAt(index).getText());
    }

    @SuppressWarnings("unchecked")
    private static List<VideoData> videos(Intent intent) {
        // key_videos is read back as a Serializable, so the cast to a list of VideoData is
        // unchecked; a wrong element type would fail only when an element is read.
        return (List<VideoData>) intent.getSerializableExtra("key_videos");
    }
}
