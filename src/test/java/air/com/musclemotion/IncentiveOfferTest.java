/*
 * Opens the offer screen for an option id and checks its pages, plan cards and close action.
 * Billing products are registered and loaded before the screen opens so the cards can show store
 * prices. The server's plan data decides which cards are shown, and closing finishes the activity
 * and counts the close in the preferences.
 */
package air.com.musclemotion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager2.widget.ViewPager2;

import com.android.billingclient.api.BillingClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.concurrent.atomic.AtomicReference;

import air.com.musclemotion.view.activities.PositiveExperienceActivity;
import air.com.musclemotion.view.custom.AppCirclePageIndicator;

/**
 * J19: the one-time offer of an option, its pages and plan cards, and closing it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp")
public class IncentiveOfferTest extends AppTestSupport {
    /**
     * Product ids registered with the billing client and loaded before the offer opens.
     */
    private static final String MONTHLY = "air.com.example.workout.offer.monthly_discount";
    private static final String YEARLY = "air.com.example.workout.offer.yearly_discount";

    private PositiveExperienceActivity activity;

    private void openOffer(String optionId) {
        activity = Robolectric.buildActivity(PositiveExperienceActivity.class,
                PositiveExperienceActivity.prepareSubscriptionIntent(app, optionId)).setup().get();
        // The pager gets its adapter only after the offer data arrives, so the tests wait for it
        // before reading pages.
        waitUntil(() -> pager().getAdapter() != null);
    }

    private ViewPager2 pager() {
        return activity.findViewById(R.id.viewpager);
    }

    private String text(int card, int id) {
        return ((TextView) activity.findViewById(card).findViewById(id)).getText().toString();
    }

    @Test
    public void pagesCardsWithStorePricesAndClose() throws Exception {
        // Without a one-time plan the offer has its three subscription cards.
        server.setFirebaseNode("ui/incentive_screen/plans/onetime", null);
        // P1M and P1Y are ISO 8601 periods of one month and one year; the cards checked below end
        // in /month and /year to match.
        BillingClient.addProductForTest(MONTHLY, BillingClient.ProductType.SUBS, "€5.99", 5_990_000, "EUR", "P1M");
        BillingClient.addProductForTest(YEARLY, BillingClient.ProductType.SUBS, "€44.99", 44_990_000, "EUR", "P1Y");
        AtomicReference<Boolean> loaded = new AtomicReference<>();
        // A load that has not yet reported success is requested again on each pass. The wait ends
        // once the yearly pricing phase is known.
        waitUntil(() -> {
            if (loaded.get() == null || !loaded.get()) {
                loaded.set(false);
                GoogleBilling.getInstance().loadSubscriptionsProducts(MONTHLY, YEARLY, true, loaded::set);
            }
            return GoogleBilling.getInstance().getPricingPhase(YEARLY, true) != null;
        });

        openOffer("offer_discount");
        assertEquals(3, pager().getAdapter().getItemCount());
        assertEquals(3, ((AppCirclePageIndicator) activity.findViewById(R.id.indicator)).getCount());
        // Moving to the last of three pages must also move the circle indicator to index 2.
        pager().setCurrentItem(2, false);
        waitUntil(() -> ((AppCirclePageIndicator) activity.findViewById(R.id.indicator)).getCurrent() == 2);

        assertEquals("€5.99/month", text(R.id.monthlyView, R.id.priceDiscount));
        assertEquals("instead of €8", text(R.id.monthlyView, R.id.oldPrice));
        assertEquals("€44.99/year", text(R.id.yearlyView, R.id.priceDiscount));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.yearlyView).findViewById(R.id.mostPopular).getVisibility());
        // No store product for three years: the server's text stays.
        assertEquals("$89.99", text(R.id.threeYearsView, R.id.priceDiscount));
        assertEquals(View.GONE, activity.findViewById(R.id.oneTimeView).getVisibility());

        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        // The close item is waited for before being triggered, as the toolbar menu may appear only
        // after setup.
        waitUntil(() -> toolbar.getMenu().findItem(R.id.closeView) != null);
        screenshot(activity, "incentive_offer");
        toolbar.getMenu().performIdentifierAction(R.id.closeView, 0);
        assertTrue(activity.isFinishing());
        // The first close stores a count of 1 over the default of 0.
        assertEquals(1, prefs.getInt("sp_incentive_close_count", 0));
    }

    @Test
    public void aOneTimePlanIsTheOnlyCardShown() throws Exception {
        // No plan node is cleared here, so the server's one-time plan is present and replaces the
        // subscription cards.
        openOffer("offer_regular");
        waitUntil(() -> activity.findViewById(R.id.oneTimeView).getVisibility() == View.VISIBLE);
        assertEquals("Forever", text(R.id.oneTimeView, R.id.planName));
        assertEquals("$149.99", text(R.id.oneTimeView, R.id.priceLarge));
        assertEquals(View.GONE, activity.findViewById(R.id.monthlyView).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.threeYearsView).getVisibility());
        screenshot(activity, "incentive_onetime");
    }
}
