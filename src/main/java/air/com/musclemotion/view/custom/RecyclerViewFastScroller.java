/*
 * Builds one TextView per AlphabetItem. Each one scrolls the attached RecyclerView to that item's
 * position. The list can be attached before or after the alphabet is set, because it is only
 * looked up when a letter is tapped.
 */
package air.com.musclemotion.view.custom;

import air.com.musclemotion.R;
import air.com.musclemotion.entities.AlphabetItem;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * A column of letters beside a list; a tap on a letter scrolls the list to the first item that
 * starts with it.
 */
public class RecyclerViewFastScroller extends LinearLayout {
    @Nullable
    private RecyclerView recyclerView;

    public RecyclerViewFastScroller(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    public void setUpAlphabet(List<AlphabetItem> alphabet) {
        // Old letters are removed first. Calling this again replaces the column instead of adding
        // to it.
        removeAllViews();
        for (AlphabetItem item : alphabet) {
            TextView letter = new TextView(getContext());
            letter.setText(item.getLetter());
            letter.setGravity(Gravity.CENTER);
            letter.setTextColor(ContextCompat.getColor(getContext(), R.color.plan_yellow));
            int padding = getResources().getDimensionPixelSize(R.dimen.margin_xs);
            // The sides get the full margin_xs and the top and bottom half of it, which keeps the
            // column of letters tight.
            letter.setPadding(padding, padding / 2, padding, padding / 2);
            // The position is taken from the item when the view is built. If the list's contents
            // move later, setUpAlphabet has to run again.
            letter.setOnClickListener(v -> scrollTo(item.getPosition()));
            addView(letter);
        }
    }

    private void scrollTo(int position) {
        // Only a LinearLayoutManager can do this. With any other manager a tap does nothing.
        if (recyclerView != null && recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
            ((LinearLayoutManager) recyclerView.getLayoutManager()).scrollToPositionWithOffset(position, 0);
        }
    }
}
