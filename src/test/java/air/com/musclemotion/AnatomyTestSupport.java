/*
 * Test helpers for the anatomy screens under Robolectric. They advance the paused main looper
 * until a condition holds, take a screenshot after a forced layout, and search a view tree by
 * text. texts and withText walk the tree depth first and skip TextViews that are not visible.
 * started checks and returns the next intent an activity launched.
 */
package air.com.musclemotion;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * Helpers of the anatomy screens' tests: waiting while the app's delayed work runs, the texts
 * of a container's rows, and the screen an activity started.
 */
public abstract class AnatomyTestSupport extends AppTestSupport {
    protected static final String LIAM = "liam.brooks@example.com";

    /**
     * Runs the main looper 100 ms of app time at a time, and waits for background work, until the
     * condition holds.
     */
    protected static void waitFor(BooleanSupplier condition) {
        // Each step moves the looper clock on by 100 ms, so delayed posts due within that span
        // run. How often and how long it retries is up to waitUntil.
        waitUntil(() -> shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)), condition);
    }

    /** A screenshot after a layout pass, so that views just shown or changed are drawn. */
    protected static void shot(Activity activity, String name) throws Exception {
        View root = activity.getWindow().getDecorView();
        // Measured with exact specs at the current size, so the layout pass keeps the window's
        // size and only lays out what changed.
        root.measure(View.MeasureSpec.makeMeasureSpec(root.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(root.getHeight(), View.MeasureSpec.EXACTLY));
        root.layout(0, 0, root.getWidth(), root.getHeight());
        screenshot(activity, name);
    }

    /** The texts of the TextViews in the container, found depth first. */
    protected static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        // Only the TextView's own visibility counts: a visible text inside a GONE parent is still
        // collected.
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE) {
            texts.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }

    /** The visible view in the container whose text is this. */
    protected static View withText(View view, String text) {
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), text);
                // The first match in depth-first order wins; null is returned when nothing
                // matches.
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The next screen the activity started, checked to be of this class. */
    protected static Intent started(Activity activity, Class<?> screen) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // getNextStartedActivity removes the intent it returns, so each call checks the next
        // launch in turn.
        assertTrue("nothing started", intent != null);
        // The assertion message is the class name that was actually started, so a failure shows
        // which screen opened instead.
        assertTrue(intent.getComponent().getClassName(), screen.getName().equals(intent.getComponent().getClassName()));
        return intent;
    }
}
