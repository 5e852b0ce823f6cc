/*
 * Store product ids filled by field name, together with trial length and trainee limits. The
 * static helpers look at the text of an id. The instance methods compare an id against this
 * object's own fields, so they only work once it is loaded.
 */
package air.com.musclemotion.entities.pricing;

import androidx.annotation.Nullable;

import java.util.Arrays;

/**
 * The store product ids of every tariff and offer. Product ids name their period ("month",
 * "3month", "year", "3year", "onetime") and, for a free trial, carry "_ft" and the trial days.
 */
public class GoogleBillingProductsModel {
    public Integer trial_days;
    public String base_iap_onetime_id;
    public String base_iap_monthly_id;
    public String base_iap_yearly_id;
    public String indi_iap_monthly_id;
    public String indi_iap_yearly_id;
    public String indi_iap_three_monthly_id;
    public String pro_iap_monthly_id;
    public String pro_iap_yearly_id;
    public String business_iap_monthly_id;
    public String business_iap_yearly_id;
    public String incentive_discount_iap_monthly_id;
    public String incentive_regular_iap_monthly_id;
    public String incentive_discount_iap_yearly_id;
    public String incentive_regular_iap_yearly_id;
    public String incentive_discount_iap_onetime_id;
    public String incentive_regular_iap_onetime_id;
    public Integer trainee_limit_pro;
    public Integer trainee_limit_business;

    public static boolean isContainTrial(String productId) {
        // For example, "x_ft7.month" counts as a trial, and a null id throws.
        return productId.contains("_ft");
    }

    public static boolean isContainThreeMonth(String productId) {
        return productId.contains("3month");
    }

    public static boolean isContainMonth(String productId) {
        // Also true for "3month" ids, since they contain "month"; test isContainThreeMonth first
        // to tell them apart.
        return productId.contains("month");
    }

    public static boolean isContainYear(String productId) {
        // Also true for "3year" ids.
        return productId.contains("year");
    }

    /**
     * The tier of a product for analytics: "Business", "Pro", else "Individual" (also for null).
     */
    public static String getPlanByProductId(@Nullable String productId) {
        if (productId == null) return "Individual";
        // Business is checked before Pro, so an id holding both markers gives "Business". The dots
        // are part of the match: "x.pro.year" gives "Pro", while "xpro" gives "Individual".
        if (productId.contains(".business.")) return "Business";
        if (productId.contains(".pro.")) return "Pro";
        return "Individual";
    }

    public boolean isMonthlyProductId(String productId) {
        // The three-month individual id counts as monthly here. List.contains uses equals, so a
        // null productId counts as monthly whenever one of these fields is unset.
        return Arrays.asList(base_iap_monthly_id, indi_iap_monthly_id, indi_iap_three_monthly_id, pro_iap_monthly_id,
                business_iap_monthly_id, incentive_discount_iap_monthly_id, incentive_regular_iap_monthly_id).contains(productId);
    }

    public boolean isYearlyProductId(String productId) {
        // As above, a null productId matches whenever one of these fields is unset.
        return Arrays.asList(base_iap_yearly_id, indi_iap_yearly_id, pro_iap_yearly_id, business_iap_yearly_id,
                incentive_discount_iap_yearly_id, incentive_regular_iap_yearly_id).contains(productId);
    }

    /**
     * "pro", "business" or "indi"; "trial" while a free trial runs.
     */
    public String getSubscriptionTypeByProductId(String productId, boolean isTrial) {
        // The trial flag wins over any id.
        if (isTrial) return "trial";
        if (Arrays.asList(pro_iap_monthly_id, pro_iap_yearly_id).contains(productId)) return "pro";
        if (Arrays.asList(business_iap_monthly_id, business_iap_yearly_id).contains(productId)) return "business";
        return "indi";
    }

    public String getTraineeLimitByType(String type) {
        // For example, "pro" with trainee_limit_pro of 5 gives "5". Any other type, or an unset
        // limit, gives "0".
        Integer limit = "pro".equals(type) ? trainee_limit_pro : "business".equals(type) ? trainee_limit_business : null;
        return String.valueOf(limit == null ? 0 : limit);
    }
}
