/*
 * Hands results of an RxJava stream to the static callbacks of
 * PositiveExperienceProvider.ExperienceCallback, together with a weak reference captured at
 * construction, so the consumer holds its referent only weakly.
 */
package air.com.musclemotion.common.tracking;

import io.reactivex.Completable;
import io.reactivex.functions.Consumer;

import java.lang.ref.WeakReference;

public final class WeakProviderConsumer implements Consumer {
    public final int kind;

    public final WeakReference reference;

    public WeakProviderConsumer(WeakReference weakReference, int kind) {
        this.kind = kind;
        this.reference = weakReference;
    }

    @Override
    public final void accept(Object value) {
        // Kind 0 is the success path and takes a Completable; any other kind is the error path and
        // takes a Throwable.
        switch (this.kind) {
            case 0:
                PositiveExperienceProvider.ExperienceCallback.handleCompletable(this.reference, (Completable) value);
                return;
            default:
                PositiveExperienceProvider.ExperienceCallback.handleError(this.reference, (Throwable) value);
                return;
        }
    }
}
