/*
 * Adapts one GoogleBilling instance to the billing library's current-purchases and
 * purchase-history listeners. Each result and list goes straight to a matching static method on
 * GoogleBilling, with the instance as first argument. It keeps no other state and does no
 * filtering.
 */
package air.com.musclemotion;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PurchaseHistoryResponseListener;
import com.android.billingclient.api.PurchasesResponseListener;

import java.util.List;

public final class PurchaseQueryAdapter implements PurchasesResponseListener, PurchaseHistoryResponseListener {

    public final GoogleBilling billing;

    public PurchaseQueryAdapter(GoogleBilling billing) {
        this.billing = billing;
    }

    @Override
    public final void onQueryPurchasesResponse(BillingResult result, List purchases) {
        GoogleBilling.onPurchasesQueried(this.billing, result, purchases);
    }

    @Override
    public final void onPurchaseHistoryResponse(BillingResult result, List purchases) {
        GoogleBilling.onPurchaseHistoryQueried(this.billing, result, purchases);
    }
}
