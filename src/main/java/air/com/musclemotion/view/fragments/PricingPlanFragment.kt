/*
 * Shows a pricing plan screen and sends a purchase either through Google Play Billing or to the
 * BuyNowActivity checkout, chosen by App.isNeedToUseGooglePlayBilling(). In billing mode,
 * onViewCreated shows a progress bar and loads the store products named in the pricing model,
 * retrying once on failure, and updateUi then hides the progress and unlocks the UI on the main
 * thread. A purchase passes this fragment to the billing launch as the handler, so the result
 * comes back through onProductPurchased or onBillingError. onDestroy removes the billing event
 * handler. The bottom banner URL is kept in a field for the banner click listener to open later.
 */
package air.com.musclemotion.view.fragments

import air.com.musclemotion.App
import air.com.musclemotion.GoogleBilling
import air.com.musclemotion.common.Logger
import air.com.musclemotion.entities.AdjustHelper
import air.com.musclemotion.entities.PlanType
import air.com.musclemotion.entities.pricing.FeatureModel
import air.com.musclemotion.entities.pricing.TariffListItemModel
import air.com.musclemotion.interfaces.view.IPaymentVA
import air.com.musclemotion.utils.AppModernDialogBuilder
import air.com.musclemotion.view.activities.BaseActivity
import air.com.musclemotion.view.activities.BuyNowActivity
import air.com.musclemotion.strength.mobile.view.activities.PlansAndWorkoutsActivity
import air.com.musclemotion.view.adapters.PricingPlanFeaturesAdapter
import air.com.musclemotion.view.custom.PlansTypeSelectorView
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View

