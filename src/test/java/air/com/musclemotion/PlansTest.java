/*
 * Drives the trainee's plans home screen under Robolectric against the server and sign-in helpers
 * inherited from AppTestSupport. Each test signs in, seeds a plan the server does not have into
 * Realm, opens home and forces a pull-to-refresh, so the list and calendar reflect the server and
 * not the local store. From there, tests click today's calendar cell to fill the workouts bottom
 * sheet and click rows to capture the intents they start. Those intents are rebuilt into the
 * player, note and plan activities to check what each shows. Asynchronous work is awaited with
 * waitUntil, and the main looper is idled after each UI step so assertions see settled views.
 */
package air.com.musclemotion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import air.com.musclemotion.entities.workout.PlanEntity;
import air.com.musclemotion.interfaces.presenter.IPullToRefreshPA;
import air.com.musclemotion.strength.mobile.view.activities.PlansAndWorkoutsActivity;
import air.com.musclemotion.strength.mobile.view.fragments.PlansAndWorkoutsFragment;
import air.com.musclemotion.utils.WorkoutUtils;
import air.com.musclemotion.view.activities.ExerciseItemActivity;
import air.com.musclemotion.view.activities.WorkoutPlanActivity;
import air.com.musclemotion.view.activities.WorkoutProgramPlayerActivity;
import io.realm.Realm;

