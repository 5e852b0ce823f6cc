// Stand-in (small replacement) for the app's backend server, used by the tests and the README's start command: the in-memory state.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HexFormat;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Users, coaches, plans, workouts, sessions, reset codes and uploaded avatars of one server,
 * loaded from the seed files. Not thread-safe: StubServer serialises all access on this object.
 */
final class Store {
    static final String PLANS = "plans";
    static final String WORKOUTS = "workouts";
    static final String ANATOMY_ASSETS = "muscular/assets";
    static final String SUB_MUSCLES = "muscular/submuscles";
    static final String VIDEO_INDEX = "just_video_index/items";

    private static final Pattern TODAY = Pattern.compile("\\{today(?:([+-])(\\d+))?}");

    private final Map<String, User> users = new LinkedHashMap<>();
    private final Map<String, Coach> coaches = new LinkedHashMap<>();
    private final List<Plan> plans = new ArrayList<>();
    private final Map<String, Workout> workouts = new LinkedHashMap<>();
    private final Map<String, String> sessions = new HashMap<>(); // token -> user id
    private final Map<String, String> resetCodes = new HashMap<>(); // user id -> code
    private final Map<String, StoredFile> avatars = new HashMap<>(); // file name -> upload
    private final Map<String, Long> changedAt = new LinkedHashMap<>(); // PLANS / WORKOUTS -> epoch seconds
    private final Map<String, JsonObject> exercises = new LinkedHashMap<>();
    private JsonArray muscles;
    private final Map<String, JsonElement> firebase = new HashMap<>(); // database name -> its tree
    private final SecureRandom random = new SecureRandom();

    static Store load(Path dataDir, String baseUrl) throws IOException {
        Store store = new Store();
        for (User user : read(dataDir, "users.json", User[].class, baseUrl)) {
            store.users.put(user.id, user);
        }
        for (Coach coach : read(dataDir, "coaches.json", Coach[].class, baseUrl)) {
            store.coaches.put(coach.id, coach);
        }
        store.plans.addAll(Arrays.asList(read(dataDir, "plans.json", Plan[].class, baseUrl)));
        for (Workout workout : read(dataDir, "workouts.json", Workout[].class, baseUrl)) {
            store.workouts.put(workout.id, workout);
        }
        for (JsonObject exercise : read(dataDir, "exercises.json", JsonObject[].class, baseUrl)) {
            store.exercises.put(exercise.get("id").getAsString(), exercise);
        }
        store.muscles = StubServer.GSON.toJsonTree(read(dataDir, "muscles.json", JsonObject[].class, baseUrl)).getAsJsonArray();
        store.firebase.put("ui", JsonParser.parseString(Files.readString(dataDir.resolve("firebase_ui.json")).replace("{base}", baseUrl)));
        store.markChanged(PLANS);
        store.markChanged(WORKOUTS);
        store.loadAnatomy(dataDir, baseUrl);
        return store;
    }

    private static <T> T[] read(Path dir, String name, Class<T[]> type, String baseUrl) throws IOException {
        String text = Files.readString(dir.resolve(name)).replace("{base}", baseUrl);
        return StubServer.GSON.fromJson(fillDates(text), type);
    }

    /** Replaces "{today}", "{today-N}" and "{today+N}" with that date as yyyy-MM-dd. */
    private static String fillDates(String text) {
        LocalDate today = LocalDate.now();
        Matcher m = TODAY.matcher(text);
        return m.replaceAll(match -> {
            long days = match.group(2) == null ? 0 : Long.parseLong(match.group(2));
            return today.plusDays("-".equals(match.group(1)) ? -days : days).toString();
        });
    }

    static long nowSeconds() {
        return System.currentTimeMillis() / 1000;
    }

    // Users

    User userByEmail(String email) {
        return email == null ? null
                : users.values().stream().filter(u -> email.trim().equalsIgnoreCase(u.email)).findFirst().orElse(null);
    }

    User userByGoogleId(String googleId) {
        return googleId == null || googleId.isEmpty() ? null
                : users.values().stream().filter(u -> googleId.equals(u.googleId)).findFirst().orElse(null);
    }

    User userByFacebookId(String facebookId) {
        return facebookId == null || facebookId.isEmpty() ? null
                : users.values().stream().filter(u -> facebookId.equals(u.facebookId)).findFirst().orElse(null);
    }

    /** For the test hooks: the user with this email, or an IllegalArgumentException. */
    User existingUser(String email) {
        User user = userByEmail(email);
        if (user == null) {
            throw new IllegalArgumentException("No user with email " + email);
        }
        return user;
    }

    List<Coach> coachesOf(User user) {
        return user.coachIds.stream().map(coaches::get).filter(Objects::nonNull).toList();
    }