open class PricingPlanFragment : BasePricingPlanFragment<IPaymentVA>(),
    GoogleBilling.IGoogleBillingHandler {

    override fun getTagName(): String = PricingPlanFragment::class.java.simpleName

    private var url: String? = null
    /**
     * Read once when the fragment is constructed; it decides whether the yearly product loaded is
     * the free-trial ID or the plain one.
     */
    private val isYearFreeTrialEnabled = GoogleBilling.isYearTrialIsEnabled()

    final override fun createFeaturesAdapter(): PricingPlanFeaturesAdapter =
        PricingPlanFeaturesAdapter()

    final override fun getFeatures(): List<FeatureModel> =
        presenter.pricingModel?.features?.base ?: ArrayList()

    /**
     * Any plan type other than YEARLY, THREE_YEARS or ONETIME, including null, falls back to the
     * monthly tariff. This reads binding.pricingModel, while getFeatures and initIAPsProducts read
     * presenter.pricingModel.
     */
    final override fun getSelectedTariffItem(): TariffListItemModel? {
        val tariffBase = binding.pricingModel?.tariff?.base
        return when (planType) {
            PlanType.YEARLY -> tariffBase?.year
            PlanType.THREE_YEARS -> tariffBase?.threeYear
            PlanType.ONETIME -> tariffBase?.onetime
            else -> tariffBase?.month
        }
    }

    /**
     * Guests only get a dialog, and only while the fragment is attached. In billing mode planId is
     * ignored and the selected tariff's store ID is used. The web path runs only with a context
     * and a non-empty planId, so in that path a null or empty ID does nothing.
     */
    final override fun purchasePlan(planId: String?) {
        if (App.getApp().isGuest) {
            if (activity != null) {
                AppModernDialogBuilder.showGuestPaymentDialog(requireActivity())
            }
        } else {
            val isUsingGooglePlayBilling = App.isNeedToUseGooglePlayBilling()
            if (isUsingGooglePlayBilling) {
                // GooglePlayBilling implementation
                val selectedTariff = selectedTariffItem
                // If the selected tariff or its store ID is null, buyIAPProduct only logs.
                buyIAPProduct(selectedTariff?.android_iap_id)
            } else {
                if (context != null && planId != null && planId.isNotEmpty()) {
                    val planInfo = getPlanInfo()
                    val intent = BuyNowActivity.prepareIntent(context, planId, null, false, planInfo)
                    launchIntent(intent, false)
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The progress bar stays up until updateUi or unlockUi runs from the product loading
        // below.
        showProgressBar()
        initIAPsProducts()
    }

    override fun onDestroy() {
        super.onDestroy()
        if (App.isNeedToUseGooglePlayBilling()) {
            GoogleBilling.getInstance().removeEventHandler()
        }
    }

    override fun onProductPurchased(productId: String) {
        Logger.d(tagName, "onProductPurchased productID: $productId")

        // Analytics is sent before navigating, because the task is cleared right after.
        trackProductPurchased(productId)

        unlockUi()

        // NEW_TASK together with CLEAR_TASK drops the whole back stack, so Back cannot return to
        // the pricing screen after a purchase.
        val intent =
            Intent(context, PlansAndWorkoutsActivity::class.java)
                .apply { flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK }

        (activity as BaseActivity).launchIntent(intent, true)
    }

    override fun onBillingError(errorCode: Int) {
        Logger.d(tagName, "onBillingError errorCode: $errorCode")
        unlockUi()
    }

    /**
     * There are three paths in billing mode: a subscription store with support loads the month and
     * year IDs, a subscription store without support just unlocks the UI, and the one-time case
     * loads the one-time ID. A failed load is retried exactly once, and the retry's callback calls
     * updateUi whatever its result. With a null pricing model nothing is loaded.
     */
    private fun initIAPsProducts() {
        Logger.d(tagName, "initIAPsProducts")
        if (App.isNeedToUseGooglePlayBilling()) {
            if (GoogleBilling.getInstance().isIAPTypeSubscription) {
                if (GoogleBilling.getInstance().isSubscriptionsSupported) {
                    presenter.pricingModel?.let { model ->
                        val monthProductID = model.tariff.base.month.android_iap_id

                        val yearProductID = if (isYearFreeTrialEnabled) {
                            model.tariff.base.year.android_iap_freetrial_id
                        } else {
                            model.tariff.base.year.android_iap_id
                        }

                        GoogleBilling.getInstance().loadSubscriptionsProducts(monthProductID, yearProductID, false) { loaded ->
                            if (loaded) {
                                Logger.d(tagName, "initIAPsProducts -> products successfully loaded. Start init view")
                                updateUi()
                            } else {
                                Logger.d(tagName, "initIAPsProducts -> Failed to load products. Retry")
                                // This is the single retry, and it passes the same IDs as the
                                // first attempt.
                                GoogleBilling.getInstance().loadSubscriptionsProducts(monthProductID, yearProductID, false) { reloaded ->
                                    Logger.d(tagName, "initIAPsProducts -> products reloaded - $reloaded. Start init view")
                                    updateUi()
                                }
                            }
                        }
                    }
                } else {
                    unlockUi()
                    Logger.d(tagName, "initIAPsProducts -> isSubscriptionsSupported is FALSE")
                }
            } else {
                presenter.pricingModel?.let {
                    val onetimeProductId = it.tariff.base.onetime.android_iap_id
                    GoogleBilling.getInstance().loadOnetimeProducts(onetimeProductId, false) { loaded ->
                        if (loaded) {
                            Logger.d(tagName, "initIAPsProducts -> products successfully loaded. Start init view")
                            updateUi()
                        } else {
                            Logger.d(tagName, "initIAPsProducts -> Failed to load products. Retry")
                            GoogleBilling.getInstance().loadOnetimeProducts(onetimeProductId, false) { reloaded ->
                                Logger.d(tagName, "initIAPsProducts -> products reloaded - $reloaded. Start init view")
                                updateUi()
                            }
                        }
                    }
                }
            }
        }
    }

    private fun updateUi() {
        // The view changes are posted to the main thread, whatever thread the billing callback
        // arrives on. requireActivity throws if the fragment is already detached when the callback
        // comes.
        requireActivity().runOnUiThread {
            hideProgressBar()
            // The monthly tariff is bound as the basis for the savings display only when selling
            // subscriptions; in one-time mode it is cleared to null.
            if (GoogleBilling.getInstance().isIAPTypeSubscription) {
                binding.tariffMonthForSavingValue =
                    binding.pricingModel?.tariff?.base?.month
            } else {
                binding.tariffMonthForSavingValue = null
            }
            unlockUi()
        }
    }

    /**
     * A null ID only logs and leaves the UI as it is. A product the store reports as unavailable
     * unlocks the UI without starting a purchase.
     */
    private fun buyIAPProduct(productID: String?) {
        if (productID != null) {
            Logger.d(tagName, "buyIAPProduct product id is: $productID")

            if (GoogleBilling.getInstance().isProductAvailableForPurchase(productID, false)) {
                showProgressBar()

                // Passing this as the handler is how onProductPurchased and onBillingError receive
                // the outcome; the progress bar shown above stays up until one of them calls
                // unlockUi.
                GoogleBilling.getInstance().launchPurchaseFlow(activity, productID, this, false)
            } else {
                Logger.d(tagName, "buyIAPProduct -> isProductAvailableForPurchase is FALSE")
                unlockUi()
            }
        } else {
            Logger.d(tagName, "buyIAPProduct product id is NULL")
        }
    }

    /**
     * The same bundle is reused. The email is added only after the Facebook event is logged, so
     * only the Firebase event carries the email.
     */
    private fun trackProductPurchased(productID: String?) {
        val email = App.getApp().preferences.getString("email", "")
        val lang = App.getApp().preferences.getString("sp_language", "")
        val params = Bundle()
        params.putString("language_id", lang)
        params.putString("plan_id", productID)
        App.logFacebookAnalytics("subscription_mm_paid", params)
        params.putString("email", email)
        App.logFirebaseAnalyticsEventGeneral("subscription_mm_paid", params)
        AdjustHelper().onTrackBoughtSubscriptionClick(planInfo)
    }

    /**
     * Fills the top banner from promo.banner1 and the bottom banner from promo.banner2, then
     * attaches the listener that opens the stored URL.
     */
    private fun initBanners(){
        presenter.pricingModel?.let {
            initBannerTop(it.promo.banner1.title, it.promo.banner1.text, it.promo.banner1.visible)
            initBannerBottom(it.promo.banner2.button_title, it.promo.banner2.text, it.promo.banner2.visible, it.promo.banner2.android_url)
            binding.bannerChangeListener =  bannerGetTheAppChangeListener
        }
    }
    open fun initBannerBottom(textButton: String?, textDescription: String?, bannerBottom: Boolean, url: String) {
        // The URL is kept here because the click listener reads it later, not at bind time.
        this.url = url
        binding.textDescriptionBannerBottom = textDescription
        binding.textButtonBannerBottom = textButton
        binding.bannerBottom = bannerBottom
    }

    open fun initBannerTop(textTittle: String?, textDescription: String?, bannerTittle: Boolean) {
        binding.textDescriptionBannerTop = textDescription
        binding.textTittleBannerTop = textTittle
        binding.bannerWithoutBotton = bannerTittle
    }

    /**
     * Opens the stored URL with ACTION_VIEW; clicks before initBannerBottom has set url do
     * nothing.
     */
    private val bannerGetTheAppChangeListener: PlansTypeSelectorView.BannerGetTheAppChangeListener =
        PlansTypeSelectorView.BannerGetTheAppChangeListener {
            if (url != null) {
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
            }
        }
}
