// Stand-in for Play Billing's BillingClient (not available here): answers UNPAID; products exist only as a test adds them, and nothing is ever owned.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Connecting always succeeds. Product queries answer from a catalog that only a test's own call of the stand-in-only
 * {@link #addProductForTest} fills; by default there are no products. There are never any purchases: a purchase flow
 * never buys anything, it reports USER_CANCELED with no purchases to the PurchasesUpdatedListener. Callbacks run on
 * the main thread.
 */
public class BillingClient {
    public static final class BillingResponseCode {
        public static final int FEATURE_NOT_SUPPORTED = -2;
        public static final int SERVICE_DISCONNECTED = -1;
        public static final int OK = 0;
        public static final int USER_CANCELED = 1;
        public static final int ITEM_UNAVAILABLE = 4;
        public static final int DEVELOPER_ERROR = 5;
        public static final int ITEM_NOT_OWNED = 8;

        private BillingResponseCode() {
        }
    }

    public static final class ProductType {
        public static final String INAPP = "inapp";
        public static final String SUBS = "subs";

        private ProductType() {
        }
    }

    public static final class FeatureType {
        public static final String SUBSCRIPTIONS = "subscriptions";

        private FeatureType() {
        }
    }

    public static final class ConnectionState {
        public static final int DISCONNECTED = 0;
        public static final int CONNECTING = 1;
        public static final int CONNECTED = 2;
        public static final int CLOSED = 3;

        private ConnectionState() {
        }
    }

    private static final Map<String, ProductDetails> CATALOG = new LinkedHashMap<>();

    private final PurchasesUpdatedListener purchasesUpdatedListener;
    private volatile int connectionState = ConnectionState.DISCONNECTED;

    private BillingClient(PurchasesUpdatedListener purchasesUpdatedListener) {
        this.purchasesUpdatedListener = purchasesUpdatedListener;
    }

    /**
     * Ignores the context. The library's builder keeps it to bind the Play Store billing service.
     */
    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    // ---- stand-in-only hooks (tests and runs only; nothing in the stand-in or the app calls them) ----

    /**
     * STAND-IN ONLY: puts a product into the store catalog. A SUBS product gets one offer with one pricing phase
     * (formattedPrice, priceAmountMicros, priceCurrencyCode, billingPeriod such as "P1M"); an INAPP product gets
     * one-time offer details and billingPeriod is ignored. Replaces an earlier product with the same id.
     */
    public static synchronized void addProductForTest(String productId, String productType, String formattedPrice,
                                                      long priceAmountMicros, String priceCurrencyCode, String billingPeriod) {
        ProductDetails details;
        if (ProductType.SUBS.equals(productType)) {
            ProductDetails.PricingPhase phase = new ProductDetails.PricingPhase(formattedPrice, priceAmountMicros, priceCurrencyCode, billingPeriod);
            ProductDetails.SubscriptionOfferDetails offer = new ProductDetails.SubscriptionOfferDetails(
                    "offer:" + productId, new ProductDetails.PricingPhases(Collections.singletonList(phase)));
            details = new ProductDetails(productId, productType, Collections.singletonList(offer), null);
        } else {
            details = new ProductDetails(productId, productType, null,
                    new ProductDetails.OneTimePurchaseOfferDetails(formattedPrice, priceAmountMicros, priceCurrencyCode));
        }
        CATALOG.put(productId, details);
    }

    /** STAND-IN ONLY: empties the catalog. */
    public static synchronized void clearForTest() {
        CATALOG.clear();
    }

    // ---- client API ----

    public void startConnection(BillingClientStateListener listener) {
        // No service is bound and onBillingServiceDisconnected is never called. The state goes
        // from CONNECTING to CONNECTED once the posted task runs on the main thread.
        if (connectionState != ConnectionState.CONNECTED) connectionState = ConnectionState.CONNECTING;
        post(() -> {
            connectionState = ConnectionState.CONNECTED;
            listener.onBillingSetupFinished(result(BillingResponseCode.OK, ""));
        });
    }

    public int getConnectionState() {
        return connectionState;
    }

    public boolean isReady() {
        return connectionState == ConnectionState.CONNECTED;
    }

    /**
     * Only SUBSCRIPTIONS counts as supported here. The library asks the Play Store about each
     * feature.
     */
    public BillingResult isFeatureSupported(String feature) {
        if (!isReady()) return disconnected();
        return FeatureType.SUBSCRIPTIONS.equals(feature) ? result(BillingResponseCode.OK, "")
                : result(BillingResponseCode.FEATURE_NOT_SUPPORTED, "Feature not supported: " + feature);
    }

    /**
     * Answers from the static catalog and needs both id and type to match. Unknown ids are left
     * out and the result is still OK, where the library asks the Play Store.
     */
    public void queryProductDetailsAsync(QueryProductDetailsParams params, ProductDetailsResponseListener listener) {
        if (!isReady()) {
            post(() -> listener.onProductDetailsResponse(disconnected(), new ArrayList<>()));
            return;
        }
        List<ProductDetails> found = new ArrayList<>();
        synchronized (BillingClient.class) {
            for (QueryProductDetailsParams.Product product : params.products) {
                ProductDetails details = CATALOG.get(product.productId);
                if (details != null && details.productType.equals(product.productType)) found.add(details);
            }
        }
        post(() -> listener.onProductDetailsResponse(result(BillingResponseCode.OK, ""), found));
    }

    public void queryPurchasesAsync(QueryPurchasesParams params, PurchasesResponseListener listener) {
        if (!isReady()) {
            post(() -> listener.onQueryPurchasesResponse(disconnected(), new ArrayList<>()));
            return;
        }
        post(() -> listener.onQueryPurchasesResponse(result(BillingResponseCode.OK, ""), new ArrayList<>()));
    }

    /** The history is empty: nothing was ever bought. */
    public void queryPurchaseHistoryAsync(QueryPurchaseHistoryParams params, PurchaseHistoryResponseListener listener) {
        if (!isReady()) {
            post(() -> listener.onPurchaseHistoryResponse(disconnected(), null));
            return;
        }
        post(() -> listener.onPurchaseHistoryResponse(result(BillingResponseCode.OK, ""), new ArrayList<>()));
    }

    /**
     * Every token gets ITEM_NOT_OWNED, because no purchase exists here.
     */
    public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener listener) {
        if (!isReady()) {
            post(() -> listener.onAcknowledgePurchaseResponse(disconnected()));
            return;
        }
        post(() -> listener.onAcknowledgePurchaseResponse(result(BillingResponseCode.ITEM_NOT_OWNED, "No purchase with this token")));
    }

    /** Returns OK for a catalog product, then reports USER_CANCELED with no purchases: nothing is ever bought. */
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        if (!isReady()) return disconnected();
        if (params.productDetailsParamsList.isEmpty())
            return result(BillingResponseCode.DEVELOPER_ERROR, "No product in BillingFlowParams");
        synchronized (BillingClient.class) {
            for (BillingFlowParams.ProductDetailsParams p : params.productDetailsParamsList)
                if (p.productDetails == null || !CATALOG.containsKey(p.productDetails.getProductId()))
                    return result(BillingResponseCode.ITEM_UNAVAILABLE, "Product is not in the catalog");
        }
        post(() -> purchasesUpdatedListener.onPurchasesUpdated(
                result(BillingResponseCode.USER_CANCELED, "No purchase flow in this stand-in"), null));
        return result(BillingResponseCode.OK, "");
    }

    private static BillingResult result(int code, String message) {
        return BillingResult.newBuilder().setResponseCode(code).setDebugMessage(message).build();
    }

    private static BillingResult disconnected() {
        return result(BillingResponseCode.SERVICE_DISCONNECTED, "Billing service is not connected");
    }

    private static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    public static final class Builder {
        private PurchasesUpdatedListener listener;

        private Builder() {
        }

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * Does nothing here. The library enables pending purchases with this call.
         */
        public Builder enablePendingPurchases() {
            return this;
        }

        public BillingClient build() {
            if (listener == null) throw new IllegalArgumentException("Please provide a valid listener for purchases updates.");
            return new BillingClient(listener);
        }
    }
}
