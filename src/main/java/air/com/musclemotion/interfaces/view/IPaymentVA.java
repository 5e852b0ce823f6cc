/*
 * The presenter hands the loaded PricingModel to the view through this one callback.
 */
package air.com.musclemotion.interfaces.view;

import air.com.musclemotion.entities.pricing.PricingModel;

/**
 * The pricing screen: shown once the plans and tariffs are loaded.
 */
public interface IPaymentVA extends IBaseVA {
    void pricingModelLoaded(PricingModel pricingModel);
}
