// Stand-in for Play Billing's BillingFlowParams (not available here): what a purchase flow would buy.
package com.android.billingclient.api;

import java.util.ArrayList;
import java.util.List;

public final class BillingFlowParams {
    final List<ProductDetailsParams> productDetailsParamsList;
    final SubscriptionUpdateParams subscriptionUpdateParams;

    private BillingFlowParams(List<ProductDetailsParams> list, SubscriptionUpdateParams update) {
        this.productDetailsParamsList = list;
        this.subscriptionUpdateParams = update;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        private List<ProductDetailsParams> list = new ArrayList<>();
        private SubscriptionUpdateParams update;

        public Builder setProductDetailsParamsList(List<ProductDetailsParams> list) {
            this.list = new ArrayList<>(list);
            return this;
        }

        public Builder setSubscriptionUpdateParams(SubscriptionUpdateParams update) {
            this.update = update;
            return this;
        }

        /**
         * Builds even with an empty product list. The library's builder throws
         * IllegalArgumentException when no product is given.
         */
        public BillingFlowParams build() {
            return new BillingFlowParams(list, update);
        }
    }

    public static final class ProductDetailsParams {
        final ProductDetails productDetails;
        final String offerToken;

        private ProductDetailsParams(ProductDetails productDetails, String offerToken) {
            this.productDetails = productDetails;
            this.offerToken = offerToken;
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        public static final class Builder {
            private ProductDetails productDetails;
            private String offerToken;

            public Builder setProductDetails(ProductDetails productDetails) {
                this.productDetails = productDetails;
                return this;
            }

            public Builder setOfferToken(String offerToken) {
                this.offerToken = offerToken;
                return this;
            }

            /**
             * Builds with null product details or offer token. The library's builder requires
             * product details, and an offer token for subscriptions.
             */
            public ProductDetailsParams build() {
                return new ProductDetailsParams(productDetails, offerToken);
            }
        }
    }

    public static final class SubscriptionUpdateParams {
        final String oldPurchaseToken;
        final int replacementMode;

        private SubscriptionUpdateParams(String oldPurchaseToken, int replacementMode) {
            this.oldPurchaseToken = oldPurchaseToken;
            this.replacementMode = replacementMode;
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        public static final class ReplacementMode {
            public static final int CHARGE_PRORATED_PRICE = 2;

            private ReplacementMode() {
            }
        }

        public static final class Builder {
            private String oldPurchaseToken;
            private int replacementMode;

            public Builder setOldPurchaseToken(String oldPurchaseToken) {
                this.oldPurchaseToken = oldPurchaseToken;
                return this;
            }

            public Builder setSubscriptionReplacementMode(int replacementMode) {
                this.replacementMode = replacementMode;
                return this;
            }

            /**
             * Builds without an old purchase token. The library's builder requires the old
             * purchase information.
             */
            public SubscriptionUpdateParams build() {
                return new SubscriptionUpdateParams(oldPurchaseToken, replacementMode);
            }
        }
    }
}
