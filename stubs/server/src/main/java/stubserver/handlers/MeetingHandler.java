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
import stubserver.JsonApi;
import stubserver.Store;

/**
 * The meetings feed (JSON:API documents, as the app's JSONApiConverter reads them):
 * {@code mobileMeeting.getCurrentUser} (the signed-in user as a "common-user"),
 * {@code mobileMeeting.getUsers} (the cards: users of the other gender not swiped yet, as
 * "meeting-user" with their photos included as "meeting-photo") and
 * {@code mobileMeeting.postEvent} (a like, dislike or superlike on a card; it answers the card's
 * user, with relation "mutual" when that user liked back), and the superlikes left for the day:
 * {@code mobileMeeting.getSuperLikes}. A day gives {@link #FREE_SUPERLIKES} superlikes
 * ({@link #VIP_SUPERLIKES} with VIP), and a paid superlike pack adds its superlikes to them (used
 * once the day's are); a superlike with none left is not made, and postEvent's
 * meta "superlike" tells it ("success": false). The likes lists come from the same swipes, as
 * "meeting-notification" resources with their "meeting_user" (and its photos) included:
 * {@code mobileMeeting.getEventNotifications} (users who liked the user and were not swiped back;
 * a superlike, or any like for a VIP, is "opened"), {@code getMutualNotifications} (both liked)
 * and {@code getClickNotifications} (the user's likes not returned yet); newest first, paged by
 * limit/offset; {@code patchNotificationsAsRead} (the ids of users whose likes were seen) takes
 * them out of the "new" counters, and a bought like ({@link #unlockLike}) is "opened". The meta of
 * each answer carries the user's photo_moderation_status (-1 without photos, else 0), the likes
 * counters, the kept age filter ({@code patchFilter}, which getUsers honours), the free profile
 * opens and the lenta. Also: one card ({@code getUser}), the swipes between the user and others
 * ({@code getUserRelations}, {@code getSuperLikeUsers}), the feed's booster and crown timers
 * ({@code getViewsTimer}; while no booster runs, a user without VIP sees the config's
 * "meeting_views_limit" cards a day: past it getUsers answers error 15 with meta
 * seconds_until_end, the seconds to the next day), the gifts a card offers ({@code getGiftOffers}), the price of opening a
 * like ({@code getPointsConfig}), and the lenta, the strip of users at the top of the feed
 * ({@code getLentaUsers}, {@code lentaSubmitOffers}, {@code lentaSubmit}: a free submit per
 * {@link #LENTA_TARGET_SWIPES} swipes, {@link #LENTA_VIP_SUBMITS} for a VIP, premium ones bought).
 */
public final class MeetingHandler implements Handler {

    static final String EVENTS = "meeting.events";
    private static final int PAGE = 10;
    static final int FREE_SUPERLIKES = 1;
    static final int VIP_SUPERLIKES = 3;
    static final int FREE_PROFILE_OPENS = 3;
    static final int LENTA_TARGET_SWIPES = 10;
    static final int LENTA_VIP_SUBMITS = 1;
    static final int LENTA_PREMIUM_PRICE = 99;
    /** The service a premium lenta submit is bought as (billing.mobileBuy's serviceId). */
    public static final String LENTA_SERVICE_ID = "4001";
    private static final Set<String> TYPES = new HashSet<>(Arrays.asList("like", "dislike", "superlike"));

    /** The swipes: by user, the swiped user's id and the swipe's type; the superlikes used, by day. */
    static final class Events {
        final Map<Integer, Map<Integer, String>> byUser = new HashMap<>();
        final Map<Integer, long[]> superlikesUsed = new HashMap<>(); // user -> {day, used}
        final Map<String, Long> times = new HashMap<>(); // "from-to" -> unix seconds of the swipe
        final Map<Integer, int[]> filters = new HashMap<>(); // user -> {age_from, age_to}
        final Map<Integer, Set<Integer>> read = new HashMap<>(); // user -> ids whose likes the user has seen
        final Map<Integer, Set<Integer>> unlocked = new HashMap<>(); // user -> ids whose likes the user opened with coins
        final List<int[]> lenta = new ArrayList<>(); // {user, interest, premium 0/1}, oldest first
        final Map<Integer, Integer> lentaFreeUsed = new HashMap<>();
        final Map<Integer, Integer> lentaPremiumLeft = new HashMap<>(); // bought premium submits not used yet

