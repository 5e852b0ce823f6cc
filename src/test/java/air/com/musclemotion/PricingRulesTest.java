/*
 * Checks the pricing formatters and product-id rules without any screen. For the price maths, a
 * subscription is registered through the billing client's test hook, loaded into the shared
 * GoogleBilling singleton until its pricing phase is available, and then passed to the Kotlin
 * helpers. The product-id rules are called directly on sample ids.
 */
package air.com.musclemotion;

import static org.junit.Assert.assertEquals;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.ProductDetails;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.atomic.AtomicReference;

import air.com.musclemotion.entities.pricing.GoogleBillingProductsModel;
import air.com.musclemotion.utils.PricingUtilsKt;

/**
 * The price maths of the pricing views and the product-id rules of the store products.
 */
@RunWith(RobolectricTestRunner.class)
public class PricingRulesTest extends AppTestSupport {

    /**
     * Registers a yearly subscription priced in micros, for example 59_990_000 for 59.99 USD. It
     * polls until GoogleBilling exposes a pricing phase for the product. A load is reissued on
     * every poll whose last result was not true, because the first attempt may come before the
     * client is connected. The sequence is null, then false with a new load, then true, after
     * which it only waits for the phase.
     */
    private ProductDetails.PricingPhase phase(String productId, long micros) {
        BillingClient.addProductForTest(productId, BillingClient.ProductType.SUBS, "", micros, "USD", "P1Y");
        AtomicReference<Boolean> loaded = new AtomicReference<>();
        waitUntil(() -> {
            if (loaded.get() == null || !loaded.get()) {
                loaded.set(false);
                GoogleBilling.getInstance().loadSubscriptionsProducts(null, productId, true, loaded::set);
            }
            return GoogleBilling.getInstance().getPricingPhase(productId, true) != null;
        });
        return GoogleBilling.getInstance().getPricingPhase(productId, true);
    }

    @Test
    public void pricesAreSplitSavedAndUndiscountedFromMicros() {
        ProductDetails.PricingPhase yearly = phase("rules.yearly", 59_990_000);
        // 59.99 spread over 12 months is about 4.999, shown with two decimals as $5.00.
        assertEquals("$5.00", PricingUtilsKt.getValueBreakDown(yearly, 12));
        assertEquals("$720", PricingUtilsKt.getSavingValue(yearly, 12));
        // 44.99 is 75% of the full price: 59.99, shown in whole units.
        assertEquals("$60", PricingUtilsKt.getFormattedFullPriceAtDiscountPrice(phase("rules.discount", 44_990_000), 25));
    }

    @Test
    public void productIdsNameTheirTierAndPeriod() {
        // The tier comes from the id; the offer id and a null id both fall back to Individual.
        assertEquals("Business", GoogleBillingProductsModel.getPlanByProductId("air.com.example.workout.business.yearly"));
        assertEquals("Pro", GoogleBillingProductsModel.getPlanByProductId("air.com.example.workout.pro.monthly"));
        assertEquals("Individual", GoogleBillingProductsModel.getPlanByProductId("air.com.example.workout.offer.yearly_discount"));
        assertEquals("Individual", GoogleBillingProductsModel.getPlanByProductId(null));
        GoogleBillingProductsModel model = new GoogleBillingProductsModel();
        // isMonthlyProductId is an instance check that uses the model's configured three-monthly
        // id, so that field is set first.
        model.indi_iap_three_monthly_id = "air.com.example.workout.indi.quarter";
        assertEquals(true, model.isMonthlyProductId("air.com.example.workout.indi.quarter"));
        assertEquals(true, GoogleBillingProductsModel.isContainThreeMonth("air.com.example.workout.indi.3month"));
        // An id ending in _ft7 yields a free trial of 7 days.
        assertEquals(Integer.valueOf(7), GoogleBilling.getFreeTrialDays("air.com.example.workout.base.yearly_ft7"));
    }
}
