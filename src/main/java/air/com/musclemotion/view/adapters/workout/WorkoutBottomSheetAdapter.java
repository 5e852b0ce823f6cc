/*
 * Turns a list of typed rows into views, one layout per row type. Title, header and line rows only
 * show text. Item rows also replace their subtitle with the kind of entry and report a tap to the
 * listener with their workout entity. The view type returned by getItemViewType picks the layout
 * in onCreateViewHolder, so each holder only ever shows rows of one type.
 */
package air.com.musclemotion.view.adapters.workout;

import air.com.musclemotion.R;
import air.com.musclemotion.entities.workout.WorkoutBottomSheetItem;
import air.com.musclemotion.entities.workout.WorkoutItemEntity;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of a day's workouts; only workout items can be tapped.
 */
public class WorkoutBottomSheetAdapter extends RecyclerView.Adapter<WorkoutBottomSheetAdapter.RowHolder> {

    public interface OnItemClickListener {
        void onItemClicked(WorkoutItemEntity item);
    }

    private final OnItemClickListener listener;
    /**
     * The adapter keeps the list it was given, not a copy. Changes made to that list later are
     * only shown after another setItems call.
     */
    private List<WorkoutBottomSheetItem> items = new ArrayList<>();

    public WorkoutBottomSheetAdapter(OnItemClickListener listener) {
        this.listener = listener;
    }

    public void setItems(List<WorkoutBottomSheetItem> items) {
        this.items = items;
        // The whole list is redrawn because no per-row change is worked out.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // This returns the row's own type constant. onCreateViewHolder uses it to choose the
        // layout.
        return items.get(position).getType();
    }

    @NonNull
    @Override
    public RowHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        int layout;
        switch (viewType) {
            case WorkoutBottomSheetItem.TYPE_TITLE:
                layout = R.layout.workout_sheet_title;
                break;
            case WorkoutBottomSheetItem.TYPE_HEADER:
                layout = R.layout.workout_sheet_header;
                break;
            case WorkoutBottomSheetItem.TYPE_YELLOW_LINE:
                layout = R.layout.workout_sheet_line;
                break;
            // Item rows, and any type not listed above, use the item layout.
            default:
                layout = R.layout.workout_sheet_item;
        }
        return new RowHolder(LayoutInflater.from(parent.getContext()).inflate(layout, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RowHolder holder, int position) {
        WorkoutBottomSheetItem row = items.get(position);
        // Each layout may lack some of these text views. setText skips a null view, so a title or
        // line row only fills what its layout has.
        setText(holder.title, row.getTitle());
        setText(holder.subtitle, row.getSubtitle());
        setText(holder.description, row.getDescription());
        // Only TYPE_ITEM rows get a click listener. Rows of other types are bound to holders of
        // their own type, so a listener set on an item holder never reaches them.
        if (row.getType() == WorkoutBottomSheetItem.TYPE_ITEM) {
            WorkoutItemEntity item = row.getItem();
            // This overwrites the subtitle set just above. An item whose type is "exercise" shows
            // the exercise label; any other type, including null, shows the text-item label.
            setText(holder.subtitle, holder.itemView.getContext().getString(
                    "exercise".equals(item.getType()) ? R.string.exercise : R.string.text_item));
            holder.itemView.setOnClickListener(v -> listener.onItemClicked(item));
        }
    }

    private static void setText(TextView view, String text) {
        if (view != null) {
            view.setText(text);
            // An empty or null text hides the view with GONE, so it takes no space. A non-empty
            // text shows it again, which matters when a holder is reused.
            view.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
        }
    }

    static class RowHolder extends RecyclerView.ViewHolder {
        final TextView title;
        final TextView subtitle;
        final TextView description;

        RowHolder(@NonNull View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.title);
            subtitle = itemView.findViewById(R.id.subtitle);
            description = itemView.findViewById(R.id.description);
        }
    }
}
