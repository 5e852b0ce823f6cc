/*
 * Draws the theory and exercises tabs from a layout. It keeps no state: on each redraw it asks its
 * listener, which is its Context, which section is current. A tap sends the section to that
 * listener and then redraws, so the underline only moves if the listener really changes its
 * current section.
 */
package air.com.musclemotion.view.custom;

import air.com.musclemotion.R;
import air.com.musclemotion.entities.Section;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

/**
 * Picks the section of the videos, theory or exercises; the current one is underlined. Its
 * screen (the activity) is its listener and keeps which section is current.
 */
public class SectionsSelectorView extends LinearLayout {

    public interface ISectionsSelectorStateListener {
        void sectionSelected(Section section);

        @Nullable
        Section getCurrentSection();
    }

    /**
     * This underline is public but is otherwise handled the same way as the theory underline.
     */
    public View exercisesSectionUnderline;
    private final View theorySectionUnderline;

    public SectionsSelectorView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.sections_selector_view, this, true);
        theorySectionUnderline = findViewById(R.id.theorySectionUnderline);
        exercisesSectionUnderline = findViewById(R.id.exercisesSectionUnderline);
        findViewById(R.id.theorySection).setOnClickListener(v -> select(Section.THEORY));
        findViewById(R.id.exercisesSection).setOnClickListener(v -> select(Section.EXERCISES));
        // This runs during construction, so the underline already matches the activity's current
        // section when the view is inflated.
        invalidateViews();
    }

    /**
     * Underlines the section the listener reports as current.
     */
    public void invalidateViews() {
        Section current = getListener() == null ? null : getListener().getCurrentSection();
        // INVISIBLE keeps the underline's space, so the tab labels don't shift when the selection
        // changes. With no listener, or no current section, both are hidden.
        theorySectionUnderline.setVisibility(current == Section.THEORY ? VISIBLE : INVISIBLE);
        exercisesSectionUnderline.setVisibility(current == Section.EXERCISES ? VISIBLE : INVISIBLE);
    }

    private void select(Section section) {
        if (getListener() != null) {
            getListener().sectionSelected(section);
        }
        // The redraw reads the section back from the listener instead of using the argument. The
        // listener stays the only source of which section is current.
        invalidateViews();
    }

    @Nullable
    private ISectionsSelectorStateListener getListener() {
        // Only a Context that implements the interface itself counts. If the view is inflated with
        // a wrapped Context, it has no listener.
        return getContext() instanceof ISectionsSelectorStateListener ? (ISectionsSelectorStateListener) getContext() : null;
    }
}
