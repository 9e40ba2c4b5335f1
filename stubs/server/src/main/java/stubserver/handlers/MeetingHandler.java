package stubserver.handlers;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.Period;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import stubserver.Exchange;
import stubserver.Handler;
import stubserver.OapiError;
import stubserver.Routes;
import stubserver.Store;

/**
 * The meetings feed (JSON:API documents, as the app's JSONApiConverter reads them):
 * {@code mobileMeeting.getCurrentUser} (the signed-in user as a "common-user"),
 * {@code mobileMeeting.getUsers} (the cards: users of the other gender not swiped yet, as
 * "meeting-user" with their photos included as "meeting-photo") and
 * {@code mobileMeeting.postEvent} (a like, dislike or superlike on a card; it answers the card's
 * user, with relation "mutual" when that user liked back), and the superlikes left for the day:
 * {@code mobileMeeting.getSuperLikes}. A day gives {@link #FREE_SUPERLIKES} superlikes
 * ({@link #VIP_SUPERLIKES} with VIP); a superlike with none left is not made, and postEvent's
 * meta "superlike" tells it ("success": false). The likes lists come from the same swipes, as
 * "meeting-notification" resources with their "meeting_user" (and its photos) included:
 * {@code mobileMeeting.getEventNotifications} (users who liked the user and were not swiped back;
 * a superlike, or any like for a VIP, is "opened"), {@code getMutualNotifications} (both liked)
 * and {@code getClickNotifications} (the user's likes not returned yet); newest first, paged by
 * limit/offset. The meta of each answer carries the user's photo_moderation_status (-1 without
 * photos, else 0).
 */
public final class MeetingHandler implements Handler {

    static final String EVENTS = "meeting.events";
    private static final int PAGE = 10;
    static final int FREE_SUPERLIKES = 1;
    static final int VIP_SUPERLIKES = 3;
    private static final Set<String> TYPES = new HashSet<>(Arrays.asList("like", "dislike", "superlike"));

    /** The swipes: by user, the swiped user's id and the swipe's type; the superlikes used, by day. */
    static final class Events {
        final Map<Integer, Map<Integer, String>> byUser = new HashMap<>();
        final Map<Integer, long[]> superlikesUsed = new HashMap<>(); // user -> {day, used}
        final Map<String, Long> times = new HashMap<>(); // "from-to" -> unix seconds of the swipe

        int superlikesLeft(Store store, Store.User user) {
            long[] used = superlikesUsed.get(user.id);
            int spent = used != null && used[0] == store.now() / 86400 ? (int) used[1] : 0;
            return Math.max(0, (user.flag("is_vip") ? VIP_SUPERLIKES : FREE_SUPERLIKES) - spent);
        }

        void useSuperlike(Store store, Store.User user) {
            long day = store.now() / 86400;
            long[] used = superlikesUsed.get(user.id);
            if (used == null || used[0] != day)
                superlikesUsed.put(user.id, used = new long[]{day, 0});
            used[1]++;
        }

        Map<Integer, String> of(int userId) {
            return byUser.computeIfAbsent(userId, key -> new HashMap<>());
        }

        boolean liked(int userId, int targetId) {
            String type = of(userId).get(targetId);
            return "like".equals(type) || "superlike".equals(type);
        }
    }

    @Override
    public void register(Routes routes) {
        routes.oapiBody("mobileMeeting.getCurrentUser", this::getCurrentUser);
        routes.oapiBody("mobileMeeting.getUsers", this::getUsers);
        routes.oapiBody("mobileMeeting.postEvent", this::postEvent);
        routes.oapi("mobileMeeting.getSuperLikes", this::getSuperLikes);
        routes.oapiBody("mobileMeeting.getEventNotifications", exchange -> notifications(exchange, "event"));
        routes.oapiBody("mobileMeeting.getMutualNotifications", exchange -> notifications(exchange, "mutual"));
        routes.oapiBody("mobileMeeting.getClickNotifications", exchange -> notifications(exchange, "click"));
    }

