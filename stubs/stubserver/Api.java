// Stand-in (small replacement) for the app's backend server, used by the tests and the README's start command: the endpoint handlers.
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.InvalidPathException;
import java.nio.file.Path;
import java.util.Base64;
import java.util.Locale;
import java.util.Map;

/** One method per endpoint; paths and methods are in StubServer's route table. */
final class Api {
    private static final String AVATARS = "avatars/";
    private static final Map<String, String> CONTENT_TYPES = Map.of(
            "png", "image/png",
            "jpg", "image/jpeg",
            "jpeg", "image/jpeg",
            "gif", "image/gif",
            "webp", "image/webp",
            "mp4", "video/mp4",
            "json", "application/json",
            "txt", "text/plain; charset=utf-8");

    private final Store store;
    private final String baseUrl;
    private final Path filesDir;

    Api(Store store, String baseUrl, Path filesDir) {
        this.store = store;
        this.baseUrl = baseUrl;
        this.filesDir = filesDir.toAbsolutePath().normalize();
    }

    // Sign-in and sessions

    Reply login(Request req) {
        Store.User user = store.userByEmail(req.form("email"));
        if (user == null || user.password == null || !user.password.equals(req.form("password"))) {
            throw new HttpError(401, "Wrong email or password");
        }
        return Reply.json(loginJson(user));
    }

    Reply googleLogin(Request req) {
        return socialLogin(store.userByGoogleId(req.form("google_id")), req.form("email"), "Google");
    }

    Reply facebookLogin(Request req) {
        return socialLogin(store.userByFacebookId(req.form("facebook_id")), req.form("email"), "Facebook");
    }

    /** Signs in the user with the provider's id, else the one with the email. */
    private Reply socialLogin(Store.User byProviderId, String email, String provider) {
        Store.User user = byProviderId != null ? byProviderId : store.userByEmail(email);
        if (user == null) {
            throw new HttpError(404, "No account for this " + provider + " login");
        }
        return Reply.json(loginJson(user));
    }

    Reply logout(Request req) {
        session(req);
        store.endSession(req.bearerToken());
        return Reply.noContent();
    }

    Reply resetPassword(Request req) {
        Store.User user = store.userByEmail(req.form("email"));
        if (user == null) {
            throw new HttpError(404, "No account with this email");
        }
        store.newResetCode(user);
        return Reply.noContent();
    }

    Reply newPassword(Request req) {
        Store.User user = store.userByEmail(req.form("email"));
        if (user == null || !store.resetCodeMatches(user, req.form("code"))) {
            throw new HttpError(400, "The code is wrong");
        }
        String password = req.form("password");
        if (password == null || password.isEmpty()) {
            throw new HttpError(400, "The password must not be empty");
        }
        user.password = password;
        store.clearResetCode(user);
        return Reply.noContent();
    }

    // The current user

    Reply userExists(Request req) {
        JsonObject body = new JsonObject();
        body.addProperty("exists", store.userByEmail(req.query("email")) != null);
        return Reply.json(body);
    }

    Reply currentUser(Request req) {
        return Reply.json(userJson(session(req)));
    }

    Reply updateCurrentUser(Request req) {
        Store.User user = session(req);
        if (req.hasForm("picture")) {
            user.picture = req.form("picture").isEmpty() ? null : req.form("picture");
        }
        if (req.hasForm("language")) {
            user.language = req.form("language");
        }
        if (req.hasForm("measuring_system")) {
            user.measuringSystem = req.form("measuring_system");
        }
        return Reply.json(userJson(user));
    }

    Reply deleteCurrentUser(Request req) {
        store.deleteUser(session(req));
        JsonObject body = new JsonObject();
        body.addProperty("message", "Your account has been deleted");
        return Reply.json(body);
    }

