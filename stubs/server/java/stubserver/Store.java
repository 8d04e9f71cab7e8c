// Part of the stub backend server: the in-memory store, seeded from the seed files that Apis names. SMS codes,
// uploads and payments are kept here where a test can read them.
package stubserver;

import com.google.gson.reflect.TypeToken;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

public class Store {
    /** Tables of rows by name (users, ...), as read from the seed file. */
    public final Map<String, List<Map<String, Object>>> tables = new ConcurrentHashMap<>();
    /** The last code sent to each mobile by api/Login/send_sms. */
    public final Map<String, String> smsCodes = new ConcurrentHashMap<>();
    /** Session tokens handed out at login, by token: the user's id. */
    public final Map<String, String> tokens = new ConcurrentHashMap<>();
    /** Uploaded files by the URL handed back for them. */
    public final Map<String, byte[]> uploads = new ConcurrentHashMap<>();
    private final AtomicInteger ids = new AtomicInteger(1000);

    static Store seeded() {
        Store store = new Store();
        store.reset();
        return store;
    }

    /** Back to the seed: every table reloaded, codes, sessions and uploads forgotten. */
    public synchronized void reset() {
        tables.clear();
        smsCodes.clear();
        tokens.clear();
        uploads.clear();
        ids.set(1000);
        for (String name : Apis.SEEDS) {
            load(name);
        }
    }

    /** Adds the tables of one seed file (a JSON object of table name: rows) to the store. */
    private void load(String name) {
        try (Reader reader = new InputStreamReader(
                Store.class.getResourceAsStream("/" + name), StandardCharsets.UTF_8)) {
            Map<String, List<Map<String, Object>>> seed = StubServer.GSON.fromJson(reader,
                    new TypeToken<Map<String, List<Map<String, Object>>>>() { }.getType());
            for (Map.Entry<String, List<Map<String, Object>>> e : seed.entrySet()) {
                table(e.getKey()).addAll(e.getValue());
            }
        } catch (Exception e) {
            throw new IllegalStateException(name, e);
        }
    }

    public List<Map<String, Object>> table(String name) {
        return tables.computeIfAbsent(name, k -> new ArrayList<>());
    }

    public String newId() {
        return String.valueOf(ids.incrementAndGet());
    }

    /** The first row of a table whose field equals the value (compared as text), or null. */
    public Map<String, Object> find(String table, String field, Object value) {
        for (Map<String, Object> row : table(table)) {
            if (value != null && text(row.get(field)).equals(text(value))) {
                return row;
            }
        }
        return null;
    }

    public Map<String, Object> userByToken(String token) {
        String id = token == null ? null : tokens.get(token);
        return id == null ? null : find("users", "id", id);
    }

    /** Numbers read from JSON come back as doubles: 7.0 is shown as 7. */
    public static String text(Object value) {
        if (value instanceof Double && (Double) value == Math.rint((Double) value)) {
            return String.valueOf(((Double) value).longValue());
        }
        return value == null ? "" : String.valueOf(value);
    }
}
