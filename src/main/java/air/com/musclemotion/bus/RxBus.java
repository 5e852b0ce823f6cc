/*
 * Process-wide event bus: send pushes any object into one PublishSubject, and register gives each
 * caller a filtered subscription to it.
 */
package air.com.musclemotion.bus;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.subjects.PublishSubject;

public class RxBus {

    private static RxBus instance;
    private final PublishSubject<Object> bus = PublishSubject.create();

    private RxBus() {}

    public static RxBus getInstance() {
        if (instance == null) instance = new RxBus();
        return instance;
    }

    public <T> Disposable register(Class<T> eventType, Consumer<T> next) {
        // The class match is exact, so subclass events are skipped; PublishSubject replays
        // nothing, so events sent before registering are missed; dispose the result to stop
        // delivery.
        return bus
                .filter(event -> event.getClass().equals(eventType))
                .map(object -> (T) object)
                .subscribe(next);
    }

    public void send(Object event) {
        bus.onNext(event);
    }
}
