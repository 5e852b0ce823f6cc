/*
 * A card-style ConstraintLayout that shows one incentive plan. Each constructor inflates the same
 * layout and caches its child views. setPlanModel then resolves a Google Play pricing phase,
 * passing true, for either the discount or the regular product. It shows a struck-through old
 * price with a discount price, or a single large price. Clicks reach the caller only through
 * backgroundView, which forwards them to the listener stored by the overridden setOnClickListener.
 * showMostPopularView adds highlighting on top of a bound card.
 */
package air.com.musclemotion.view.custom

import air.com.musclemotion.GoogleBilling
import air.com.musclemotion.R
import air.com.musclemotion.entities.PlanIncentive
import air.com.musclemotion.utils.getFormattedFullPriceAtDiscountPrice
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Paint
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import java.util.regex.Pattern

class IncentivePlanView : ConstraintLayout {

    /**
     * This field is read at click time by the backgroundView handler, not at registration.
     */
    private var clickListener: OnClickListener? = null

    private val planName: RobotoTextView
    private val billingPeriod: RobotoTextView
    private val priceDiscount: RobotoTextView
    private val oldPrice: RobotoTextView
    private val priceLarge: RobotoTextView
    private val mostPopular: RobotoTextView
    private val backgroundView: View

    /**
     * Reading this before setPlanModel runs throws UninitializedPropertyAccessException.
     */
    lateinit var plan: PlanIncentive

    /**
     * All three constructors repeat the same inflate-and-find steps. A new child view must be
     * looked up in each one, or its val stays unassigned on that path.
     */
    constructor(context: Context) : super(context) {
        // Inflating with attachToRoot true makes the children part of this view, so the
        // findViewById calls below can find them.
        LayoutInflater.from(context).inflate(
            R.layout.incentive_plan_view,
            this, true
        )
        planName = findViewById(R.id.planName)
        billingPeriod = findViewById(R.id.billingPeriod)
        oldPrice = findViewById(R.id.oldPrice)
        priceDiscount = findViewById(R.id.priceDiscount)
        priceLarge = findViewById(R.id.priceLarge)
        mostPopular = findViewById(R.id.mostPopular)
        backgroundView = findViewById(R.id.backgroundView)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        LayoutInflater.from(context).inflate(
            R.layout.incentive_plan_view,
            this, true
        )
        planName = findViewById(R.id.planName)
        billingPeriod = findViewById(R.id.billingPeriod)
        oldPrice = findViewById(R.id.oldPrice)
        priceDiscount = findViewById(R.id.priceDiscount)
        priceLarge = findViewById(R.id.priceLarge)
        mostPopular = findViewById(R.id.mostPopular)
        backgroundView = findViewById(R.id.backgroundView)
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        LayoutInflater.from(context).inflate(
            R.layout.incentive_plan_view,
            this, true
        )
        planName = findViewById(R.id.planName)
        billingPeriod = findViewById(R.id.billingPeriod)
        oldPrice = findViewById(R.id.oldPrice)
        priceDiscount = findViewById(R.id.priceDiscount)
        priceLarge = findViewById(R.id.priceLarge)
        mostPopular = findViewById(R.id.mostPopular)
        backgroundView = findViewById(R.id.backgroundView)
    }

    /**
     * Super is not called, so the listener never goes on the root view itself. It only fires
     * through the backgroundView handler that setPlanModel sets up.
     */
    override fun setOnClickListener(l: OnClickListener?) {
        this.clickListener = l
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    fun setPlanModel(plan: PlanIncentive, isDiscount: Boolean) {
        this.plan = plan
        // The discount product id is used only when isDiscount is true and that id is non-null;
        // otherwise android_product_id is looked up.
        val pricingPhase = GoogleBilling.getInstance().getPricingPhase(
            if (isDiscount && plan.android_discount_product_id != null)
                plan.android_discount_product_id
            else plan.android_product_id,
            true
        )

        planName.text = plan.title
        billingPeriod.text = plan.billing_period

        // The discount layout needs both the flag and a non-null discount_price. Either one
        // missing falls through to the single large price.
        if (isDiscount && plan.discount_price != null) {
            val instead =
                pricingPhase?.getFormattedFullPriceAtDiscountPrice()

            // Matches dollar amounts such as "$9.99", "$9.99 (USD)" or "9$"
            val regex = Pattern.compile("\\$\\d+(\\.\\d+)?(\\s*\\(?USD\\)?)?|\\d+\\$")
            oldPrice.apply {
                visibility = VISIBLE
                text = if (instead != null && plan.discount_instead_price != null) {
                    // Only the matched dollar amount is swapped for the store price. For example,
                    // "Was $19.99 (USD)" with instead "€17.99" becomes "Was €17.99", and the rest
                    // of the text stays the same.
                    regex.matcher(plan.discount_instead_price.toString()).replaceAll(instead)
                } else plan.discount_instead_price

                // The flag is assigned rather than ORed, so any other paint flags on this TextView
                // are cleared.
                paintFlags = Paint.STRIKE_THRU_TEXT_FLAG
            }

            priceDiscount.apply {
                visibility = VISIBLE

                text = if (pricingPhase != null && plan.discount_price != null) {
                    regex.matcher(plan.discount_price.toString())
                        .replaceAll(pricingPhase.formattedPrice)
                } else plan.discount_price
            }

        } else {
            priceLarge.apply {
                visibility = VISIBLE
                // The localized store price is preferred, with the plan's own full_price text as
                // the fallback.
                text = pricingPhase?.formattedPrice ?: plan.full_price
            }
        }

        // The listener is registered here, so taps before the first setPlanModel call are not
        // forwarded. Because the lambda reads clickListener when tapped, the listener may also be
        // set after binding.
        backgroundView.setOnClickListener {
            clickListener?.onClick(it)
        }
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    fun showMostPopularView() {
        mostPopular.visibility = VISIBLE
        // Level 1 changes the look only if the layout's background drawable reacts to level, such
        // as a level-list.
        backgroundView.background.level = 1
        planName.setTextColor(ContextCompat.getColor(context, R.color.plan_yellow))
    }

}
