/*
 * trial_days may be null when the period has no trial.
 */
package air.com.musclemotion.entities.pricing;

/**
 * The texts of one billing period on the pricing screen.
 */
public class PricingPlanModel {
    public String title;
    public String description;
    public Integer trial_days;
}