    /** Removes the user with its sessions and reset code. */
    void deleteUser(User user) {
        users.remove(user.id);
        sessions.values().removeIf(user.id::equals);
        resetCodes.remove(user.id);
    }

    // Sessions and password reset

    String newSession(User user) {
        String token = randomHex(24);
        sessions.put(token, user.id);
        return token;
    }

    /** The user of a valid token, or null. */
    User sessionUser(String token) {
        String userId = token == null ? null : sessions.get(token);
        return userId == null ? null : users.get(userId);
    }

    void endSession(String token) {
        sessions.remove(token);
    }

    String newResetCode(User user) {
        String code = String.format("%06d", random.nextInt(1_000_000));
        resetCodes.put(user.id, code);
        return code;
    }

    String resetCodeFor(String email) {
        User user = userByEmail(email);
        return user == null ? null : resetCodes.get(user.id);
    }

    boolean resetCodeMatches(User user, String code) {
        return code != null && code.trim().equals(resetCodes.get(user.id));
    }

    void clearResetCode(User user) {
        resetCodes.remove(user.id);
    }

    // Plans, workouts and sync

    List<Plan> plansOf(User user) {
        return plans.stream()
                .filter(plan -> plan.trainees.stream().anyMatch(t -> user.id.equals(t.traineeId)))
                .toList();
    }

    /** Every workout the user's plan calendars name, once each, in calendar order. */
    List<Workout> workoutsOf(User user) {
        Set<String> ids = new LinkedHashSet<>();
        for (Plan plan : plansOf(user)) {
            for (CalendarDay day : plan.calendar) {
                day.workoutIds.forEach(ref -> ids.add(ref.value));
            }
        }
        return ids.stream().map(workouts::get).filter(Objects::nonNull).toList();
    }

    JsonObject exercise(String id) {
        return exercises.get(id);
    }

    JsonArray muscles() {
        return muscles;
    }

    /** Call after changing plans or workouts, so that sync reports the kind. */
    void markChanged(String kind) {
        changedAt.put(kind, nowSeconds());
    }

    /** The kinds changed after the given epoch second. */
    List<String> changedSince(long since) {
        return changedAt.entrySet().stream().filter(e -> e.getValue() > since).map(Map.Entry::getKey).toList();
    }

    // Firebase Realtime Database

    /** The node at "<database>/<path>" (JsonNull when the path leads nowhere), or null for an unknown database. */
    JsonElement firebaseNode(String path) {
        String[] segments = path.split("/+");
        JsonElement node = firebase.get(segments[0]);
        for (int i = 1; i < segments.length && node != null; i++) {
            if (segments[i].isEmpty()) continue;
            // A segment below a JSON array gives JsonNull in this stub, unlike the Firebase
            // Realtime Database, which keeps arrays as objects keyed "0", "1" and so on and
            // answers a path such as list/0.json with that element.
            node = node.isJsonObject() && node.getAsJsonObject().has(segments[i]) ? node.getAsJsonObject().get(segments[i]) : JsonNull.INSTANCE;
        }
        return node;
    }

    void setFirebaseNode(String path, JsonElement value) {
        String[] segments = path.split("/+");
        JsonObject parent = firebase.get(segments[0]).getAsJsonObject();
        for (int i = 1; i < segments.length - 1; i++) {
            if (!parent.has(segments[i])) parent.add(segments[i], new JsonObject());
            parent = parent.getAsJsonObject(segments[i]);
        }
        if (value == null) parent.remove(segments[segments.length - 1]);
        else parent.add(segments[segments.length - 1], value);
    }

    // Uploaded avatars

    /** Keeps the upload and returns the file name it is served under. */
    String saveAvatar(byte[] data, String extension, String contentType) {
        String name = randomHex(12) + "." + extension;
        avatars.put(name, new StoredFile(contentType, data));
        return name;
    }

    StoredFile avatar(String name) {
        return avatars.get(name);
    }

    private String randomHex(int bytes) {
        byte[] data = new byte[bytes];
        random.nextBytes(data);
        return HexFormat.of().formatHex(data);
    }

    // Anatomy: body parts, sub-muscles, the video index and the favorites of each user

    private JsonArray anatomyAssets;
    private final Map<String, JsonObject> subMuscles = new LinkedHashMap<>();
    private final List<JsonObject> videos = new ArrayList<>();
    private JsonArray favoriteChapters;
    private final Map<String, Set<String>> favorites = new HashMap<>(); // user id -> video ids, in the order added

