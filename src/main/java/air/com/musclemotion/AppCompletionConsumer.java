/*
 * One RxJava Consumer whose id picks the action: id 0 passes a Retrofit Response to
 * App.forwardCheckPaid, id 1 logs a Throwable, and any other id hands the Throwable to
 * App.handleError.
 */
package air.com.musclemotion;

import air.com.musclemotion.common.Logger;

import io.reactivex.functions.Consumer;

import retrofit2.Response;

public final class AppCompletionConsumer implements Consumer {
    public final int id;
    public final App app;

    public AppCompletionConsumer(App app, int id) {
        this.id = id;
        this.app = app;
    }

    @Override
    public final void accept(Object obj) {
        int i = this.id;
        App app = this.app;
        // Each case casts obj to a different type, so the id must match what the stream emits, or
        // the cast throws ClassCastException.
        switch (i) {
            case 0:
                App.forwardCheckPaid(app, (Response) obj);
                break;
            case 1:
                Throwable th = (Throwable) obj;
                Logger.e("App", "BaseError", th);
                break;
            default:
                App.handleError(app, (Throwable) obj);
                break;
        }
    }
}
