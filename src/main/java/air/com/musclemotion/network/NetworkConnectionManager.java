/*
 * An empty singleton with an injectable no-argument constructor; it holds no state and has no
 * methods.
 */
package air.com.musclemotion.network;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Network state for the screens that work offline; the workout screens ask nothing of it.
 */
@Singleton
public class NetworkConnectionManager {
    @Inject
    public NetworkConnectionManager() {
    }
}
