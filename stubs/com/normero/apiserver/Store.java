// Stand-in for the app's backend REST server: its in-memory database, seeded from /apiserver/seed.json.
package com.normero.apiserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;
import java.util.function.Predicate;

/**
 * Tables of JSON rows (each a JsonObject), single JSON documents, and uploaded files, all behind
 * one lock. In seed.json a top-level array is a table and a top-level object is a document; other
 * values (comments) are skipped. Rows handed out are copies: change stored rows through
 * {@link #update} or {@link #updateFirst}.
 */
public final class Store {

    /** Table of users: user_id, user_phone, password, ticket and UserInfo's other fields. */
    public static final String USERS = "users";

    /** An uploaded file. */
    public static final class Blob {
        private final byte[] bytes;
        private final String contentType;

        Blob(byte[] bytes, String contentType) {
            this.bytes = bytes;
            this.contentType = contentType;
        }

        public byte[] bytes() {
            return bytes.clone();
        }

        public String contentType() {
            return contentType;
        }
    }

    private final Object lock = new Object();
    private final Map<String, List<JsonObject>> tables = new LinkedHashMap<>();
    private final Map<String, JsonObject> docs = new LinkedHashMap<>();
    private final Map<String, Blob> blobs = new HashMap<>();
    private final Map<String, Long> sequences = new HashMap<>();

    public Store() {
    }

    /** A store filled from JSON text in seed.json's form. */
    public static Store fromJson(String json) {
        Store store = new Store();
        JsonObject root = JsonParser.parseString(json).getAsJsonObject();
        for (Map.Entry<String, JsonElement> e : root.entrySet()) {
            if (e.getValue().isJsonArray()) {
                List<JsonObject> rows = new ArrayList<>();
                for (JsonElement row : e.getValue().getAsJsonArray()) {
                    rows.add(row.getAsJsonObject().deepCopy());
                }
                store.tables.put(e.getKey(), rows);
            } else if (e.getValue().isJsonObject()) {
                store.docs.put(e.getKey(), e.getValue().getAsJsonObject().deepCopy());
            }
        }
        return store;
    }

    /** A store filled from the classpath resource /apiserver/seed.json. */
    public static Store seeded() {
        try (InputStream in = ApiServer.class.getResourceAsStream("/apiserver/seed.json")) {
            if (in == null) {
                throw new IllegalStateException("/apiserver/seed.json is not on the classpath (stubs/resources)");
            }
            return fromJson(ApiServer.utf8(ApiServer.readAll(in)));
        } catch (IOException e) {
            throw new IllegalStateException("cannot read /apiserver/seed.json", e);
        }
    }

    /**
     * Adds an area's seed data (a classpath resource in seed.json's form): its rows are appended
     * to the tables of the same name, its documents added.
     */
    public synchronized void seed(String resource) {
        try (InputStream in = ApiServer.class.getResourceAsStream(resource)) {
            if (in == null) {
                throw new IllegalStateException(resource + " is not on the classpath (stubs/resources)");
            }
            Store area = fromJson(ApiServer.utf8(ApiServer.readAll(in)));
            for (Map.Entry<String, List<JsonObject>> table : area.tables.entrySet()) {
                tables.computeIfAbsent(table.getKey(), k -> new ArrayList<>()).addAll(table.getValue());
            }
            docs.putAll(area.docs);
        } catch (IOException e) {
            throw new IllegalStateException("cannot read " + resource, e);
        }
    }

    // ---- tables ----

    /** Copies of every row of the table, in stored order (an unknown table is empty). */
    public List<JsonObject> all(String table) {
        return where(table, row -> true);
    }

