package stubserver.handlers;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import stubserver.Exchange;
import stubserver.Handler;
import stubserver.OapiError;
import stubserver.Routes;
import stubserver.Store;

/**
 * The signed-in user's account state: {@code user.hide} (freeze), {@code user.delayedDelete}
 * (deleted after {@link #DELETE_DELAY} seconds unless restored), {@code user.restore} (undoes
 * either). The state lands in the user's "hidden" ("hidden" | "delayed_deleted"),
 * "hidden_until" and "hide_reason", which webapp.getConfig hands back as hide_info.
 * Each answers {@code {"result": true}}; restore answers false for an account that is not hidden.
 * {@code user.changeEmail} binds an e-mail to an account without one.
 */
public final class AccountHandler implements Handler {

    static final long DELETE_DELAY = 30L * 24 * 3600;

    @Override
    public void register(Routes routes) {
        routes.oapi("user.hide", exchange -> hide(exchange, "hidden", 0));
        routes.oapi("user.delayedDelete", exchange -> hide(exchange, "delayed_deleted", DELETE_DELAY));
        routes.oapi("user.restore", this::restore);
        routes.oapi("user.changeEmail", this::changeEmail);
    }

    /**
     * email (+ source): binds an e-mail to an account that has none confirmed. The address waits
     * in "pending_email" until its link is followed (a message in AuthHandler's outbox) and the
     * answer carries a new session (access_token + hw) for the app to keep. Errors come as HTTP 400
     * {@code {"error":{"description": invalid_email | existing_email}}}.
     */
    private JsonElement changeEmail(Exchange exchange) {
        Store.User me = exchange.requireUser();
        String email = exchange.param("email", "").trim();
        if (!email.matches("^[^@\\s]+@[^@\\s]+\\.[^@\\s]+$"))
            throw OapiError.described(400, "invalid_email");
        Store.User owner = exchange.store.userByLogin(email);
        if (owner != null && owner.id != me.id)
            throw OapiError.described(400, "existing_email");
        me.json.addProperty("pending_email", email);
        JsonObject message = new JsonObject();
        message.addProperty("channel", "email");
        message.addProperty("to", email);
        message.addProperty("user_id", me.id);
        AuthHandler.outbox(exchange.store).add(message);
        Store.Session session = exchange.store.openSession(me, Store.DEFAULT_TOKEN_LIFETIME);
        JsonObject data = new JsonObject();
        data.addProperty("access_token", session.token);
        data.addProperty("hw", session.cookieHash);
        return data;
    }

    /** reason: the reason the user picked (may be absent). */
    private JsonElement hide(Exchange exchange, String type, long delay) {
        Store.User me = exchange.requireUser();
        me.json.addProperty("hidden", type);
        if (delay > 0)
            me.json.addProperty("hidden_until", exchange.store.now() + delay);
        else
            me.json.remove("hidden_until");
        String reason = exchange.param("reason");
        if (reason != null)
            me.json.addProperty("hide_reason", reason);
        return new JsonPrimitive(true);
    }

    private JsonElement restore(Exchange exchange) {
        Store.User me = exchange.requireUser();
        boolean hidden = me.string("hidden") != null;
        me.json.remove("hidden");
        me.json.remove("hidden_until");
        me.json.remove("hide_reason");
        return new JsonPrimitive(hidden);
    }
}
