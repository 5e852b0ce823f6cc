/*
 * Flat card read by field name, so every field name must match its key exactly, underscores
 * included. The price fields are texts, not numbers.
 */
package air.com.musclemotion.entities;

/**
 * One plan card of the one-time offer, as the "ui" database holds it. The prices are the server's
 * texts; a "$x" amount in them is replaced with the store price when the store has one.
 */
public class PlanIncentive {
    private String title;
    /**
     * Most fields come in pairs of a regular one and a discount one: prices, store product ids,
     * payment URLs, web-view pages and Adjust event tokens.
     */
    private String billing_period;
    private String full_price;
    private String discount_price;
    /**
     * The price shown as the one the discount replaces, next to discount_price.
     */
    private String discount_instead_price;
    /**
     * Store product ids; the payment URL and web-view page fields are a separate way to pay for
     * the same card.
     */
    private String android_product_id;
    private String android_discount_product_id;
    private String android_payment_url;
    private String android_discount_payment_url;
    private String android_payment_webview_page;
    private String android_discount_payment_webview_page;
    /**
     * Adjust event tokens, one for a purchase at full price and one for a purchase at the discount
     * price.
     */
    private String adjust_full_event_token;
    private String adjust_discount_event_token;

    public String getTitle() {
        return title;
    }

    public String getBilling_period() {
        return billing_period;
    }

    public String getFull_price() {
        return full_price;
    }

    public String getDiscount_price() {
        return discount_price;
    }

    public String getDiscount_instead_price() {
        return discount_instead_price;
    }

    public String getAndroid_product_id() {
        return android_product_id;
    }

    public String getAndroid_discount_product_id() {
        return android_discount_product_id;
    }

    public String getAndroid_payment_url() {
        return android_payment_url;
    }

    public String getAndroid_discount_payment_url() {
        return android_discount_payment_url;
    }

    public String getAndroid_payment_webview_page() {
        return android_payment_webview_page;
    }

    public String getAndroid_discount_payment_webview_page() {
        return android_discount_payment_webview_page;
    }

    public String getAdjust_full_event_token() {
        return adjust_full_event_token;
    }

    public String getAdjust_discount_event_token() {
        return adjust_discount_event_token;
    }
}
