/*
 * Data-binding adapters that fill TextViews with pricing for a tariff. Each adapter looks up the
 * Google Play pricing phase by the tariff's android_iap_id, passing false. When a phase is found,
 * its values are shown; otherwise the adapter falls back to fields stored on the tariff itself.
 */
package air.com.musclemotion.view.binding_adapters

import air.com.musclemotion.GoogleBilling
import air.com.musclemotion.entities.pricing.GoogleBillingProductsModel
import air.com.musclemotion.entities.pricing.TariffListItemModel
import air.com.musclemotion.utils.getSavingValue
import air.com.musclemotion.utils.getValueBreakDown
import android.widget.TextView
import androidx.databinding.BindingAdapter

@BindingAdapter("costValue")
fun setCostValue(textView: TextView, tariffListItem: TariffListItemModel) {
    val pricingPhase = GoogleBilling.getInstance().getPricingPhase(tariffListItem.android_iap_id, false)
    // With no pricing phase, a dollar sign is prefixed to showValuePrice(), so the fallback always
    // reads as a dollar amount.
    textView.text = pricingPhase?.formattedPrice ?: ("\$" + tariffListItem.showValuePrice())
}

@BindingAdapter("currencyCode")
fun setCurrencyCode(textView: TextView, tariffListItem: TariffListItemModel) {
    // Without a pricing phase the code falls back to the lowercase literal "usd".
    textView.text = GoogleBilling.getInstance().getPricingPhase(tariffListItem.android_iap_id, false)?.priceCurrencyCode ?: "usd"
}

@BindingAdapter("savingValue")
fun setSavingValue(textView: TextView, model: TariffListItemModel?) {
    // A null model and a missing pricing phase both end in empty text, which clears any earlier
    // value.
    textView.text =
        model?.let { GoogleBilling.getInstance().getPricingPhase(it.android_iap_id, false) }?.getSavingValue(12)
            ?: ""
}

@BindingAdapter("valueBreakdown")
fun setValueBreakDown(textView: TextView, tariffListItem: TariffListItemModel) {
    GoogleBilling.getInstance().getPricingPhase(tariffListItem.android_iap_id, false)?.also {
        // If a phase exists but the id matches neither check, the text is left as it was. This is
        // because also returns the non-null phase, so the run fallback below is skipped.
        when {
            // The month check runs first, so an id that matches both month and year takes this
            // branch.
            GoogleBillingProductsModel.isContainMonth(tariffListItem.android_iap_id) -> {
                textView.text = "(${it.getValueBreakDown(1)}/month)"
            }
            // Yearly products pass 12 instead of 1, but the suffix is still "/month".
            GoogleBillingProductsModel.isContainYear(tariffListItem.android_iap_id) -> {
                textView.text = "(${it.getValueBreakDown(12)}/month)"
            }
        }
    } ?: kotlin.run {
        textView.text = tariffListItem.value_breakdown
    }
}
