/*
 * Bundles a receiver, one argument and a boolean into one object that can serve as any of five
 * callbacks: billing acknowledgement, product-details results, an RxJava observable source, a
 * Firebase task continuation and an ExoPlayer track-info factory. Each callback method casts the
 * stored receiver and argument to the types it needs. It then forwards them, with the flag and the
 * callback's own parameters, to a static method on the receiver's class. Only subscribe reads
 * kind, and the other callbacks ignore it. A receiver or argument of the wrong type fails with
 * ClassCastException only when that callback fires.
 */
package air.com.musclemotion;

import air.com.musclemotion.common.interfaces.SubscriptionLoadCallback;
import air.com.musclemotion.common.tracking.BasePositiveEventsRealisationsManager;
import air.com.musclemotion.common.tracking.PositiveExperience;
import air.com.musclemotion.entities.DataFromServerPrecacheBase;
import air.com.musclemotion.entities.response.BookResponse;

import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.android.billingclient.api.Purchase;
import com.google.android.exoplayer2.source.TrackGroup;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.internal.ConfigCacheClient;
import com.google.firebase.remoteconfig.internal.ConfigContainer;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.util.List;

/**
 * Shared callback that forwards to a receiver with one argument and a flag;
 * kind selects the branch taken in subscribe.
 */
public final class CallbackAdapter
        implements AcknowledgePurchaseResponseListener, ProductDetailsResponseListener, ObservableOnSubscribe, DefaultTrackSelector.TrackInfo.Factory, SuccessContinuation {

    /**
     * Read only by subscribe: the value 2 routes to the positive-events path, and every other
     * value routes to book precaching.
     */
    public final int kind;
    public final Object receiver;
    public final Object argument;
    public final boolean flag;

    public CallbackAdapter(Object receiver, Object argument, boolean flag, int kind) {
        this.kind = kind;
        this.receiver = receiver;
        this.argument = argument;
        this.flag = flag;
    }

    /**
     * Stores the same four fields as the other constructor, with flag and argument swapped in the
     * parameter list, so a call that passes the boolean second binds here.
     */
    public CallbackAdapter(Object receiver, boolean flag, Object argument, int kind) {
        this.kind = kind;
        this.receiver = receiver;
        this.flag = flag;
        this.argument = argument;
    }

    @Override // com.android.billingclient.api.AcknowledgePurchaseResponseListener
    public final void onAcknowledgePurchaseResponse(BillingResult billingResult) {
        // The argument slot must hold the Purchase being acknowledged and the receiver a
        // GoogleBilling, or the casts throw.
        GoogleBilling.onAcknowledgeResult((GoogleBilling) this.receiver, (Purchase) this.argument, this.flag, billingResult);
    }

    @Override // com.android.billingclient.api.ProductDetailsResponseListener
    public final void onProductDetailsResponse(BillingResult billingResult, List list) {
        // Here the argument slot carries a SubscriptionLoadCallback rather than a purchase; it is
        // passed on together with the raw result and the product list.
        GoogleBilling.onProductDetailsQueried((GoogleBilling) this.receiver, this.flag, (SubscriptionLoadCallback) this.argument, billingResult, list);
    }

    @Override // io.reactivex.ObservableOnSubscribe
    public final void subscribe(ObservableEmitter observableEmitter) {
        switch (this.kind) {
            case 2:
                BasePositiveEventsRealisationsManager.runDailyLaunchesAndPricingWatch((BasePositiveEventsRealisationsManager) this.receiver, (PositiveExperience) this.argument, this.flag, observableEmitter);
                return;
            // Any kind other than 2, including 0 and 1, lands here, so the receiver must then be a
            // DataFromServerPrecacheBase and the argument a BookResponse.
            default:
                DataFromServerPrecacheBase.precacheBookResponse((DataFromServerPrecacheBase) this.receiver, (BookResponse) this.argument, this.flag, observableEmitter);
                return;
        }
    }

    @Override // com.google.android.gms.tasks.SuccessContinuation
    public final Task then(Object voidResult) {
        // The continuation input is cast to Void, so this adapter fits only a task whose result is
        // Void; the stored cache client, flag and container are forwarded with it.
        return ConfigCacheClient.b((ConfigCacheClient) this.receiver, this.flag, (ConfigContainer) this.argument, (Void) voidResult);
    }

    @Override // com.google.android.exoplayer2.trackselection.DefaultTrackSelector.TrackInfo.Factory
    public final List create(int rendererIndex, TrackGroup trackGroup, int[] support) {
        // Passes the renderer index, track group and support array through unchanged, along with
        // the stored selector parameters and flag; the returned list comes straight from the
        // selector's static method.
        return DefaultTrackSelector.h((DefaultTrackSelector) this.receiver, (DefaultTrackSelector.Parameters) this.argument, this.flag, rendererIndex, trackGroup, support);
    }
}