        Set<Integer> set(Map<Integer, Set<Integer>> map, int userId) {
            return map.computeIfAbsent(userId, key -> new HashSet<>());
        }

        /** The superlikes of paid superlike packs ({@link BillingHandler}) not used yet. */
        static int paidSuperlikes(Store.User user) {
            return user.json.has("superlikes") ? user.json.get("superlikes").getAsInt() : 0;
        }

        /** Free lenta submits: one per {@link #LENTA_TARGET_SWIPES} swipes, plus the VIP's, less those used. */
        int lentaFreeLeft(Store.User user) {
            int earned = of(user.id).size() / LENTA_TARGET_SWIPES + (user.flag("is_vip") ? LENTA_VIP_SUBMITS : 0);
            return Math.max(0, earned - lentaFreeUsed.getOrDefault(user.id, 0));
        }

        int superlikesLeft(Store store, Store.User user) {
            long[] used = superlikesUsed.get(user.id);
            int spent = used != null && used[0] == store.now() / 86400 ? (int) used[1] : 0;
            return Math.max(0, (user.flag("is_vip") ? VIP_SUPERLIKES : FREE_SUPERLIKES) - spent) + paidSuperlikes(user);
        }

        /** The day's free superlikes go first, then the paid ones. */
        void useSuperlike(Store store, Store.User user) {
            int paid = paidSuperlikes(user);
            if (paid > 0 && superlikesLeft(store, user) == paid) {
                user.json.addProperty("superlikes", paid - 1);
                return;
            }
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
        routes.oapi("mobileMeeting.patchNotificationsAsRead", this::patchNotificationsAsRead);
        routes.oapi("mobileMeeting.patchFilter", this::patchFilter);
        routes.oapiBody("mobileMeeting.getUser", this::getUser);
        routes.oapi("mobileMeeting.getUserRelations", this::getUserRelations);
        routes.oapi("mobileMeeting.getSuperLikeUsers", this::getSuperLikeUsers);
        routes.oapi("mobileMeeting.getViewsTimer", this::getViewsTimer);
        routes.oapiBody("mobileMeeting.getGiftOffers", this::getGiftOffers);
        routes.oapi("mobileMeeting.getPointsConfig", this::getPointsConfig);
        routes.oapi("mobileMeeting.getLentaUsers", this::getLentaUsers);
        routes.oapi("mobileMeeting.lentaSubmitOffers", this::lentaSubmitOffers);
        routes.oapi("mobileMeeting.lentaSubmit", this::lentaSubmit);
    }

    /** Marks the likes of the users whose ids the body lists (a JSON array) as seen: they leave the "new" counters. */
    private JsonElement patchNotificationsAsRead(Exchange exchange) {
        Store.User me = exchange.requireUser();
        JsonElement body = exchange.bodyJson();
        if (body == null || !body.isJsonArray())
            throw OapiError.invalidRequest("no ids");
        Set<Integer> read = exchange.store.state(EVENTS, Events::new).set(exchange.store.state(EVENTS, Events::new).read, me.id);
        for (JsonElement id : body.getAsJsonArray())
            read.add(Integer.parseInt(id.getAsString()));
        return new com.google.gson.JsonPrimitive(true);
    }