/**
 * J5 to J7: the plans page, a calendar day's workouts in the bottom sheet, and a plan's own screen.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PlansTest extends AppTestSupport {

    /**
     * Set by openHomeAndRefresh; JUnit makes a new test instance per test, so every test must call
     * it before touching this field.
     */
    private PlansAndWorkoutsActivity home;
    /**
     * Fragment registered under the tag "f0" in home's fragment manager; null until
     * openHomeAndRefresh has run.
     */
    private PlansAndWorkoutsFragment plans;

    /**
     * Home with an old plan in the local store; pulling to refresh replaces it with the server's.
     */
    private void openHomeAndRefresh(String email, String password) {
        // Sign-in comes before the activity is built, so home starts with the signed-in account's
        // session.
        signIn(email, password);
        // Seeds a plan with id "old" that the server never returns, so the wait below can tell a
        // finished refresh from the stale store: the refresh counts as done only once this row is
        // gone.
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        realm.insertOrUpdate(new Gson().fromJson("{\"id\":\"old\",\"name\":\"Old plan\"}", PlanEntity.class));
        realm.commitTransaction();
        // Each getDefaultInstance here is closed after use, so no Realm instance stays open
        // between steps.
        realm.close();
        home = Robolectric.buildActivity(PlansAndWorkoutsActivity.class).setup().get();
        // Idling runs the pending fragment transactions, so the fragment exists before it is
        // looked up by tag.
        shadowOf(Looper.getMainLooper()).idle();
        plans = (PlansAndWorkoutsFragment) home.getSupportFragmentManager().findFragmentByTag("f0");
        ((IPullToRefreshPA.VA) plans.getPresenter()).pullToRefresh();
        // With only the seeded plan, the adapter held 1 item, so the wait needs both the old row
        // gone from the store and a count other than 1. A trainee with no plans ends at 0, and one
        // with two plans ends at 2; both pass.
        waitUntil(() -> {
            // A fresh instance is opened and closed on every poll, so each check reads the store's
            // current state.
            Realm store = Realm.getDefaultInstance();
            boolean refreshed = store.where(PlanEntity.class).equalTo("id", "old").findFirst() == null;
            store.close();
            return refreshed && plansRecycler().getAdapter().getItemCount() != 1;
        });
        // Two seconds of looper time let delayed posts and animations finish before the tests
        // assert on row views.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    /**
     * One second of main-looper time, enough for the bottom sheet's state changes and list layout
     * to finish.
     */
    private static void settle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /**
     * Reads from the fragment's view, so it only works after openHomeAndRefresh has attached the
     * fragment.
     */
    private RecyclerView plansRecycler() {
        return plans.requireView().findViewById(R.id.plansRecycler);
    }

    /**
     * Today's date in the format of WorkoutUtils.getStartDateFormat; the tests find today's
     * calendar cell with findViewWithTag using this exact string.
     */
    private static String today() {
        return WorkoutUtils.getStartDateFormat().format(new Date());
    }

    /**
     * Casts the found view to TextView, so the id must name a TextView under the given parent.
     */
    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    @Test
    public void plansPageShowsTheServersPlansAndMarksWorkoutDays() throws Exception {
        openHomeAndRefresh(EMMA, EMMA_PASSWORD);
        RecyclerView recycler = plansRecycler();
        // The seeded plan is gone, and the two rows come from the server.
        assertEquals(2, recycler.getAdapter().getItemCount());
        View first = recycler.getChildAt(0);
        assertEquals("Strength Foundations", text(first, R.id.planName));
        assertEquals("4 weeks", text(first, R.id.dayAndWeek));
        assertEquals("Coach Daniel Hayes", text(first, R.id.coachName));
        // The second plan has no duration line, so its dayAndWeek view is hidden rather than left
        // empty.
        assertEquals(View.GONE, recycler.getChildAt(1).findViewById(R.id.dayAndWeek).getVisibility());
        View todayCell = plans.requireView().findViewById(R.id.calendarView).findViewWithTag(today());
        // The cell background must be a ColorDrawable for the cast; today's cell carries the
        // workout-day color because the server has a workout scheduled today.
        assertEquals(ContextCompat.getColor(home, R.color.calendar_day_workout),
                ((ColorDrawable) todayCell.getBackground()).getColor());
        screenshot(home, "plans");
    }

    @Test
    public void traineeWithoutPlansSeesTheEmptyView() {
        // This account has no plans, so the refresh leaves the adapter at 0 items, which also
        // satisfies the wait's count check.
        openHomeAndRefresh("olivia.reed@example.com", "olivia-pass-3");
        assertEquals(View.VISIBLE, plans.requireView().findViewById(R.id.empty_view).getVisibility());
        assertEquals(View.GONE, plansRecycler().getVisibility());
    }

    @Test
    public void calendarDayOpensItsWorkoutsInTheSheet() throws Exception {
        openHomeAndRefresh(EMMA, EMMA_PASSWORD);
        // Clicking today's cell is what fills and shows the workouts bottom sheet.
        plans.requireView().findViewById(R.id.calendarView).findViewWithTag(today()).performClick();
        // This lookup can still be empty before the sheet is inflated, so rows is read again after
        // the wait.
        RecyclerView rows = home.findViewById(R.id.workoutsRecycler);
        waitUntil(() -> home.findViewById(R.id.workoutsRecycler) != null
                && ((RecyclerView) home.findViewById(R.id.workoutsRecycler)).getAdapter().getItemCount() > 0);
        rows = home.findViewById(R.id.workoutsRecycler);
        // Lets the sheet finish animating before its state is read.
        settle();
        BottomSheetBehavior<View> sheet = BottomSheetBehavior.from(home.findViewById(R.id.workoutsBottomSheet));
        assertEquals(BottomSheetBehavior.STATE_COLLAPSED, sheet.getState());
        // Row 0 is a header titled with today's day name, and row 1 is a workout whose subtitle
        // ends in an exercise count, singular or plural.
        assertEquals(WorkoutUtils.getDayName(today()), text(rows.getChildAt(0), R.id.title));
        assertTrue(text(rows.getChildAt(1), R.id.subtitle).endsWith("exercises")
                || text(rows.getChildAt(1), R.id.subtitle).endsWith("exercise"));
        screenshot(home, "day_sheet");

        // The arrow toggles the sheet: collapsed to expanded, then back to collapsed on the second
        // click.
        home.findViewById(R.id.arrowBtn).performClick();
        settle();
        assertEquals(BottomSheetBehavior.STATE_EXPANDED, sheet.getState());
        home.findViewById(R.id.arrowBtn).performClick();
        settle();
        assertEquals(BottomSheetBehavior.STATE_COLLAPSED, sheet.getState());

        // Clicks at most one row of each kind, exercise and text note, recording which kinds have
        // been seen.
        List<String> types = new ArrayList<>();
        for (int i = 0; i < rows.getAdapter().getItemCount(); i++) {
            // findViewByPosition returns null for rows that are not laid out; such rows, and rows
            // without a subtitle, get an empty type and are skipped.
            View row = rows.getLayoutManager().findViewByPosition(i);
            String type = row == null || row.findViewById(R.id.subtitle) == null ? "" : text(row, R.id.subtitle);
            // A row is recognised by its subtitle matching the localised label: the exercise label
            // opens the player, and the text-item label opens ExerciseItemActivity.
            if (type.equals(home.getString(R.string.exercise)) && !types.contains("exercise")) {
                row.performClick();
                // getNextStartedActivity removes the intent it returns, so each later check sees
                // only the intent its own click started.
                assertEquals(WorkoutProgramPlayerActivity.class.getName(),
                        shadowOf(home).getNextStartedActivity().getComponent().getClassName());
                types.add("exercise");
            } else if (type.equals(home.getString(R.string.text_item)) && !types.contains("text")) {
                row.performClick();
                assertEquals(ExerciseItemActivity.class.getName(),
                        shadowOf(home).getNextStartedActivity().getComponent().getClassName());
                types.add("text");
            }
        }
        // Both kinds must have appeared among the rows that were laid out.
        assertEquals(2, types.size());

        home.findViewById(R.id.workoutsBottomSheetCloseView).performClick();
        settle();
        // The close view hides the sheet entirely instead of collapsing it.
        assertEquals(BottomSheetBehavior.STATE_HIDDEN, sheet.getState());
        View todayCell = plans.requireView().findViewById(R.id.calendarView).findViewWithTag(today());
        // Closing the sheet must not leave today's cell painted in the selected-day color.
        assertFalse(((ColorDrawable) todayCell.getBackground()).getColor()
                == ContextCompat.getColor(home, R.color.calendar_day_selected));
    }

    @Test
    public void exercisePlaysItsTabsAndNextGoesToTheNextItem() throws Exception {
        openHomeAndRefresh(EMMA, EMMA_PASSWORD);
        plans.requireView().findViewById(R.id.calendarView).findViewWithTag(today()).performClick();
        waitUntil(() -> home.findViewById(R.id.workoutsRecycler) != null
                && ((RecyclerView) home.findViewById(R.id.workoutsRecycler)).getAdapter().getItemCount() > 0);
        settle();
        RecyclerView rows = home.findViewById(R.id.workoutsRecycler);
        // rows: the day, then "Full Body B" with Romanian Deadlift, Overhead Press and a note
        rows.getLayoutManager().findViewByPosition(2).performClick();
        // The captured intent is reused to build the player, carrying the same extras the sheet
        // passed.
        Intent playerIntent = shadowOf(home).getNextStartedActivity();

        WorkoutProgramPlayerActivity player = Robolectric.buildActivity(WorkoutProgramPlayerActivity.class, playerIntent).setup().get();
        // The toolbar action button acts as next; it only becomes visible once the player has
        // loaded, hence the wait.
        View next = player.findViewById(R.id.toolbarActionBtn);
        waitUntil(() -> next.getVisibility() == View.VISIBLE);
        assertEquals("Romanian Deadlift", player.getTitle().toString());
        TabLayout tabs = player.findViewById(R.id.tabLayout);
        // The player has three tabs, and the third is labelled with the muscles string.
        assertEquals(3, tabs.getTabCount());
        assertEquals(player.getString(R.string.muscles), tabs.getTabAt(2).getText().toString());
        screenshot(player, "player");

        // Next starts a fresh player for the following item and finishes this one.
        next.performClick();
        // peekNextStartedActivity leaves the intent in place, so getNextStartedActivity can still
        // read it below.
        waitUntil(() -> shadowOf(player).peekNextStartedActivity() != null);
        assertEquals(WorkoutProgramPlayerActivity.class.getName(),
                shadowOf(player).getNextStartedActivity().getComponent().getClassName());
        assertTrue(player.isFinishing());

        // In portrait the system bars stay once they are shown.
        View decor = player.getWindow().getDecorView();
        // A visibility of 0 reports the system bars as shown; the three seconds of looper time
        // give any delayed re-hide a chance to run, and the fullscreen bit must still be clear.
        decor.dispatchSystemUiVisibilityChanged(0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(0, decor.getSystemUiVisibility() & View.SYSTEM_UI_FLAG_FULLSCREEN);
    }

    @Test
    public void noteShowsItsTextAndNextOpensTheFollowingExercise() {
        openHomeAndRefresh(EMMA, EMMA_PASSWORD);
        plans.requireView().findViewById(R.id.calendarView).findViewWithTag(today()).performClick();
        waitUntil(() -> home.findViewById(R.id.workoutsRecycler) != null
                && ((RecyclerView) home.findViewById(R.id.workoutsRecycler)).getAdapter().getItemCount() > 0);
        RecyclerView rows = home.findViewById(R.id.workoutsRecycler);
        // row 11 is the note that opens "HIIT Circuit", before Burpees
        rows.scrollToPosition(11);
        // The settle runs the layout pass that puts row 11 on screen.
        settle();
        rows.getLayoutManager().findViewByPosition(11).performClick();
        Intent noteIntent = shadowOf(home).getNextStartedActivity();
        assertEquals(ExerciseItemActivity.class.getName(), noteIntent.getComponent().getClassName());

        ExerciseItemActivity note = Robolectric.buildActivity(ExerciseItemActivity.class, noteIntent).setup().get();
        // The note screen shows some text; only its presence is checked.
        assertTrue(((TextView) note.findViewById(R.id.textView)).getText().length() > 0);
        // Next on a note opens the player for the following exercise and finishes the note.
        note.findViewById(R.id.toolbarActionBtn).performClick();
        assertEquals(WorkoutProgramPlayerActivity.class.getName(),
                shadowOf(note).getNextStartedActivity().getComponent().getClassName());
        assertTrue(note.isFinishing());
    }

    @Test
    public void planOpensItsScreenWithItsCalendarAndTheDaysWorkouts() throws Exception {
        openHomeAndRefresh(EMMA, EMMA_PASSWORD);
        // The first plan row opens that plan's own screen.
        plansRecycler().getChildAt(0).performClick();
        Intent planIntent = shadowOf(home).getNextStartedActivity();
        assertEquals(WorkoutPlanActivity.class.getName(), planIntent.getComponent().getClassName());

        WorkoutPlanActivity plan = Robolectric.buildActivity(WorkoutPlanActivity.class, planIntent).setup().get();
        // The subtitle is set after the plan's days load, so the assertions wait until it is no
        // longer null.
        waitUntil(() -> plan.getSupportActionBar().getSubtitle() != null);
        assertEquals("Strength Foundations", plan.getTitle().toString());
        // The plan screen's subtitle is today's day name, the selected day of its calendar.
        assertEquals(WorkoutUtils.getDayName(today()), plan.getSupportActionBar().getSubtitle().toString());
        // The day's workout list is inflated later than the subtitle, so it is awaited separately
        // before the screenshot.
        waitUntil(() -> plan.findViewById(R.id.workoutsRecycler) != null);
        screenshot(plan, "plan");
    }
}