    private void loadAnatomy(Path dataDir, String baseUrl) throws IOException {
        anatomyAssets = StubServer.GSON.toJsonTree(read(dataDir, "anatomy_assets.json", JsonObject[].class, baseUrl)).getAsJsonArray();
        for (JsonObject subMuscle : read(dataDir, "sub_muscles.json", JsonObject[].class, baseUrl)) {
            subMuscles.put(subMuscle.get("id").getAsString(), subMuscle);
        }
        videos.addAll(Arrays.asList(read(dataDir, "videos.json", JsonObject[].class, baseUrl)));
        JsonObject seed = StubServer.GSON.fromJson(Files.readString(dataDir.resolve("favorites.json")), JsonObject.class);
        favoriteChapters = seed.getAsJsonArray("chapters");
        seed.getAsJsonObject("favorites").entrySet().forEach(entry -> {
            Set<String> ids = new LinkedHashSet<>();
            entry.getValue().getAsJsonArray().forEach(id -> ids.add(id.getAsString()));
            favorites.put(entry.getKey(), ids);
        });
        markChanged(ANATOMY_ASSETS);
        markChanged(SUB_MUSCLES);
        markChanged(VIDEO_INDEX);
    }

    JsonArray anatomyAssets() {
        return anatomyAssets;
    }

    /**
     * The overview of a muscle: its seeded details, else its name with no parts; null when no
     * muscle has the id.
     */
    JsonObject subMuscle(String id) {
        if (subMuscles.containsKey(id)) {
            return subMuscles.get(id);
        }
        for (JsonElement muscle : muscles) {
            if (id.equals(muscle.getAsJsonObject().get("id").getAsString())) {
                JsonObject plain = muscle.getAsJsonObject().deepCopy();
                plain.add("parts", new JsonArray());
                return plain;
            }
        }
        return null;
    }

    /** The search index: every muscle (type 2) and every video, liked ones marked for the user. */
    JsonArray searchItems(User user) {
        JsonArray items = new JsonArray();
        for (JsonElement muscle : muscles) {
            JsonObject item = new JsonObject();
            item.add("id", muscle.getAsJsonObject().get("id"));
            item.add("title", muscle.getAsJsonObject().get("name"));
            item.add("is_paid", muscle.getAsJsonObject().get("is_paid"));
            item.addProperty("search_item_type", 2);
            items.add(item);
        }
        Set<String> liked = favoritesOf(user);
        for (JsonObject video : videos) {
            JsonObject item = video.deepCopy();
            item.addProperty("favorite", liked.contains(video.get("id").getAsString()));
            items.add(item);
        }
        return items;
    }

    JsonArray favoriteChapters() {
        return favoriteChapters;
    }

    /** The user's favorite videos, in the order they were added. */
    List<JsonObject> favoriteVideos(User user) {
        Set<String> liked = favoritesOf(user);
        return liked.stream().map(this::video).filter(Objects::nonNull).toList();
    }

    JsonObject video(String id) {
        return videos.stream().filter(v -> v.get("id").getAsString().equals(id)).findFirst().orElse(null);
    }

    Set<String> favoritesOf(User user) {
        return favorites.computeIfAbsent(user.id, id -> new LinkedHashSet<>());
    }

    // The records, as in the seed files (snake_case keys via StubServer.GSON)

    record StoredFile(String contentType, byte[] data) {
    }

    record Purchase(JsonElement data, boolean restored, long receivedAt) {
    }

    static final class User {
        String id;
        String globalId;
        String name;
        String email;
        String password;
        String picture;
        String language;
        String measuringSystem;
        boolean paid;
        boolean iosSubscription;
        boolean androidSubscription;
        String subscriptionId;
        String fsSubscriptionId;
        String accountId;
        String fsAccountId;
        long expiryDate;
        boolean playlist;
        String googleId;
        String facebookId;
        List<String> coachIds = new ArrayList<>();
        transient List<Purchase> purchases = new ArrayList<>();
    }

    static final class Coach {
        String id;
        String name;
        String picture;
    }

    static final class Plan {
        String id;
        String name;
        String description;
        String type;
        int numberOfWeeks;
        String coachName;
        List<PlanTrainee> trainees = new ArrayList<>();
        List<CalendarDay> calendar = new ArrayList<>();
    }

    static final class PlanTrainee {
        String traineeId;
        String startDate;
    }

    static final class CalendarDay {
        int day;
        List<WorkoutRef> workoutIds = new ArrayList<>();
    }

    /** A workout id as the app's JSON carries it: {"value": "w1"}. */
    static final class WorkoutRef {
        String value;
    }

    static final class Workout {
        String id;
        String name;
        String description;
        List<WorkoutItem> items = new ArrayList<>();
    }

    static final class WorkoutItem {
        String id;
        String type;
        String exerciseId;
        String name;
        String text;
    }
}
