// Stand-in for Firebase Remote Config (not available here): defaults from the app's XML resource, activated values over them; no backend.
package com.google.firebase.remoteconfig;

import android.content.res.XmlResourceParser;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;

import org.xmlpull.v1.XmlPullParser;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.regex.Pattern;

/**
 * getString/getBoolean/getLong read the activated values, then the defaults set by setDefaultsAsync, then the
 * static defaults ("", false, 0). There is no backend: fetchAndActivate and activate complete at once and only
 * activate what a test published with the stand-in-only {@link #setBackendValuesForTest(Map)}.
 */
public class FirebaseRemoteConfig {
    private static final Pattern TRUE = Pattern.compile("^(1|true|t|yes|y|on)$", Pattern.CASE_INSENSITIVE);
    private static FirebaseRemoteConfig instance;
    private static Map<String, String> backendValues = new HashMap<>();

    private final FirebaseApp app;
    private final Map<String, String> defaults = new HashMap<>();
    private Map<String, String> activated = new HashMap<>();
    private Map<String, String> fetched;
    private final List<ConfigUpdateListener> updateListeners = new CopyOnWriteArrayList<>();

    private FirebaseRemoteConfig(FirebaseApp app) {
        this.app = app;
    }

    /** One instance per default FirebaseApp; throws IllegalStateException while FirebaseApp is not initialized. */
    public static synchronized FirebaseRemoteConfig getInstance() {
        FirebaseApp app = FirebaseApp.getInstance();
        if (instance == null || instance.app != app) instance = new FirebaseRemoteConfig(app);
        return instance;
    }

    /**
     * STAND-IN ONLY, for tests: publishes the values the (absent) backend serves. The next fetchAndActivate
     * activates them; a live instance is told at once through its ConfigUpdateListeners (on the main thread),
     * as a real-time update would, and activate() then applies them.
     */
    public static void setBackendValuesForTest(Map<String, String> values) {
        FirebaseRemoteConfig current;
        synchronized (FirebaseRemoteConfig.class) {
            backendValues = new HashMap<>(values);
            current = instance;
        }
        if (current != null) current.pushRealtimeUpdate();
    }

    public Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
        // The settings are ignored in this stub and the task is already complete when returned;
        // Firebase applies them to later fetches.
        return Tasks.forResult(null);
    }

    /** Reads the usual {@code <defaultsMap><entry><key/><value/></entry></defaultsMap>} XML resource. */
    public Task<Void> setDefaultsAsync(int xmlResId) {
        Map<String, String> parsed = new HashMap<>();
        try (XmlResourceParser parser = app.getApplicationContext().getResources().getXml(xmlResId)) {
            String key = null, value = null, text = null;
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event == XmlPullParser.START_TAG) {
                    text = null;
                } else if (event == XmlPullParser.TEXT) {
                    text = parser.getText();
                } else if (event == XmlPullParser.END_TAG) {
                    String name = parser.getName();
                    if ("key".equals(name)) key = text == null ? "" : text.trim();
                    else if ("value".equals(name)) value = text == null ? "" : text;
                    else if ("entry".equals(name)) {
                        if (key != null && value != null) parsed.put(key, value);
                        key = null;
                        value = null;
                    }
                    text = null;
                }
            }
        } catch (Exception e) {
            return Tasks.forException(new FirebaseRemoteConfigException("Could not read defaults resource " + xmlResId, e));
        }
        synchronized (this) {
            defaults.clear();
            defaults.putAll(parsed);
        }
        return Tasks.forResult(null);
    }

    /** Result true when values changed on activation, false when there was nothing new. */
    public Task<Boolean> fetchAndActivate() {
        synchronized (this) {
            fetched = backendSnapshot();
        }
        // Completes at once with the values published for tests; Firebase fetches from its backend
        // and completes the task later.
        return activate();
    }

    public synchronized Task<Boolean> activate() {
        if (fetched == null || fetched.equals(activated)) return Tasks.forResult(false);
        activated = fetched;
        return Tasks.forResult(true);
    }

    public ConfigUpdateListenerRegistration addOnConfigUpdateListener(ConfigUpdateListener listener) {
        updateListeners.add(listener);
        return () -> updateListeners.remove(listener);
    }

    public String getString(String key) {
        String value = lookup(key);
        return value == null ? "" : value;
    }

    public boolean getBoolean(String key) {
        String value = lookup(key);
        // An activated value that does not look true gives false here without consulting the
        // defaults; Firebase also checks for a false-like value and, when neither matches, falls
        // back to the default.
        return value != null && TRUE.matcher(value.trim()).matches();
    }

    public long getLong(String key) {
        String value = lookup(key);
        if (value == null) return 0L;
        try {
            return Long.parseLong(value.trim());
        } catch (NumberFormatException e) {
            // An activated value that is not a number gives 0 here; Firebase then tries the
            // default value before falling back to 0.
            return 0L;
        }
    }

    private synchronized String lookup(String key) {
        String value = activated.get(key);
        return value != null ? value : defaults.get(key);
    }

    private static synchronized Map<String, String> backendSnapshot() {
        return new HashMap<>(backendValues);
    }

    private void pushRealtimeUpdate() {
        Set<String> changed = new HashSet<>();
        synchronized (this) {
            Map<String, String> latest = backendSnapshot();
            for (String key : latest.keySet()) if (!latest.get(key).equals(activated.get(key))) changed.add(key);
            for (String key : activated.keySet()) if (!latest.containsKey(key)) changed.add(key);
            fetched = latest;
        }
        if (changed.isEmpty()) return;
        List<ConfigUpdateListener> listeners = new ArrayList<>(updateListeners);
        new Handler(Looper.getMainLooper()).post(() -> {
            for (ConfigUpdateListener listener : listeners) listener.onUpdate(new ConfigUpdate(changed));
        });
    }
}
