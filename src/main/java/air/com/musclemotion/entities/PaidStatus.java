/*
 * Server-reported plan and billing period, read back from shared preferences with Gson. No
 * instance is cached: every getPaidStatus call parses the stored JSON again and returns a new
 * object.
 */
package air.com.musclemotion.entities;

import air.com.musclemotion.App;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.google.gson.Gson;

/**
 * The paid plan of the user as the server reports it, kept as JSON in "sp_paid_status"; null for
 * a user who pays nothing.
 */
public class PaidStatus {
    /**
     * The billing strings the server uses, compared against getCurrentSubscription; they are
     * reached only through the static getters below.
     */
    private static final String BILLING_MONTHLY = "monthly";
    private static final String BILLING_THREE_MONTH = "3 month";
    private static final String BILLING_YEARLY = "yearly";

    private String type;
    private String billing;

    public static String getBILLING_MONTHLY() {
        return BILLING_MONTHLY;
    }

    public static String getBILLING_THREE_MONTH() {
        return BILLING_THREE_MONTH;
    }

    public static String getBILLING_YEARLY() {
        return BILLING_YEARLY;
    }

    @Nullable
    public static PaidStatus getPaidStatus() {
        // The default of null covers a key that was never written.
        String json = App.getApp().getPreferences().getString("sp_paid_status", null);
        // Both null and empty JSON give null instead of a parse; any other text is handed to Gson
        // as it is.
        return TextUtils.isEmpty(json) ? null : new Gson().fromJson(json, PaidStatus.class);
    }

    /**
     * The "type" value from the JSON, returned unchanged.
     */
    public String getCurrentPlan() {
        return type;
    }

    /**
     * The "billing" value, for example "3 month", matched against the constants above.
     */
    public String getCurrentSubscription() {
        return billing;
    }
}