    Reply purchase(Request req) {
        Store.User user = session(req);
        JsonElement record = null;
        if (req.form("data") != null) {
            try {
                byte[] json = Base64.getDecoder().decode(req.form("data").trim());
                record = JsonParser.parseString(new String(json, StandardCharsets.UTF_8));
            } catch (IllegalArgumentException | JsonParseException e) {
                record = null;
            }
        }
        if (record == null || !record.isJsonObject()) {
            throw new HttpError(400, "The purchase data is not valid");
        }
        user.purchases.add(new Store.Purchase(record, Boolean.parseBoolean(req.form("restored")), Store.nowSeconds()));
        return Reply.noContent();
    }

    // Plans, workouts and sync

    Reply plans(Request req) {
        return Reply.json(store.plansOf(session(req)));
    }

    Reply workouts(Request req) {
        return Reply.json(store.workoutsOf(session(req)));
    }

    Reply sync(Request req) {
        session(req);
        long since;
        try {
            since = req.query("since") == null ? 0 : Long.parseLong(req.query("since"));
        } catch (NumberFormatException e) {
            throw new HttpError(400, "since must be a number of seconds");
        }
        JsonObject body = new JsonObject();
        body.addProperty("last_sync", Store.nowSeconds());
        body.add("updated", StubServer.GSON.toJsonTree(store.changedSince(since)));
        if (store.changedSince(since).contains(Store.ANATOMY_ASSETS)) {
            body.add("assets", store.anatomyAssets());
        }
        return Reply.json(body);
    }

    // Exercises

    /** GET exercises/<id>: one exercise with its videos and muscles. */
    Reply exercise(Request req) {
        JsonObject exercise = store.exercise(req.path.substring("exercises/".length()));
        if (exercise == null) {
            throw new HttpError(404, "No such exercise");
        }
        return Reply.json(exercise);
    }

    Reply muscles(Request req) {
        return Reply.json(store.muscles());
    }

    // Anatomy: sub-muscles, the search index and the favorites

    /** GET muscular/submuscles: every muscle with the server's time. */
    Reply subMuscles(Request req) {
        JsonObject body = new JsonObject();
        body.addProperty("current_timestamp", Store.nowSeconds());
        body.add("muscle_items", store.muscles());
        return Reply.json(body);
    }

    /** GET muscular/submuscles/<id>: the overview of one muscle. */
    Reply subMuscle(Request req) {
        JsonObject subMuscle = store.subMuscle(req.path.substring("muscular/submuscles/".length()));
        if (subMuscle == null) {
            throw new HttpError(404, "No such muscle");
        }
        return Reply.json(subMuscle);
    }

    Reply searchItems(Request req) {
        return Reply.json(store.searchItems(session(req)));
    }

    Reply favoriteChapters(Request req) {
        session(req);
        return Reply.json(store.favoriteChapters());
    }

    Reply favorites(Request req) {
        return Reply.json(store.favoriteVideos(session(req)));
    }

    /** POST favorites (item_id): adds a video to the user's favorites. */
    Reply addFavorite(Request req) {
        Store.User user = session(req);
        String id = req.form("item_id");
        if (id == null || store.video(id) == null) {
            throw new HttpError(404, "No such video");
        }
        store.favoritesOf(user).add(id);
        return Reply.noContent();
    }

    /** DELETE favorites/<id>: takes a video out of the user's favorites. */
    Reply removeFavorite(Request req) {
        if (!store.favoritesOf(session(req)).remove(req.path.substring("favorites/".length()))) {
            throw new HttpError(404, "Not among the favorites");
        }
        return Reply.noContent();
    }

    // Files

    Reply uploadAvatar(Request req) throws IOException {
        session(req);
        Request.Part image = req.part("image");
        if (image == null || image.data().length == 0) {
            throw new HttpError(400, "No image in the upload");
        }
        String extension = extension(image);
        String contentType = image.contentType() != null ? image.contentType()
                : CONTENT_TYPES.getOrDefault(extension, "application/octet-stream");
        String name = store.saveAvatar(image.data(), extension, contentType);
        JsonObject body = new JsonObject();
        body.addProperty("url", baseUrl + "files/" + AVATARS + name);
        return Reply.json(body);
    }

