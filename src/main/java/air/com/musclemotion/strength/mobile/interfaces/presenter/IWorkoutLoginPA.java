/*
 * Login presenter in which the view side redeclares serverChanged and the model side adds a
 * dataUpdated callback.
 */
package air.com.musclemotion.strength.mobile.interfaces.presenter;

import air.com.musclemotion.interfaces.presenter.ILoginPA;

public interface IWorkoutLoginPA extends ILoginPA {
    interface VA extends ILoginPA.VA {
        @Override
        void serverChanged();
    }

    interface MA extends ILoginPA.MA {
        void dataUpdated();
    }
}
