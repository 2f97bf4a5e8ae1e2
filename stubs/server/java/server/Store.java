// Backend replacement for the app's server, which can't be had: the in-memory store, seeded from stubs/server/data.json.
package server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;
import java.util.function.Predicate;

/**
 * Tables by name, each a list of JSON records shaped like the app's beans (server-only fields such
 * as an account's password ride along and are left out of answers). The top level of data.json is
 * one array per table: accounts, appVersions, agreements. Verification codes live beside the
 * tables, per phone, and are never seeded.
 */
public class Store {
    private final Map<String, List<JsonObject>> tables = new LinkedHashMap<>();
    private final Map<String, String> verificationCodes = new HashMap<>();
    private final SecureRandom random = new SecureRandom();
    /** The folder of the data file, where the files that records name are kept. */
    private Path dir;

    /** Seeds from the file named by the system property backend.data, else stubs/server/data.json under user.dir. */
    public static Store load() {
        String file = System.getProperty("backend.data");
        return load(file != null ? Paths.get(file) : Paths.get(System.getProperty("user.dir"), "stubs", "server", "data.json"));
    }

    public static Store load(Path file) {
        try (Reader reader = Files.newBufferedReader(file, StandardCharsets.UTF_8)) {
            Store store = new Store();
            store.dir = file.toAbsolutePath().getParent();
            JsonObject root = new Gson().fromJson(reader, JsonObject.class);
            for (String name : root.keySet()) {
                for (JsonElement record : root.getAsJsonArray(name)) {
                    store.table(name).add(record.getAsJsonObject());
                }
            }
            return store;
        } catch (IOException e) {
            throw new IllegalStateException("cannot read backend data " + file.toAbsolutePath(), e);
        }
    }

    /** The bytes of a file kept beside the data file (path relative to it); null when there is none. */
    public byte[] file(String path) {
        try {
            return dir == null ? null : Files.readAllBytes(dir.resolve(path));
        } catch (IOException e) {
            return null;
        }
    }

    // ---- tables ----

    /** The live list of a table (created empty when missing); callers may add and remove records. */
    public synchronized List<JsonObject> table(String name) {
        return tables.computeIfAbsent(name, k -> new ArrayList<>());
    }

    public synchronized List<JsonObject> findAll(String table, Predicate<JsonObject> filter) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject record : table(table)) {
            if (filter.test(record)) found.add(record);
        }
        return found;
    }

    /** The first record whose field, read as text, equals value; null when none. */
    public synchronized JsonObject find(String table, String field, String value) {
        List<JsonObject> found = findAll(table, r -> value != null && value.equals(text(r, field)));
        return found.isEmpty() ? null : found.get(0);
    }

    /** Adds the record, first giving it the next free number in idField unless it has one. */
    public synchronized JsonObject insert(String table, String idField, JsonObject record) {
        if (idField != null && !record.has(idField)) record.addProperty(idField, nextId(table, idField));
        table(table).add(record);
        return record;
    }

    public synchronized boolean delete(String table, Predicate<JsonObject> filter) {
        return table(table).removeIf(filter);
    }

    /** One more than the largest number in that field of the table (1 for an empty table). */
    public synchronized long nextId(String table, String field) {
        long max = 0;
        for (JsonObject record : table(table)) {
            if (record.has(field) && !record.get(field).isJsonNull()) max = Math.max(max, record.get(field).getAsLong());
        }
        return max + 1;
    }

    /** A field as text (numbers and booleans too); null when absent or JSON null. */
    public static String text(JsonObject record, String field) {
        JsonElement value = record.get(field);
        return value == null || value.isJsonNull() ? null : value.isJsonPrimitive() ? value.getAsString() : value.toString();
    }

    /** The page posted (counted from 1, default 1) of the given size (default 10) out of the records. */
    public static List<JsonObject> page(List<JsonObject> records, String page, String pageSize) {
        int size = Math.max(1, number(pageSize, 10));
        int from = Math.min(records.size(), (Math.max(1, number(page, 1)) - 1) * size);
        return records.subList(from, Math.min(records.size(), from + size));
    }

    static int number(String value, int otherwise) {
        try {
            return Integer.parseInt(value.trim());
        } catch (RuntimeException e) {
            return otherwise;
        }
    }

    /** A copy of the record without the named fields, for answers. */
    public static JsonObject without(JsonObject record, String... fields) {
        JsonObject copy = record.deepCopy();
        for (String field : fields) copy.remove(field);
        return copy;
    }

    public static JsonArray array(List<JsonObject> records, String... hiddenFields) {
        JsonArray array = new JsonArray();
        for (JsonObject record : records) array.add(without(record, hiddenFields));
        return array;
    }

    // ---- accounts and sessions ----

    /** The account whose login name (loginAccount) or phone is the given name. */
    public synchronized JsonObject account(String loginNameOrPhone) {
        JsonObject byName = find("accounts", "loginAccount", loginNameOrPhone);
        return byName != null ? byName : find("accounts", "phone", loginNameOrPhone);
    }

    /** The account whose userId and current token match, or null when the session is over or never was. */
    public synchronized JsonObject loggedIn(String userId, String token) {
        if (token == null || token.isEmpty()) return null;
        JsonObject account = find("accounts", "userId", userId);
        return account != null && token.equals(text(account, "token")) ? account : null;
    }

    /** Logs the account in: keeps its current token, or gives it a new one. */
    public synchronized String startSession(JsonObject account) {
        if (text(account, "token") == null) account.addProperty("token", UUID.randomUUID().toString().replace("-", ""));
        return text(account, "token");
    }

    public synchronized void endSession(JsonObject account) {
        account.remove("token");
    }

    // ---- verification codes ----

    /** Makes, keeps and returns a new 6-digit code for the phone (the SMS the real server would send). */
    public synchronized String newVerificationCode(String phone) {
        String code = String.format("%06d", random.nextInt(1000000));
        verificationCodes.put(phone, code);
        return code;
    }

    /** The code last sent to the phone and not yet used; null when none. */
    public synchronized String verificationCode(String phone) {
        return verificationCodes.get(phone);
    }

    public synchronized boolean verificationCodeMatches(String phone, String code) {
        return phone != null && code != null && Objects.equals(verificationCodes.get(phone), code);
    }

    public synchronized void useVerificationCode(String phone) {
        verificationCodes.remove(phone);
    }
}
