// Stand-in (small replacement) for the app's backend server, used by the tests and the README's start command: a parsed request.
package stubserver;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Method, path below /api/v1/ (null when outside it), query, and the body read as a form
 * (application/x-www-form-urlencoded) or as parts (multipart/form-data).
 */
final class Request {
    record Part(String name, String fileName, String contentType, byte[] data) {
    }

    private static final Pattern BOUNDARY = Pattern.compile("boundary=(?:\"([^\"]+)\"|([^;\\s]+))");
    private static final Pattern PART_NAME = Pattern.compile("(?:^|;)\\s*name=\"([^\"]*)\"");
    private static final Pattern PART_FILE_NAME = Pattern.compile("filename=\"([^\"]*)\"");
    private static final byte[] HEADER_END = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);

    final String method;
    final String path;
    private final String authorization;
    private final Map<String, String> query;
    private final Map<String, String> form;
    private final Map<String, Part> parts;

    Request(HttpExchange exchange) throws IOException {
        method = exchange.getRequestMethod().toUpperCase(Locale.ROOT);
        String fullPath = exchange.getRequestURI().getPath();
        path = fullPath.startsWith(StubServer.PREFIX) ? stripSlash(fullPath.substring(StubServer.PREFIX.length())) : null;
        authorization = exchange.getRequestHeaders().getFirst("Authorization");
        query = parseUrlEncoded(exchange.getRequestURI().getRawQuery());
        byte[] body = exchange.getRequestBody().readAllBytes();
        String contentType = exchange.getRequestHeaders().getFirst("Content-Type");
        String type = contentType == null ? "" : contentType.toLowerCase(Locale.ROOT);
        form = type.startsWith("application/x-www-form-urlencoded")
                ? parseUrlEncoded(new String(body, StandardCharsets.UTF_8)) : Map.of();
        parts = type.startsWith("multipart/form-data") ? parseMultipart(body, boundary(contentType)) : Map.of();
    }

    String query(String name) {
        return query.get(name);
    }

    String form(String name) {
        return form.get(name);
    }

    boolean hasForm(String name) {
        return form.containsKey(name);
    }

    Part part(String name) {
        return parts.get(name);
    }

    /** The token of an "Authorization: Bearer <token>" header, or null. */
    String bearerToken() {
        if (authorization == null || !authorization.regionMatches(true, 0, "Bearer ", 0, 7)) {
            return null;
        }
        return authorization.substring(7).trim();
    }

    private static String stripSlash(String path) {
        return path.endsWith("/") ? path.substring(0, path.length() - 1) : path;
    }

    private static Map<String, String> parseUrlEncoded(String text) {
        Map<String, String> values = new HashMap<>();
        if (text == null || text.isEmpty()) {
            return values;
        }
        try {
            for (String pair : text.split("&")) {
                int eq = pair.indexOf('=');
                String name = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
                String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
                values.putIfAbsent(name, value);
            }
        } catch (IllegalArgumentException e) {
            throw new HttpError(400, "Malformed query or form: " + e.getMessage());
        }
        return values;
    }

    private static String boundary(String contentType) {
        Matcher m = BOUNDARY.matcher(contentType);
        if (!m.find()) {
            throw new HttpError(400, "Multipart body without a boundary");
        }
        return m.group(1) != null ? m.group(1) : m.group(2);
    }

    /** Splits the body at "--boundary" lines; each part is headers, a blank line, then its data. */
    private static Map<String, Part> parseMultipart(byte[] body, String boundary) {
        Map<String, Part> parts = new HashMap<>();
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int at = indexOf(body, delimiter, 0);
        while (at >= 0) {
            int start = at + delimiter.length + 2; // past the delimiter and its CRLF (or the closing "--")
            int next = indexOf(body, delimiter, start);
            int headerEnd = indexOf(body, HEADER_END, start);
            if (next < 0 || headerEnd < 0 || headerEnd + 4 > next - 2) {
                break;
            }
            String headers = new String(body, start, headerEnd - start, StandardCharsets.UTF_8);
            byte[] data = Arrays.copyOfRange(body, headerEnd + 4, next - 2); // the CRLF before "--" is not data
            Part part = new Part(find(PART_NAME, headers), find(PART_FILE_NAME, headers), header(headers, "Content-Type"), data);
            if (part.name() != null) {
                parts.putIfAbsent(part.name(), part);
            }
            at = next;
        }
        return parts;
    }

    private static String find(Pattern pattern, String text) {
        Matcher m = pattern.matcher(text);
        return m.find() ? m.group(1) : null;
    }

    private static String header(String headers, String name) {
        for (String line : headers.split("\r\n")) {
            int colon = line.indexOf(':');
            if (colon > 0 && line.substring(0, colon).trim().equalsIgnoreCase(name)) {
                return line.substring(colon + 1).trim();
            }
        }
        return null;
    }

    private static int indexOf(byte[] data, byte[] target, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= data.length - target.length; i++) {
            for (int j = 0; j < target.length; j++) {
                if (data[i + j] != target[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }
}
