/*
 * Asks the model for the pricing data when the view is created and keeps the answer.
 * getPricingModel returns null until pricingModelLoaded has run, and the last loaded value after
 * that.
 */
package air.com.musclemotion.presenter;

import air.com.musclemotion.entities.pricing.PricingModel;
import air.com.musclemotion.interfaces.model.IBaseMA;
import air.com.musclemotion.interfaces.model.IPaymentMA;
import air.com.musclemotion.interfaces.presenter.IPaymentPA;
import air.com.musclemotion.interfaces.view.IPaymentVA;
import air.com.musclemotion.model.PaymentModel;

import androidx.annotation.Nullable;

/**
 * The pricing screen's presenter: loads the plans and tariffs once the view exists and keeps them.
 */
public class PaymentPresenter extends BasePresenter<IPaymentVA, IPaymentMA> implements IPaymentPA.VA, IPaymentPA.MA {
    @Nullable
    private PricingModel pricingModel;

    public PaymentPresenter(IPaymentVA view) {
        super(view);
    }

    @Nullable
    @Override
    public IBaseMA createModelInstance() {
        return new PaymentModel(this);
    }

    @Override
    public void onViewCreated() {
        if (getModel() != null) getModel().loadPricingModel();
    }

    @Nullable
    @Override
    public PricingModel getPricingModel() {
        return pricingModel;
    }

    @Override
    public void pricingModelLoaded(PricingModel pricingModel) {
        // Stored before the view call, so the value is kept even if the view is already gone.
        this.pricingModel = pricingModel;
        if (getView() != null) getView().pricingModelLoaded(pricingModel);
    }
}
