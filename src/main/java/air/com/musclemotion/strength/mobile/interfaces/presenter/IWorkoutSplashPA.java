/*
 * The model reports whether the user is authorized and when server data has been refreshed; the
 * view side adds nothing.
 */
package air.com.musclemotion.strength.mobile.interfaces.presenter;

import air.com.musclemotion.interfaces.presenter.IBasePA;

public interface IWorkoutSplashPA extends IBasePA {
    interface VA extends IBasePA.VA {
    }

    interface MA extends IBasePA.MA {
        void onLoginChecked(boolean authorized);
        void dataUpdated();
    }
}
