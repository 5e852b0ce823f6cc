/*
 * Shows an incentive offer made of a swipeable pager of option screens and a set of plan cards,
 * and starts a payment when a card is tapped. onViewCreated passes the option id to the presenter,
 * and the loaded data comes back through incentiveDataLoaded (monthly, yearly and three-year
 * cards) or incentiveOnetimeDataLoaded (a single one-time card). Both first store the plans on the
 * card views, then run initIAPsProducts so Google Play products are loaded, with one retry, before
 * the pager and click listeners are set up on the UI thread. A tap goes through showPaymentScreen
 * to a guest dialog, a Google Play purchase or a web payment screen, and billing outcomes return
 * through the GoogleBilling handler methods. screenViewed collects the pages seen for the
 * analytics sent on close, purchase and result.
 */
package air.com.musclemotion.view.fragments

import air.com.musclemotion.App
import air.com.musclemotion.GoogleBilling
import air.com.musclemotion.R
import air.com.musclemotion.common.Logger
import air.com.musclemotion.entities.AdjustHelper
import air.com.musclemotion.entities.Option
import air.com.musclemotion.entities.PlanIncentive
import air.com.musclemotion.interfaces.ActionCallback
import air.com.musclemotion.interfaces.presenter.IBasePA
import air.com.musclemotion.interfaces.presenter.IIncentivePA
import air.com.musclemotion.interfaces.view.IIncentiveScreenVA
import air.com.musclemotion.presenter.IncentivePresenter
import air.com.musclemotion.utils.AppAnalyticsEvents
import air.com.musclemotion.utils.AppModernDialogBuilder
import air.com.musclemotion.utils.MixpanelAnalyticsEvents
import air.com.musclemotion.view.activities.BaseActivity
import air.com.musclemotion.view.activities.BuyNowActivity
import air.com.musclemotion.strength.mobile.view.activities.PlansAndWorkoutsActivity
import air.com.musclemotion.view.adapters.OptionsAdapter
import air.com.musclemotion.view.custom.AppCirclePageIndicator
import air.com.musclemotion.view.custom.IncentivePlanView
import air.com.musclemotion.entities.pricing.GoogleBillingProductsModel

import android.annotation.SuppressLint
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.widget.ProgressBar

import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.viewpager2.widget.ViewPager2

/**
 * Serves as the view for IncentivePresenter, receives closeScreen and onResult through its
 * overrides, and is passed to GoogleBilling as the handler for purchase outcomes.
 */
