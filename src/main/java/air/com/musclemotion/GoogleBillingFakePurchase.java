/*
 * Holds the product id, purchase time and order id of one purchase in public mutable fields, and
 * toString joins all three into one readable line.
 */
package air.com.musclemotion;

import androidx.annotation.NonNull;

class GoogleBillingFakePurchase {
	public GoogleBillingFakePurchase(String product_id, long purchase_time, String order_id) {
		this.product_id = product_id;
		this.purchase_time = purchase_time;
		this.order_id = order_id;
	}

	public String product_id;
	public long purchase_time;
	public String order_id;

	@NonNull
	@Override
	public String toString() {
		return "product_id: " + this.product_id +
				", purchase_time: " + this.purchase_time +
				", order_id: " + this.order_id;
	}
}