    /** Keeps the feed's age range (body {age_from, age_to}); getUsers shows only users of that age. */
    private JsonElement patchFilter(Exchange exchange) {
        Store.User me = exchange.requireUser();
        JsonElement body = exchange.bodyJson();
        if (body == null || !body.isJsonObject() || !body.getAsJsonObject().has("age_from") || !body.getAsJsonObject().has("age_to"))
            throw OapiError.invalidRequest("age_from and age_to are required");
        int from = body.getAsJsonObject().get("age_from").getAsInt();
        int to = body.getAsJsonObject().get("age_to").getAsInt();
        if (from < 18 || to < from)
            throw OapiError.invalidRequest("bad age range");
        exchange.store.state(EVENTS, Events::new).filters.put(me.id, new int[]{from, to});
        return filter(exchange.store, me);
    }

    private static JsonObject filter(Store store, Store.User me) {
        int[] range = store.state(EVENTS, Events::new).filters.getOrDefault(me.id, new int[]{18, 100});
        JsonObject filter = new JsonObject();
        filter.addProperty("age_from", range[0]);
        filter.addProperty("age_to", range[1]);
        return filter;
    }

    /** One user as the meetings card shows it ({@code id}), with the relation between the two. */
    private JsonElement getUser(Exchange exchange) {
        Store store = exchange.store;
        Store.User me = exchange.requireUser();
        Store.User user = userParam(store, exchange.requireParam("id"));
        Events events = store.state(EVENTS, Events::new);
        String relation = events.liked(me.id, user.id) && events.liked(user.id, me.id) ? "mutual"
                : events.liked(user.id, me.id) ? "liked_me" : "none";
        JsonArray data = new JsonArray();
        JsonArray included = new JsonArray();
        data.add(meetingUser(store, user, relation, included));
        JsonObject document = new JsonObject();
        document.add("data", data);
        document.add("included", included);
        document.add("meta", meta(store, me));
        return document;
    }

    /** [{user_id, enc_user_id, relation: {in, out}}] for {@code users_ids}: each side's swipe ("like", "superlike", "dislike" or "none"). */
    private JsonElement getUserRelations(Exchange exchange) {
        Store store = exchange.store;
        Store.User me = exchange.requireUser();
        Events events = store.state(EVENTS, Events::new);
        JsonArray result = new JsonArray();
        for (String id : exchange.url.queryParameterValues("users_ids")) {
            Store.User user = userParam(store, id);
            JsonObject relation = new JsonObject();
            relation.addProperty("in", events.of(user.id).getOrDefault(me.id, "none"));
            relation.addProperty("out", events.of(me.id).getOrDefault(user.id, "none"));
            JsonObject item = new JsonObject();
            item.addProperty("user_id", user.id);
            item.addProperty("enc_user_id", String.valueOf(user.id));
            item.add("relation", relation);
            result.add(item);
        }
        return result;
    }

    /** {id: whether that user superliked me} for the comma-joined {@code user_ids}. */
    private JsonElement getSuperLikeUsers(Exchange exchange) {
        Store.User me = exchange.requireUser();
        Events events = exchange.store.state(EVENTS, Events::new);
        JsonObject result = new JsonObject();
        for (String id : exchange.param("user_ids", "").split(",")) {
            if (id.trim().isEmpty())
                continue;
            Store.User user = userParam(exchange.store, id.trim());
            result.addProperty(String.valueOf(user.id), "superlike".equals(events.of(user.id).get(me.id)));
        }
        return result;
    }

    /**
     * The feed's timers: {timer: {ttl: seconds left of a bought booster}, counter: {ttl: seconds
     * left of the crown (the top place in others' feeds), limit: the seconds it was bought for}}.
     */
    private JsonElement getViewsTimer(Exchange exchange) {
        Store.User me = exchange.requireUser();
        long now = exchange.store.now();
        JsonObject timer = new JsonObject();
        timer.addProperty("ttl", Math.max(0, longOf(me, "booster_until") - now));
        JsonObject counter = new JsonObject();
        long crownLeft = Math.max(0, longOf(me, "crown_until") - now);
        counter.addProperty("ttl", crownLeft);
        counter.addProperty("limit", crownLeft > 0 ? longOf(me, "crown_seconds") : 0);
        JsonObject result = new JsonObject();
        result.add("timer", timer);
        result.add("counter", counter);
        return result;
    }

