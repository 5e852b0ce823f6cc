/*
 * The final getLayoutResId routes the layout to getLayoutId. After super.onCreate, it makes the
 * toolbar the action bar if there is one, calls setupActionBar and then initView, and hooks the
 * swipe view to logging and the presenter's pullToRefresh. When getEvents is non-null, it
 * registers for the refresh broadcast and calls syncFinished for matching events. The presenter
 * reports progress back through updateRefreshView.
 */
package air.com.musclemotion.view.activities;

import air.com.musclemotion.App;
import air.com.musclemotion.R;
import air.com.musclemotion.interfaces.presenter.IPullToRefreshPA;
import air.com.musclemotion.interfaces.view.IPullRefreshVA;
import air.com.musclemotion.utils.Broadcaster;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.Arrays;

/**
 * A screen that can be pulled to refresh (with a view of id swipeContainer) and that reloads when
 * a sync reports one of its events (the "refresh" broadcast): the activity twin of
 * PullToRefreshFragment. A toolbar of id toolbar becomes the action bar.
 */
public abstract class PullToRefreshActivity<P extends IPullToRefreshPA.VA> extends BaseViewActivity<P> implements IPullRefreshVA {

    @Nullable
    private SwipeRefreshLayout swipeContainer;

    /**
     * Runs for every refresh broadcast but acts only when the intent_value extra names one of
     * getEvents' kinds. Example: with events {"a", "b"}, a broadcast carrying "c" is ignored.
     */
    private final BroadcastReceiver refreshReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String[] events = getEvents();
            // getEvents is read again on each broadcast, and nothing happens while the presenter
            // is null.
            if (events != null && Arrays.asList(events).contains(intent.getStringExtra("intent_value")) && getPresenter() != null) {
                getPresenter().syncFinished();
            }
        }
    };

    @LayoutRes
    public abstract int getLayoutId();

    @Override
    public final int getLayoutResId() {
        return getLayoutId();
    }

    /**
     * Reads the tab the screen opens at, before the presenter is made.
     */
    public void readTabFromIntent() {
    }

    public void setupActionBar(Bundle savedInstanceState) {
    }

    public void initView(Bundle savedInstanceState) {
    }

    /**
     * The content kinds whose sync reloads the screen; null for none.
     */
    @Nullable
    public String[] getEvents() {
        return null;
    }

    public void logEventPullToRefresh() {
    }

    public void logEventPullToRefresh(@Nullable Bundle bundle, String screenName, String classSimpleName) {
        // Logs the pull under "pull_update" with the given screen and class names. The no-argument
        // variant above logs nothing unless a subclass overrides it.
        App.logFirebaseAnalytics("pull_update", bundle, this, screenName, classSimpleName);
    }

    @Override
    public void initExtras(@Nullable Bundle savedInstanceState) {
        super.initExtras(savedInstanceState);
        readTabFromIntent();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Toolbar toolbar = findViewById(R.id.toolbar);
        // A layout without a toolbar leaves the action bar as it is.
        if (toolbar != null) {
            setSupportActionBar(toolbar);
        }
        // setupActionBar runs after the toolbar has become the action bar, and initView runs
        // before the swipe view is looked up.
        setupActionBar(savedInstanceState);
        initView(savedInstanceState);
        swipeContainer = findViewById(R.id.swipeContainer);
        if (swipeContainer != null) {
            swipeContainer.setOnRefreshListener(() -> {
                // The pull is logged before the presenter refreshes, and it is logged even when
                // there is no presenter.
                logEventPullToRefresh();
                if (getPresenter() != null) {
                    getPresenter().pullToRefresh();
                }
            });
        }
        // A screen whose getEvents is null at this point is never registered, even if it returns
        // events later.
        if (getEvents() != null) {
            IntentFilter filter = new IntentFilter();
            filter.addAction("refresh");
            Broadcaster.registerReceiver(this, refreshReceiver, filter);
        }
    }

    @Override
    public void updateRefreshView(boolean isUpdating) {
        if (swipeContainer != null) {
            swipeContainer.setRefreshing(isUpdating);
            // No second pull while one refresh runs.
            swipeContainer.setEnabled(!isUpdating);
        }
    }

    @Override
    protected void onDestroy() {
        Broadcaster.unregisterReceiver(this, refreshReceiver);
        super.onDestroy();
    }
}
