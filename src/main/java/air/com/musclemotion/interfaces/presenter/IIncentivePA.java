/*
 * The model returns the option id along with the loaded offer, so the presenter can tell which
 * option the answer belongs to.
 */
package air.com.musclemotion.interfaces.presenter;

import air.com.musclemotion.entities.IncentiveScreen;

import android.view.MenuItem;

/**
 * The one-time offer: the view asks for an option's data and reports menu taps; the model answers
 * with the offer (null when it could not be read).
 */
public interface IIncentivePA extends IBasePA {
    interface VA extends IBasePA.VA {
        void startLoadingScreenData(String optionId);

        void onOptionsItemSelected(MenuItem item);

        void onClosePressed();
    }

    interface MA extends IBasePA.MA {
        void incentiveModelLoaded(IncentiveScreen screen, String optionId);
    }
}
