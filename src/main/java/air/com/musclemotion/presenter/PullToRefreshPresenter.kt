/*
 * Base presenter for pull-to-refresh screens. pullToRefresh shows the indicator and asks the model
 * to refresh its cache from the server, and the model answers through syncFinished or errorSync.
 * On success the indicator hides 1000 ms later through mainHandler, and then the
 * syncFinishedSuccessfully hook runs. onDestroy clears pending callbacks so the delayed block
 * never reaches a destroyed view.
 */
package air.com.musclemotion.presenter

import air.com.musclemotion.interfaces.model.IPullToRefreshMA
import air.com.musclemotion.interfaces.presenter.IPullToRefreshPA
import air.com.musclemotion.interfaces.view.IPullRefreshVA

abstract class PullToRefreshPresenter<T: IPullRefreshVA, Y: IPullToRefreshMA>(view: T): BasePresenter<T, Y>(view),
        IPullToRefreshPA.VA,
        IPullToRefreshPA.MA {
    override fun pullToRefresh() {
        getView()?.updateRefreshView(true)
        getModel()?.refreshCacheFromServer()
    }

    /**
     * Clearing the handler first means back-to-back completions hide the indicator once, 1000 ms after the
     * last one.
     */
    override fun syncFinished() {
        mainHandler.removeCallbacksAndMessages(null)
        mainHandler.postDelayed({
            getView()?.updateRefreshView(false)
            syncFinishedSuccessfully()
        }, 1000)
    }

    /**
     * Hook for subclasses, empty by default; it runs on mainHandler just after the indicator
     * hides.
     */
    open fun syncFinishedSuccessfully() {

    }

    override fun errorSync() {
        // Hides the indicator at once but leaves any pending delayed hide queued, so an earlier
        // success callback can still fire.
        getView()?.updateRefreshView(false)
    }

    override fun onDestroy() {
        mainHandler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }
}
