/*
 * Lists the pricing features through data binding: setFeatures replaces the whole list and
 * rebinds, and each row's binding receives its FeatureModel.
 */
package air.com.musclemotion.view.adapters;

import air.com.musclemotion.databinding.PricingFeaturesItemBinding;
import air.com.musclemotion.entities.pricing.FeatureModel;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * The feature list of the pricing screen, one pricing_features_item binding a line.
 */
public class PricingPlanFeaturesAdapter extends RecyclerView.Adapter<PricingPlanFeaturesAdapter.FeatureHolder> {
    private final List<FeatureModel> features = new ArrayList<>();

    public void setFeatures(List<FeatureModel> features) {
        // Copies into its own list, so later changes to the caller's list do not affect the rows.
        this.features.clear();
        this.features.addAll(features);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public FeatureHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new FeatureHolder(PricingFeaturesItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull FeatureHolder holder, int position) {
        holder.binding.setFeatureModel(features.get(position));
        // Binds at once instead of on the next frame, so a recycled row does not briefly show the
        // previous feature.
        holder.binding.executePendingBindings();
    }

    @Override
    public int getItemCount() {
        return features.size();
    }

    static class FeatureHolder extends RecyclerView.ViewHolder {
        final PricingFeaturesItemBinding binding;

        FeatureHolder(PricingFeaturesItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
