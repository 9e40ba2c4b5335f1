package stubserver;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

/**
 * The server's in-memory state, seeded from {@code seed.json} (a resource of this module): the
 * users with their photos, profiles and passwords, and one top-level section per area (config,
 * gifts, products, ad creatives...). Sessions (access tokens, cookies) are made by the sign-in
 * calls. Handlers keep their own mutable state in {@link #state(String)}. The router lets one
 * request at a time touch it.
 */
public final class Store {

    /** Lifetime of a token when the client asks for none, in seconds. */
    public static final int DEFAULT_TOKEN_LIFETIME = 30 * 24 * 3600;

    /** A user: the seed's JSON object, which the handlers read and change in place. */
    public static final class User {
        public final int id;
        public final JsonObject json;

        User(JsonObject json) {
            this.id = json.get("id").getAsInt();
            this.json = json;
        }

        public String string(String key) {
            JsonElement value = json.get(key);
            return value == null || value.isJsonNull() ? null : value.getAsString();
        }

        public boolean flag(String key) {
            JsonElement value = json.get(key);
            return value != null && !value.isJsonNull() && value.getAsBoolean();
        }
    }

    /** A signed-in session: the token the app sends and the cookie hash (hw) the web side sends. */
    public static final class Session {
        public final String token;
        public final String cookieHash;
        public final int userId;
        public long expiresAt; // unix seconds

        Session(String token, String cookieHash, int userId, long expiresAt) {
            this.token = token;
            this.cookieHash = cookieHash;
            this.userId = userId;
            this.expiresAt = expiresAt;
        }
    }

    private JsonObject seed;
    private final Map<Integer, User> users = new LinkedHashMap<>();
    private final Map<String, Session> sessionsByToken = new HashMap<>();
    private final Map<String, Object> states = new HashMap<>();
    private final SecureRandom random = new SecureRandom();
    private int nextUserId;
    private String baseUrl = "http://127.0.0.1/";

    Store(JsonObject seed) {
        load(seed);
    }

    private void load(JsonObject seed) {
        this.seed = seed;
        users.clear();
        sessionsByToken.clear();
        states.clear();
        int maxId = 0;
        for (JsonElement element : section("users").getAsJsonArray()) {
            User user = new User(element.getAsJsonObject());
            if (user.json.has("registered_days_ago")) // the seed's users registered that many days before the server started
                user.json.addProperty("registered_time", now() - user.json.get("registered_days_ago").getAsLong() * 86400);
            users.put(user.id, user);
            maxId = Math.max(maxId, user.id);
        }
        nextUserId = maxId + 1;
    }

    /** A store seeded from the module's seed.json. */
    public static Store seeded() {
        return new Store(readSeed());
    }

    /**
     * Back to the seed: drops every change and handler state (tests call it between cases). The open
     * sessions stay: a case's app keeps its token in static state and may still be answered once the
     * next case has begun, and a refused token there (error 4) would sign the next case's user out.
     */
    public synchronized void reset() {
        Map<String, Session> open = new HashMap<>(sessionsByToken);
        load(readSeed());
        sessionsByToken.putAll(open);
    }

    private static JsonObject readSeed() {
        try (InputStream in = Store.class.getResourceAsStream("/seed.json")) {
            if (in == null)
                throw new IllegalStateException("seed.json missing from the classpath");
            return JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    // ---- seed sections and handler state ---------------------------------------------------------

    /** A top-level section of the seed (e.g. "config", "gifts"); an empty object when absent. */
    public JsonElement section(String name) {
        JsonElement value = seed.get(name);
        return value == null ? new JsonObject() : value;
    }

    public JsonArray sectionArray(String name) {
        JsonElement value = seed.get(name);
        return value == null ? new JsonArray() : value.getAsJsonArray();
    }

    /** A handler's own mutable state under its name, made by {@code factory} on first use. */
    @SuppressWarnings("unchecked")
    public synchronized <T> T state(String name, java.util.function.Supplier<T> factory) {
        return (T) states.computeIfAbsent(name, key -> factory.get());
    }

    /** This server's base URL (with a trailing slash), for the URLs the answers carry. */
    public String baseUrl() {
        return baseUrl;
    }

    void setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    public long now() {
        return System.currentTimeMillis() / 1000;
    }

    // ---- users ---------------------------------------------------------------------------------

    public User user(int id) {
        return users.get(id);
    }

    public List<User> users() {
        return new ArrayList<>(users.values());
    }

    /**
     * The user whose email (any case) or phone is {@code login}, or null. A login without "@" is
     * a phone: only its digits count ("+7 999 000-10-01" is 79990001001).
     */
    public User userByLogin(String login) {
        if (login == null)
            return null;
        String trimmed = login.trim();
        String digits = trimmed.contains("@") ? null : trimmed.replaceAll("[^0-9]", "");
        for (User user : users.values()) {
            if (trimmed.equalsIgnoreCase(user.string("email")) || (digits != null && !digits.isEmpty() && digits.equals(user.string("phone"))))
                return user;
        }
        return null;
    }

    /** Adds a user (a registration, now); its id is the next free one. */
    public User addUser(JsonObject json) {
        json.addProperty("id", nextUserId++);
        json.addProperty("registered_time", now());
        User user = new User(json);
        users.put(user.id, user);
        seed.getAsJsonArray("users").add(json);
        return user;
    }

    // ---- sessions ------------------------------------------------------------------------------

    /** Opens a session for the user: a new token (valid {@code lifetime} seconds) and cookie hash. */
    public Session openSession(User user, int lifetime) {
        Session session = new Session(randomHex(16), randomHex(12), user.id, now() + lifetime);
        sessionsByToken.put(session.token, session);
        return session;
    }

    /** The session of a token, expired or not, or null. */
    public Session session(String token) {
        return token == null ? null : sessionsByToken.get(token);
    }

    /** Ends the session of a token. */
    public void closeSession(String token) {
        sessionsByToken.remove(token);
    }

    /** The user a token belongs to. An unknown token is error 4, an expired one 7 (both 401). */
    public User userByToken(String token) {
        Session session = session(token);
        if (session == null)
            throw new OapiError(401, OapiError.INVALID_TOKEN, "invalid access token");
        if (session.expiresAt <= now())
            throw new OapiError(401, OapiError.EXPIRED_TOKEN, "access token expired");
        return users.get(session.userId);
    }

    /** The user of the session cookies uid + hw, or null when they name no open session. */
    public User userByCookies(String uid, String hw) {
        Session session = sessionByCookies(uid, hw);
        return session == null ? null : users.get(session.userId);
    }

    /** The open session whose user id and cookie hash the cookies carry, or null. */
    public Session sessionByCookies(String uid, String hw) {
        if (uid == null || hw == null || hw.isEmpty())
            return null;
        for (Session session : sessionsByToken.values()) {
            if (session.cookieHash.equals(hw) && String.valueOf(session.userId).equals(uid))
                return session;
        }
        return null;
    }

    public String randomHex(int bytes) {
        byte[] raw = new byte[bytes];
        random.nextBytes(raw);
        StringBuilder sb = new StringBuilder();
        for (byte b : raw)
            sb.append(String.format("%02x", b));
        return sb.toString();
    }
}