    /** The gifts a card offers: the seed's "gifts" as "meeting-gift-offer" with their "common-gift" included, at most {@code limit}. */
    private JsonElement getGiftOffers(Exchange exchange) {
        Store store = exchange.store;
        exchange.requireUser();
        int limit = exchange.intParam("limit", 5);
        JsonArray data = new JsonArray();
        JsonArray included = new JsonArray();
        for (JsonElement element : store.sectionArray("gifts")) {
            if (data.size() >= limit)
                break;
            JsonObject gift = element.getAsJsonObject();
            int id = gift.get("id").getAsInt();
            String image = store.baseUrl() + gift.get("path").getAsString();
            JsonObject giftAttributes = new JsonObject();
            giftAttributes.add("name", gift.get("name"));
            giftAttributes.add("description", gift.get("description"));
            giftAttributes.addProperty("img_x300", image);
            giftAttributes.addProperty("img_x600", image);
            included.add(JsonApi.resource("common-gift", id, giftAttributes));
            JsonArray billing = new JsonArray();
            billing.add(JsonApi.nameValue("params[serviceId]", gift.get("service_id").getAsString()));
            billing.add(JsonApi.nameValue("params[giftId]", String.valueOf(id)));
            JsonObject attributes = new JsonObject();
            attributes.add("price", gift.get("price"));
            attributes.add("old_price", gift.get("price"));
            attributes.addProperty("discount_percent", 0);
            attributes.add("billing_params", billing);
            JsonObject offer = JsonApi.resource("meeting-gift-offer", id, attributes);
            offer.add("relationships", relationship("gift", "common-gift", String.valueOf(id)));
            data.add(offer);
        }
        JsonObject document = new JsonObject();
        document.add("data", data);
        document.add("included", included);
        return document;
    }

    /**
     * What opening one like costs in coins: {balance, products: {signals_in, signals_out}}, the
     * seed's coin products of type 5 ("signals_in" opens an incoming like, "signals_out" an outgoing one).
     */
    private JsonElement getPointsConfig(Exchange exchange) {
        Store.User me = exchange.requireUser();
        int coins = StoreHandler.coins(me);
        JsonObject products = new JsonObject();
        for (JsonElement element : exchange.store.sectionArray("coin_products")) {
            JsonObject product = element.getAsJsonObject();
            if (product.has("signals")) {
                JsonObject item = product.deepCopy();
                item.addProperty("enough_money", coins >= product.get("price").getAsInt());
                products.add("signals_" + product.get("signals").getAsString(), item);
            }
        }
        JsonObject result = new JsonObject();
        result.addProperty("balance", coins);
        result.add("products", products);
        return result;
    }

    /** How many users {@code user} has liked (or superliked) since {@code since} (unix seconds). */
    static int likesSince(Store store, Store.User user, long since) {
        Events events = store.state(EVENTS, Events::new);
        int likes = 0;
        for (Map.Entry<Integer, String> swipe : events.of(user.id).entrySet())
            if (events.liked(user.id, swipe.getKey()) && events.times.getOrDefault(user.id + "-" + swipe.getKey(), 0L) >= since)
                likes++;
        return likes;
    }

    /** How many users have liked (or superliked) {@code user} in the feed. */
    static int likesOf(Store store, Store.User user) {
        Events events = store.state(EVENTS, Events::new);
        int likes = 0;
        for (Store.User other : store.users())
            if (events.liked(other.id, user.id))
                likes++;
        return likes;
    }

    /** How many cards {@code user} has swiped today (the day's views). */
    private static int viewsToday(Store store, Store.User user) {
        long dayStart = store.now() - store.now() % 86400;
        Events events = store.state(EVENTS, Events::new);
        int views = 0;
        for (Integer target : events.of(user.id).keySet())
            if (events.times.getOrDefault(user.id + "-" + target, 0L) >= dayStart)
                views++;
        return views;
    }