class IncentiveScreenFragment : BaseFragment<IIncentivePA.VA>(),
    IIncentiveScreenVA,
    ActionCallback,
    GoogleBilling.IGoogleBillingHandler
{
    // Set when screen data arrives and published to INCENTIVE_OPTION_ID by onResult; stays null
    // until data has loaded.
    private var optionId: String? = null
    private lateinit var toolbar: Toolbar
    private lateinit var viewpager: ViewPager2
    private lateinit var oneTimeView: IncentivePlanView
    private lateinit var monthlyView: IncentivePlanView
    private lateinit var yearlyView: IncentivePlanView
    private lateinit var threeYearsView: IncentivePlanView
    private lateinit var indicator: AppCirclePageIndicator
    private lateinit var progress: ProgressBar
    // Plan length of the last tapped card ("monthly", "yearly", "3Year" or "onetime"); sent to
    // BuyNowActivity and to the purchase-complete event.
    private var selectedPlanType: String = ""
    // Holds 1-based page numbers, so a revisited page counts once: swiping to pages 0, 1, then 0
    // again leaves {1, 2}, size 2.
    private val screenViewed: MutableSet<Int> = mutableSetOf()

    companion object {

        // Shared by every instance: onCreate clears it and only onResult sets it.
        var INCENTIVE_OPTION_ID: String? = null
        const val OPTION_ID = "option_id"
        val TAG: String = "IncentiveScreenFragment"

        // newInstance always puts OPTION_ID, which onViewCreated needs before it asks the
        // presenter to load the screen data.
        fun newInstance(optionId: String): IncentiveScreenFragment {
            val fragment = IncentiveScreenFragment()
            val bundle = Bundle()
            bundle.putString(OPTION_ID, optionId)
            fragment.arguments = bundle
            return fragment
        }
    }

    // isPlanDiscountEnabled and selectedPlanModel are stored together in showPaymentScreen, on the
    // Google Play path only, and trackProductPurchased reads them after the purchase to pick the
    // Adjust token.
    private var isPlanDiscountEnabled = false
    private var selectedPlanModel: PlanIncentive? = null

    override fun getTagName(): String {
        return TAG
    }

    override fun getLayoutResId(): Int {
        return R.layout.incentive_fragment
    }

    @SuppressLint("UseRequireInsteadOfGet")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        toolbar = view.findViewById(R.id.toolbar)
        viewpager = view.findViewById(R.id.viewpager)
        oneTimeView = view.findViewById(R.id.oneTimeView)
        monthlyView = view.findViewById(R.id.monthlyView)
        yearlyView = view.findViewById(R.id.yearlyView)
        threeYearsView = view.findViewById(R.id.threeYearsView)
        indicator = view.findViewById(R.id.indicator)
        progress = view.findViewById(R.id.progress)
        oneTimeView.visibility = View.GONE
        // With Google Play billing the three-year card stays hidden, although incentiveDataLoaded
        // still binds a plan and listener to it.
        if (App.isNeedToUseGooglePlayBilling()) {
            threeYearsView.setVisibility(View.GONE)
        }
        val arguments: Bundle? = arguments
        // Without OPTION_ID nothing is requested, and the progress bar stays up because only
        // showScreens hides it.
        if (arguments != null && arguments.containsKey(OPTION_ID)) {
            val optionId: String? = arguments.getString(OPTION_ID)
            getPresenter()?.startLoadingScreenData(optionId!!)
        }
        // Installs the toolbar as the support action bar, then hides its title and up arrow.
        val activity: AppCompatActivity? = getActivity() as AppCompatActivity?
        if (activity != null) {
            activity.setSupportActionBar(toolbar)
        }
        val actionBar: ActionBar? = activity?.supportActionBar
        actionBar?.setDisplayShowTitleEnabled(false)
        actionBar?.setDisplayHomeAsUpEnabled(false)

    }

    override fun createPresenter(): IBasePA.VA {
        return IncentivePresenter(this)
    }

    @SuppressLint("UseRequireInsteadOfGet")
    override fun incentiveDataLoaded(
        option: Option,
        monthly: PlanIncentive,
        annual: PlanIncentive,
        threeYears: PlanIncentive
    ) {
        // Plans go onto the views before initIAPsProducts runs, because that method reads
        // monthlyView.plan and yearlyView.plan to choose which product ids to load.
        optionId = option.id
        monthlyView.plan = monthly
        yearlyView.plan = annual
        threeYearsView.plan = threeYears
        // The callback posts its UI work with runOnUiThread so it runs on the main thread
        // whichever thread invokes it; when the fragment has no activity, no listeners are bound.
        initIAPsProducts(option.plan_discount, option) {
            initView(option)
            val activity = activity
            activity?.runOnUiThread {
                monthlyView.setPlanModel(monthly, option.plan_discount)
                monthlyView.setOnClickListener {
                    // With discount on and a discount id present the discount product id is used;
                    // otherwise the regular id is used.
                    val productId = getProductId(monthly, option.plan_discount)
                    AppAnalyticsEvents.BIEvents.oneTimeOfferMonthly_click()
                    val plan = GoogleBillingProductsModel.getPlanByProductId(productId)
                    logIapClick(plan, "monthly")
                    logPurchaseEvent("monthly")
                    showPaymentScreen("monthly", monthly, option.plan_discount)
                }
                yearlyView.setPlanModel(annual, option.plan_discount)
                yearlyView.showMostPopularView()
                yearlyView.setOnClickListener {
                    val productId = getProductId(annual, option.plan_discount)
                    AppAnalyticsEvents.BIEvents.oneTimeOfferYearly_click()
                    val plan = GoogleBillingProductsModel.getPlanByProductId(productId)
                    logIapClick(plan, "yearly")
                    logPurchaseEvent("yearly")
                    showPaymentScreen("yearly", annual, option.plan_discount)
                }
                threeYearsView.setPlanModel(threeYears, option.plan_discount)
                // Unlike the other cards, the three-year card logs the fixed plan name
                // "Individual" instead of looking one up by product id.
                threeYearsView.setOnClickListener {
                    logPurchaseEvent("3Year")
                    logIapClick("Individual", "3Year")
                    showPaymentScreen("3Year", threeYears, option.plan_discount)
                }
            }
        }
    }

    @SuppressLint("UseRequireInsteadOfGet")
    override fun incentiveOnetimeDataLoaded(
        option: Option,
        onetime: PlanIncentive
    ) {
        optionId = option.id
        oneTimeView.plan = onetime
        initIAPsProducts(option.plan_discount, option) {
            initView(option)
            val activity = activity
            activity?.runOnUiThread {
                oneTimeView.visibility = View.VISIBLE
                // The one-time offer replaces the other cards, so all three are hidden.
                listOf(monthlyView, yearlyView, threeYearsView).forEach { it.visibility = View.GONE }
                oneTimeView.setPlanModel(onetime, option.plan_discount)
                oneTimeView.setOnClickListener {
                    logPurchaseEvent("onetime")
                    showPaymentScreen("onetime", onetime, option.plan_discount)
                }
            }
        }
    }

    private fun initView(option: Option) {
        activity?.runOnUiThread { showScreens(option) }
    }

    // Requires option.screens to be non-null. Attaching the indicator after the adapter lets it
    // read the page count.
    private fun showScreens(option: Option) {
        progress.visibility = View.GONE
        viewpager.adapter = OptionsAdapter(requireActivity(), option.screens!!)
        viewpager.registerOnPageChangeCallback(pageChangeListener)
        indicator.setViewPager(viewpager)
    }

    private val pageChangeListener: ViewPager2.OnPageChangeCallback =
        object : ViewPager2.OnPageChangeCallback() {
            // position is zero-based and stored plus one, so position 2 records 3. The screen's
            // image_index_v2 is logged as the viewed item.
            override fun onPageSelected(position: Int) {
                AppAnalyticsEvents.BIEvents.oneTimeOffer_swipe(position)
                screenViewed.add(position + 1)
                val adapter = viewpager.adapter
                if (adapter != null) {
                    val screen = (adapter as OptionsAdapter).screens[position]
                    App.logFirebaseAnalytics("view_item",
                                             "item_id",
                                             screen.image_index_v2.toString(),
                                             activity,
                                             "incentive_screen",
                                             "PositiveExperienceActivity")
                }
            }
        }

    // Sends how many distinct screens were seen before the click, together with the click itself.
    private fun logIapClick(plan: String, planLength: String) {
        MixpanelAnalyticsEvents.setOneTimeOfferScreensViewedCount(screenViewed.size)
        MixpanelAnalyticsEvents.iapClick(plan, planLength, false, false, "", true, "Get it now")
    }

    private fun logPurchaseEvent(planId: String) {
        App.logFirebaseAnalytics("purchase",
                                 "plan_id",
                                 planId,
                                 activity,
                                 "incentive_screen",
                                 "PositiveExperienceActivity")
    }

    @SuppressLint("UseRequireInsteadOfGet")
    private fun showPaymentScreen(planLength: String, planModel: PlanIncentive, isPlanDiscountEnabled: Boolean) {
        selectedPlanType = planLength
        if (App.getApp().isGuest) {
            AppModernDialogBuilder.showGuestPaymentDialog(activity!!, this)
        } else {
            if (App.isNeedToUseGooglePlayBilling()) {
                this.isPlanDiscountEnabled = isPlanDiscountEnabled
                selectedPlanModel = planModel
                @Suppress("LocalVariableName")
                val android_product_id = if (isPlanDiscountEnabled && planModel.android_discount_product_id != null) planModel.android_discount_product_id else planModel.android_product_id
                if (android_product_id != null) {
                    buyIAPProduct(android_product_id)
                }
                else {
                    Logger.d(TAG, "showPaymentScreen android_discount_product_id is NULL")
                }
            }
            else {
                var androidPaymentWebviewPage: String?
                androidPaymentWebviewPage = if (isPlanDiscountEnabled) {
                    if (planModel.android_discount_payment_webview_page != null) {
                        planModel.android_discount_payment_webview_page
                    } else {
                        planModel.android_payment_webview_page
                    }
                } else {
                    planModel.android_payment_webview_page
                }
                // Example: discount on with android_discount_payment_url null falls back to
                // android_payment_url; if that is null too, an exception is sent to Crashlytics
                // and no screen opens.
                val paymentUrl = if (isPlanDiscountEnabled) {
                    if (planModel.android_discount_payment_url != null) {
                        planModel.android_discount_payment_url
                    } else {
                        planModel.android_payment_url
                    }
                } else {
                    planModel.android_payment_url
                }
                if (paymentUrl != null) {
                    launchIntent(
                        BuyNowActivity.prepareIntent(
                            activity!!,
                            paymentUrl,
                            selectedPlanType,
                            false
                        ),
                        false
                    )
                } else {
                    val ex = java.lang.Exception("Problem on IncentiveScreenFragment: android_payment_webview_page == null and android_payment_url == null")
                    App.logToCrashlytics(ex)
                }
            }
        }
    }

    // Sends the list of viewed page numbers and its size; called on close, on purchase and from
    // onResult.
    private fun trackOneTimeOfferEvent() {
        MixpanelAnalyticsEvents.oneTimeOfferView(screenViewed.toList(), screenViewed.size)
    }

    // The analytics calls run before finish() so they still have the activity they log against.
    override fun closeScreen() {
        AppAnalyticsEvents.BIEvents.oldOneTimeOffer_close()
        logCloseClickEvent()
        trackOneTimeOfferEvent()
        activity?.finish()
    }

    // Only logs the code and unlocks the UI, so the user stays on the offer and can tap again.
    override fun onBillingError(errorCode: Int) {
        Logger.d(TAG, "onBillingError errorCode: $errorCode")
        unlockUi()
    }

    // CLEAR_TASK with NEW_TASK starts PlansAndWorkoutsActivity as the only activity in a new task,
    // which removes this screen. The cast requires the host to be a BaseActivity.
    override fun onProductPurchased(productId: String) {
        Logger.d(TAG, "onProductPurchased productID $productId")
        AppAnalyticsEvents.BIEvents.oneTimeOfferIap_complete(selectedPlanType)
        trackProductPurchased(productId)
        unlockUi()
        trackOneTimeOfferEvent()
        val intent = Intent(context, PlansAndWorkoutsActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
        (activity as BaseActivity).launchIntent(intent, true)
    }

    // The purchase flow starts only for a product GoogleBilling reports as available; this
    // fragment is passed as the handler, and the progress bar is shown first.
    private fun buyIAPProduct(productId: String?) {
        if (productId != null) {
            Logger.d(TAG, "buyIAPProduct product id is: $productId")
            if (GoogleBilling.getInstance().isProductAvailableForPurchase(productId, true)) {
                showProgressBar()
                GoogleBilling.getInstance().launchPurchaseFlow(activity, productId, this, true)
            }
            else {
                Logger.d(TAG, "buyIAPProduct->isProductAvailableForPurchase is FALSE")
                unlockUi()
            }
        }
        else {
            Logger.d(TAG, "buyIAPProduct product id is NULL")
        }
    }

    // Facebook receives the language and plan ids. Email is added to the same bundle only
    // afterwards, so only the Firebase event carries it. The Adjust token choice mirrors the
    // product choice in showPaymentScreen; with no stored plan or a null token no Adjust event is
    // sent.
    private fun trackProductPurchased(productID: String) {
        val email = App.getApp().preferences.getString("email", "")
        val language = App.getApp().preferences.getString("sp_language", "")
        val params = Bundle()
        params.putString("language_id", language)
        params.putString("plan_id", productID)
        App.logFacebookAnalytics("subscription_mm_paid", params)
        params.putString("email", email)
        App.logFirebaseAnalyticsEventGeneral("subscription_mm_paid", params)
        selectedPlanModel?.let {
            val restoreEventToken: String? =
                if (isPlanDiscountEnabled && it.android_discount_product_id != null)
                    it.adjust_discount_event_token
                else
                    it.adjust_full_event_token
            restoreEventToken?.let {
                AdjustHelper().onTrackBoughtSubscriptionClick(it)
            }
        }

    }

    fun logCloseClickEvent() {
        @Suppress("DEPRECATION") App.logFirebaseAnalytics("close",
                                                          null,
                                                          this.activity,
                                                          "incentive_screen",
                                                          "PositiveExperienceActivity")
    }

    // Example: planDiscount true and android_discount_product_id "x" returns "x"; planDiscount
    // false returns android_product_id whatever the discount id is.
    private fun getProductId(incentive: PlanIncentive, planDiscount: Boolean): String? {
        return if (planDiscount && incentive.android_discount_product_id != null) incentive.android_discount_product_id else incentive.android_product_id
    }

    // Without Google Play billing the callback runs at once. With it, subscriptions load the
    // monthly and yearly ids, and other IAP types load the one-time id. Unsupported subscriptions
    // also skip straight to the callback.
    private fun initIAPsProducts(isDiscountEnabled: Boolean, option: Option, callback: () -> Unit) {
        Logger.d(TAG, "initIAPsProducts -> isDiscountEnabled: $isDiscountEnabled")
        if (App.isNeedToUseGooglePlayBilling()) {
            if (GoogleBilling.getInstance().isIAPTypeSubscription()) {
                if (GoogleBilling.getInstance().isSubscriptionsSupported()) {
                    val monthlyProductId =
                        if ((isDiscountEnabled && monthlyView.plan.android_discount_product_id != null)) monthlyView.plan.android_discount_product_id else monthlyView.plan.android_product_id
                    val yearlyProductId =
                        if (isDiscountEnabled && yearlyView.plan.android_discount_product_id != null) yearlyView.plan.android_discount_product_id else yearlyView.plan.android_product_id
                    GoogleBilling.getInstance().loadSubscriptionsProducts(
                        monthlyProductId,
                        yearlyProductId,
                        true
                    ) { isSuccess: Boolean ->
                        if (isSuccess) {
                            Logger.d(
                                tagName,
                                "initIAPsProducts -> products successfully loaded. Start init view"
                            )
                            // products successfully loaded
                            callback.invoke()
                        } else {
                            Logger.d(
                                tagName,
                                "initIAPsProducts -> Failed to load products. Retry"
                            )
                            GoogleBilling.getInstance().loadSubscriptionsProducts(
                                monthlyProductId,
                                yearlyProductId,
                                true
                            ) { isReloaded: Boolean ->
                                onSubscriptionProductsReloaded(callback, isReloaded)
                            }
                        }
                    }
                } else {
                    // Here the callback runs before the log line, without any products being
                    // loaded.
                    callback.invoke()
                    Logger.d(
                        TAG,
                        "initIAPsProducts -> isSubscriptionsSupported is FALSE"
                    )
                }
            } else {
                // Uses the same discount rule as getProductId, applied to the one-time card's
                // plan.
                val onetimeProductId =
                    if ((isDiscountEnabled && oneTimeView.plan.android_discount_product_id != null)) oneTimeView.plan.android_discount_product_id else oneTimeView.plan.android_product_id
                GoogleBilling.getInstance().loadOnetimeProducts(
                    onetimeProductId,
                    true
                ) { isSuccess: Boolean ->
                    onOnetimeProductsLoaded(callback, onetimeProductId, isSuccess)
                }
            }
        } else {
            callback.invoke()
        }
    }

    /**
     * Callback is called when subscription products are reloaded.
     *
     * @param callback    callback function
     * @param isInitiated tells whether products are retrieved successfully.
     */
    private fun onSubscriptionProductsReloaded(callback: () -> Unit, isInitiated: Boolean) {
        // Runs the callback even when isInitiated is false, which ends the retry chain after a
        // single reload.
        Logger.d(tagName, "initIAPsProducts -> products reloaded - $isInitiated. Start init view")
        callback.invoke()
    }

    /**
     * Callback is called when onetime products are loaded.
     *
     * @param callback    callback function
     * @param productId onetime product ID
     * @param isSuccess tells whether products are retrieved successfully.
     */
    private fun onOnetimeProductsLoaded(callback: () -> Unit, productId: String?, isSuccess: Boolean) {
        // On failure the same product id is requested once more and the outcome is handed to
        // onOnetimeProductsReloaded.
        if (isSuccess) {
            Logger.d(tagName, "initIAPsProducts -> products successfully loaded. Start init view")
            // products successfully loaded
            callback.invoke()
        } else {
            Logger.d(tagName, "initIAPsProducts -> Failed to load products. Retry")
            GoogleBilling.getInstance().loadOnetimeProducts(productId, true) { isReloaded: Boolean ->
                onOnetimeProductsReloaded(callback, isReloaded)
            }
        }
    }

    /**
     * Callback is called when onetime products are reloaded.
     *
     * @param callback    callback function
     * @param isInitiated tells whether products are retrieved successfully.
     */
    private fun onOnetimeProductsReloaded(callback: () -> Unit, isInitiated: Boolean) {
        // As with subscriptions, the view is shown even if the reload failed.
        Logger.d(tagName, "initIAPsProducts -> products reloaded - $isInitiated. Start init view")
        callback.invoke()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
        // Clearing here stops a value set by an earlier instance from being read while this one is
        // open.
        INCENTIVE_OPTION_ID = null
        // Locks the host activity to portrait.
        activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_incentive, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The presenter sees every menu item, but the return value still comes from super.
        getPresenter()?.onOptionsItemSelected(item)
        return super.onOptionsItemSelected(item)
    }

    override fun onDestroy() {
        super.onDestroy()
        // The handler is removed only when Google Play billing is used, the only case where
        // buyIAPProduct registers it.
        if (App.isNeedToUseGooglePlayBilling()) {
            GoogleBilling.getInstance().removeEventHandler()
        }
    }

    override fun onResult() {
        // Publishes the loaded option id, which is null if no data arrived, and sends the
        // viewed-screens analytics.
        INCENTIVE_OPTION_ID = optionId
        trackOneTimeOfferEvent()
    }
}
