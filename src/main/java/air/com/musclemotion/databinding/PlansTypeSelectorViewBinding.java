/*
 * Base type for the plan type selector layout. It exposes the eight views as final fields and two
 * bindable variables, the plans model and the selector view, whose setters a concrete binding
 * supplies while the getters return the stored fields. The 4 passed to ViewDataBinding reserves
 * that many observable slots, so the concrete binding can rebind when one of them reports a
 * change. The static inflate methods are the way in: they inflate plans_type_selector_view through
 * DataBindingUtil, which returns the concrete binding mapped to that layout.
 */
package air.com.musclemotion.databinding;

import air.com.musclemotion.R;
import air.com.musclemotion.entities.pricing.PricingPlansModel;
import air.com.musclemotion.view.custom.PlansTypeItemView;
import air.com.musclemotion.view.custom.PlansTypeSelectorView;
import air.com.musclemotion.view.custom.RobotoTextView;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of plans_type_selector_view: its views and its two variables. It watches four
 * observables of the selector view.
 */
public abstract class PlansTypeSelectorViewBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView arrow;

  @NonNull
  public final View currentPlanTypeClickView;

  @NonNull
  public final PlansTypeItemView monthlyPlansTypeView;

  @NonNull
  public final RobotoTextView selectedTypeDescriptionView;

  @NonNull
  public final RobotoTextView selectedTyprTitleView;

  @NonNull
  public final PlansTypeItemView threeYearsPlansTypeView;

  @NonNull
  public final RobotoTextView upperTitle;

  @NonNull
  public final PlansTypeItemView yearlyPlansTypeView;

  /**
   * Concrete setters must store the value here, since getPricingPlansModel returns only this
   * field.
   */
  @Nullable
  protected PricingPlansModel mPricingPlansModel;

  /**
   * The hosting selector view, handed in so layout expressions can read its state; concrete
   * setters must store it here for getSelectorView.
   */
  @Nullable
  protected PlansTypeSelectorView mSelectorView;

  protected PlansTypeSelectorViewBinding(Object _bindingComponent, View _root, AppCompatImageView arrow,
      View currentPlanTypeClickView, PlansTypeItemView monthlyPlansTypeView,
      RobotoTextView selectedTypeDescriptionView, RobotoTextView selectedTyprTitleView,
      PlansTypeItemView threeYearsPlansTypeView, RobotoTextView upperTitle,
      PlansTypeItemView yearlyPlansTypeView) {
    super(_bindingComponent, _root, 4);
    this.arrow = arrow;
    this.currentPlanTypeClickView = currentPlanTypeClickView;
    this.monthlyPlansTypeView = monthlyPlansTypeView;
    this.selectedTypeDescriptionView = selectedTypeDescriptionView;
    this.selectedTyprTitleView = selectedTyprTitleView;
    this.threeYearsPlansTypeView = threeYearsPlansTypeView;
    this.upperTitle = upperTitle;
    this.yearlyPlansTypeView = yearlyPlansTypeView;
  }

  /**
   * The setter only schedules a rebind, so the views reflect a new model after the binding's next
   * pass.
   */
  public abstract void setPricingPlansModel(@Nullable PricingPlansModel pricingPlansModel);

  @Nullable
  public PricingPlansModel getPricingPlansModel() {
    return mPricingPlansModel;
  }

  public abstract void setSelectorView(@Nullable PlansTypeSelectorView selectorView);

  @Nullable
  public PlansTypeSelectorView getSelectorView() {
    return mSelectorView;
  }

  @NonNull
  public static PlansTypeSelectorViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses whatever component DataBindingUtil.setDefaultComponent installed, or null when none was
    // installed.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PlansTypeSelectorViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent component) {
    // The layout id is fixed here, which ties this type to plans_type_selector_view. With
    // attachToRoot true, the inflated view is also added to root.
    return DataBindingUtil.<PlansTypeSelectorViewBinding>inflate(inflater, R.layout.plans_type_selector_view, root, attachToRoot, component);
  }
}