    /** Opens a like of {@code targetId} to {@code me} (a bought signals_in product): the incoming list shows who it is. */
    static void unlockLike(Store store, Store.User me, int targetId) {
        store.state(EVENTS, Events::new).set(store.state(EVENTS, Events::new).unlocked, me.id).add(targetId);
    }

    // ---- the lenta: the strip of users who put themselves at the top of the feed ---------------

    /** The lenta's newest {@code count} users, the premium one apart, with the user's own submit counters. */
    private JsonElement getLentaUsers(Exchange exchange) {
        Store.User me = exchange.requireUser();
        return lenta(exchange.store, me, exchange.intParam("count", 5));
    }

    private static JsonObject lenta(Store store, Store.User me, int count) {
        Events events = store.state(EVENTS, Events::new);
        JsonArray users = new JsonArray();
        JsonObject premium = null;
        for (int i = events.lenta.size() - 1; i >= 0; i--) {
            int[] entry = events.lenta.get(i);
            JsonObject user = lentaUser(store, store.user(entry[0]), entry[1], entry[2] == 1);
            if (entry[2] == 1 && premium == null)
                premium = user;
            else if (users.size() < count)
                users.add(user);
        }
        JsonObject result = new JsonObject();
        result.add("lenta_users", users);
        if (premium != null)
            result.add("premium_user", premium);
        result.addProperty("lenta_submit_counter", events.lentaFreeLeft(me));
        result.addProperty("lenta_premium_submit_counter", events.lentaPremiumLeft.getOrDefault(me.id, 0));
        result.addProperty("lenta_target_swipes", LENTA_TARGET_SWIPES);
        result.addProperty("lenta_swipes_counter", events.of(me.id).size() % LENTA_TARGET_SWIPES);
        result.addProperty("lenta_refresh_interval", 60);
        result.addProperty("my_avatar_url_x256", avatarUrl(store, me));
        result.addProperty("lenta_submit_permitted", avatarUrl(store, me) != null);
        result.addProperty("lenta_region_id", me.json.has("country_id") ? me.json.get("country_id").getAsInt() : 0);
        return result;
    }

    private static JsonObject lentaUser(Store store, Store.User user, int interest, boolean premium) {
        JsonObject json = new JsonObject();
        json.addProperty("user_id", user.id);
        json.addProperty("name", user.string("name"));
        json.addProperty("city", user.string("city"));
        json.addProperty("age", age(user));
        json.addProperty("interest_id", interest);
        json.addProperty("avatar_url_x256", avatarUrl(store, user));
        json.addProperty("online", true);
        json.addProperty("vip", user.flag("is_vip"));
        json.addProperty("premium", premium);
        json.addProperty("true_premium", premium);
        return json;
    }

    /** The ways to get into the lenta: free submits (earned by swipes, VIP's), premium ones and what a premium one costs. */
    private JsonElement lentaSubmitOffers(Exchange exchange) {
        Store.User me = exchange.requireUser();
        Events events = exchange.store.state(EVENTS, Events::new);
        JsonObject result = new JsonObject();
        result.addProperty("free_submit_counter", events.lentaFreeLeft(me));
        result.addProperty("premium_submit_counter", events.lentaPremiumLeft.getOrDefault(me.id, 0));
        result.addProperty("target_swipes", LENTA_TARGET_SWIPES);
        result.addProperty("swipes_counter", events.of(me.id).size() % LENTA_TARGET_SWIPES);
        result.addProperty("premium_submit_price", LENTA_PREMIUM_PRICE + " \u20bd");
        result.addProperty("vip_price", VipHandler.vipPrice(exchange.store) + " \u20bd");
        result.addProperty("vip_free_submits_count", LENTA_VIP_SUBMITS);
        result.addProperty("vip", me.flag("is_vip"));
        JsonArray billing = new JsonArray();
        billing.add(JsonApi.nameValue("params[serviceId]", LENTA_SERVICE_ID));
        billing.add(JsonApi.nameValue("params[source]", "lenta_submit"));
        result.add("billing_params", billing);
        return result;
    }

