// Backend replacement: one in-memory table of one entity kind (rows are JSON objects keyed by id).
package com.mirozo.server;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.function.Predicate;

public class Store {
    public final String key;
    private final LinkedHashMap<Long, JsonObject> rows = new LinkedHashMap<>();
    private long next = 1;

    public Store(String key) {
        this.key = key;
    }

    public synchronized JsonObject add(JsonObject o) {
        long id = next++;
        o.addProperty(key, id);
        rows.put(id, o);
        return o;
    }

    public synchronized JsonObject put(long id, JsonObject o) {
        o.addProperty(key, id);
        rows.put(id, o);
        if (id >= next) next = id + 1;
        return o;
    }

    public synchronized JsonObject get(long id) {
        return rows.get(id);
    }

    public synchronized boolean remove(long id) {
        return rows.remove(id) != null;
    }

    public synchronized int removeIf(Predicate<JsonObject> p) {
        int n = rows.size();
        rows.values().removeIf(p);
        return n - rows.size();
    }

    /** Rows in insertion order. */
    public synchronized List<JsonObject> all() {
        return new ArrayList<>(rows.values());
    }

    /** Matching rows, newest first. */
    public synchronized List<JsonObject> where(Predicate<JsonObject> p) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : rows.values()) if (p.test(o)) out.add(o);
        Collections.reverse(out);
        return out;
    }

    public synchronized JsonObject first(Predicate<JsonObject> p) {
        for (JsonObject o : rows.values()) if (p.test(o)) return o;
        return null;
    }

    public synchronized int count(Predicate<JsonObject> p) {
        int n = 0;
        for (JsonObject o : rows.values()) if (p.test(o)) n++;
        return n;
    }
}
