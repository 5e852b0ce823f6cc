/*
 * Creating an instance fills apiManager from the given component at once.
 */
package air.com.musclemotion.model;

import air.com.musclemotion.di.AppComponent;
import air.com.musclemotion.network.api.AuthApiManager;

import javax.inject.Inject;

/**
 * What DrawerModel takes from the component for logout.
 */
public class DrawerContentInjection {
    @Inject
    public AuthApiManager apiManager;

    public DrawerContentInjection(AppComponent appComponent) {
        // A null component throws here, before the object can be used.
        appComponent.inject(this);
    }
}
