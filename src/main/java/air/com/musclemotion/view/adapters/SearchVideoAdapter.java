/*
 * Lists search results with a letter header above the first item of each initial, and sends row
 * clicks to one of three optional listeners set by the caller. Whether an item is locked is worked
 * out at bind time from its paid flag and the app's premium state, so a change in premium state
 * shows only once the rows are bound again. The item list is the adapter's own copy, replaced as a
 * whole by setItems.
 */
package air.com.musclemotion.view.adapters;

import air.com.musclemotion.App;
import air.com.musclemotion.R;
import air.com.musclemotion.entities.SearchVideoItem;
import air.com.musclemotion.interfaces.ResultCallback;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * The search results. The first item of each letter shows the letter above it. A locked item (paid
 * while the user is not) reports its click to the locked item listener instead of the click
 * listener; videos have a like button.
 */
public class SearchVideoAdapter extends RecyclerView.Adapter<SearchVideoAdapter.ViewHolder> {
    private final Context context;
    private final List<SearchVideoItem> items = new ArrayList<>();
    /**
     * Any of the three listeners may stay unset; its click then does nothing.
     */
    @Nullable
    private ResultCallback<SearchVideoItem> clickListener;
    @Nullable
    private ResultCallback<SearchVideoItem> likeClickListener;
    @Nullable
    private ResultCallback<SearchVideoItem> lockedItemClickListener;

    public SearchVideoAdapter(Context context) {
        this.context = context;
    }

    public void setClickListener(ResultCallback<SearchVideoItem> listener) {
        clickListener = listener;
    }

    public void setLikeClickListener(ResultCallback<SearchVideoItem> listener) {
        likeClickListener = listener;
    }

    public void setLockedItemClickListener(ResultCallback<SearchVideoItem> listener) {
        lockedItemClickListener = listener;
    }

    public void setItems(List<SearchVideoItem> newItems) {
        items.clear();
        items.addAll(newItems);
        notifyDataSetChanged();
    }

    /**
     * Binds the rows again, e.g. after a like changed an item.
     */
    public void refreshCurrentItems(List<SearchVideoItem> newItems) {
        setItems(newItems);
    }

    /**
     * The letter of the item's group: the first letter of its title, upper case.
     */
    public String getHeaderText(int position) {
        // A null or empty title gives an empty letter, so such items share a group.
        String title = items.get(position).getTitle();
        return title == null || title.isEmpty() ? "" : title.substring(0, 1).toUpperCase();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.search_video_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        SearchVideoItem item = items.get(position);
        boolean locked = item.isPaid() && !App.getApp().isPremium();
        // Only the previous item is compared, so one header per letter needs the list sorted by
        // title. Example: titles Arm, Back, Biceps show headers A and B, and Biceps shows none.
        boolean firstOfLetter = position == 0 || !getHeaderText(position).equals(getHeaderText(position - 1));
        holder.header.setVisibility(firstOfLetter ? View.VISIBLE : View.GONE);
        // The letter is set even while the header is hidden.
        holder.header.setText(getHeaderText(position));
        holder.title.setText(item.getTitle());
        holder.label.setVisibility(locked || item.isComingsoon() ? View.VISIBLE : View.GONE);
        // Coming soon wins over locked when both hold.
        holder.label.setText(item.isComingsoon() ? R.string.coming_soon : R.string.locked);
        holder.like.setVisibility(item.isVideo() ? View.VISIBLE : View.GONE);
        holder.like.setText(item.isFavorite() ? R.string.liked : R.string.like);
        // The like listener is set on every row, but the button is visible only for videos.
        holder.like.setOnClickListener(v -> {
            if (likeClickListener != null) likeClickListener.onResult(item);
        });
        holder.title.setOnClickListener(v -> {
            // locked was captured at bind time, so the choice of listener ignores a premium change
            // until the row is bound again.
            ResultCallback<SearchVideoItem> listener = locked ? lockedItemClickListener : clickListener;
            if (listener != null) listener.onResult(item);
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView header;
        final TextView title;
        final TextView label;
        final TextView like;

        ViewHolder(View view) {
            super(view);
            header = view.findViewById(R.id.header);
            title = view.findViewById(R.id.title);
            label = view.findViewById(R.id.label);
            like = view.findViewById(R.id.like);
        }
    }
}
