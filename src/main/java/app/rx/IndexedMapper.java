/*
 * Bundles several RxJava Function mappers into one class, with the index fixed at construction
 * choosing which transformation apply performs. Indices 1, 2 and 3 can be chained: an impression
 * list to its seen campaigns, that list to an Observable, and each impression to its campaign id.
 */
package app.rx;

import air.com.musclemotion.bus.RxBus;

import com.google.firebase.inappmessaging.internal.InAppMessageStreamManager;
import com.google.internal.firebase.inappmessaging.v1.CampaignProto;
import com.google.internal.firebase.inappmessaging.v1.sdkserving.CampaignImpression;
import com.google.internal.firebase.inappmessaging.v1.sdkserving.CampaignImpressionList;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.util.List;

public final class IndexedMapper implements Function {
	public final int index;

	public IndexedMapper(int index) {
		this.index = index;
	}

	@Override
	public final Object apply(Object obj) {
		// A wrong input type for the index throws ClassCastException; any index outside 0 to 4
		// takes the default and expects a Throwable.
		switch (index) {
			case 0:
				return RxBus.identity(obj);
			case 1:
				return ((CampaignImpressionList) obj).getAlreadySeenCampaignsList();
			case 2:
				// Wraps the list into an Observable of its items, the shape a flatMap-style
				// operator expects.
				return Observable.fromIterable((List) obj);
			case 3:
				return ((CampaignImpression) obj).getCampaignId();
			case 4:
				return InAppMessageStreamManager.m((CampaignProto.ThickContent) obj);
			default:
				return InAppMessageStreamManager.F((Throwable) obj);
		}
	}
}
