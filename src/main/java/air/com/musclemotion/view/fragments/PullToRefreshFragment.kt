/*
 * Base fragment that connects a SwipeRefreshLayout with id swipeContainer to the presenter's
 * pullToRefresh, and can also listen for "refresh" broadcasts. Subclasses opt in by overriding
 * events: the receiver is registered in onViewCreated and unregistered in onDestroyView. It calls
 * syncFinished when the broadcast's "intent_value" extra matches one of those events.
 */
package air.com.musclemotion.view.fragments

import air.com.musclemotion.App
import air.com.musclemotion.R
import air.com.musclemotion.common.Logger
import air.com.musclemotion.interfaces.presenter.IPullToRefreshPA
import air.com.musclemotion.interfaces.view.IPullRefreshVA
import air.com.musclemotion.utils.Broadcaster
import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.View
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

abstract class PullToRefreshFragment<T : IPullToRefreshPA.VA> : BaseFragment<T>(), IPullRefreshVA {

    /**
     * Null by default, which means no broadcast receiver is registered or unregistered.
     */
    open val events: Array<String>?
        get() = null
    var swipeContainer: SwipeRefreshLayout? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        swipeContainer = view.findViewById(R.id.swipeContainer)
        swipeContainer?.setOnRefreshListener {
            logEventPullToRefresh()
            presenter?.pullToRefresh()
        }
        addSocketListener()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        removeSocketListener()
    }

    override fun updateRefreshView(isUpdating: Boolean) {
        swipeContainer?.isRefreshing = isUpdating
        // Disabling the swipe while refreshing stops a second pull from starting another refresh
        // before the first one ends.
        swipeContainer?.isEnabled = !isUpdating
    }

    open fun logEventPullToRefresh() { /* No @Override realization*/
    }

    /**
     * A helper that subclass overrides of logEventPullToRefresh can call; nothing is logged when
     * the fragment is detached.
     */
    fun logEventPullToRefresh(bundle: Bundle?, screenName: String, classSimpleName: String) {
        activity?.let {
            App.logFirebaseAnalytics(
                "pull_update", bundle, it, screenName, classSimpleName)
        }
    }

    @SuppressLint("UseRequireInsteadOfGet")
    private fun addSocketListener() {
        // Registration and removal are both gated on events, so they stay paired as long as events
        // gives the same null or non-null result both times. context!! throws if the fragment is
        // detached.
        events?.let {
            Broadcaster.registerReceiver(context!!, refreshReceiver, createIntentFilter())
        }
    }

    @SuppressLint("UseRequireInsteadOfGet")
    private fun removeSocketListener() {
        events?.let {
            Broadcaster.unregisterReceiver(context!!, refreshReceiver)
        }
    }

    private fun createIntentFilter(): IntentFilter {
        val filter = IntentFilter()
        filter.addAction("refresh")
        return filter
    }

    private val refreshReceiver : BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            Logger.d("PullToRefreshFragment", "onReceive !!!!!!!!!!!!!!!!!!!")
            val event = intent.getStringExtra("intent_value")
            // A missing extra gives a null event, which cannot match because the array holds
            // non-null strings.
            events?.let { newEvents ->
                if (newEvents.contains(event)) {
                    presenter?.syncFinished()
                }
            }
        }
    }
}
