// Stand-in for Firebase Realtime Database's Query (not available here): one-shot reads as REST GET <url>/<path>.json.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class Query {
    private static final ExecutorService IO = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "firebase-database-stand-in");
        t.setDaemon(true);
        return t;
    });

    final FirebaseDatabase database;
    final String path;

    Query(FirebaseDatabase database, String path) {
        this.database = database;
        this.path = path == null ? "" : path.replaceAll("^/+|/+$", "");
    }

    /** GETs the location on a background thread; the listener is called on the main thread. */
    public void addListenerForSingleValueEvent(ValueEventListener listener) {
        String url = restUrl();
        IO.execute(() -> {
            DataSnapshot snapshot = null;
            DatabaseError error = null;
            try {
                // The request sends no auth token, so locations whose rules need a signed-in user
                // answer 401 or 403 and give PERMISSION_DENIED; Firebase's client reads with the
                // user's credentials.
                HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                connection.setConnectTimeout(15000);
                connection.setReadTimeout(30000);
                try {
                    int status = connection.getResponseCode();
                    if (status == HttpURLConnection.HTTP_OK) {
                        JsonElement json = JsonParser.parseString(read(connection.getInputStream()));
                        snapshot = new DataSnapshot(lastSegment(path), json);
                    } else {
                        error = httpError(status, connection.getErrorStream());
                    }
                } finally {
                    connection.disconnect();
                }
            } catch (IOException e) {
                // A failed connection or timeout ends in onCancelled here, while Firebase waits
                // for the connection to come back rather than cancelling a read.
                error = new DatabaseError(DatabaseError.NETWORK_ERROR, "network error: " + e.getMessage(), e);
            } catch (RuntimeException e) {
                error = new DatabaseError(DatabaseError.UNKNOWN_ERROR, "could not read " + url + ": " + e, e);
            }
            DataSnapshot result = snapshot;
            DatabaseError failure = error;
            new Handler(Looper.getMainLooper()).post(() -> {
                if (failure != null) listener.onCancelled(failure);
                else listener.onDataChange(result);
            });
        });
    }

    private String restUrl() {
        StringBuilder url = new StringBuilder(database.baseUrl).append('/');
        if (!path.isEmpty()) {
            String[] segments = path.split("/+");
            for (int i = 0; i < segments.length; i++) {
                if (i > 0) url.append('/');
                url.append(encode(segments[i]));
            }
        }
        url.append(".json");
        if (database.query != null) url.append('?').append(database.query);
        return url.toString();
    }

    private static DatabaseError httpError(int status, InputStream errorStream) {
        String message = "HTTP " + status;
        try {
            if (errorStream != null) {
                JsonElement body = JsonParser.parseString(read(errorStream));
                if (body.isJsonObject() && body.getAsJsonObject().has("error"))
                    message = body.getAsJsonObject().get("error").getAsString();
            }
        } catch (Exception ignored) {
            // keep the status line as the message
        }
        int code = status == 401 || status == 403 ? DatabaseError.PERMISSION_DENIED : DatabaseError.UNKNOWN_ERROR;
        return new DatabaseError(code, message, null);
    }

    private static String read(InputStream in) throws IOException {
        try (InputStream input = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = input.read(buffer)) != -1; ) out.write(buffer, 0, n);
            return out.toString(StandardCharsets.UTF_8.name());
        }
    }

    private static String encode(String segment) {
        try {
            return URLEncoder.encode(segment, "UTF-8").replace("+", "%20");
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    static String lastSegment(String path) {
        if (path.isEmpty()) return null;
        return path.substring(path.lastIndexOf('/') + 1);
    }
}
