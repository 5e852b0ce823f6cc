/*
 * Draws a header view over the list after its rows, so it sits on top of them. The view is built
 * once and then reused on each frame. Its text comes from the adapter for the first child now on
 * screen, so the text changes as rows scroll past the top.
 */
package air.com.musclemotion.view.adapters;

import air.com.musclemotion.R;

import android.graphics.Canvas;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Keeps the letter of the topmost visible search result over the top of the list, so the letter
 * stays in view while its items scroll under it. The margin is the letter's space from the left.
 */
public class StickHeaderItemDecoration extends RecyclerView.ItemDecoration {
    private final int margin;
    private final SearchVideoAdapter adapter;
    private TextView header;

    public StickHeaderItemDecoration(int margin, SearchVideoAdapter adapter) {
        this.margin = margin;
        this.adapter = adapter;
    }

    @Override
    public void onDrawOver(@NonNull Canvas canvas, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // The first child is the topmost row in view. It is null when the list is empty, and then
        // nothing is drawn.
        View top = parent.getChildAt(0);
        int position = top == null ? RecyclerView.NO_POSITION : parent.getChildAdapterPosition(top);
        // The position is also checked against the adapter count, since a child can still be on
        // screen for a row the adapter no longer has.
        if (position == RecyclerView.NO_POSITION || position >= adapter.getItemCount()) {
            return;
        }
        // The header is inflated once and kept in the field. Every later frame only sets its text
        // and lays it out again.
        if (header == null) {
            header = (TextView) LayoutInflater.from(parent.getContext()).inflate(R.layout.search_header, parent, false);
        }
        header.setText(adapter.getHeaderText(position));
        // The same margin goes on both the left and the right. The top and bottom padding from the
        // layout are kept.
        header.setPadding(margin, header.getPaddingTop(), margin, header.getPaddingBottom());
        // The header takes the list's exact width and at most its height. It is then laid out at
        // the canvas origin, which puts it at the list's top-left corner.
        header.measure(View.MeasureSpec.makeMeasureSpec(parent.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(parent.getHeight(), View.MeasureSpec.AT_MOST));
        header.layout(0, 0, header.getMeasuredWidth(), header.getMeasuredHeight());
        header.draw(canvas);
    }
}
