/*
 * The model reports the pricing model once. The view later reads it back through the VA getter,
 * which can give null, so callers must check.
 */
package air.com.musclemotion.interfaces.presenter;

import air.com.musclemotion.entities.pricing.PricingModel;

import androidx.annotation.Nullable;

/**
 * The pricing screen: the presenter keeps the plans and tariffs that the model loaded.
 */
public interface IPaymentPA extends IBasePA {
    interface VA extends IBasePA.VA {
        @Nullable
        PricingModel getPricingModel();
    }

    interface MA extends IBasePA.MA {
        void pricingModelLoaded(PricingModel pricingModel);
    }
}
