/*
 * Bundles one target object, one extra argument and one long, so a single instance can be handed
 * to a Realm transaction, a synchronization guard, a listener set or a Task continuation.
 * Whichever interface method gets invoked casts the stored fields to that callback's types and
 * forwards them, with the call's own argument, to one static helper.
 */
package air.com.musclemotion.common;

import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.analytics.DefaultAnalyticsCollector;
import com.google.android.exoplayer2.util.ListenerSet;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;

import io.realm.Realm;

import java.util.HashMap;
import java.util.Map;

/**
 * Holds the captured values of several callbacks; the interface method invoked decides which callback runs.
 */

public final class CapturedArgs implements
        Realm.Transaction,
        SynchronizationGuard.CriticalSection,
        ListenerSet.Event,
        Continuation {

    /**
     * Receiver passed first to every helper; its runtime type must match the callback that is
     * actually invoked, or the cast throws ClassCastException.
     */
    public final Object target;
    public final Object argument;
    public final long value;

    /**
     * General constructor for any of the callback uses; the stored types are not checked until a
     * callback method casts them.
     */
    public CapturedArgs(long value, Object target, Object argument) {
        this.target = target;
        this.argument = argument;
        this.value = value;
    }

    /**
     * Constructor for the Task continuation path, where then casts target back to
     * ConfigFetchHandler and argument to Map.
     */
    public CapturedArgs(ConfigFetchHandler target, long value, HashMap argument) {
        this.target = target;
        this.value = value;
        this.argument = argument;
    }

    @Override
    public final Object execute() {
        return Uploader.f(((Uploader) this.target), ((TransportContext) this.argument), this.value);
    }

    @Override
    public final Object then(Task task) {
        return ConfigFetchHandler.c(((ConfigFetchHandler) this.target), this.value, ((Map) this.argument), task);
    }

    @Override
    public final void invoke(Object listener) {
        DefaultAnalyticsCollector.n0(((AnalyticsListener.EventTime) this.target), this.argument, this.value, ((AnalyticsListener) listener));
    }

    @Override
    public final void execute(Realm realm) {
        DataManager.saveToRealm(((DataManager) this.target), ((String) this.argument), this.value, realm);
    }
}