    /** Copies of the rows that pass the test, in stored order. */
    public List<JsonObject> where(String table, Predicate<JsonObject> test) {
        synchronized (lock) {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject row : rows(table)) {
                if (test.test(row)) {
                    out.add(row.deepCopy());
                }
            }
            return out;
        }
    }

    /** A copy of the first row that passes the test, or null. */
    public JsonObject first(String table, Predicate<JsonObject> test) {
        synchronized (lock) {
            for (JsonObject row : rows(table)) {
                if (test.test(row)) {
                    return row.deepCopy();
                }
            }
            return null;
        }
    }

    /** A copy of the first row whose field, read as a string, equals value; or null. */
    public JsonObject findBy(String table, String field, String value) {
        return first(table, eq(field, value));
    }

    public int count(String table, Predicate<JsonObject> test) {
        synchronized (lock) {
            int n = 0;
            for (JsonObject row : rows(table)) {
                if (test.test(row)) {
                    n++;
                }
            }
            return n;
        }
    }

    /**
     * Appends a copy of the row. When idField is not null and the row has no value there, the next
     * number of that table's sequence is written into it (as a string). Returns a copy of the
     * stored row.
     */
    public JsonObject insert(String table, String idField, JsonObject row) {
        synchronized (lock) {
            JsonObject stored = row.deepCopy();
            if (idField != null && str(stored, idField) == null) {
                stored = new JsonObject();
                stored.addProperty(idField, nextId(table, idField));
                for (Map.Entry<String, JsonElement> e : row.entrySet()) {
                    if (!e.getKey().equals(idField)) {
                        stored.add(e.getKey(), e.getValue().deepCopy());
                    }
                }
            }
            rows(table).add(stored);
            return stored.deepCopy();
        }
    }

    /** Runs change on every stored row that passes the test; returns how many. */
    public int update(String table, Predicate<JsonObject> test, Consumer<JsonObject> change) {
        synchronized (lock) {
            int n = 0;
            for (JsonObject row : rows(table)) {
                if (test.test(row)) {
                    change.accept(row);
                    n++;
                }
            }
            return n;
        }
    }

    /** Runs change on the first stored row that passes the test; returns a copy of it, or null. */
    public JsonObject updateFirst(String table, Predicate<JsonObject> test, Consumer<JsonObject> change) {
        synchronized (lock) {
            for (JsonObject row : rows(table)) {
                if (test.test(row)) {
                    change.accept(row);
                    return row.deepCopy();
                }
            }
            return null;
        }
    }

    /** Removes the rows that pass the test; returns how many. */
    public int delete(String table, Predicate<JsonObject> test) {
        synchronized (lock) {
            List<JsonObject> rows = rows(table);
            int before = rows.size();
            rows.removeIf(test);
            return before - rows.size();
        }
    }

    /** The next free number for table.idField: one more than any number used there so far. */
    public String nextId(String table, String idField) {
        synchronized (lock) {
            String key = table + "." + idField;
            long max = sequences.containsKey(key) ? sequences.get(key) : 0;
            for (JsonObject row : rows(table)) {
                try {
                    String v = str(row, idField);
                    if (v != null) {
                        max = Math.max(max, Long.parseLong(v));
                    }
                } catch (NumberFormatException ignored) {
                    // ids that are not numbers take no part in the sequence
                }
            }
            sequences.put(key, max + 1);
            return String.valueOf(max + 1);
        }
    }

    private List<JsonObject> rows(String table) {
        return tables.computeIfAbsent(table, k -> new ArrayList<>());
    }

    // ---- documents ----

    /** A copy of the named document, or null. */
    public JsonObject doc(String name) {
        synchronized (lock) {
            JsonObject d = docs.get(name);
            return d == null ? null : d.deepCopy();
        }
    }

    public void setDoc(String name, JsonObject doc) {
        synchronized (lock) {
            docs.put(name, doc.deepCopy());
        }
    }

    // ---- files ----

    public void putBlob(String key, byte[] bytes, String contentType) {
        synchronized (lock) {
            blobs.put(key, new Blob(bytes.clone(), contentType));
        }
    }

    public Blob blob(String key) {
        synchronized (lock) {
            return blobs.get(key);
        }
    }

    // ---- row helpers ----

    /** The field as a string (numbers and booleans as their text); null when absent or JSON null. */
    public static String str(JsonObject row, String field) {
        if (row == null) {
            return null;
        }
        JsonElement e = row.get(field);
        if (e == null || e.isJsonNull()) {
            return null;
        }
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    /** The field as a long, or def when absent or not a number. */
    public static long num(JsonObject row, String field, long def) {
        String s = str(row, field);
        if (s == null || s.isEmpty()) {
            return def;
        }
        try {
            return Long.parseLong(s);
        } catch (NumberFormatException e) {
            try {
                return (long) Double.parseDouble(s);
            } catch (NumberFormatException e2) {
                return def;
            }
        }
    }

    /** Test: the field, read as a string, equals value. */
    public static Predicate<JsonObject> eq(String field, String value) {
        return row -> value != null && value.equals(str(row, field));
    }

    /** A copy of the row without the named fields (e.g. password, ticket before answering). */
    public static JsonObject without(JsonObject row, String... fields) {
        JsonObject copy = row.deepCopy();
        for (String f : fields) {
            copy.remove(f);
        }
        return copy;
    }

    /**
     * One page of a list: page counts from 1 (the app's lists ask for page 1 first); a page below
     * 1 is page 1, a size below 1 is 10. A page past the end is empty.
     */
    public static <T> List<T> page(List<T> list, int page, int size) {
        if (page < 1) {
            page = 1;
        }
        if (size < 1) {
            size = 10;
        }
        long from = (long) (page - 1) * size;
        if (from >= list.size()) {
            return new ArrayList<>();
        }
        int to = (int) Math.min(list.size(), from + size);
        return new ArrayList<>(list.subList((int) from, to));
    }
}
