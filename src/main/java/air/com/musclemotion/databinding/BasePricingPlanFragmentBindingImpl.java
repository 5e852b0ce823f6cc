/*
 * Connects the eleven variables of the pricing plan layout to its views through a dirty-bit mask.
 * Each setter stores its value, ORs in its own bit and requests a rebind. executeBindings later
 * takes the bits under the lock and updates only the views whose inputs changed. The first pass
 * after construction carries the bind-everything bit, so every bound view is set once. The bottom
 * banner button sends its clicks through a numbered callback back into this object, which then
 * calls whatever banner listener is current at that moment.
 */
package air.com.musclemotion.databinding;

import air.com.musclemotion.BR;
import air.com.musclemotion.R;
import air.com.musclemotion.entities.pricing.PricingModel;
import air.com.musclemotion.entities.pricing.PricingPlansModel;
import air.com.musclemotion.entities.pricing.TariffListItemModel;
import air.com.musclemotion.view.binding_adapters.PricingDataBindingAdaptersKt;
import air.com.musclemotion.view.custom.PlansTypeSelectorView;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * Binding of base_pricing_plan_fragment, written in the generated style: feeds the selector, the
 * price adapters of PricingDataBindingAdapters and the banners from the variables.
 */
public class BasePricingPlanFragmentBindingImpl extends BasePricingPlanFragmentBinding implements air.com.musclemotion.generated.callback.OnClickListener.Listener {

    /**
     * This layout includes no other layouts, so no child bindings are mapped.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each value here must stay below the count of 15 passed to mapBindings, which sizes the
        // bindings array.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.featuresList, 12);
        sViewsWithIds.put(R.id.buyButton, 13);
        sViewsWithIds.put(R.id.progress, 14);
    }

    /**
     * These views are found by their tags but have no public field; only executeBindings writes to
     * them.
     */
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final air.com.musclemotion.view.custom.RobotoTextView mboundView2;
    @NonNull
    private final air.com.musclemotion.view.custom.RobotoTextView mboundView3;
    @NonNull
    private final android.widget.LinearLayout mboundView9;
    @NonNull
    private final air.com.musclemotion.view.custom.RobotoTextView mboundView10;
    /**
     * Created with id 1; that id comes back as sourceId in _internalCallbackOnClick.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces this with 0x800.
     */
    private long mDirtyFlags = -1L;

