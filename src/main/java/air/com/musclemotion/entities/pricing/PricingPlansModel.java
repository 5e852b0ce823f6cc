/*
 * Any period missing from the data stays null.
 */
package air.com.musclemotion.entities.pricing;

/**
 * The billing periods on the pricing screen.
 */
public class PricingPlansModel {
    public PricingPlanModel month;
    public PricingPlanModel threeMonth;
    public PricingPlanModel year;
    public PricingPlanModel threeYear;
    public PricingPlanModel onetime;
}
