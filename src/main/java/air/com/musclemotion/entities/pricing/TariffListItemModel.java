/*
 * Fields are read by their exact names.
 */
package air.com.musclemotion.entities.pricing;

/**
 * One store product of a tariff, with its web-shop plan, the price shown without a store price,
 * and the Adjust event of its purchase.
 */
public class TariffListItemModel {
    public String android_iap_id;
    /**
     * Separate product ids for a plain purchase and for a purchase with a free trial.
     */
    public String android_iap_freetrial_id;
    public String id;
    public String value;
    public String value_breakdown;
    public String adjust_event_token;

    /**
     * The price without a currency sign, e.g. "59.99"; empty when the tariff has none.
     */
    public String showValuePrice() {
        // Never returns null: a null value gives "", while "59.99" comes back unchanged.
        return value == null ? "" : value;
    }
}
