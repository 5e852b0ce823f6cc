/*
 * One load call fetches the whole pricing model. The result comes back by callback, not as a
 * return value.
 */
package air.com.musclemotion.interfaces.model;

/**
 * Loads the plans, tariffs and features of the pricing screen.
 */
public interface IPaymentMA extends IBaseMA {
    void loadPricingModel();
}