    /** A likes list: "event" = liked me, not swiped back; "mutual" = both liked; "click" = my likes, not returned. */
    private JsonElement notifications(Exchange exchange, String list) {
        Store store = exchange.store;
        Store.User me = exchange.requireUser();
        Events events = store.state(EVENTS, Events::new);

        List<JsonObject> found = new ArrayList<>();
        for (Store.User user : store.users()) {
            if (user.id == me.id)
                continue;
            boolean likedMe = events.liked(user.id, me.id);
            boolean iLiked = events.liked(me.id, user.id);
            boolean swipedBack = events.of(me.id).containsKey(user.id);
            int from;
            int to;
            if ("event".equals(list) && likedMe && !swipedBack) {
                from = user.id;
                to = me.id;
            } else if ("mutual".equals(list) && likedMe && iLiked) {
                from = user.id;
                to = me.id;
            } else if ("click".equals(list) && iLiked && !likedMe) {
                from = me.id;
                to = user.id;
            } else {
                continue;
            }
            String type = events.of(from).get(to);
            boolean superlike = "superlike".equals(type);
            JsonObject attributes = new JsonObject();
            Long time = events.times.get(from + "-" + to);
            attributes.addProperty("created_at", time != null ? time : 0);
            attributes.addProperty("event_type", "mutual".equals(list) ? "mutual" : type);
            attributes.addProperty("is_read", false);
            attributes.addProperty("superlike", superlike);
            attributes.addProperty("opened", !"event".equals(list) || superlike || me.flag("is_vip"));
            JsonObject identifier = new JsonObject();
            identifier.addProperty("type", "meeting-user");
            identifier.addProperty("id", String.valueOf(user.id));
            JsonObject meetingUser = new JsonObject();
            meetingUser.add("data", identifier);
            JsonObject relationships = new JsonObject();
            relationships.add("meeting_user", meetingUser);
            JsonObject notification = new JsonObject();
            notification.addProperty("type", "meeting-notification");
            notification.addProperty("id", from + "-" + to);
            notification.add("attributes", attributes);
            notification.add("relationships", relationships);
            found.add(notification);
        }
        found.sort((a, b) -> Long.compare(
                b.getAsJsonObject("attributes").get("created_at").getAsLong(),
                a.getAsJsonObject("attributes").get("created_at").getAsLong()));

        int offset = Math.max(0, exchange.intParam("offset", 0));
        int limit = Math.max(0, exchange.intParam("limit", 20));
        JsonArray data = new JsonArray();
        JsonArray included = new JsonArray();
        for (JsonObject notification : found.subList(Math.min(offset, found.size()), Math.min(offset + limit, found.size()))) {
            data.add(notification);
            int userId = Integer.parseInt(notification.getAsJsonObject("relationships").getAsJsonObject("meeting_user")
                    .getAsJsonObject("data").get("id").getAsString());
            included.add(meetingUser(store, store.user(userId), "mutual".equals(list) ? "mutual" : "none", included));
        }
        JsonObject document = new JsonObject();
        document.add("data", data);
        document.add("included", included);
        document.add("meta", meta(store, me));
        return document;
    }

    private JsonElement getSuperLikes(Exchange exchange) {
        Store.User me = exchange.requireUser();
        return superlikes(exchange.store, me, true);
    }

    /** {ttl: seconds to the next day's superlikes, amount: left today, isSuccess}. */
    private static JsonObject superlikes(Store store, Store.User me, boolean success) {
        Events events = store.state(EVENTS, Events::new);
        JsonObject superlikes = new JsonObject();
        superlikes.addProperty("ttl", 86400 - store.now() % 86400);
        superlikes.addProperty("amount", events.superlikesLeft(store, me));
        superlikes.addProperty("isSuccess", success);
        superlikes.addProperty("success", success);
        return superlikes;
    }

