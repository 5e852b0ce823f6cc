/*
 * Resolves the server base URL from the "sp_server" preference and builds Firebase database
 * addresses under it. getServerUrl is the only place the choice is made, so createFirebaseUrl and
 * the payment page address pick up a changed setting on their next call.
 */
package air.com.musclemotion.network;

import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

/**
 * Server addresses. The server is a setting: "sp_server" holds the base URL that the user chose,
 * and the default applies while it is unset.
 */
public final class NetworkConstants {

    private static final String DEFAULT_SERVER_URL = "https://server.example/api/v1/";

    private NetworkConstants() {
    }

    public static String getDefaultServerUrl() {
        return DEFAULT_SERVER_URL;
    }

    public static String getServerUrl(SharedPreferences preferences) {
        String server = preferences.getString("sp_server", null);
        // A null value (key never written) and an empty value both fall back to the default.
        return TextUtils.isEmpty(server) ? DEFAULT_SERVER_URL : server;
    }

    /**
     * The address of the named Firebase database of the server in use.
     */
    public static String createFirebaseUrl(String name, SharedPreferences preferences) {
        // Plain concatenation, so a stored URL must end with a slash as the default does; for
        // example, name "chat" gives <server>firebase/chat.
        return getServerUrl(preferences) + "firebase/" + name;
    }

    public static DatabaseReference getFirebaseDatabase(String url) {
        // The URL selects the database instance, and the reference returned is its root.
        return FirebaseDatabase.getInstance(url).getReference();
    }
}