    /**
     * The view array holds fifteen entries: 0 to 11 are found by their tags, 12 to 14 (featuresList,
     * buyButton, progress) by their ids through sViewsWithIds.
     */
    public BasePricingPlanFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private BasePricingPlanFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast slot must match the position mapBindings gave that view. For example, slot 11
        // is bannerBottomButton and slot 13 is buyButton; swapping two slots either fails the cast
        // or binds the wrong view.
        super(bindingComponent, root
            , (android.widget.Button) bindings[11]
            , (android.widget.Button) bindings[13]
            , (air.com.musclemotion.view.custom.RobotoTextView) bindings[5]
            , (air.com.musclemotion.view.custom.RobotoTextView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (air.com.musclemotion.view.custom.PlansTypeSelectorView) bindings[4]
            , (android.widget.ProgressBar) bindings[14]
            , (air.com.musclemotion.view.custom.RobotoTextView) bindings[8]
            , (air.com.musclemotion.view.custom.RobotoTextView) bindings[7]
            );
        // The layout tags served only to locate the views during mapBindings, so they are cleared
        // and each view's tag slot is left empty.
        this.bannerBottomButton.setTag(null);
        this.costValueView.setTag(null);
        this.currencyCodeView.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (air.com.musclemotion.view.custom.RobotoTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (air.com.musclemotion.view.custom.RobotoTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView9 = (android.widget.LinearLayout) bindings[9];
        this.mboundView9.setTag(null);
        this.mboundView10 = (air.com.musclemotion.view.custom.RobotoTextView) bindings[10];
        this.mboundView10.setTag(null);
        this.plansTypeSelector.setTag(null);
        this.savingValueView.setTag(null);
        this.valueBreakdownView.setTag(null);
        // Marks the root view with this binding so it can be looked up again from the view.
        setRootTag(root);
        // listeners
        mCallback1 = new air.com.musclemotion.generated.callback.OnClickListener(this, 1);
        // Must come after mCallback1 is assigned, because the bind-everything pass attaches
        // mCallback1 to bannerBottomButton.
        invalidateAll();
    }

    /**
     * Bits 0x1 to 0x400 mark the eleven variables as changed, in the order of their setters;
     * 0x800 rebinds everything.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment, not OR, so any pending bits are replaced. Every mask tested in
                // executeBindings contains 0x800, so every branch still runs.
                mDirtyFlags = 0x800L;
        }
        // Only schedules the work; views change when executeBindings runs.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, including 0x10, whose change no view consumes.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Lets callers set variables by BR id without knowing this class; an id this layout does
        // not declare returns false and changes nothing.
        boolean variableSet = true;
        if (BR.pricingModel == variableId) {
            setPricingModel((PricingModel) variable);
        }
        else if (BR.tariffListItem == variableId) {
            setTariffListItem((TariffListItemModel) variable);
        }
        else if (BR.tariffMonthForSavingValue == variableId) {
            setTariffMonthForSavingValue((TariffListItemModel) variable);
        }
        else if (BR.planChangeListener == variableId) {
            setPlanChangeListener((PlansTypeSelectorView.PlanChangeListener) variable);
        }
        else if (BR.bannerChangeListener == variableId) {
            setBannerChangeListener((PlansTypeSelectorView.BannerGetTheAppChangeListener) variable);
        }
        else if (BR.bannerBottom == variableId) {
            // The Boolean is unboxed for the setter, so these two ids need a non-null value or the
            // call throws.
            setBannerBottom((Boolean) variable);
        }
        else if (BR.bannerWithoutBotton == variableId) {
            setBannerWithoutBotton((Boolean) variable);
        }
        else if (BR.textButtonBannerBottom == variableId) {
            setTextButtonBannerBottom((String) variable);
        }
        else if (BR.textDescriptionBannerBottom == variableId) {
            setTextDescriptionBannerBottom((String) variable);
        }
        else if (BR.textDescriptionBannerTop == variableId) {
            setTextDescriptionBannerTop((String) variable);
        }
        else if (BR.textTittleBannerTop == variableId) {
            setTextTittleBannerTop((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPricingModel(@Nullable PricingModel PricingModel) {
        // Every setter follows the same order: store the value, set its bit under the lock, notify
        // property observers, then schedule a rebind. Example: setting pricingModel leaves
        // mDirtyFlags at 0x1, so the next pass runs only the branch under mask 0x801 and re-sends
        // the plans to the selector.
        this.mPricingModel = PricingModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.pricingModel);
        super.requestRebind();
    }
    @Override
    public void setTariffListItem(@Nullable TariffListItemModel TariffListItem) {
        this.mTariffListItem = TariffListItem;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.tariffListItem);
        super.requestRebind();
    }
    @Override
    public void setTariffMonthForSavingValue(@Nullable TariffListItemModel TariffMonthForSavingValue) {
        this.mTariffMonthForSavingValue = TariffMonthForSavingValue;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.tariffMonthForSavingValue);
        super.requestRebind();
    }
    @Override
    public void setPlanChangeListener(@Nullable PlansTypeSelectorView.PlanChangeListener PlanChangeListener) {
        this.mPlanChangeListener = PlanChangeListener;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.planChangeListener);
        super.requestRebind();
    }
    @Override
    public void setBannerChangeListener(@Nullable PlansTypeSelectorView.BannerGetTheAppChangeListener BannerChangeListener) {
        // Its bit, 0x10, is tested by no branch of executeBindings; the field matters only to the
        // click callback.
        this.mBannerChangeListener = BannerChangeListener;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.bannerChangeListener);
        super.requestRebind();
    }
    @Override
    public void setBannerBottom(boolean BannerBottom) {
        this.mBannerBottom = BannerBottom;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.bannerBottom);
        super.requestRebind();
    }
    @Override
    public void setBannerWithoutBotton(boolean BannerWithoutBotton) {
        this.mBannerWithoutBotton = BannerWithoutBotton;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.bannerWithoutBotton);
        super.requestRebind();
    }
    @Override
    public void setTextButtonBannerBottom(@Nullable String TextButtonBannerBottom) {
        this.mTextButtonBannerBottom = TextButtonBannerBottom;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.textButtonBannerBottom);
        super.requestRebind();
    }
    @Override
    public void setTextDescriptionBannerBottom(@Nullable String TextDescriptionBannerBottom) {
        this.mTextDescriptionBannerBottom = TextDescriptionBannerBottom;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.textDescriptionBannerBottom);
        super.requestRebind();
    }
    @Override
    public void setTextDescriptionBannerTop(@Nullable String TextDescriptionBannerTop) {
        this.mTextDescriptionBannerTop = TextDescriptionBannerTop;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(BR.textDescriptionBannerTop);
        super.requestRebind();
    }
    @Override
    public void setTextTittleBannerTop(@Nullable String TextTittleBannerTop) {
        this.mTextTittleBannerTop = TextTittleBannerTop;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(BR.textTittleBannerTop);
        super.requestRebind();
    }

    /**
     * This layout reads no observable, so no field change asks for a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Reading and clearing the mask in one locked step means a setter that runs during
            // this pass sets its bit again and causes one more pass, rather than its change being
            // lost.
            mDirtyFlags = 0;
        }
        // Copying the fields into locals lets the whole pass work from one set of values even if a
        // setter runs meanwhile.
        PricingModel pricingModel = mPricingModel;
        TariffListItemModel tariffListItem = mTariffListItem;
        TariffListItemModel tariffMonthForSavingValue = mTariffMonthForSavingValue;
        PlansTypeSelectorView.PlanChangeListener planChangeListener = mPlanChangeListener;
        PricingPlansModel pricingModelPlans = null;

        // The listener goes first, so the selection made when the plans arrive reaches it.
        if ((dirtyFlags & 0x808L) != 0) {
            this.plansTypeSelector.setPlanChangeListener(planChangeListener);
        }
        // A null model and a model with null plans both reach the selector as null.
        if ((dirtyFlags & 0x801L) != 0) {
            if (pricingModel != null) {
                // read pricingModel.plans
                pricingModelPlans = pricingModel.plans;
            }
            this.plansTypeSelector.setPricingPlansModel(pricingModelPlans);
        }
        // The price adapters take a tariff; until one is selected the views keep their text.
        if ((dirtyFlags & 0x802L) != 0 && tariffListItem != null) {
            PricingDataBindingAdaptersKt.setCostValue(this.costValueView, tariffListItem);
            PricingDataBindingAdaptersKt.setCurrencyCode(this.currencyCodeView, tariffListItem);
            PricingDataBindingAdaptersKt.setValueBreakDown(this.valueBreakdownView, tariffListItem);
        }
        // Unlike the tariff branch above, a null tariff is passed on to the adapter here.
        if ((dirtyFlags & 0x804L) != 0) {
            PricingDataBindingAdaptersKt.setSavingValue(this.savingValueView, tariffMonthForSavingValue);
        }
        // 0x840 is the bannerWithoutBotton bit 0x40 plus the bind-everything bit 0x800. GONE also
        // frees the container's space in the layout, where INVISIBLE would keep it.
        if ((dirtyFlags & 0x840L) != 0) {
            this.mboundView1.setVisibility(mBannerWithoutBotton ? View.VISIBLE : View.GONE);
        }
        // 0xc00 is 0x400 (textTittleBannerTop) plus 0x800; the next mask, 0xa00, is 0x200
        // (textDescriptionBannerTop) plus 0x800.
        if ((dirtyFlags & 0xc00L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView2, mTextTittleBannerTop);
        }
        if ((dirtyFlags & 0xa00L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView3, mTextDescriptionBannerTop);
        }
        // 0x820 is the bannerBottom bit 0x20 plus 0x800.
        if ((dirtyFlags & 0x820L) != 0) {
            this.mboundView9.setVisibility(mBannerBottom ? View.VISIBLE : View.GONE);
        }
        // 0x900 is 0x100 (textDescriptionBannerBottom) plus 0x800; the next mask, 0x880, uses 0x80
        // for the button text.
        if ((dirtyFlags & 0x900L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView10, mTextDescriptionBannerBottom);
        }
        if ((dirtyFlags & 0x880L) != 0) {
            TextViewBindingAdapter.setText(this.bannerBottomButton, mTextButtonBannerBottom);
        }
        // Runs only on the bind-everything pass: mCallback1 never changes, and the listener it
        // reaches is looked up on each click.
        if ((dirtyFlags & 0x800L) != 0) {
            this.bannerBottomButton.setOnClickListener(mCallback1);
        }
    }

    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        PlansTypeSelectorView.BannerGetTheAppChangeListener bannerChangeListener = mBannerChangeListener;

        // sourceId is not checked because mCallback1 is the only callback, so every call here is a
        // bannerBottomButton click. With no listener set, the click does nothing.
        if ((bannerChangeListener != null)) {
            bannerChangeListener.onGetTheAppClicked();
        }
    }
}
