package stubserver.handlers;

import java.time.LocalDate;
import java.time.Period;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import stubserver.Exchange;
import stubserver.Handler;
import stubserver.OapiError;
import stubserver.Routes;
import stubserver.Store;

/**
 * A user's friends (the seed's {@code friends}, user ids): mobileProfile.getFriends (user_id,
 * limit, offset) answers the JSON:API page {@code {"data": [common-user...], "meta":
 * {"friends_count"}}}. mobileProfile.patchFriendshipStatus (user_id, JSON body
 * {"friendship_status": 4 | 0}): 4 asks the user to be a friend, or accepts the user's request
 * (both become friends); 0 withdraws or declines a request, or ends the friendship. The status
 * one user sees of another ({@link #status}): 0 none, 1 asked, 2 asked by the other, 4 friends.
 */
public final class FriendsHandler implements Handler {

    @Override
    public void register(Routes routes) {
        routes.oapiBody("mobileProfile.getFriends", this::getFriends);
        routes.oapi("mobileProfile.patchFriendshipStatus", this::patchFriendshipStatus);
    }

    static final String REQUESTS = "friends.requests";

    /** The open friend requests, as "from:to". */
    static final class Requests {
        final java.util.Set<String> pending = new java.util.HashSet<>();
    }

    static JsonArray friends(Store.User user) {
        if (!user.json.has("friends"))
            user.json.add("friends", new JsonArray());
        return user.json.getAsJsonArray("friends");
    }

    /** The friendship status of {@code user} as {@code me} sees it. */
    static int status(Store store, Store.User me, Store.User user) {
        java.util.Set<String> pending = store.state(REQUESTS, Requests::new).pending;
        if (friends(me).contains(new com.google.gson.JsonPrimitive(user.id)))
            return 4;
        if (pending.contains(me.id + ":" + user.id))
            return 1;
        return pending.contains(user.id + ":" + me.id) ? 2 : 0;
    }

    private JsonElement patchFriendshipStatus(Exchange exchange) {
        Store store = exchange.store;
        Store.User me = exchange.requireUser();
        Store.User user = store.user(exchange.intParam("user_id", 0));
        if (user == null || user.id == me.id)
            throw new OapiError(400, OapiError.INVALID_USER_ID, "no such user");
        JsonElement body = exchange.bodyJson();
        JsonElement wanted = body != null && body.isJsonObject() ? body.getAsJsonObject().get("friendship_status") : null;
        if (wanted == null)
            throw OapiError.invalidRequest("missing friendship_status");
        java.util.Set<String> pending = store.state(REQUESTS, Requests::new).pending;
        int current = status(store, me, user);
        pending.remove(me.id + ":" + user.id);
        pending.remove(user.id + ":" + me.id);
        friends(me).remove(new com.google.gson.JsonPrimitive(user.id));
        friends(user).remove(new com.google.gson.JsonPrimitive(me.id));
        if (wanted.getAsInt() == 4) {
            if (current == 2 || current == 4) {
                friends(me).add(user.id);
                friends(user).add(me.id);
            } else {
                pending.add(me.id + ":" + user.id);
            }
        }
        JsonObject result = new JsonObject();
        result.addProperty("friendship_status", status(store, me, user));
        return result;
    }

    private JsonElement getFriends(Exchange exchange) {
        Store store = exchange.store;
        Store.User me = exchange.requireUser();
        Store.User user;
        try {
            user = store.user(Integer.parseInt(exchange.param("user_id", String.valueOf(me.id))));
        } catch (NumberFormatException e) {
            user = null;
        }
        if (user == null)
            throw OapiError.invalidRequest("no such user");
        JsonArray friends = user.json.has("friends") ? user.json.getAsJsonArray("friends") : new JsonArray();
        int offset = intParam(exchange, "offset", 0);
        int limit = intParam(exchange, "limit", friends.size());
        JsonArray data = new JsonArray();
        for (int i = offset; i < friends.size() && i < offset + limit; i++) {
            Store.User friend = store.user(friends.get(i).getAsInt());
            JsonObject attributes = new JsonObject();
            attributes.addProperty("first_name", friend.string("name"));
            attributes.addProperty("last_name", "");
            attributes.addProperty("age", friend.string("birthday") == null ? null
                    : String.valueOf(Period.between(LocalDate.parse(friend.string("birthday")), LocalDate.now()).getYears()));
            attributes.addProperty("gender", friend.string("gender"));
            attributes.addProperty("city_name", friend.string("city"));
            attributes.addProperty("is_online", true);
            attributes.addProperty("has_vip", friend.flag("is_vip"));
            if (friend.json.has("photos") && friend.json.getAsJsonArray("photos").size() > 0) {
                String url = store.baseUrl() + friend.json.getAsJsonArray("photos").get(0).getAsJsonObject().get("path").getAsString();
                attributes.addProperty("avatar_url_x600", url);
                attributes.addProperty("avatar_url_x256", url);
                attributes.addProperty("avatar_url_x128", url);
            }
            JsonObject resource = new JsonObject();
            resource.addProperty("type", "common-user");
            resource.addProperty("id", String.valueOf(friend.id));
            resource.add("attributes", attributes);
            data.add(resource);
        }
        JsonObject meta = new JsonObject();
        meta.addProperty("friends_count", friends.size());
        JsonObject body = new JsonObject();
        body.add("data", data);
        body.add("meta", meta);
        return body;
    }

    private static int intParam(Exchange exchange, String name, int fallback) {
        try {
            return Integer.parseInt(exchange.param(name, String.valueOf(fallback)).trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }
}
