/*
 * Adds the model's report of a successful logout to the pull-to-refresh reports.
 */
package air.com.musclemotion.interfaces.presenter;

/**
 * Presenter of a screen that can log the user out.
 */
public interface IDrawerBasePA extends IPullToRefreshPA {
    interface MA extends IPullToRefreshPA.MA {
        void onSuccessLogout();
    }
}
