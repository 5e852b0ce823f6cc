package air.com.musclemotion.entities;

/**
 * One plan card of the one-time offer, as the "ui" database holds it.
 */
public class PlanIncentive {
    private String android_product_id;
    private String android_discount_product_id;

    public String getAndroid_product_id() {
        return android_product_id;
    }

    public String getAndroid_discount_product_id() {
        return android_discount_product_id;
    }
}