    private JsonElement getCurrentUser(Exchange exchange) {
        Store.User me = exchange.requireUser();
        JsonObject attributes = new JsonObject();
        attributes.addProperty("first_name", me.string("name"));
        attributes.addProperty("last_name", "");
        attributes.addProperty("age", String.valueOf(age(me)));
        attributes.addProperty("gender", me.string("gender"));
        attributes.addProperty("city_name", me.string("city"));
        attributes.addProperty("is_online", true);
        attributes.addProperty("has_vip", me.flag("is_vip"));
        String avatar = avatarUrl(exchange.store, me);
        attributes.addProperty("avatar_url_x600", avatar);
        attributes.addProperty("avatar_url_x256", avatar);
        attributes.addProperty("avatar_url_x128", avatar);
        JsonObject document = new JsonObject();
        document.add("data", resource("common-user", me.id, attributes));
        document.add("meta", meta(exchange.store, me));
        return document;
    }

    private JsonElement getUsers(Exchange exchange) {
        Store store = exchange.store;
        Store.User me = exchange.requireUser();
        Events events = store.state(EVENTS, Events::new);
        Set<String> excluded = new HashSet<>(Arrays.asList(exchange.param("exclude_ids", "").split(",")));
        String first = exchange.param("first_user_id");

        List<Store.User> cards = new ArrayList<>();
        for (Store.User user : store.users()) {
            boolean candidate = user.id != me.id
                    && (me.string("gender") == null || !me.string("gender").equals(user.string("gender")))
                    && !events.of(me.id).containsKey(user.id)
                    && !excluded.contains(String.valueOf(user.id));
            if (String.valueOf(user.id).equals(first) && user.id != me.id)
                cards.add(0, user);
            else if (candidate && cards.size() < PAGE)
                cards.add(user);
        }

        JsonArray data = new JsonArray();
        JsonArray included = new JsonArray();
        for (Store.User user : cards) {
            data.add(meetingUser(store, user, events.liked(user.id, me.id) ? "liked_me" : "none", included));
        }
        JsonObject document = new JsonObject();
        document.add("data", data);
        document.add("included", included);
        document.add("meta", meta(store, me));
        return document;
    }

    private JsonElement postEvent(Exchange exchange) {
        Store store = exchange.store;
        Store.User me = exchange.requireUser();
        JsonElement body = exchange.bodyJson();
        if (body == null || !body.isJsonObject())
            throw OapiError.invalidRequest("no event");
        JsonObject event = body.getAsJsonObject();
        String type = event.has("type") && !event.get("type").isJsonNull() ? event.get("type").getAsString() : null;
        if (!TYPES.contains(type))
            throw OapiError.invalidRequest("unknown event type: " + type);
        Store.User target = null;
        if (event.has("id") && !event.get("id").isJsonNull()) {
            try {
                target = store.user(Integer.parseInt(event.get("id").getAsString()));
            } catch (NumberFormatException ignored) {
                // an id that is no user id names nobody
            }
        }
        if (target == null || target.id == me.id)
            throw OapiError.invalidRequest("no such user");

        Events events = store.state(EVENTS, Events::new);
        boolean superlikeRefused = "superlike".equals(type) && events.superlikesLeft(store, me) == 0;
        if (!superlikeRefused) {
            if ("superlike".equals(type))
                events.useSuperlike(store, me);
            events.of(me.id).put(target.id, type);
            events.times.put(me.id + "-" + target.id, store.now());
        }
        String relation = events.liked(me.id, target.id) && events.liked(target.id, me.id) ? "mutual" : "none";

        JsonArray data = new JsonArray();
        JsonArray included = new JsonArray();
        data.add(meetingUser(store, target, relation, included));
        JsonObject meta = meta(store, me);
        if ("superlike".equals(type))
            meta.add("superlike", superlikes(store, me, !superlikeRefused));
        JsonObject document = new JsonObject();
        document.add("data", data);
        document.add("included", included);
        document.add("meta", meta);
        return document;
    }

