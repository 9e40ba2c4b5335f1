package stubserver.handlers;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import stubserver.Exchange;
import stubserver.Handler;
import stubserver.Routes;
import stubserver.Store;

/**
 * The app config: {@code webapp.getConfig} (JSON:API: {@code {"data":{"type":"webapp-config",
 * "id","attributes"},"meta":{"track_id"}}}). The attributes are the seed's "config" plus what
 * the signed-in user decides: VIP and trial (a VIP has no ads: the feed's ad places are 0), the user's active
 * features (seed "active_features"; the VIP bonus's vip_purchased is whether the user has VIP), the user's A/B
 * groups (seed "ab_tests"), locale, ban and hide state, country, the superlikes left today; the store's sale flags
 * come from the seed's "products", the points box's first-buy discount from the user. The locale the app sends (its
 * language choice) is kept as the user's and handed back.
 *
 * The site's plain pages the app's web views open, for the user of the X-OApi-Access-Token header
 * (or the session cookies): the start page {@code /} (the user's name and the site's sections),
 * the photo rating {@code /spa/rating/} (the photos of the users of the other gender) and the
 * messenger {@code /unifeed/index/dialogs/} (the user's dialogs, the latest first).
 */
public final class WebappHandler implements Handler {

    static final String TRACKS = "webapp.tracks";

    /** Track ids handed out, by advertising id. */
    static final class Tracks {
        final java.util.Map<String, Integer> byAdvId = new java.util.HashMap<>();
        int next = 1;
    }

    @Override
    public void register(Routes routes) {
        routes.oapiBody("webapp.getConfig", this::getConfig);
        routes.http("GET", "/", this::page);
    }

    private okhttp3.mockwebserver.MockResponse page(Exchange exchange) {
        Store store = exchange.store;
        if (!java.util.Arrays.asList("/", "/spa/rating/", "/unifeed/index/dialogs/").contains(exchange.path))
            throw new stubserver.OapiError(404, stubserver.OapiError.UNKNOWN_METHOD, "no handler for GET " + exchange.path);
        Store.User user = pageUser(exchange);
        StringBuilder body = new StringBuilder();
        if ("/".equals(exchange.path)) {
            body.append("<h1>").append(user == null ? "Welcome" : "Hello, " + html(user.string("name"))).append("</h1>");
            body.append("<p><a href=\"/spa/rating/\">Photo rating</a> <a href=\"/unifeed/index/dialogs/\">Messages</a></p>");
        } else if ("/spa/rating/".equals(exchange.path) && user != null) {
            body.append("<h1>Photo rating</h1>");
            for (Store.User other : store.users()) {
                if (other.id == user.id || java.util.Objects.equals(other.string("gender"), user.string("gender")) || !other.json.has("photos"))
                    continue;
                for (JsonElement photo : other.json.getAsJsonArray("photos"))
                    body.append("<p><img src=\"").append(store.baseUrl()).append(photo.getAsJsonObject().get("path").getAsString())
                            .append("\"> ").append(html(other.string("name"))).append("</p>");
            }
        } else if ("/unifeed/index/dialogs/".equals(exchange.path) && user != null) {
            body.append("<h1>Messages</h1>");
            java.util.Set<Integer> shown = new java.util.HashSet<>();
            java.util.List<ChatHandler.Message> messages = ChatHandler.state(store).messages;
            for (int i = messages.size() - 1; i >= 0; i--) {
                ChatHandler.Message message = messages.get(i);
                int other = message.authorId == user.id ? message.toUserId : message.authorId;
                if ((message.authorId == user.id || message.toUserId == user.id) && shown.add(other))
                    body.append("<p><b>").append(html(store.user(other).string("name"))).append("</b>: ").append(html(message.text)).append("</p>");
            }
            if (shown.isEmpty())
                body.append("<p>No messages yet.</p>");
        } else {
            return stubserver.Http.status(401);
        }
        return htmlPage("Jaltanor", body.toString());
    }

    /** The user a web view's page is for: by the X-OApi-Access-Token header, else the session cookies; null when signed out. */
    static Store.User pageUser(Exchange exchange) {
        String token = exchange.header("X-OApi-Access-Token");
        return token != null && !token.isEmpty() ? exchange.store.userByToken(token) : exchange.optionalUser();
    }

    static okhttp3.mockwebserver.MockResponse htmlPage(String title, String body) {
        String page = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + html(title) + "</title></head><body>" + body + "</body></html>";
        return stubserver.Http.bytes(200, "text/html; charset=utf-8", page.getBytes(java.nio.charset.StandardCharsets.UTF_8));
    }

