/*
 * The constant order is MONTHLY, YEARLY, ONETIME, THREE_MONTH, THREE_YEARS.
 */
package air.com.musclemotion.entities;

/**
 * Billing periods of the paid plans.
 */
public enum PlanType {
    MONTHLY, YEARLY, ONETIME, THREE_MONTH, THREE_YEARS
}
