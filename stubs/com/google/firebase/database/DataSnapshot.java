// Stand-in for Firebase Realtime Database's DataSnapshot (not available here): a read-only view of a JSON subtree.
package com.google.firebase.database;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DataSnapshot {
    private static final Gson GSON = new Gson();
    private final String key;
    private final JsonElement json;

    DataSnapshot(String key, JsonElement json) {
        this.key = key;
        this.json = json == null ? JsonNull.INSTANCE : json;
    }

    public String getKey() {
        return key;
    }

    public boolean exists() {
        return !json.isJsonNull();
    }

    /** Slash-separated path below this snapshot; a missing location gives a snapshot that does not exist. */
    public DataSnapshot child(String path) {
        JsonElement node = json;
        String name = key;
        // Any text is taken as a key here, whereas Firebase throws DatabaseException for a path
        // containing '.', '#', '$', '[' or ']'.
        for (String segment : path.split("/+")) {
            if (segment.isEmpty()) continue;
            name = segment;
            node = childOf(node, segment);
        }
        return new DataSnapshot(name, node);
    }

    public Iterable<DataSnapshot> getChildren() {
        List<DataSnapshot> children = new ArrayList<>();
        if (json.isJsonObject()) {
            // Children come in the order of the fetched JSON text; Firebase itself returns them
            // sorted, by key when no priorities are set.
            for (Map.Entry<String, JsonElement> e : json.getAsJsonObject().entrySet())
                if (!e.getValue().isJsonNull()) children.add(new DataSnapshot(e.getKey(), e.getValue()));
        } else if (json.isJsonArray()) {
            JsonArray array = json.getAsJsonArray();
            for (int i = 0; i < array.size(); i++)
                if (!array.get(i).isJsonNull()) children.add(new DataSnapshot(String.valueOf(i), array.get(i)));
        }
        return children;
    }

    /** Map, List, String, Boolean, Long or Double, as the JSON holds; null when absent. */
    public Object getValue() {
        return toJava(json);
    }

    /** Maps the JSON subtree to the class with Gson; null when absent. */
    public <T> T getValue(Class<T> valueType) {
        if (!exists()) return null;
        // Gson sets fields directly, without setters or a no-argument constructor; Firebase maps
        // through public fields and setters and requires a no-argument constructor.
        return GSON.fromJson(json, valueType);
    }

    @Override
    public String toString() {
        return "DataSnapshot { key = " + key + ", value = " + json + " }";
    }

    private static JsonElement childOf(JsonElement node, String segment) {
        if (node.isJsonObject()) {
            JsonElement child = node.getAsJsonObject().get(segment);
            return child == null ? JsonNull.INSTANCE : child;
        }
        if (node.isJsonArray()) {
            try {
                int index = Integer.parseInt(segment);
                JsonArray array = node.getAsJsonArray();
                return index >= 0 && index < array.size() ? array.get(index) : JsonNull.INSTANCE;
            } catch (NumberFormatException e) {
                return JsonNull.INSTANCE;
            }
        }
        return JsonNull.INSTANCE;
    }

    private static Object toJava(JsonElement element) {
        if (element == null || element.isJsonNull()) return null;
        if (element.isJsonObject()) {
            Map<String, Object> map = new HashMap<>();
            for (Map.Entry<String, JsonElement> e : ((JsonObject) element).entrySet())
                if (!e.getValue().isJsonNull()) map.put(e.getKey(), toJava(e.getValue()));
            return map;
        }
        if (element.isJsonArray()) {
            List<Object> list = new ArrayList<>();
            for (JsonElement item : element.getAsJsonArray()) list.add(toJava(item));
            return list;
        }
        JsonPrimitive primitive = element.getAsJsonPrimitive();
        if (primitive.isBoolean()) return primitive.getAsBoolean();
        if (primitive.isNumber()) {
            String text = primitive.getAsString();
            if (text.contains(".") || text.contains("e") || text.contains("E")) return primitive.getAsDouble();
            try {
                return Long.parseLong(text);
            } catch (NumberFormatException e) {
                return primitive.getAsDouble();
            }
        }
        return primitive.getAsString();
    }
}
