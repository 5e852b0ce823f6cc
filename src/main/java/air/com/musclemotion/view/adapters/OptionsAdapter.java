/*
 * Shows the screens of a one-time offer option as pager pages, one option_screen_item each, over
 * the screen list the caller passes in without copying it.
 */
package air.com.musclemotion.view.adapters;

import air.com.musclemotion.R;
import air.com.musclemotion.entities.Option;

import android.app.Activity;
import android.content.res.TypedArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * The pages of a one-time offer option: a picture (R.array.incentive_screen_images at the page's
 * image_index_v2), a title and a text.
 */
public class OptionsAdapter extends RecyclerView.Adapter<OptionsAdapter.ScreenHolder> {
    private final Activity activity;
    /**
     * Public and shared with the caller, so a change to it shows only after the caller notifies
     * this adapter.
     */
    public final List<Option.Screen> screens;

    public OptionsAdapter(Activity activity, List<Option.Screen> screens) {
        this.activity = activity;
        this.screens = screens;
    }

    @NonNull
    @Override
    public ScreenHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ScreenHolder(LayoutInflater.from(activity).inflate(R.layout.option_screen_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ScreenHolder holder, int position) {
        Option.Screen screen = screens.get(position);
        // The typed array is opened on each bind and recycled right after the read.
        TypedArray images = activity.getResources().obtainTypedArray(R.array.incentive_screen_images);
        int index = screen.image_index_v2;
        // An index outside the array sets resource 0, so the image is cleared rather than an index
        // error thrown; for example, index 5 with three images shows no picture.
        holder.image.setImageResource(index >= 0 && index < images.length() ? images.getResourceId(index, 0) : 0);
        images.recycle();
        holder.title.setText(screen.title);
        holder.text.setText(screen.text);
    }

    @Override
    public int getItemCount() {
        return screens.size();
    }

    static class ScreenHolder extends RecyclerView.ViewHolder {
        final ImageView image;
        final TextView title;
        final TextView text;

        ScreenHolder(View view) {
            super(view);
            image = view.findViewById(R.id.screenImage);
            title = view.findViewById(R.id.screenTitle);
            text = view.findViewById(R.id.screenText);
        }
    }
}