    private static JsonObject meetingUser(Store store, Store.User user, String relation, JsonArray included) {
        JsonObject attributes = new JsonObject();
        attributes.addProperty("name", user.string("name"));
        attributes.addProperty("decrypted_id", String.valueOf(user.id));
        attributes.addProperty("age", age(user));
        attributes.addProperty("city_name", user.string("city"));
        attributes.addProperty("is_online", true);
        attributes.addProperty("about", user.string("about"));
        attributes.addProperty("avatar_url_x258", avatarUrl(store, user));
        attributes.addProperty("is_vip", user.flag("is_vip"));
        attributes.addProperty("relation", relation);
        attributes.addProperty("is_available_to_chat", ChatHandler.availableToChat(store, user));

        JsonArray photoIds = new JsonArray();
        if (user.json.has("photos")) {
            for (JsonElement element : user.json.getAsJsonArray("photos")) {
                JsonObject photo = element.getAsJsonObject();
                JsonObject photoAttributes = new JsonObject();
                photoAttributes.addProperty("url_360x640", store.baseUrl() + photo.get("path").getAsString());
                included.add(resource("meeting-photo", photo.get("id").getAsInt(), photoAttributes));
                JsonObject identifier = new JsonObject();
                identifier.addProperty("type", "meeting-photo");
                identifier.addProperty("id", photo.get("id").getAsString());
                photoIds.add(identifier);
            }
        }
        JsonObject photos = new JsonObject();
        photos.add("data", photoIds);
        JsonObject relationships = new JsonObject();
        relationships.add("photos", photos);

        JsonObject resource = resource("meeting-user", user.id, attributes);
        resource.add("relationships", relationships);
        return resource;
    }

    private static JsonObject resource(String type, int id, JsonObject attributes) {
        JsonObject resource = new JsonObject();
        resource.addProperty("type", type);
        resource.addProperty("id", String.valueOf(id));
        resource.add("attributes", attributes);
        return resource;
    }

    private static JsonObject meta(Store store, Store.User me) {
        JsonObject meta = new JsonObject();
        boolean hasPhoto = me.json.has("photos") && me.json.getAsJsonArray("photos").size() > 0;
        meta.addProperty("photo_moderation_status", hasPhoto ? 0 : -1);
        meta.addProperty("my_avatar_url_x256", avatarUrl(store, me));
        meta.add("counters", counters(store, me));
        return meta;
    }

    /** The likes badges: {event: {new, total, new_by_type: {like, superlike}}, mutual: {new, total}}, as the lists count them. */
    private static JsonObject counters(Store store, Store.User me) {
        Events events = store.state(EVENTS, Events::new);
        int like = 0;
        int superlike = 0;
        int mutual = 0;
        for (Store.User user : store.users()) {
            if (user.id == me.id)
                continue;
            boolean likedMe = events.liked(user.id, me.id);
            if (likedMe && !events.of(me.id).containsKey(user.id)) {
                if ("superlike".equals(events.of(user.id).get(me.id))) superlike++;
                else like++;
            }
            if (likedMe && events.liked(me.id, user.id))
                mutual++;
        }
        JsonObject byType = new JsonObject();
        byType.addProperty("like", like);
        byType.addProperty("superlike", superlike);
        JsonObject event = new JsonObject();
        event.addProperty("new", like + superlike);
        event.addProperty("total", like + superlike);
        event.add("new_by_type", byType);
        JsonObject mutualCounter = new JsonObject();
        mutualCounter.addProperty("new", mutual);
        mutualCounter.addProperty("total", mutual);
        JsonObject counters = new JsonObject();
        counters.add("event", event);
        counters.add("mutual", mutualCounter);
        return counters;
    }

    private static String avatarUrl(Store store, Store.User user) {
        if (!user.json.has("photos") || user.json.getAsJsonArray("photos").size() == 0)
            return null;
        return store.baseUrl() + user.json.getAsJsonArray("photos").get(0).getAsJsonObject().get("path").getAsString();
    }

    private static int age(Store.User user) {
        String birthday = user.string("birthday");
        if (birthday == null)
            return 0;
        return Period.between(LocalDate.parse(birthday), LocalDate.now()).getYears();
    }
}
