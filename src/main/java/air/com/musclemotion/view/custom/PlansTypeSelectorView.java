/*
 * Holds the state of the selector as observable fields for its data-binding layout, which reads
 * this view through setSelectorView. setPricingPlansModel picks the starting plan. planSelected
 * records a choice, closes both lists and tells the listener. onCurrentPlanTypeClicked opens or
 * closes the list of periods.
 */
package air.com.musclemotion.view.custom;

import air.com.musclemotion.GoogleBilling;
import air.com.musclemotion.databinding.PlansTypeSelectorViewBinding;
import air.com.musclemotion.entities.PlanType;
import air.com.musclemotion.entities.pricing.PricingPlanModel;
import air.com.musclemotion.entities.pricing.PricingPlansModel;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

/**
 * The pricing screen's plan type selector: shows the selected billing period and, when tapped,
 * the periods to choose from (monthly or three-month, yearly, three years when the plans have it).
 * A one-time plan is the only plan, so nothing opens then.
 */
public class PlansTypeSelectorView extends FrameLayout {

    public interface PlanChangeListener {
        void onPlanChanged(PlanType planType);
    }

    public interface BannerGetTheAppChangeListener {
        void onGetTheAppClicked();
    }

    /**
     * The layout watches these fields. expandedThreeYear is only true while expanded is also true.
     */
    public final ObservableBoolean expanded = new ObservableBoolean(false);
    public final ObservableBoolean expandedThreeYear = new ObservableBoolean(false);
    /**
     * This is read from GoogleBilling once, when the view is created, and isn't read again.
     */
    public final ObservableBoolean isThreeMonthEnabled = new ObservableBoolean(GoogleBilling.isThreeMonthSubscriptionEnabled());
    public final ObservableField<PricingPlanModel> currentSelectedPlan = new ObservableField<>();

    private final PlansTypeSelectorViewBinding binding;
    @Nullable
    private PricingPlansModel pricingPlansModel;
    @Nullable
    private PlanChangeListener planChangeListener;

    public PlansTypeSelectorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = PlansTypeSelectorViewBinding.inflate(LayoutInflater.from(context), this, true);
        binding.setSelectorView(this);
    }

    public void setPlanChangeListener(@Nullable PlanChangeListener listener) {
        planChangeListener = listener;
    }

    /**
     * Shows the plans with the one-time plan, else the yearly one, selected.
     */
    public void setPricingPlansModel(@Nullable PricingPlansModel plans) {
        // The same instance is ignored, so binding a model again doesn't reset the user's choice.
        // A different instance with equal content still resets it.
        if (plans == pricingPlansModel) return;
        pricingPlansModel = plans;
        binding.setPricingPlansModel(plans);
        // A null model is passed to the binding, but the last selected plan and the listener are
        // left as they were.
        if (plans != null) {
            if (plans.onetime != null) planSelected(plans.onetime, PlanType.ONETIME);
            else planSelected(plans.year, PlanType.YEARLY);
        }
    }

    public void planSelected(PricingPlanModel plan, PlanType planType) {
        currentSelectedPlan.set(plan);
        expanded.set(false);
        // Any choice closes both lists. A choice made from the open list collapses it in the same
        // step.
        expandedThreeYear.set(false);
        if (planChangeListener != null) planChangeListener.onPlanChanged(planType);
    }

    public void onCurrentPlanTypeClicked() {
        // With no model, or with a one-time plan, a tap does nothing.
        if (pricingPlansModel == null || pricingPlansModel.onetime != null) return;
        expanded.set(!expanded.get());
        // The three-year entry opens only together with the main list, and only when the model has
        // a three-year plan. Closing the list always closes it too.
        expandedThreeYear.set(expanded.get() && pricingPlansModel.threeYear != null);
    }
}
