package stubserver.handlers;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import stubserver.Exchange;
import stubserver.Handler;
import stubserver.Routes;
import stubserver.Store;

/**
 * Sign-in: {@code auth.login}. Answers in the app's auth shape: {@code {"result":{"data":{...}}}},
 * or {@code {"result":{"errors":[{"type","text","descr"}]}}} (AuthRegRawCallback, AuthRegError).
 */
public final class AuthHandler implements Handler {

    // AuthRegError types
    static final int ERROR_FIELD_VALIDATION = 5;
    static final int ERROR_WRONG_PASS = 12;
    static final int ERROR_USER_NOT_FOUND = 13;

    @Override
    public void register(Routes routes) {
        routes.oapi("auth.login", this::login);
    }

    /** userLogin (email or phone) + userPassword: opens a session and sets the web cookies. */
    private JsonElement login(Exchange exchange) {
        String login = exchange.param("userLogin");
        String password = exchange.param("userPassword");
        if (login == null || login.isEmpty() || password == null || password.isEmpty())
            return errors(ERROR_FIELD_VALIDATION, "login and password are required");
        Store.User user = exchange.store.userByLogin(login);
        if (user == null)
            return errors(ERROR_USER_NOT_FOUND, "user not found");
        if (!password.equals(user.string("password")))
            return errors(ERROR_WRONG_PASS, "wrong password");
        Store.Session session = exchange.store.openSession(user, Store.DEFAULT_TOKEN_LIFETIME);
        setSessionCookies(exchange, session);
        JsonObject data = sessionData(exchange.store, session);
        return result(data);
    }

    static void setSessionCookies(Exchange exchange, Store.Session session) {
        exchange.setCookie("uid=" + session.userId + "; Path=/");
        exchange.setCookie("hw=" + session.cookieHash + "; Path=/");
    }

    static JsonObject sessionData(Store store, Store.Session session) {
        JsonObject data = new JsonObject();
        data.addProperty("access_token", session.token);
        data.addProperty("user_id", session.userId);
        data.addProperty("expire", session.expiresAt);
        data.addProperty("hw", session.cookieHash);
        return data;
    }

    static JsonObject result(JsonObject data) {
        JsonObject result = new JsonObject();
        result.add("data", data);
        return result;
    }

    static JsonObject errors(int type, String text) {
        JsonObject error = new JsonObject();
        error.addProperty("type", type);
        error.addProperty("text", text);
        error.addProperty("descr", text);
        JsonArray errors = new JsonArray();
        errors.add(error);
        JsonObject result = new JsonObject();
        result.add("errors", errors);
        return result;
    }
}