    /** Puts the user into the lenta with {@code interest_id}: a premium submit spends a bought one, a free one an earned one; none left is status 0 with the reason. */
    private JsonElement lentaSubmit(Exchange exchange) {
        Store store = exchange.store;
        Store.User me = exchange.requireUser();
        Events events = store.state(EVENTS, Events::new);
        int interest = exchange.intParam("interest_id", 1);
        boolean premium = Boolean.parseBoolean(exchange.param("premium", "false"));
        String error = null;
        if (avatarUrl(store, me) == null)
            error = "Upload a photo first";
        else if (premium && events.lentaPremiumLeft.getOrDefault(me.id, 0) == 0)
            error = "No premium submits left";
        else if (!premium && events.lentaFreeLeft(me) == 0)
            error = "No free submits left";
        if (error == null) {
            if (premium)
                events.lentaPremiumLeft.merge(me.id, -1, Integer::sum);
            else
                events.lentaFreeUsed.merge(me.id, 1, Integer::sum);
            events.lenta.removeIf(entry -> entry[0] == me.id);
            events.lenta.add(new int[]{me.id, interest, premium ? 1 : 0});
        }
        JsonObject result = new JsonObject();
        result.addProperty("status", error == null ? 1 : 0);
        if (error != null)
            result.addProperty("error", error);
        result.addProperty("lenta_submit_counter", events.lentaFreeLeft(me));
        result.addProperty("lenta_target_swipes", LENTA_TARGET_SWIPES);
        result.addProperty("lenta_swipes_counter", events.of(me.id).size() % LENTA_TARGET_SWIPES);
        result.addProperty("my_avatar_url_x256", avatarUrl(store, me));
        return result;
    }

    /** A paid premium lenta submit (the bill of {@link #LENTA_SERVICE_ID}): one more premium submit to use. */
    static void grantLentaPremium(Store store, Store.User user) {
        store.state(EVENTS, Events::new).lentaPremiumLeft.merge(user.id, 1, Integer::sum);
    }

    private static Store.User userParam(Store store, String id) {
        Store.User user = null;
        try {
            user = store.user(Integer.parseInt(id.trim()));
        } catch (NumberFormatException ignored) {
            // not a user id
        }
        if (user == null)
            throw new OapiError(400, OapiError.INVALID_USER_ID, "no such user: " + id);
        return user;
    }

    private static long longOf(Store.User user, String key) {
        return user.json.has(key) ? user.json.get(key).getAsLong() : 0;
    }


