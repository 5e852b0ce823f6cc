// Stand-in (small replacement) for the app's backend server, used by the tests and the README's start command: start, stop and the route table.
package stubserver;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The app's API under /api/v1/ on 127.0.0.1, with its state in memory. Each instance loads its own
 * copy of the seed in stubs/stubserver/data/ and serves media from stubs/stubserver/files/ (the
 * folder is found from the working directory upwards, or set with -Dstubserver.dir=...).
 * A new endpoint is a handler method in {@link Api} plus one line in {@link #addRoutes}.
 */
public final class StubServer {
    static final String PREFIX = "/api/v1/";
    static final Gson GSON = new GsonBuilder()
            .setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
            .serializeNulls()
            .create();

    interface Handler {
        Reply handle(Request request) throws IOException;
    }

    /** A path ending in "*" matches every path that starts with the part before it. */
    private record Route(String method, String path, Handler handler) {
        boolean matches(String requestPath) {
            return path.endsWith("*")
                    ? requestPath.startsWith(path.substring(0, path.length() - 1))
                    : requestPath.equals(path);
        }
    }

    private final HttpServer http;
    private final ExecutorService executor;
    private final String baseUrl;
    private final Store store;
    private final List<Route> routes = new ArrayList<>();

    private StubServer(HttpServer http, Path home) throws IOException {
        this.http = http;
        this.baseUrl = "http://127.0.0.1:" + http.getAddress().getPort() + PREFIX;
        this.store = Store.load(home.resolve("data"), baseUrl);
        this.executor = Executors.newCachedThreadPool(runnable -> {
            Thread thread = new Thread(runnable, "stubserver");
            thread.setDaemon(true);
            return thread;
        });
        addRoutes(new Api(store, baseUrl, home.resolve("files")));
    }

    private void addRoutes(Api api) {
        route("POST", "auth/login", api::login);
        route("POST", "auth/google", api::googleLogin);
        route("POST", "auth/facebook", api::facebookLogin);
        route("POST", "auth/logout", api::logout);
        route("POST", "auth/reset_password", api::resetPassword);
        route("POST", "auth/new_password", api::newPassword);
        route("GET", "users/exists", api::userExists);
        route("GET", "users/current", api::currentUser);
        route("PUT", "users/current", api::updateCurrentUser);
        route("DELETE", "users/current", api::deleteCurrentUser);
        route("POST", "users/current/purchase", api::purchase);
        route("GET", "trainee/plans", api::plans);
        route("GET", "trainee/workouts", api::workouts);
        route("GET", "sync", api::sync);
        route("GET", "exercises/*", api::exercise);
        route("GET", "muscles", api::muscles);
        route("GET", "muscular/submuscles", api::subMuscles);
        route("GET", "muscular/submuscles/*", api::subMuscle);
        route("GET", "search/items", api::searchItems);
        route("GET", "favorites/chapters", api::favoriteChapters);
        route("GET", "favorites", api::favorites);
        route("POST", "favorites", api::addFavorite);
        route("DELETE", "favorites/*", api::removeFavorite);
        route("POST", "files/avatar", api::uploadAvatar);
        route("GET", "files/*", api::file);
        route("GET", "firebase/*", api::firebase);
    }

    private void route(String method, String path, Handler handler) {
        routes.add(new Route(method, path, handler));
    }

    /** Starts a server on 127.0.0.1; port 0 takes any free port. */
    public static StubServer start(int port) {
        HttpServer http;
        try {
            http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        } catch (IOException e) {
            throw new UncheckedIOException("Cannot listen on 127.0.0.1:" + port, e);
        }
        try {
            StubServer server = new StubServer(http, home());
            http.createContext("/", server::handle);
            http.setExecutor(server.executor);
            http.start();
            return server;
        } catch (IOException e) {
            http.stop(0);
            throw new UncheckedIOException("Cannot load the seed", e);
        } catch (RuntimeException e) {
            http.stop(0);
            throw e;
        }
    }

    /** The API root, e.g. "http://127.0.0.1:45678/api/v1/". */
    public String baseUrl() {
        return baseUrl;
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
    }

    /** The 6-digit code the last auth/reset_password made for this email, or null. */
    public String resetCodeFor(String email) {
        synchronized (store) {
            return store.resetCodeFor(email);
        }
    }

    public void setPaid(String email, boolean paid) {
        synchronized (store) {
            store.existingUser(email).paid = paid;
        }
    }

    /** The purchase records users/current/purchase stored for this user, as JSON, oldest first. */
    public List<String> purchasesFor(String email) {
        synchronized (store) {
            return store.existingUser(email).purchases.stream().map(p -> GSON.toJson(p.data())).toList();
        }
    }

    /** Replaces the node at a Realtime Database path such as "ui/incentive_screen/plans/onetime"; null json removes it. */
    public void setFirebaseNode(String path, String json) {
        synchronized (store) {
            store.setFirebaseNode(path, json == null ? null : com.google.gson.JsonParser.parseString(json));
        }
    }

    /** The ids of the user's favorite videos, in the order they were added. */
    public List<String> favoritesFor(String email) {
        synchronized (store) {
            return List.copyOf(store.favoritesOf(store.existingUser(email)));
        }
    }

    public static void main(String[] args) {
        StubServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        Runtime.getRuntime().addShutdownHook(new Thread(server::stop));
        System.out.println(server.baseUrl());
    }

    private static Path home() {
        String dir = System.getProperty("stubserver.dir");
        if (dir != null) {
            return Paths.get(dir).toAbsolutePath().normalize();
        }
        for (Path p = Paths.get("").toAbsolutePath(); p != null; p = p.getParent()) {
            Path candidate = p.resolve("stubs/stubserver");
            if (Files.isDirectory(candidate.resolve("data"))) {
                return candidate;
            }
        }
        throw new IllegalStateException("No stubs/stubserver/data above " + Paths.get("").toAbsolutePath()
                + "; run from the repository or set -Dstubserver.dir");
    }

    private void handle(HttpExchange exchange) {
        try {
            Reply reply;
            try {
                reply = dispatch(new Request(exchange));
            } catch (HttpError e) {
                reply = Reply.message(e.status, e.getMessage());
            } catch (IOException | RuntimeException e) {
                e.printStackTrace();
                reply = Reply.message(500, "Server error: " + e);
            }
            send(exchange, reply);
        } catch (IOException e) {
            // The client went away; nothing to answer.
        } finally {
            exchange.close();
        }
    }

    private Reply dispatch(Request request) throws IOException {
        if (request.path == null) {
            throw new HttpError(404, "Not found");
        }
        boolean pathKnown = false;
        for (Route route : routes) {
            if (route.matches(request.path)) {
                if (route.method.equals(request.method)) {
                    synchronized (store) {
                        return route.handler.handle(request);
                    }
                }
                pathKnown = true;
            }
        }
        throw pathKnown ? new HttpError(405, "Method not allowed") : new HttpError(404, "Not found");
    }

    private static void send(HttpExchange exchange, Reply reply) throws IOException {
        boolean hasBody = reply.body().length > 0 && reply.status() != 204
                && !"HEAD".equalsIgnoreCase(exchange.getRequestMethod());
        if (reply.contentType() != null) {
            exchange.getResponseHeaders().set("Content-Type", reply.contentType());
        }
        exchange.sendResponseHeaders(reply.status(), hasBody ? reply.body().length : -1);
        if (hasBody) {
            exchange.getResponseBody().write(reply.body());
        }
    }
}