    static String html(String text) {
        return text == null ? "" : text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    private JsonElement getConfig(Exchange exchange) {
        Store store = exchange.store;
        Store.User user = exchange.optionalUser();
        JsonObject attributes = store.section("config").getAsJsonObject().deepCopy();

        JsonObject settings = attributes.has("settings") ? attributes.getAsJsonObject("settings") : new JsonObject();
        String sent = exchange.param("locale");
        if (user != null && sent != null && !sent.isEmpty())
            user.json.addProperty("locale", sent);
        String locale = user != null && user.string("locale") != null ? user.string("locale") : sent;
        if (locale != null && !locale.isEmpty())
            settings.addProperty("locale", locale);
        attributes.add("settings", settings);

        JsonObject sales = salesInStore(store);
        sales.addProperty("points_first_buy_discount", user != null && PointsBoxHandler.firstBuyDiscountTtl(store, user) > 0);
        attributes.add("sales_in_store", sales);
        attributes.addProperty("is_vip", user != null && user.flag("is_vip"));
        if (user != null && user.json.has("active_features")) {
            JsonArray features = user.json.getAsJsonArray("active_features").deepCopy();
            for (JsonElement feature : features) // the VIP bonus holds whether the user has bought VIP
                if ("fm_by_vip_v2".equals(feature.getAsJsonObject().get("id").getAsString()))
                    feature.getAsJsonObject().getAsJsonObject("data").addProperty("vip_purchased", user.flag("is_vip"));
            attributes.add("active_features", features);
        }
        attributes.addProperty("is_vip_trial_available", user != null && !user.flag("is_vip") && !user.flag("vip_trial_used"));
        boolean noAdv = user != null && user.flag("is_vip"); // a VIP sees no ads: the feed's places are 0
        attributes.addProperty("no_adv_enabled", noAdv);
        if (noAdv)
            for (String place : new String[] {"advert_place_id_meeting_feed", "advert_place_id_meeting_feed_additional"})
                attributes.addProperty(place, 0);
        // always a list: the app's config reader takes it as one, empty while signed out
        attributes.add("ab_tests", user != null ? abTests(store, user) : new JsonArray());
        if (user != null) {
            attributes.add("superlikes", MeetingHandler.superlikes(store, user, true));
            if (user.json.has("country_id"))
                attributes.add("user_country_id", user.json.get("country_id"));
            long bannedUntil = user.json.has("banned_until") ? user.json.get("banned_until").getAsLong() : 0;
            if (bannedUntil > store.now()) {
                JsonObject ban = new JsonObject();
                ban.addProperty("userName", user.string("name"));
                ban.addProperty("banEndTs", bannedUntil);
                ban.add("reasons", user.json.has("ban_reasons") ? user.json.get("ban_reasons") : new JsonArray());
                attributes.add("ban_info", ban);
            }
            if (user.string("hidden") != null) {
                JsonObject hide = new JsonObject();
                hide.addProperty("type", user.string("hidden"));
                if (user.json.has("hidden_until"))
                    hide.addProperty("ttl", Math.max(0, user.json.get("hidden_until").getAsLong() - store.now()));
                attributes.add("hide_info", hide);
            }
        }

        JsonObject data = new JsonObject();
        data.addProperty("type", "webapp-config");
        data.addProperty("id", user != null ? String.valueOf(user.id) : "0");
        data.add("attributes", attributes);
        JsonObject meta = new JsonObject();
        meta.addProperty("track_id", trackId(exchange));
        JsonObject body = new JsonObject();
        body.add("data", data);
        body.add("meta", meta);
        return body;
    }

    /** The track id the app sent, else the one of its advertising id, else a new one. */
    private static int trackId(Exchange exchange) {
        String sent = exchange.param("track_id");
        if (sent != null && sent.matches("[0-9]+"))
            return Integer.parseInt(sent);
        Tracks tracks = exchange.store.state(TRACKS, Tracks::new);
        String advId = exchange.param("adv_id");
        if (advId == null || advId.isEmpty())
            return tracks.next++;
        return tracks.byAdvId.computeIfAbsent(advId, key -> tracks.next++);
    }

    /** One group per seeded test: the user's id picks one of the test's groups. */
    private static JsonArray abTests(Store store, Store.User user) {
        JsonArray tests = new JsonArray();
        for (JsonElement element : store.sectionArray("ab_tests")) {
            JsonObject test = element.getAsJsonObject();
            JsonArray groups = test.getAsJsonArray("groups");
            int group = (user.id + test.get("test_id").getAsInt()) % groups.size();
            JsonObject userTest = new JsonObject();
            userTest.add("test_id", test.get("test_id"));
            userTest.add("test_title", test.get("test_title"));
            // the app numbers groups from 1 (its AbTest.Group ids), in the seed's order
            userTest.addProperty("user_group", group + 1);
            userTest.add("user_group_name", groups.get(group));
            tests.add(userTest);
        }
        return tests;
    }

    private static JsonObject salesInStore(Store store) {
        boolean discount = false;
        boolean bonus = false;
        for (JsonElement element : store.sectionArray("products")) {
            JsonObject product = element.getAsJsonObject();
            discount |= product.has("discount") && product.get("discount").getAsInt() > 0;
            bonus |= product.has("bonus") && product.get("bonus").getAsInt() > 0;
        }
        JsonObject sales = new JsonObject();
        sales.addProperty("has_discount", discount);
        sales.addProperty("has_bonus", bonus);
        return sales;
    }
}
