/*
 * VA and MA each declare syncFinished, and only the model side adds errorSync for a failed sync.
 */
package air.com.musclemotion.interfaces.presenter;

/**
 * Pull to refresh: the view starts it, the model reports how the sync ended.
 */
public interface IPullToRefreshPA extends IBasePA {
    interface VA extends IBasePA.VA {
        void pullToRefresh();

        void syncFinished();
    }

    interface MA extends IBasePA.MA {
        void syncFinished();

        void errorSync();
    }
}
