/*
 * Sends one analytics event carrying the two remote-config values that pick the pricing-screen
 * variants, so later events can be split by group. It reads the values as they stand at call time
 * and sends again on every call.
 */
package air.com.musclemotion.utils;

import air.com.musclemotion.App;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reports the remote-config experiments that the user is in to Mixpanel, once the config is
 * activated.
 */
public final class MixpanelExperiments {

    private MixpanelExperiments() {
    }

    public static void checkExperiment() {
        JSONObject properties = new JSONObject();
        try {
            properties.put("oldPricingScreen", FirebaseRemoteConfig.getInstance().getString("oldPricingScreen"));
            properties.put("freeTrialYearly", FirebaseRemoteConfig.getInstance().getString("freeTrialYearly"));
        } catch (JSONException ignored) {
        }
        // Sent even if filling the properties failed, with whatever was put before the failure.
        App.trackMixpanelEvent("Experiment Started", properties);
    }
}
