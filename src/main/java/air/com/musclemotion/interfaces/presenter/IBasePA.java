/*
 * Each presenter interface nests its own VA and MA, extending these two, so view and model each
 * see only their side.
 */
package air.com.musclemotion.interfaces.presenter;

import air.com.musclemotion.common.AppError;

/**
 * VA: what the view calls on its presenter. MA: what the model reports back.
 */
public interface IBasePA {
    interface VA {
        void onViewCreated();

        void onDestroy();
    }

    interface MA {
        void onError(AppError error);
    }
}
