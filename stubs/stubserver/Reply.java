// Stand-in (small replacement) for the app's backend server, used by the tests and the README's start command: one HTTP answer.
package stubserver;

import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;

/** Status, content type (null for none) and body of an answer. */
record Reply(int status, String contentType, byte[] body) {
    static Reply json(Object value) {
        return json(200, value);
    }

    static Reply json(int status, Object value) {
        byte[] body = StubServer.GSON.toJson(value).getBytes(StandardCharsets.UTF_8);
        return new Reply(status, "application/json; charset=utf-8", body);
    }

    /** The error body every failing call answers with: {"message": "..."}. */
    static Reply message(int status, String message) {
        JsonObject body = new JsonObject();
        body.addProperty("message", message);
        return json(status, body);
    }

    static Reply noContent() {
        return new Reply(204, null, new byte[0]);
    }

    static Reply file(String contentType, byte[] data) {
        return new Reply(200, contentType, data);
    }
}
