/*
 * Presenter contract whose view side only reports that the bottom sheet was closed; its model side
 * adds nothing.
 */
package air.com.musclemotion.strength.mobile.interfaces.presenter;

import air.com.musclemotion.interfaces.presenter.IBasePA;

public interface IPlansAndWorkoutsPA extends IBasePA {
    interface VA extends IBasePA.VA {
        void onCloseBottomSheetSelected();
    }

    interface MA extends IBasePA.MA {
    }
}