    static JsonObject relationship(String name, String type, String id) {
        JsonObject identifier = new JsonObject();
        identifier.addProperty("type", type);
        identifier.addProperty("id", id);
        JsonObject link = new JsonObject();
        link.add("data", identifier);
        JsonObject relationships = new JsonObject();
        relationships.add(name, link);
        return relationships;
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
            attributes.addProperty("is_read", events.set(events.read, me.id).contains(user.id));
            attributes.addProperty("superlike", superlike);
            attributes.addProperty("opened", !"event".equals(list) || superlike || me.flag("is_vip")
                    || events.set(events.unlocked, me.id).contains(user.id));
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
    static JsonObject superlikes(Store store, Store.User me, boolean success) {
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
        document.add("data", JsonApi.resource("common-user", me.id, attributes));
        document.add("meta", meta(exchange.store, me));
        return document;
    }

    private JsonElement getUsers(Exchange exchange) {
        Store store = exchange.store;
        Store.User me = exchange.requireUser();
        Events events = store.state(EVENTS, Events::new);
        JsonElement limit = store.section("config").getAsJsonObject().get("meeting_views_limit");
        if (limit != null && !me.flag("is_vip") && longOf(me, "booster_until") <= store.now()
                && viewsToday(store, me) >= limit.getAsInt()) {
            OapiError error = new OapiError(400, OapiError.ACCESS_DENIED, "the views of the day are used up");
            error.meta = new JsonObject();
            error.meta.addProperty("seconds_until_end", 86400 - store.now() % 86400);
            throw error;
        }
        Set<String> excluded = new HashSet<>(Arrays.asList(exchange.param("exclude_ids", "").split(",")));
        String first = exchange.param("first_user_id");

        List<Store.User> cards = new ArrayList<>();
        for (Store.User user : store.users()) {
            boolean candidate = user.id != me.id
                    && (me.string("gender") == null || !me.string("gender").equals(user.string("gender")))
                    && !events.of(me.id).containsKey(user.id)
                    && !excluded.contains(String.valueOf(user.id))
                    && inRange(age(user), events.filters.get(me.id));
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
        attributes.addProperty("is_available_to_chat", true);
        attributes.addProperty("relation", relation);
        attributes.addProperty("is_available_to_chat", ChatHandler.availableToChat(store, user));

        JsonArray photoIds = new JsonArray();
        if (user.json.has("photos")) {
            for (JsonElement element : user.json.getAsJsonArray("photos")) {
                JsonObject photo = element.getAsJsonObject();
                JsonObject photoAttributes = new JsonObject();
                photoAttributes.addProperty("url_360x640", store.baseUrl() + photo.get("path").getAsString());
                included.add(JsonApi.resource("meeting-photo", photo.get("id").getAsInt(), photoAttributes));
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

        JsonObject resource = JsonApi.resource("meeting-user", user.id, attributes);
        resource.add("relationships", relationships);
        return resource;
    }


    private static JsonObject meta(Store store, Store.User me) {
        JsonObject meta = new JsonObject();
        boolean hasPhoto = me.json.has("photos") && me.json.getAsJsonArray("photos").size() > 0;
        meta.addProperty("photo_moderation_status", hasPhoto ? 0 : -1);
        meta.addProperty("my_avatar_url_x256", avatarUrl(store, me));
        meta.add("counters", counters(store, me));
        meta.add("filter", filter(store, me));
        meta.addProperty("free_open_profile_count", me.flag("is_vip") ? 0 : FREE_PROFILE_OPENS);
        meta.addProperty("lenta_enabled", true);
        meta.add("ad_card_pos", store.section("config").getAsJsonObject().get("meeting_ad_card_pos")); // the feed's ad comes every so many swipes
        for (Map.Entry<String, JsonElement> entry : lenta(store, me, 5).entrySet())
            meta.add(entry.getKey(), entry.getValue());
        return meta;
    }

    private static boolean inRange(int age, int[] range) {
        return range == null || (age >= range[0] && age <= range[1]);
    }

    /** The likes badges: {event: {new, total, new_by_type: {like, superlike}}, mutual: {new, total}}, as the lists count them. */
    private static JsonObject counters(Store store, Store.User me) {
        Events events = store.state(EVENTS, Events::new);
        int like = 0;
        int superlike = 0;
        int mutual = 0;
        int total = 0;
        int mutualTotal = 0;
        for (Store.User user : store.users()) {
            if (user.id == me.id)
                continue;
            boolean likedMe = events.liked(user.id, me.id);
            boolean unread = !events.set(events.read, me.id).contains(user.id);
            if (likedMe && !events.of(me.id).containsKey(user.id)) {
                total++;
                if (unread && "superlike".equals(events.of(user.id).get(me.id))) superlike++;
                else if (unread) like++;
            }
            if (likedMe && events.liked(me.id, user.id)) {
                mutualTotal++;
                if (unread) mutual++;
            }
        }
        JsonObject byType = new JsonObject();
        byType.addProperty("like", like);
        byType.addProperty("superlike", superlike);
        JsonObject event = new JsonObject();
        event.addProperty("new", like + superlike);
        event.addProperty("total", total);
        event.add("new_by_type", byType);
        JsonObject mutualCounter = new JsonObject();
        mutualCounter.addProperty("new", mutual);
        mutualCounter.addProperty("total", mutualTotal);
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
