/*
 * Binds one feature row with a two-bit dirty mask. setFeatureModel stores the model, sets 0x1 and
 * requests a rebind; executeBindings clears the mask under the lock, then writes the title if
 * either bit was set. The constructor resolves two views by their tags and clears the tags. It
 * starts with the bind-everything bit, so the first pass writes the title even when no model was
 * set.
 */
package air.com.musclemotion.databinding;

import air.com.musclemotion.BR;
import air.com.musclemotion.entities.pricing.FeatureModel;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * Binding of pricing_features_item, written in the generated style: shows featureModel.title.
 */
public class PricingFeaturesItemBindingImpl extends PricingFeaturesItemBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Both views are found by tag, so no id lookup table is needed.
        sViewsWithIds = null;
    }

    @NonNull
    private final android.widget.LinearLayout mboundView0;

    private long mDirtyFlags = -1L;

    public PricingFeaturesItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 2 sizes the bindings array: slot 0 is the root LinearLayout and slot 1 is the title.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private PricingFeaturesItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (air.com.musclemotion.view.custom.RobotoTextView) bindings[1]
            );
        this.featureTitle.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs last, after featureTitle is assigned, because the first pass writes to it.
        invalidateAll();
    }

    /**
     * 0x2 is the "bind everything" bit; 0x1 marks featureModel as changed.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any other id returns false and leaves the row unchanged.
        boolean variableSet = true;
        if (BR.featureModel == variableId) {
            setFeatureModel((FeatureModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFeatureModel(@Nullable FeatureModel FeatureModel) {
        this.mFeatureModel = FeatureModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.featureModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The mask is read and cleared in one step, so a setFeatureModel that races this pass
            // leaves 0x1 set for one more pass.
            mDirtyFlags = 0;
        }
        FeatureModel featureModel = mFeatureModel;
        String featureModelTitle = null;

        // 0x3 combines the model bit 0x1 and the bind-everything bit 0x2. A null model, or a model
        // whose title is null, still reaches setText, with null.
        if ((dirtyFlags & 0x3L) != 0) {
            if (featureModel != null) {
                // read featureModel.title
                featureModelTitle = featureModel.title;
            }
            TextViewBindingAdapter.setText(this.featureTitle, featureModelTitle);
        }
    }
}