    /** GET files/<path>: an uploaded avatar, else a file below stubs/stubserver/files/. */
    Reply file(Request req) throws IOException {
        String path = req.path.substring("files/".length());
        if (path.startsWith(AVATARS)) {
            Store.StoredFile avatar = store.avatar(path.substring(AVATARS.length()));
            if (avatar != null) {
                return Reply.file(avatar.contentType(), avatar.data());
            }
        }
        Path file;
        try {
            file = filesDir.resolve(path).normalize();
        } catch (InvalidPathException e) {
            throw new HttpError(404, "File not found");
        }
        if (path.isEmpty() || !file.startsWith(filesDir) || !Files.isRegularFile(file)) {
            throw new HttpError(404, "File not found");
        }
        return Reply.file(CONTENT_TYPES.getOrDefault(extensionOf(file.getFileName().toString()), "application/octet-stream"),
                Files.readAllBytes(file));
    }

    // Firebase Realtime Database

    /** GET firebase/<database>/<path>.json: the node at the path as JSON, null when there is none (the REST API's answer). */
    Reply firebase(Request req) {
        // Query parameters such as shallow, orderBy or limitToFirst are ignored here, so the whole
        // node at the path always comes back, whereas the Firebase Realtime Database REST API
        // shortens or filters its answer by them.
        String path = req.path.substring("firebase/".length());
        if (!path.endsWith(".json")) {
            throw new HttpError(404, "Not found");
        }
        JsonElement node = store.firebaseNode(path.substring(0, path.length() - ".json".length()));
        if (node == null) {
            throw new HttpError(404, "No such database");
        }
        return Reply.json(node);
    }

    // Helpers

    /** The session's user; answers 401 when the Bearer token is missing or unknown. */
    private Store.User session(Request req) {
        Store.User user = store.sessionUser(req.bearerToken());
        if (user == null) {
            throw new HttpError(401, "Missing or invalid token");
        }
        return user;
    }

    private JsonObject loginJson(Store.User user) {
        JsonObject body = userJson(user);
        body.addProperty("token", store.newSession(user));
        return body;
    }

    /** What the app sees of a user: no password and no provider ids; coaches resolved. */
    private JsonObject userJson(Store.User user) {
        JsonObject body = new JsonObject();
        body.addProperty("id", user.id);
        body.addProperty("global_id", user.globalId);
        body.addProperty("name", user.name);
        body.addProperty("email", user.email);
        body.addProperty("picture", user.picture);
        body.addProperty("language", user.language);
        body.addProperty("measuring_system", user.measuringSystem);
        body.addProperty("paid", user.paid);
        body.addProperty("ios_subscription", user.iosSubscription);
        body.addProperty("android_subscription", user.androidSubscription);
        body.addProperty("subscription_id", user.subscriptionId);
        body.addProperty("fs_subscription_id", user.fsSubscriptionId);
        body.addProperty("account_id", user.accountId);
        body.addProperty("fs_account_id", user.fsAccountId);
        body.addProperty("expiry_date", user.expiryDate);
        body.addProperty("playlist", user.playlist);
        body.add("coaches", StubServer.GSON.toJsonTree(store.coachesOf(user)));
        return body;
    }

    /** The upload's extension from its file name, else from its content type. */
    private static String extension(Request.Part part) {
        String fromName = part.fileName() == null ? "" : extensionOf(part.fileName());
        if (fromName.matches("[a-z0-9]{1,5}")) {
            return fromName;
        }
        return CONTENT_TYPES.entrySet().stream()
                .filter(e -> e.getValue().equals(part.contentType()))
                .map(Map.Entry::getKey).sorted().findFirst().orElse("bin");
    }

    private static String extensionOf(String fileName) {
        int dot = fileName.lastIndexOf('.');
        return dot < 0 ? "" : fileName.substring(dot + 1).toLowerCase(Locale.ROOT);
    }
}
