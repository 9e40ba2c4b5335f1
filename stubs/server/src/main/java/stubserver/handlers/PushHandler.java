package stubserver.handlers;

import java.util.LinkedHashMap;
import java.util.Map;

import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;

import stubserver.Exchange;
import stubserver.Handler;
import stubserver.Routes;

/**
 * Push subscriptions: {@code push.subscribe} (app_id, push_token, mask, gmt) keeps the signed-in
 * user's push token, {@code push.unsubscribe} (app_id, push_token) drops it; both answer
 * {@code {"result":1}}.
 */
public final class PushHandler implements Handler {

    public static final String TOKENS = "push.tokens";

    /** The subscribed push tokens and the user each belongs to. */
    public static final class Tokens {
        public final Map<String, Integer> userByToken = new LinkedHashMap<>();
    }

    @Override
    public void register(Routes routes) {
        routes.oapi("push.subscribe", this::subscribe);
        routes.oapi("push.unsubscribe", this::unsubscribe);
    }

    private JsonElement subscribe(Exchange exchange) {
        int userId = exchange.requireUser().id;
        String token = exchange.requireParam("push_token");
        Tokens tokens = exchange.store.state(TOKENS, Tokens::new);
        synchronized (tokens) {
            tokens.userByToken.put(token, userId);
        }
        return new JsonPrimitive(1);
    }

    private JsonElement unsubscribe(Exchange exchange) {
        String token = exchange.param("push_token", "");
        Tokens tokens = exchange.store.state(TOKENS, Tokens::new);
        synchronized (tokens) {
            tokens.userByToken.remove(token);
        }
        return new JsonPrimitive(1);
    }
}
