package stubserver.handlers;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import okhttp3.mockwebserver.MockResponse;

import stubserver.Exchange;
import stubserver.Handler;
import stubserver.Http;
import stubserver.Routes;
import stubserver.Store;

/**
 * The site's plain pages the app opens in its web screens, for the user of the web view
 * ({@link WebappHandler#pageUser}). The help {@code /faq/} and the site's rules, agreements and
 * legal pages {@code /support/help/?page=X[&part=Y]} (an English page or part ends in "_en"):
 * title and text from the seed's "site_pages" by page, with its parts. A profile's lists
 * {@code /unifeed/rating/extend?extend=X&data=JSON}: "photo_all_likes" (data id: the users who
 * like the photo), "photo_comments" (data id: the photo's comments) and "friends" (data user_id:
 * the user's friends). The gift room {@code /giftroom/gift/select?usersIds=N}: the seed's gifts the
 * user can give to user N, each with a button whose bridge call "webBuyToNative" buys the gift's
 * service for that user from the balance.
 */
public final class SitePagesHandler implements Handler {

    @Override
    public void register(Routes routes) {
        routes.http("GET", "/faq/", exchange -> help(exchange, "faq", null));
        routes.http("GET", "/support/help/", exchange -> help(exchange, exchange.param("page"), exchange.param("part")));
        routes.http("GET", "/unifeed/rating/extend", this::extend);
        routes.http("GET", "/giftroom/gift/select", this::giftRoom);
    }

    private static String html(String text) {
        return WebappHandler.html(text);
    }

    private MockResponse help(Exchange exchange, String name, String partName) {
        JsonElement page = name == null ? null : exchange.store.section("site_pages").getAsJsonObject().get(name.replaceAll("_en$", ""));
        if (page == null)
            return Http.status(404);
        JsonObject shown = page.getAsJsonObject();
        if (partName != null) {
            JsonObject parts = shown.has("parts") ? shown.getAsJsonObject("parts") : new JsonObject();
            JsonElement part = parts.get(partName.replaceAll("_en$", ""));
            if (part == null)
                return Http.status(404);
            shown = part.getAsJsonObject();
        }
        String title = shown.get("title").getAsString();
        return WebappHandler.htmlPage(title, "<h1>" + html(title) + "</h1><p>" + html(shown.get("text").getAsString()) + "</p>");
    }

    private MockResponse extend(Exchange exchange) {
        Store store = exchange.store;
        if (WebappHandler.pageUser(exchange) == null)
            return Http.status(401);
        JsonObject data;
        try {
            data = com.google.gson.JsonParser.parseString(exchange.param("data", "{}")).getAsJsonObject();
        } catch (RuntimeException e) {
            return Http.status(400);
        }
        String extend = exchange.param("extend", "");
        StringBuilder body = new StringBuilder();
        String title;
        if ("friends".equals(extend) && data.has("user_id") && store.user(data.get("user_id").getAsInt()) != null) {
            title = "Friends";
            for (JsonElement id : FriendsHandler.friends(store.user(data.get("user_id").getAsInt())))
                body.append("<p>").append(html(store.user(id.getAsInt()).string("name"))).append("</p>");
        } else if ("photo_all_likes".equals(extend) && data.has("id")) {
            title = "Likes";
            for (int id : store.state(PhotoHandler.LIKES, PhotoHandler.Likes::new).of(data.get("id").getAsLong()))
                body.append("<p>").append(html(store.user(id).string("name"))).append("</p>");
        } else if ("photo_comments".equals(extend) && data.has("id")) {
            title = "Comments";
            JsonObject photo = photo(store, data.get("id").getAsString());
            if (photo == null)
                return Http.status(404);
            for (JsonElement element : comments(photo)) {
                JsonObject comment = element.getAsJsonObject();
                body.append("<p><b>").append(html(store.user(comment.get("user_id").getAsInt()).string("name")))
                        .append("</b>: ").append(html(comment.get("text").getAsString())).append("</p>");
            }
        } else {
            return Http.status(404);
        }
        if (body.length() == 0)
            body.append("<p>Nobody yet.</p>");
        return WebappHandler.htmlPage(title, "<h1>" + title + "</h1>" + body);
    }

    /** A photo of any user by its id, or null. */
    private static JsonObject photo(Store store, String id) {
        for (Store.User user : store.users())
            if (user.json.has("photos"))
                for (JsonElement photo : user.json.getAsJsonArray("photos"))
                    if (photo.getAsJsonObject().get("id").getAsString().equals(id))
                        return photo.getAsJsonObject();
        return null;
    }

    /** The comments on a photo (its seed "comments": [{user_id, text}]). */
    static JsonArray comments(JsonObject photo) {
        return photo.has("comments") ? photo.getAsJsonArray("comments") : new JsonArray();
    }

    private MockResponse giftRoom(Exchange exchange) {
        Store store = exchange.store;
        Store.User me = WebappHandler.pageUser(exchange);
        if (me == null)
            return Http.status(401);
        Store.User recipient = null;
        String id = exchange.param("usersIds", "");
        if (id.matches("[0-9]+"))
            recipient = store.user(Integer.parseInt(id));
        if (recipient == null || recipient.id == me.id)
            return Http.status(404);
        StringBuilder body = new StringBuilder("<h1>Gifts for ").append(html(recipient.string("name"))).append("</h1>");
        body.append("<p>Your balance: ").append(me.json.has("balance") ? me.json.get("balance").getAsInt() : 0).append("</p>");
        int callback = 1;
        for (JsonElement element : store.sectionArray("gifts")) {
            JsonObject gift = element.getAsJsonObject();
            JsonObject options = new JsonObject();
            options.addProperty("transactionConfirm", "1");
            options.addProperty("recipient_id", String.valueOf(recipient.id));
            options.addProperty("giftId", gift.get("id").getAsString());
            JsonObject buy = new JsonObject();
            buy.add("serviceId", gift.get("service_id"));
            buy.add("paymentOptions", options);
            buy.addProperty("source", exchange.param("source", "native"));
            String call = "webviewBridgeCaller.call('webBuyToNative', " + callback++ + ", '" + buy.toString().replace("'", "\\'") + "')";
            body.append("<p><img src=\"").append(store.baseUrl()).append(gift.get("path").getAsString()).append("\"> ")
                    .append(html(gift.get("name").getAsString())).append(", ").append(gift.get("price").getAsInt())
                    .append(" <button onclick=\"").append(html(call)).append("\">Give ").append(html(gift.get("name").getAsString()))
                    .append("</button></p>");
        }
        return WebappHandler.htmlPage("Gifts", body.toString());
    }
}
