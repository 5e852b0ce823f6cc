/*
 * Inflates its layout through data binding and keeps the generated binding. onViewCreated sets up
 * the features list, the plan-change listener and the buy button before calling the presenter's
 * onViewCreated. The presenter answers through pricingModelLoaded, which fills the binding and the
 * adapter. Each plan change stores the new type and then pushes the subclass's selected tariff
 * into the binding. Progress shows in the fragment's own overlay, while errors become one fixed
 * toast.
 */
package air.com.musclemotion.view.fragments;

import air.com.musclemotion.R;
import air.com.musclemotion.common.AppError;
import air.com.musclemotion.databinding.BasePricingPlanFragmentBinding;
import air.com.musclemotion.entities.PlanType;
import air.com.musclemotion.entities.pricing.FeatureModel;
import air.com.musclemotion.entities.pricing.PricingModel;
import air.com.musclemotion.entities.pricing.TariffListItemModel;
import air.com.musclemotion.interfaces.presenter.IBasePA;
import air.com.musclemotion.interfaces.presenter.IPaymentPA;
import air.com.musclemotion.interfaces.view.IPaymentVA;
import air.com.musclemotion.presenter.PaymentPresenter;
import air.com.musclemotion.view.adapters.PricingPlanFeaturesAdapter;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.List;

/**
 * Base of the pricing screens: binds base_pricing_plan_fragment to the plans and tariffs that the
 * presenter loads, follows the plan type chosen in the selector, and hands the buy button to
 * purchasePlan with the selected tariff's web-shop plan id. Subclasses pick the tariff and the
 * features and do the purchase.
 */
public abstract class BasePricingPlanFragment<T extends IPaymentVA> extends BaseFragment<IPaymentPA.VA> implements IPaymentVA {

    /**
     * Set in onCreateView and null before it; the progress methods check for that case.
     */
    protected BasePricingPlanFragmentBinding binding;
    /**
     * Stays null until the selector first reports a plan through onPlanChanged.
     */
    @Nullable
    protected PlanType planType;
    /**
     * Created once per view in onViewCreated. pricingModelLoaded uses it, so the model must not
     * arrive before then.
     */
    private PricingPlanFeaturesAdapter featuresAdapter;

    public abstract PricingPlanFeaturesAdapter createFeaturesAdapter();

    public abstract List<FeatureModel> getFeatures();

    @Nullable
    public abstract TariffListItemModel getSelectedTariffItem();

    public abstract void purchasePlan(@Nullable String planId);

    @Override
    public int getLayoutResId() {
        return R.layout.base_pricing_plan_fragment;
    }

    @Override
    public IBasePA.VA createPresenter() {
        // The presenter gets this fragment as its view and is created in BaseFragment.onCreate,
        // before any view exists.
        return new PaymentPresenter(this);
    }

    /**
     * The presenter exists from onCreate to onDestroy, the whole time the views are there.
     */
    @NonNull
    @Override
    public IPaymentPA.VA getPresenter() {
        return super.getPresenter();
    }

    /**
     * The Adjust event of the selected tariff's purchase.
     */
    @Nullable
    public String getPlanInfo() {
        TariffListItemModel tariff = getSelectedTariffItem();
        // Null when no tariff is selected.
        return tariff == null ? null : tariff.adjust_event_token;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Replaces the plain inflation in BaseFragment so the generated binding object is kept.
        // super.onCreateView is not called, so the layout is inflated only once.
        binding = DataBindingUtil.inflate(inflater, getLayoutResId(), container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // super binds the ButterKnife views before the binding fields are used below.
        super.onViewCreated(view, savedInstanceState);
        featuresAdapter = createFeaturesAdapter();
        binding.featuresList.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.featuresList.setAdapter(featuresAdapter);
        binding.setPlanChangeListener(this::onPlanChanged);
        binding.buyButton.setOnClickListener(v -> {
            TariffListItemModel tariff = getSelectedTariffItem();
            // When no tariff is selected, purchasePlan gets null and must handle it.
            purchasePlan(tariff == null ? null : tariff.id);
        });
        // Comes last so the adapter and listeners exist before the presenter can deliver a model.
        getPresenter().onViewCreated();
    }

    @Override
    public void pricingModelLoaded(PricingModel pricingModel) {
        binding.setPricingModel(pricingModel);
        // Runs after setPricingModel, so the binding already holds the new model when the subclass
        // builds the features.
        featuresAdapter.setFeatures(getFeatures());
        hideProgressBar();
    }

    private void onPlanChanged(PlanType planType) {
        this.planType = planType;
        // The plan type is stored first so getSelectedTariffItem, called next, sees the new value.
        binding.setTariffListItem(getSelectedTariffItem());
    }

    @Override
    public void showProgressBar() {
        // Shows the fragment's own overlay instead of forwarding to the activity as BaseFragment
        // does.
        if (binding != null) binding.progress.setVisibility(View.VISIBLE);
    }

    public void hideProgressBar() {
        if (binding != null) binding.progress.setVisibility(View.GONE);
    }

    @Override
    public void unlockUi() {
        hideProgressBar();
        // The fragment's overlay is hidden first; then super still lets the activity unlock.
        super.unlockUi();
    }

    @Override
    public void showError(@Nullable AppError error) {
        // Does not call super, so the activity never sees the error. The AppError content is
        // ignored and the same message is always shown.
        hideProgressBar();
        showSimpleToast(getString(R.string.pricing_load_error));
    }
}
