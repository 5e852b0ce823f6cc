/*
 * Binds a plan-type selector layout to two variables, a pricing model holding the plan variants
 * and the selector view that owns the observable UI state, and turns user picks back into calls on
 * that selector view. Setters and observable change events only set bits in a shared dirty mask
 * and ask for a rebind; executeBindings later takes the mask, computes which plan variants to read
 * and which views to update, and writes titles, visibility and selection to the child views. Four
 * observables on the selector view are re-registered on every pass under fixed local ids, so their
 * changes come back through onFieldChange. Item and click listeners are wired once on a full
 * rebind and dispatch by source id to the selector view's planSelected and
 * onCurrentPlanTypeClicked.
 */
package air.com.musclemotion.databinding;

import air.com.musclemotion.BR;
import air.com.musclemotion.R;
import air.com.musclemotion.entities.PlanType;
import air.com.musclemotion.entities.pricing.PricingPlanModel;
import air.com.musclemotion.entities.pricing.PricingPlansModel;
import air.com.musclemotion.view.custom.PlansTypeItemView;
import air.com.musclemotion.view.custom.PlansTypeSelectorView;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * Acts as its own listener target: each wrapper listener created in the constructor carries a
 * source id and calls back into the two _internalCallback methods below.
 */
public class PlansTypeSelectorViewBindingImpl extends PlansTypeSelectorViewBinding implements air.com.musclemotion.generated.callback.OnSelectListener.Listener, air.com.musclemotion.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Only the upper title is located by id, at slot 8 of the nine-slot bindings array; it is
     * passed to the superclass but never updated in executeBindings.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.upperTitle, 8);
    }

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * Source id 2; picks either the monthly or the three-month plan depending on
     * isThreeMonthEnabled at click time.
     */
    @Nullable
    private final air.com.musclemotion.view.custom.PlansTypeItemView.OnSelectListener monthlyCallback;
    @Nullable
    private final android.view.View.OnClickListener currentPlanTypeClickCallback;
    @Nullable
    private final air.com.musclemotion.view.custom.PlansTypeItemView.OnSelectListener threeYearCallback;
    @Nullable
    private final air.com.musclemotion.view.custom.PlansTypeItemView.OnSelectListener yearlyCallback;

    /**
     * Bits 0x1 to 0x8 mark the four observables, 0x10 the pricing model, 0x20 the selector view
     * and 0x40 a full rebind; the all-ones start value makes the first pass run every branch.
     */
    private long mDirtyFlags = -1L;

    public PlansTypeSelectorViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots, indices 0 to 8, match the casts in the private constructor below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private PlansTypeSelectorViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (android.view.View) bindings[4]
            , (air.com.musclemotion.view.custom.PlansTypeItemView) bindings[5]
            , (air.com.musclemotion.view.custom.RobotoTextView) bindings[1]
            , (air.com.musclemotion.view.custom.RobotoTextView) bindings[2]
            , (air.com.musclemotion.view.custom.PlansTypeItemView) bindings[7]
            , (air.com.musclemotion.view.custom.RobotoTextView) bindings[8]
            , (air.com.musclemotion.view.custom.PlansTypeItemView) bindings[6]
            );
        // The views are already captured from the bindings array, so their tags are cleared before
        // the root tag is set.
        this.arrow.setTag(null);
        this.currentPlanTypeClickView.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.monthlyPlansTypeView.setTag(null);
        this.selectedTypeDescriptionView.setTag(null);
        this.selectedTyprTitleView.setTag(null);
        this.threeYearsPlansTypeView.setTag(null);
        this.yearlyPlansTypeView.setTag(null);
        setRootTag(root);
        // listeners
        monthlyCallback = new air.com.musclemotion.generated.callback.OnSelectListener(this, 2);
        currentPlanTypeClickCallback = new air.com.musclemotion.generated.callback.OnClickListener(this, 1);
        threeYearCallback = new air.com.musclemotion.generated.callback.OnSelectListener(this, 4);
        yearlyCallback = new air.com.musclemotion.generated.callback.OnSelectListener(this, 3);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x40 is part of every mask tested in executeBindings,
                // so this alone forces every view update on the next pass.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including one set by a setter or observable since the last pass, counts
            // as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * The ids must match those passed to notifyPropertyChanged in the two setters.
     * Returns false for any other id so the caller knows the variable does not belong to this
     * layout.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.pricingPlansModel == variableId) {
            setPricingPlansModel((air.com.musclemotion.entities.pricing.PricingPlansModel) variable);
        }
        else if (BR.selectorView == variableId) {
            setSelectorView((air.com.musclemotion.view.custom.PlansTypeSelectorView) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPricingPlansModel(@Nullable air.com.musclemotion.entities.pricing.PricingPlansModel PricingPlansModel) {
        // The field is written before the dirty bit so the rebind triggered below reads the new
        // model; 0x10 reaches the three-year, yearly, arrow and monthly-slot updates.
        this.mPricingPlansModel = PricingPlansModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.pricingPlansModel);
        super.requestRebind();
    }
    @Override
    public void setSelectorView(@Nullable air.com.musclemotion.view.custom.PlansTypeSelectorView SelectorView) {
        // 0x20 is included in every mask that reads the selector view's observables, so replacing
        // the view re-registers all four of them.
        this.mSelectorView = SelectorView;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.selectorView);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local ids are the ones passed to updateRegistration in executeBindings: 0
        // expandedThreeYear, 1 currentSelectedPlan, 2 expanded, 3 isThreeMonthEnabled; any other
        // id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeSelectorViewExpandedThreeYear((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeSelectorViewCurrentSelectedPlan((androidx.databinding.ObservableField<air.com.musclemotion.entities.pricing.PricingPlanModel>) object, fieldId);
            case 2 :
                return onChangeSelectorViewExpanded((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeSelectorViewIsThreeMonthEnabled((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSelectorViewExpandedThreeYear(androidx.databinding.ObservableBoolean SelectorViewExpandedThreeYear, int fieldId) {
        // Only field id 0 marks the mask; any other id returns false and leaves the flags
        // untouched, so no rebind follows from it.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSelectorViewCurrentSelectedPlan(androidx.databinding.ObservableField<air.com.musclemotion.entities.pricing.PricingPlanModel> SelectorViewCurrentSelectedPlan, int fieldId) {
        // Bit 0x2 feeds the 0x72 selection block, the 0x62 selected-title texts and the 0x7a
        // monthly-slot selection.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSelectorViewExpanded(androidx.databinding.ObservableBoolean SelectorViewExpanded, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSelectorViewIsThreeMonthEnabled(androidx.databinding.ObservableBoolean SelectorViewIsThreeMonthEnabled, int fieldId) {
        // Bit 0x8 reaches the monthly slot only, through the 0x7a and 0x78 masks.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // The mask is copied and zeroed under the lock, so a change arriving while this pass runs
        // sets fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PricingPlansModel pricingPlansModel = mPricingPlansModel;
        PlansTypeSelectorView selectorView = mSelectorView;
        PricingPlanModel selectorViewPricingPlansModelGetThreeYear = null;
        PricingPlanModel selectorViewPricingPlansModelGetYear = null;
        PricingPlanModel selectorViewPricingPlansModelGetMonth = null;
        PricingPlanModel selectorViewPricingPlansModelGetThreeMonth = null;
        String textplusDescriptionThreeYear = null;
        String textplusTitleThreeYear = null;
        String textplusDescriptionYearly = null;
        String textplusTitleYearly = null;
        String textplusDescriptionMonthly = null;
        String textplusTitleMonthly = null;
        String textplusDescriptionThreeMonth = null;
        String textplusTitleThreeMonth = null;
        String textplusDescriptionMonthlySELECTORVIEWISTHREEMONTHENABLEDTRUEDESCRIPTIONFALSEDESCRIPTION = null;
        String textplusTitleMonthlySELECTOR_VIEW_IS_THREE_MONTH_ENABLED_TRUE_TITLE_FALSE_TITLE = null;
        String selectedTypeDescription = null;
        String selectedTypeTitle = null;
        int textplusIntGetTitleIntArrowVISIBLE = 0;
        int selectorViewExpandedThreeYearVISIBLEViewGONE = 0;
        int selectorViewExpandedVISIBLEViewGONE = 0;
        boolean selectorViewIsThreeMonthEnabledGet = false;
        boolean selectorViewCurrentSelectedPlanEqualsSelectorViewPricingPlansModelGetThreeYear = false;
        boolean selectorViewCurrentSelectedPlanEqualsSelectorViewPricingPlansModelGetYear = false;
        boolean selectorViewCurrentSelectedPlanEqualsSelectorViewPricingPlansModelGetThreeMonth2 = false;
        boolean selectorViewCurrentSelectedPlanEqualsSelectorViewPricingPlansModelGetMonth2 = false;
        ObservableField<PricingPlanModel> selectorViewCurrentSelectedPlan = null;
        PricingPlanModel currentSelectedPlan = null;

        // 0x72 is 0x40, 0x20, 0x10 or 0x02; the three-year and yearly plans are read here because
        // both the text block and the later selection comparison need them.
        if ((dirtyFlags & 0x72L) != 0) {
            if (pricingPlansModel != null) {
                // read pricingPlansModel.threeYear
                selectorViewPricingPlansModelGetThreeYear = pricingPlansModel.threeYear;
                // read pricingPlansModel.year
                selectorViewPricingPlansModelGetYear = pricingPlansModel.year;
            }
            // 0x50 restricts the text and arrow work to a full rebind or a new pricing model; a
            // change in the selector view alone keeps the earlier texts.
            if ((dirtyFlags & 0x50L) != 0) {
                if (selectorViewPricingPlansModelGetThreeYear != null) {
                    textplusDescriptionThreeYear = selectorViewPricingPlansModelGetThreeYear.description;
                    textplusTitleThreeYear = selectorViewPricingPlansModelGetThreeYear.title;
                }
                if (selectorViewPricingPlansModelGetYear != null) {
                    textplusDescriptionYearly = selectorViewPricingPlansModelGetYear.description;
                    textplusTitleYearly = selectorViewPricingPlansModelGetYear.title;
                }

                // read pricingPlansModel.onetime == null
                boolean onetimeIsNull = (pricingPlansModel == null) || (pricingPlansModel.onetime == null);
                if (onetimeIsNull) {
                    // The 0x200 and 0x400 bits only record which side of the onetime test was
                    // taken.
                    dirtyFlags |= 0x400L;
                }
                else {
                    dirtyFlags |= 0x200L;
                }
                // the arrow is only shown when there is no one-time plan
                textplusIntGetTitleIntArrowVISIBLE = onetimeIsNull ? View.VISIBLE : View.GONE;
            }
        }
        if ((dirtyFlags & 0x7fL) != 0) {

            // 0x61 covers a change of expandedThreeYear itself, a new selector view or a full
            // rebind; a missing view or observable reads as false, which hides the three-year
            // item.
            if ((dirtyFlags & 0x61L) != 0) {
                // read SelectorView.expandedThreeYear
                ObservableBoolean selectorViewExpandedThreeYear = (selectorView != null) ? selectorView.expandedThreeYear : null;
                // Registering under id 0 replaces any earlier observable watched under that id, so
                // a new selector view stops updates from the old one.
                updateRegistration(0, selectorViewExpandedThreeYear);

                boolean selectorViewExpandedThreeYearGet = (selectorViewExpandedThreeYear != null) ? selectorViewExpandedThreeYear.get() : false;
                if (selectorViewExpandedThreeYearGet) {
                    dirtyFlags |= 0x100L;
                }
                else {
                    dirtyFlags |= 0x80L;
                }

                // read SelectorView.expandedThreeYear.get() ? View.VISIBLE : View.GONE
                selectorViewExpandedThreeYearVISIBLEViewGONE = selectorViewExpandedThreeYearGet ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x72L) != 0) {
                // read SelectorView.currentSelectedPlan
                selectorViewCurrentSelectedPlan = (selectorView != null) ? selectorView.currentSelectedPlan : null;
                updateRegistration(1, selectorViewCurrentSelectedPlan);

                // read SelectorView.currentSelectedPlan.get()
                currentSelectedPlan = (selectorViewCurrentSelectedPlan != null) ? selectorViewCurrentSelectedPlan.get() : null;

                // These are identity comparisons, so an item is marked selected only when
                // currentSelectedPlan holds the very object stored in the pricing model, not an
                // equal copy.
                selectorViewCurrentSelectedPlanEqualsSelectorViewPricingPlansModelGetYear = (currentSelectedPlan == selectorViewPricingPlansModelGetYear);
                selectorViewCurrentSelectedPlanEqualsSelectorViewPricingPlansModelGetThreeYear = (currentSelectedPlan == selectorViewPricingPlansModelGetThreeYear);
                // With no current plan the title and description stay null and both selected-type
                // text views are set to null.
                if ((dirtyFlags & 0x62L) != 0 && currentSelectedPlan != null) {
                    selectedTypeTitle = currentSelectedPlan.title;
                    selectedTypeDescription = currentSelectedPlan.description;
                }
            }
            // 0x64 is 0x40, 0x20 or 0x04; a null view or observable reads as false, so the monthly
            // and yearly items become GONE.
            if ((dirtyFlags & 0x64L) != 0) {
                // read SelectorView.expanded
                ObservableBoolean selectorViewExpanded = (selectorView != null) ? selectorView.expanded : null;
                updateRegistration(2, selectorViewExpanded);

                boolean selectorViewExpandedGet = (selectorViewExpanded != null) ? selectorViewExpanded.get() : false;
                if (selectorViewExpandedGet) {
                    dirtyFlags |= 0x1000L;
                }
                else {
                    dirtyFlags |= 0x800L;
                }

                // read SelectorView.expanded.get() ? View.VISIBLE : View.GONE
                selectorViewExpandedVISIBLEViewGONE = selectorViewExpandedGet ? View.VISIBLE : View.GONE;
            }
            // 0x7a adds the model and current-plan bits to the three-month flag, because the
            // monthly slot's selected state depends on all of them.
            if ((dirtyFlags & 0x7aL) != 0) {
                // read SelectorView.isThreeMonthEnabled
                ObservableBoolean selectorViewIsThreeMonthEnabled = (selectorView != null) ? selectorView.isThreeMonthEnabled : null;
                updateRegistration(3, selectorViewIsThreeMonthEnabled);

                selectorViewIsThreeMonthEnabledGet = (selectorViewIsThreeMonthEnabled != null) ? selectorViewIsThreeMonthEnabled.get() : false;
                // 0x4000 marks the enabled case and 0x2000 the disabled case; the later blocks
                // read only the plan variant whose bit was set here.
                if (selectorViewIsThreeMonthEnabledGet) {
                    dirtyFlags |= 0x4000L;
                }
                else {
                    dirtyFlags |= 0x2000L;
                }
                // Within 0x78 the text bits are added too: enabled gives 0x10000 and 0x40000 for
                // the three-month description and title, disabled gives 0x8000 and 0x20000 for the
                // monthly ones.
                if ((dirtyFlags & 0x78L) != 0) {
                    if (selectorViewIsThreeMonthEnabledGet) {
                        dirtyFlags = dirtyFlags | 0x10000L | 0x40000L;
                    }
                    else {
                        dirtyFlags = dirtyFlags | 0x8000L | 0x20000L;
                    }
                }
            }
        }

        // 0x7e000 is the union of the six branch bits set above; if none was set the monthly slot
        // needs no plan data this pass.
        if ((dirtyFlags & 0x7e000L) != 0) {
            // Example: with isThreeMonthEnabled false and bit 0x08 dirty, 0x2000, 0x8000 and
            // 0x20000 are set, so only this monthly branch runs and pricingPlansModel.threeMonth
            // is never read.
            if ((dirtyFlags & 0x2a000L) != 0) {
                if (pricingPlansModel != null) {
                    // read pricingPlansModel.month
                    selectorViewPricingPlansModelGetMonth = pricingPlansModel.month;
                }
                if ((dirtyFlags & 0x8000L) != 0 && selectorViewPricingPlansModelGetMonth != null) {
                    textplusDescriptionMonthly = selectorViewPricingPlansModelGetMonth.description;
                }
                if ((dirtyFlags & 0x20000L) != 0 && selectorViewPricingPlansModelGetMonth != null) {
                    textplusTitleMonthly = selectorViewPricingPlansModelGetMonth.title;
                }
            }
            if ((dirtyFlags & 0x54000L) != 0) {
                if (pricingPlansModel != null) {
                    // read pricingPlansModel.threeMonth
                    selectorViewPricingPlansModelGetThreeMonth = pricingPlansModel.threeMonth;
                }
                if ((dirtyFlags & 0x10000L) != 0 && selectorViewPricingPlansModelGetThreeMonth != null) {
                    textplusDescriptionThreeMonth = selectorViewPricingPlansModelGetThreeMonth.description;
                }
                if ((dirtyFlags & 0x40000L) != 0 && selectorViewPricingPlansModelGetThreeMonth != null) {
                    textplusTitleThreeMonth = selectorViewPricingPlansModelGetThreeMonth.title;
                }
            }
        }
        // This path can run when only bit 0x08 is dirty, where the 0x72 block did not read
        // currentSelectedPlan, so the plan is read and registered again here.
        if ((dirtyFlags & 0x6000L) != 0) {
            if (selectorView != null) {
                // read SelectorView.currentSelectedPlan
                selectorViewCurrentSelectedPlan = selectorView.currentSelectedPlan;
            }
            updateRegistration(1, selectorViewCurrentSelectedPlan);

            if (selectorViewCurrentSelectedPlan != null) {
                currentSelectedPlan = selectorViewCurrentSelectedPlan.get();
            }
            // read SelectorView.currentSelectedPlan.get() == pricingPlansModel.month
            selectorViewCurrentSelectedPlanEqualsSelectorViewPricingPlansModelGetMonth2 = (dirtyFlags & 0x2000L) != 0 && currentSelectedPlan == selectorViewPricingPlansModelGetMonth;
            // read SelectorView.currentSelectedPlan.get() == pricingPlansModel.threeMonth
            selectorViewCurrentSelectedPlanEqualsSelectorViewPricingPlansModelGetThreeMonth2 = (dirtyFlags & 0x4000L) != 0 && currentSelectedPlan == selectorViewPricingPlansModelGetThreeMonth;
        }

        // the monthly view shows the three-month plan when it is enabled
        boolean monthlyPlansTypeViewSelected = ((dirtyFlags & 0x7aL) != 0)
                && (selectorViewIsThreeMonthEnabledGet
                    ? selectorViewCurrentSelectedPlanEqualsSelectorViewPricingPlansModelGetThreeMonth2
                    : selectorViewCurrentSelectedPlanEqualsSelectorViewPricingPlansModelGetMonth2);
        // The monthly slot shows the three-month texts when enabled and the monthly texts
        // otherwise; a null plan gives null title and description.
        if ((dirtyFlags & 0x78L) != 0) {
            textplusDescriptionMonthlySELECTORVIEWISTHREEMONTHENABLEDTRUEDESCRIPTIONFALSEDESCRIPTION = selectorViewIsThreeMonthEnabledGet ? textplusDescriptionThreeMonth : textplusDescriptionMonthly;
            textplusTitleMonthlySELECTOR_VIEW_IS_THREE_MONTH_ENABLED_TRUE_TITLE_FALSE_TITLE = selectorViewIsThreeMonthEnabledGet ? textplusTitleThreeMonth : textplusTitleMonthly;
        }

        if ((dirtyFlags & 0x50L) != 0) {
            // Runs with the 0x50 texts computed above; with no pricing model both items get null
            // texts and the arrow becomes VISIBLE.
            this.arrow.setVisibility(textplusIntGetTitleIntArrowVISIBLE);
            PlansTypeItemView.setPlanTitle(this.threeYearsPlansTypeView, textplusTitleThreeYear, textplusDescriptionThreeYear);
            PlansTypeItemView.setPlanTitle(this.yearlyPlansTypeView, textplusTitleYearly, textplusDescriptionYearly);
        }
        if ((dirtyFlags & 0x40L) != 0) {
            // Attached only on a full rebind, since the listener objects are final and never
            // change.
            this.currentPlanTypeClickView.setOnClickListener(currentPlanTypeClickCallback);
            PlansTypeItemView.setOnSelectListener(this.monthlyPlansTypeView, monthlyCallback);
            PlansTypeItemView.setOnSelectListener(this.threeYearsPlansTypeView, threeYearCallback);
            PlansTypeItemView.setOnSelectListener(this.yearlyPlansTypeView, yearlyCallback);
        }
        if ((dirtyFlags & 0x7aL) != 0) {
            // Example: enabled is true and currentSelectedPlan is pricingPlansModel.threeMonth, so
            // 0x4000 is set, the comparison holds and the monthly slot is marked selected.
            PlansTypeItemView.setViewSelected(this.monthlyPlansTypeView, monthlyPlansTypeViewSelected);
        }
        if ((dirtyFlags & 0x64L) != 0) {
            this.monthlyPlansTypeView.setVisibility(selectorViewExpandedVISIBLEViewGONE);
            this.yearlyPlansTypeView.setVisibility(selectorViewExpandedVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x78L) != 0) {
            PlansTypeItemView.setPlanTitle(this.monthlyPlansTypeView, textplusTitleMonthlySELECTOR_VIEW_IS_THREE_MONTH_ENABLED_TRUE_TITLE_FALSE_TITLE, textplusDescriptionMonthlySELECTORVIEWISTHREEMONTHENABLEDTRUEDESCRIPTIONFALSEDESCRIPTION);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            // Both texts are null when no plan is selected, since they are only filled from a
            // non-null current plan.
            TextViewBindingAdapter.setText(this.selectedTypeDescriptionView, selectedTypeDescription);
            TextViewBindingAdapter.setText(this.selectedTyprTitleView, selectedTypeTitle);
        }
        if ((dirtyFlags & 0x72L) != 0) {
            // The monthly slot is handled separately above because its plan depends on
            // isThreeMonthEnabled.
            PlansTypeItemView.setViewSelected(this.threeYearsPlansTypeView, selectorViewCurrentSelectedPlanEqualsSelectorViewPricingPlansModelGetThreeYear);
            PlansTypeItemView.setViewSelected(this.yearlyPlansTypeView, selectorViewCurrentSelectedPlanEqualsSelectorViewPricingPlansModelGetYear);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            // Only the three-year item follows expandedThreeYear; the monthly and yearly items
            // follow expanded.
            this.threeYearsPlansTypeView.setVisibility(selectorViewExpandedThreeYearVISIBLEViewGONE);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackItemSelectChanged(int sourceId ) {
        // Source ids match the listener constructor: 2 monthly slot, 3 yearly, 4 three-year; any
        // other id does nothing.
        switch(sourceId) {
            case 2: {
                // localize variables for thread safety
                PricingPlansModel pricingPlansModel = mPricingPlansModel;
                PlansTypeSelectorView selectorView = mSelectorView;

                if (selectorView != null) {
                    ObservableBoolean selectorViewIsThreeMonthEnabled = selectorView.isThreeMonthEnabled;
                    if (selectorViewIsThreeMonthEnabled != null) {
                        // The flag is read at click time, not from the last bind, so the plan
                        // passed matches what the slot would show after any pending rebind.
                        if (selectorViewIsThreeMonthEnabled.get()) {
                            if (pricingPlansModel != null) {
                                selectorView.planSelected(pricingPlansModel.threeMonth, PlanType.THREE_MONTH);
                            }
                        }
                        else if (pricingPlansModel != null) {
                            selectorView.planSelected(pricingPlansModel.month, PlanType.MONTHLY);
                        }
                    }
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                PricingPlansModel pricingPlansModel = mPricingPlansModel;
                PlansTypeSelectorView selectorView = mSelectorView;

                // Nothing happens when either variable is unset; the yearly plan is passed as
                // stored, even if that field is null.
                if (selectorView != null && pricingPlansModel != null) {
                    selectorView.planSelected(pricingPlansModel.year, PlanType.YEARLY);
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                PricingPlansModel pricingPlansModel = mPricingPlansModel;
                PlansTypeSelectorView selectorView = mSelectorView;

                if (selectorView != null && pricingPlansModel != null) {
                    selectorView.planSelected(pricingPlansModel.threeYear, PlanType.THREE_YEARS);
                }
                break;
            }
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        air.com.musclemotion.view.custom.PlansTypeSelectorView selectorView = mSelectorView;

        if ((selectorView != null)) {
            // The source id is not checked because the only click listener created is id 1, for
            // currentPlanTypeClickView.
            selectorView.onCurrentPlanTypeClicked();
        }
    }
}
