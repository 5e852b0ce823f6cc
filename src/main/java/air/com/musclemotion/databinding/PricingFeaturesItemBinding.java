/*
 * Base type for one row of the pricing feature list: a single title view and one bindable
 * FeatureModel. The concrete binding supplies the setter, and the getter returns the stored field.
 * The 0 passed to ViewDataBinding means the row observes nothing, so it changes only when
 * setFeatureModel is called.
 */
package air.com.musclemotion.databinding;

import air.com.musclemotion.R;
import air.com.musclemotion.entities.pricing.FeatureModel;
import air.com.musclemotion.view.custom.RobotoTextView;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of pricing_features_item: one feature line.
 */
public abstract class PricingFeaturesItemBinding extends ViewDataBinding {
  @NonNull
  public final RobotoTextView featureTitle;

  @Nullable
  protected FeatureModel mFeatureModel;

  /**
   * featureTitle must be the view the concrete binding resolves for the row's title.
   */
  protected PricingFeaturesItemBinding(Object _bindingComponent, View _root, RobotoTextView featureTitle) {
    super(_bindingComponent, _root, 0);
    this.featureTitle = featureTitle;
  }

  public abstract void setFeatureModel(@Nullable FeatureModel featureModel);

  @Nullable
  public FeatureModel getFeatureModel() {
    return mFeatureModel;
  }

  @NonNull
  public static PricingFeaturesItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Always binds with the default component; this type has no overload that takes another one.
    return DataBindingUtil.<PricingFeaturesItemBinding>inflate(inflater, R.layout.pricing_features_item, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }
}
