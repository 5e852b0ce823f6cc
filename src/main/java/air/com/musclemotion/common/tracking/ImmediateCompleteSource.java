/*
 * An ObservableSource that ends each subscription at once with onComplete and emits no items or
 * errors, whatever its kind.
 */
package air.com.musclemotion.common.tracking;

import io.reactivex.ObservableSource;
import io.reactivex.Observer;

public final class ImmediateCompleteSource implements ObservableSource {
    public final int kind;

    public ImmediateCompleteSource(int kind) {
        this.kind = kind;
    }

    @Override
    public final void subscribe(Observer observer) {
        // Both branches call onComplete, so the kind has no effect on the outcome.
        switch (this.kind) {
            case 0:
                observer.onComplete();
                return;
            default:
                observer.onComplete();
                return;
        }
    }
}
