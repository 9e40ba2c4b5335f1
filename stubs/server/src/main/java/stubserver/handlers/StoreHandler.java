package stubserver.handlers;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import stubserver.Exchange;
import stubserver.Handler;
import stubserver.Routes;
import stubserver.Store;

/**
 * The store as the app lists it: {@code billing.store} (v1 and v2, optionally one category),
 * {@code billing.points} and the user's payment history {@code billing.history}. The sections are
 * built from the seed's "products" (points packs, VIP subscriptions, coins...), its "packs" and the
 * user's balance and VIP state; the history is what {@link BillingHandler} granted.
 */
public final class StoreHandler implements Handler {

    @Override
    public void register(Routes routes) {
        routes.oapi("billing.store", this::store);
        routes.oapi("billing.points", this::store);
        routes.oapi("billing.history", this::history);
        routes.oapi("pointsBox.buyProduct", this::buyProduct);
    }

    /** {@code {"result": StoreBillingResponse}}; {@code category} keeps one section (e.g. "subscriptions"). */
    private JsonElement store(Exchange exchange) {
        Store.User user = exchange.requireUser();
        JsonObject result = new JsonObject();
        JsonArray products = new JsonArray();
        JsonArray subscriptions = new JsonArray();
        JsonArray coins = new JsonArray();
        JsonArray superlikes = new JsonArray();
        JsonArray meetingViews = new JsonArray();
        for (JsonElement element : exchange.store.sectionArray("products")) {
            JsonObject product = element.getAsJsonObject();
            String type = product.get("type").getAsString();
            if ("pack".equals(type))
                continue; // a pack is sold on its own screens (webapp.getPacks), listed below by its product id
            JsonObject item = new JsonObject();
            item.addProperty("productId", productId(product));
            item.add("rubAmount", product.get("price"));
            if ("vip".equals(type)) {
                item.addProperty("type", "vip");
                item.add("period", product.get("days"));
                item.addProperty("active", user.flag("is_vip"));
                subscriptions.add(item);
                continue;
            }
            item.add("itemAmount", product.get("amount"));
            switch (type) {
                case "coins": coins.add(item); break;
                case "superlikes": superlikes.add(item); break;
                case "meeting_views": meetingViews.add(item); break;
                default: products.add(item); break;
            }
        }
        String category = exchange.param("category");
        if (category == null || category.equals("products"))
            result.add("products", products);
        if (category == null || category.equals("subscriptions"))
            result.add("subscriptions", subscriptions);
        if (category == null || category.equals("coins"))
            result.add("coins", coins);
        if (category == null || category.equals("superlikes"))
            result.add("superlikes", superlikes);
        if (category == null || category.equals("meeting_views"))
            result.add("meeting_views", meetingViews);
        if (category == null) {
            JsonArray packs = new JsonArray(); // the packs on sale, by product id; their screens come from webapp.getPacks
            for (JsonElement pack : exchange.store.sectionArray("packs")) {
                JsonObject item = new JsonObject();
                item.add("productId", pack.getAsJsonObject().get("product_id"));
                packs.add(item);
            }
            result.add("packs", packs);
        }
        result.addProperty("balance", user.json.has("balance") ? user.json.get("balance").getAsInt() : 0);
        result.addProperty("show_billing_history", true);
        result.add("points", points(exchange.store, user));
        return result;
    }

    /** {@code {"result":{"history":[{title, description, time, isSuccess, amount}]}}}, newest first, at most {@code limit}. */
    private JsonElement history(Exchange exchange) {
        Store.User user = exchange.requireUser();
        int limit = exchange.intParam("limit", 30);
        JsonArray history = new JsonArray();
        synchronized (exchange.store) {
            JsonArray own = BillingHandler.history(user);
            for (int i = own.size() - 1; i >= 0 && history.size() < limit; i--)
                history.add(own.get(i));
        }
        JsonObject result = new JsonObject();
        result.add("history", history);
        return result;
    }

    /** The coins section: the user's coins, the products they buy ({@code pointsBox.buyProduct}) and the box ({@link PointsBoxHandler#box}). */
    private static JsonObject points(Store store, Store.User user) {
        int coins = coins(user);
        JsonArray products = new JsonArray();
        for (JsonElement element : store.sectionArray("coin_products")) {
            JsonObject product = element.getAsJsonObject().deepCopy();
            product.addProperty("enough_money", coins >= product.get("price").getAsInt());
            products.add(product);
        }
        JsonObject points = new JsonObject();
        points.addProperty("balance", coins);
        points.add("products", products);
        PointsBoxHandler.box(store, user, points);
        return points;
    }

