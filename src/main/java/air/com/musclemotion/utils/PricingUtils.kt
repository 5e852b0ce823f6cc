/*
 * Formats Play Billing prices, which are given in micro-units, into localized currency strings.
 * The functions produce a pre-discount price, a multiple of a price shown as a saving, and a
 * per-month breakdown. All of them go through getNumberFormatWithCurrency, which uses the device's
 * default locale with the product's currency and rounds to whole units unless more digits are
 * requested.
 */
package air.com.musclemotion.utils

import com.android.billingclient.api.ProductDetails
import java.text.NumberFormat
import java.util.Currency

const val DEFAULT_MAXIMUM_FRACTION_DIGITS: Int = 0
const val DEFAULT_TIMES_SAVED: Int = 2
/**
 * One currency unit equals 1,000,000 micros.
 */
const val CURRENCY_MICRO_UNIT: Float = 1000000F
const val MONTHS_IN_YEAR: Int = 12
const val DEFAULT_DISCOUNT_PERCENT = 25
const val MAX_PERCENT = 100
const val ONE_MONTH: Int = 1

fun ProductDetails.PricingPhase.getFormattedFullPriceAtDiscountPrice(
        discountPercent: Int = DEFAULT_DISCOUNT_PERCENT
): String {
    val currencyCode = priceCurrencyCode
    // Works back to the full price from the discounted one. For example, 7,490,000 micros at 25%
    // gives 7.49 × 100 / 75 ≈ 9.99, which is shown as 10 with zero fraction digits.
    return getNumberFormatWithCurrency(currencyCode).format(priceAmountMicros / CURRENCY_MICRO_UNIT * MAX_PERCENT / (MAX_PERCENT - discountPercent))
}

fun getNumberFormatWithCurrency(
        currencyCode: String,
        maximumFractionDigits: Int = DEFAULT_MAXIMUM_FRACTION_DIGITS
): NumberFormat = NumberFormat.getCurrencyInstance().apply {
    this.maximumFractionDigits = maximumFractionDigits
    this.currency = Currency.getInstance(currencyCode)
}

fun ProductDetails.PricingPhase.getSavingValue(
        timesSaved: Int
): String {
    val currencyCode = priceCurrencyCode
    // For example, 4,990,000 micros with timesSaved 2 gives 9.98, which is shown rounded to 10.
    return getNumberFormatWithCurrency(currencyCode).format(priceAmountMicros / CURRENCY_MICRO_UNIT * timesSaved)
}

fun getSavingValueForOneTimeSubscription(
        pricingPhase: ProductDetails.OneTimePurchaseOfferDetails,
        timesSaved: Int
): String {
    val currencyCode = pricingPhase.priceCurrencyCode
    val priceAmountMicros = pricingPhase.priceAmountMicros
    return getNumberFormatWithCurrency(currencyCode).format(priceAmountMicros / CURRENCY_MICRO_UNIT * timesSaved)
}

fun ProductDetails.PricingPhase.getValueBreakDown(months: Int): String {
    val currencyCode = priceCurrencyCode
    // Uses two fraction digits, so 35,880,000 micros over 12 months shows as 2.99.
    return getNumberFormatWithCurrency(currencyCode, 2).format(priceAmountMicros / CURRENCY_MICRO_UNIT / months)
}
