/*
 * Shows a list of coaches, one row each, with a round avatar loaded by Glide and the coach's name.
 * setItems replaces the list and redraws the rows. The RecyclerView then calls onCreateViewHolder
 * to inflate coach_item rows and onBindViewHolder to fill them. ButterKnife fills each holder's
 * three views when the holder is built, and both the adapter and the Glide callbacks write to
 * those views.
 */
package air.com.musclemotion.strength.mobile.view.adapters;

import air.com.musclemotion.R;
import air.com.musclemotion.common.Logger;
import air.com.musclemotion.entities.CoachEntity;
import air.com.musclemotion.utils.AppUtils;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import java.util.List;

public class CoachesAdapter extends RecyclerView.Adapter<CoachesAdapter.CoachViewHolder> {

    /**
     * Kept by reference, not copied; a null list counts as empty in getItemCount.
     */
    @Nullable
    private List<CoachEntity> mItems;

    @Override
    public int getItemCount() {
        return mItems == null ? 0 : mItems.size();
    }

    public void setItems(@Nullable List<CoachEntity> items) {
        mItems = items;
        // Tells the RecyclerView to rebind every row, because the new list may differ from the old
        // one in any way.
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull final CoachViewHolder holder, int position) {
        final CoachEntity entity = mItems.get(position);

        // Any load failure shows ic_profile_holder, and the progress bar is hidden on both success
        // and failure. A recycled row shows it again while the new avatar loads.
        holder.progress.setVisibility(View.VISIBLE);
        // circleCrop rounds the image, and DiskCacheStrategy.ALL keeps both the downloaded and the
        // cropped copies on disk. Loading into holder.avatar ties the request to that view, so
        // binding a recycled holder replaces its earlier request.
        Glide.with(holder.avatar.getContext())
                .load(entity.getPicture())
                .apply(AppUtils.createRequestOptions()
                        .circleCrop()
                        .error(R.drawable.ic_profile_holder)
                        .diskCacheStrategy(DiskCacheStrategy.ALL))
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        holder.avatar.setImageResource(R.drawable.ic_profile_holder);
                        holder.progress.setVisibility(View.GONE);
                        // The GlideException can be null here, so the log falls back to the word
                        // null.
                        String errorMessage = (e != null)
                                ? e.getMessage()
                                : "null";
                        Logger.e("CoachesAdapter", "onLoadFailed; imageUrl - " + entity.getPicture() + " ; error message - " + errorMessage);
                        // Returning false lets Glide go on with its own handling, such as showing
                        // the error drawable.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        // The drawable is set by hand, and because false is returned, Glide also
                        // sets it into the target.
                        holder.avatar.setImageDrawable(resource);
                        holder.progress.setVisibility(View.GONE);
                        return false;
                    }
                })
                .into(holder.avatar);

        holder.name.setText(entity.getName());
    }

    @NonNull
    @Override
    public CoachViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new CoachViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.coach_item, parent, false));
    }

    /**
     * ButterKnife.bind fills the three public fields from coach_item when the holder is built;
     * until then they are null.
     */
    public static class CoachViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.avatar)
        public ImageView avatar;
        @BindView(R.id.name)
        public TextView name;
        @BindView(R.id.progress)
        public ProgressBar progress;


        public CoachViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