    /**
     * Buys a points-box product: {@code {"result":{"success", "code", "message", "balance", "additional_info"}}}.
     * Too few coins answer success false (code 1) and take nothing. A coin product of the seed's
     * "coin_products" is paid in coins: a VIP product (type 3) makes the user VIP, a likes product
     * (type 5, with {@code order_params} {"target_user_id"}) opens that user's like, a crown
     * (type 8) puts the user on top of the feed for its items in hours. The photo enhancement
     * ({@link FabulaHandler#PRODUCT_ID}, with {"target_photo_id"} of one of the user's photos) is
     * paid in coins too and joins the user's "fabula_orders". So is a gift of the seed's "gifts" to
     * a seed bot ({"target_user_id"}), given through {@link EroBotHandler#giveGift}. A purchase ends
     * the first-buy discount.
     */
    private JsonElement buyProduct(Exchange exchange) {
        Store.User user = exchange.requireUser();
        String productId = exchange.requireParam("product_id");
        JsonObject order = orderParams(exchange);
        boolean fabula = productId.equals(String.valueOf(FabulaHandler.PRODUCT_ID));
        JsonObject product = null;
        for (JsonElement element : exchange.store.sectionArray("coin_products"))
            if (productId.equals(element.getAsJsonObject().get("id").getAsString()))
                product = element.getAsJsonObject();
        JsonObject gift = product == null && !fabula ? EroBotHandler.gift(exchange.store, productId, order) : null;
        if (gift != null)
            product = gift;
        if (product == null && !fabula)
            throw stubserver.OapiError.invalidRequest("unknown product " + productId);
        int type = fabula || gift != null ? 1 : product.get("type").getAsInt();
        String target = order.has("target_user_id") ? order.get("target_user_id").getAsString() : null;
        if (type == 5 && (target == null || !target.matches("\\d+") || exchange.store.user(Integer.parseInt(target)) == null))
            throw stubserver.OapiError.invalidRequest("target_user_id names no user");
        if (fabula && !ownPhoto(user, order))
            throw stubserver.OapiError.invalidRequest("target_photo_id is not the user's photo");
        JsonObject result = new JsonObject();
        synchronized (exchange.store) {
            int coins = coins(user);
            int price = fabula ? FabulaHandler.PRICE : product.get("price").getAsInt();
            boolean enough = coins >= price;
            if (enough) {
                coins -= price;
                user.json.addProperty("coins", coins);
                user.json.addProperty("bought_with_coins", true);
                if (type == 3)
                    user.json.addProperty("is_vip", true);
                if (type == 5) {
                    MeetingHandler.unlockLike(exchange.store, user, Integer.parseInt(target));
                    JsonObject info = new JsonObject();
                    info.addProperty("target_user_id", target);
                    result.add("additional_info", info);
                }
                if (type == 8) {
                    long now = exchange.store.now();
                    long until = user.json.has("crown_until") ? Math.max(now, user.json.get("crown_until").getAsLong()) : now;
                    long seconds = product.get("items").getAsLong() * 3600;
                    user.json.addProperty("crown_until", until + seconds);
                    user.json.addProperty("crown_seconds", until + seconds - now);
                }
                if (gift != null)
                    EroBotHandler.giveGift(exchange.store, user, order);
                if (fabula) {
                    if (!user.json.has("fabula_orders"))
                        user.json.add("fabula_orders", new JsonArray());
                    user.json.getAsJsonArray("fabula_orders").add(order);
                }
                JsonObject entry = new JsonObject();
                entry.addProperty("title", fabula ? "Photo enhancement" : product.get("name").getAsString());
                entry.addProperty("description", "coins " + price);
                entry.addProperty("time", exchange.store.now());
                entry.addProperty("isSuccess", true);
                entry.addProperty("amount", 0);
                BillingHandler.history(user).add(entry);
            }
            result.addProperty("success", enough);
            result.addProperty("code", enough ? 0 : 1);
            result.addProperty("message", enough ? "ok" : "not enough coins");
            result.addProperty("balance", String.valueOf(coins));
        }
        return result;
    }

    /** The purchase's {@code order_params} (a JSON object sent as a string), empty when not sent. */
    private static JsonObject orderParams(Exchange exchange) {
        String json = exchange.param("order_params");
        if (json == null || json.isEmpty())
            return new JsonObject();
        try {
            return com.google.gson.JsonParser.parseString(json).getAsJsonObject();
        } catch (RuntimeException e) {
            throw stubserver.OapiError.invalidRequest("order_params is not an object");
        }
    }

    private static boolean ownPhoto(Store.User user, JsonObject order) {
        if (!order.has("target_photo_id") || !user.json.has("photos"))
            return false;
        for (JsonElement photo : user.json.getAsJsonArray("photos"))
            if (photo.getAsJsonObject().get("id").getAsString().equals(order.get("target_photo_id").getAsString()))
                return true;
        return false;
    }

    /** The user's coins (the points box's balance), 0 when unset. */
    static int coins(Store.User user) {
        return user.json.has("coins") ? user.json.get("coins").getAsInt() : 0;
    }

    static String productId(JsonObject product) {
        JsonElement sku = product.get("sku");
        return sku != null ? sku.getAsString() : product.get("id").getAsString();
    }
}
