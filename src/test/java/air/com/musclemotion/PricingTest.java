/*
 * Opens the payment activity at the menu entry point and checks the plan that the pricing fragment
 * builds from the test server's prices, including the switch from yearly to monthly in the period
 * selector. The buy button shows a dialog to a guest. For a signed-in user, it hands off to the
 * web payment activity, which loads the server's buy_now page with the plan and user ids. Running
 * the store purchase flow on a product must then end without starting anything, granting premium
 * or recording a purchase on the server.
 */
package air.com.musclemotion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;

import androidx.appcompat.app.AlertDialog;

import com.android.billingclient.api.BillingClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.atomic.AtomicReference;

import air.com.musclemotion.databinding.PlansTypeSelectorViewBinding;
import air.com.musclemotion.model.PricingEntryPointType;
import air.com.musclemotion.view.activities.BasePaymentActivity;
import air.com.musclemotion.view.activities.BuyNowActivity;
import air.com.musclemotion.view.fragments.PricingPlanFragment;

/**
 * J18: the pricing plans, their selector and the buy button, with the billing stand-in answering
 * unpaid.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp")
public class PricingTest extends AppTestSupport {

    /**
     * Account known to the test server, used only by the signed-in purchase test.
     */
    private static final String LIAM = "liam.brooks@example.com";

    private BasePaymentActivity activity;
    private PricingPlanFragment fragment;

    /**
     * The price text and the four feature rows fill in asynchronously, so the helper returns only
     * once both are present.
     */
    private void openPricing() {
        activity = Robolectric.buildActivity(BasePaymentActivity.class,
                BasePaymentActivity.prepareIntent(app, PricingEntryPointType.MENU)).setup().get();
        fragment = (PricingPlanFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer);
        waitUntil(() -> text(R.id.costValueView).length() > 0 && features().getAdapter().getItemCount() == 4);
    }

    private String text(int id) {
        return ((android.widget.TextView) activity.findViewById(id)).getText().toString();
    }

    private androidx.recyclerview.widget.RecyclerView features() {
        return activity.findViewById(R.id.featuresList);
    }

    /**
     * The selector container holds a data-bound child at index 0; getBinding returns the binding
     * already attached to that child instead of inflating a new one.
     */
    private PlansTypeSelectorViewBinding selector() {
        return androidx.databinding.DataBindingUtil.getBinding(
                ((android.view.ViewGroup) activity.findViewById(R.id.plansTypeSelector)).getChildAt(0));
    }

    @Test
    public void plansFeaturesAndSelectorShowTheServersPricing() throws Exception {
        openPricing();
        assertEquals("Yearly", selector().selectedTyprTitleView.getText().toString());
        assertEquals("$59.99", text(R.id.costValueView));
        assertEquals("usd", text(R.id.currencyCodeView));
        // The yearly 59.99 is shown as 5.00 per month, in parentheses and without a currency sign.
        assertEquals("(5.00/month)", text(R.id.valueBreakdownView));
        assertEquals("Every workout plan your coach makes for you",
                ((android.widget.TextView) features().getChildAt(0).findViewById(R.id.featureTitle)).getText().toString());
        // The progress view is hidden once pricing has loaded.
        assertEquals(View.GONE, activity.findViewById(R.id.progress).getVisibility());
        screenshot(activity, "pricing");

        selector().currentPlanTypeClickView.performClick();
        // Opening the selector reveals the other periods, including the three-year option.
        waitUntil(() -> selector().monthlyPlansTypeView.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, selector().threeYearsPlansTypeView.getVisibility());
        screenshot(activity, "pricing_selector");
        selector().monthlyPlansTypeView.performClick();
        waitUntil(() -> text(R.id.costValueView).equals("$9.99"));
        assertEquals("Monthly", selector().selectedTyprTitleView.getText().toString());
        // After monthly is chosen it becomes the title and drops out of the list of options.
        assertEquals(View.GONE, selector().monthlyPlansTypeView.getVisibility());
    }

    @Test
    public void aGuestGetsTheGuestDialogInsteadOfAPurchase() {
        // No sign-in happens here, so the buy button treats the user as a guest.
        openPricing();
        activity.findViewById(R.id.buyButton).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        assertTrue(dialog.isShowing());
        // No activity is started for a guest.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void buyingGoesToTheWebPaymentOfThePlanAndTheStoreNeverGrantsIt() throws Exception {
        // The signed-in user's id must appear in the payment page's query.
        String userId = signIn(LIAM, "liam-pass-2").getId();
        openPricing();
        activity.findViewById(R.id.buyButton).performClick();
        Intent buy = shadowOf(activity).getNextStartedActivity();
        assertEquals(BuyNowActivity.class.getName(), buy.getComponent().getClassName());
        // The yearly plan is passed to the payment screen as both a plan id and a plan info code.
        assertEquals("base_year", buy.getStringExtra(BuyNowActivity.PLAN_ID));
        assertEquals("wk0yea", buy.getStringExtra(BuyNowActivity.PLAN_INFO));
        BuyNowActivity payment = Robolectric.buildActivity(BuyNowActivity.class, buy).setup().get();
        Uri page = Uri.parse(shadowOf((WebView) payment.findViewById(R.id.webView)).getLastLoadedUrl());
        // The query is cleared so the page is compared to the server's buy_now path alone.
        assertEquals(server.baseUrl() + "buy_now", page.buildUpon().clearQuery().build().toString());
        assertEquals("base_year", page.getQueryParameter("plan_id"));
        assertEquals(userId, page.getQueryParameter("user_id"));
        screenshot(payment, "buy_now");

        // Even a product the store offers is never bought: the purchase flow ends without a purchase.
        // (GoogleBilling is one for all tests: a product no other test shows.)
        String product = "air.com.example.workout.base.3year";
        BillingClient.addProductForTest(product, BillingClient.ProductType.SUBS, "$119.99", 119_990_000, "USD", "P3Y");
        AtomicReference<Boolean> loaded = new AtomicReference<>();
        GoogleBilling.getInstance().loadSubscriptionsProducts(null, product, false, loaded::set);
        // A true result ends the wait. A false one calls reload, which resets the flag to null,
        // starts another load and returns false, so polling continues; null means a load is still
        // pending.
        waitUntil(() -> Boolean.TRUE.equals(loaded.get()) || Boolean.FALSE.equals(loaded.get()) && reload(product, loaded));
        // Runs the store purchase flow on this activity for the product just loaded.
        GoogleBilling.getInstance().launchPurchaseFlow(activity, product, fragment, false);
        // The wait ends once GoogleBilling has cleared its event handler, which the test takes as
        // the flow being over.
        waitUntil(() -> GoogleBilling.getInstance().getEventHandler() == null);
        assertNull(shadowOf(activity).getNextStartedActivity());
        // Premium stays off, and the server holds no purchase for the account.
        assertFalse(app.isPremium());
        assertTrue(server.purchasesFor(LIAM).isEmpty());
    }

    /** The billing client may still be connecting on the first load; loads again then. */
    private static boolean reload(String product, AtomicReference<Boolean> loaded) {
        loaded.set(null);
        GoogleBilling.getInstance().loadSubscriptionsProducts(null, product, false, loaded::set);
        // Always false, so the caller's wait keeps polling for the new load's result.
        return false;
    }
}
