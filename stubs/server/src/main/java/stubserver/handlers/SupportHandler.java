package stubserver.handlers;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.List;

import stubserver.Exchange;
import stubserver.Handler;
import stubserver.Routes;
import stubserver.Store;

/**
 * Claims about a user: {@code support.sendClaim?uid&type&message&object_id} from the signed-in
 * user. Each claim is kept in the store ({@link #CLAIMS}); the answer is {@code {"result": true}}.
 * Blocking a user: {@code mobileProfile.patchBlacklist?user_id} with the JSON body
 * {@code {"reason": "<value>"}}; kept as a claim of type "blacklist:<reason>".
 */
public final class SupportHandler implements Handler {

    public static final String CLAIMS = "support.claims";

    /** One claim as the app sent it. */
    public static final class Claim {
        public final int fromUserId;
        public final String userId;
        public final String type;
        public final String message;
        public final String objectId;

        Claim(int fromUserId, String userId, String type, String message, String objectId) {
            this.fromUserId = fromUserId;
            this.userId = userId;
            this.type = type;
            this.message = message;
            this.objectId = objectId;
        }
    }

    /** The claims received, oldest first. */
    public static final class Claims {
        public final List<Claim> list = new ArrayList<>();
    }

    @Override
    public void register(Routes routes) {
        routes.oapi("support.sendClaim", this::sendClaim);
        routes.oapi("mobileProfile.patchBlacklist", this::patchBlacklist);
    }

    private JsonElement sendClaim(Exchange exchange) {
        Store.User me = exchange.requireUser();
        return keep(exchange, new Claim(me.id, exchange.requireParam("uid"), exchange.requireParam("type"),
                exchange.param("message"), exchange.param("object_id")));
    }

    private JsonElement patchBlacklist(Exchange exchange) {
        Store.User me = exchange.requireUser();
        JsonElement body = exchange.bodyJson();
        String reason = body != null && body.isJsonObject() && body.getAsJsonObject().has("reason")
                ? body.getAsJsonObject().get("reason").getAsString() : "0";
        return keep(exchange, new Claim(me.id, exchange.requireParam("user_id"), "blacklist:" + reason, null, null));
    }

    private static JsonElement keep(Exchange exchange, Claim claim) {
        Claims claims = exchange.store.state(CLAIMS, Claims::new);
        synchronized (claims) {
            claims.list.add(claim);
        }
        return new JsonPrimitive(true);
    }
}
