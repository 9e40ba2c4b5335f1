package stubserver.handlers;

import java.util.HashMap;
import java.util.Map;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import stubserver.Exchange;
import stubserver.Handler;
import stubserver.OapiError;
import stubserver.Routes;
import stubserver.Store;

/**
 * The points box (the user's coins, {@code coins}) and its rewards for watching ads.
 * {@code pointsBox.getConfig}: {"garrera" and "adv" (rewards taken today, rewards_limit,
 * reward_points, lock_ttl: seconds to the next day once the day's rewards are taken), "card_vip"
 * (the store's VIP offer), "card_products" (the points packs), "receipt_email"}. The store's
 * rewarded ad: {@code rewardAdvShown} (an ad started), {@code rewardCompleted} (its reward:
 * {@link #ADV_POINTS} coins, once per shown ad, up to {@link #ADV_LIMIT} a day) and
 * {@code rewardGetData}, each answering {"success", "data": {available, count (the coins of the
 * reward), lock_ttl}}. The feed's coins-x2 ad: {@code giveGarreraReward} ({@link #GARRERA_POINTS}
 * coins, up to {@link #GARRERA_LIMIT} a day; {"success", "result"}).
 */
public final class PointsBoxHandler implements Handler {

    static final int ADV_POINTS = 5;
    static final int ADV_LIMIT = 5;
    static final int GARRERA_POINTS = 10;
    static final int GARRERA_LIMIT = 3;

    /** By user: the day and what was taken that day. */
    static final class Day {
        long day;
        int advShown;
        int advRewards;
        int garreraRewards;
    }

    @Override
    public void register(Routes routes) {
        routes.oapi("pointsBox.getConfig", this::getConfig);
        routes.oapi("pointsBox.rewardAdvShown", this::rewardAdvShown);
        routes.oapi("pointsBox.rewardCompleted", this::rewardCompleted);
        routes.oapi("pointsBox.rewardGetData", exchange -> reward(exchange.store, day(exchange.store, exchange.requireUser()), true));
        routes.oapi("pointsBox.giveGarreraReward", this::giveGarreraReward);
    }

    private static Day day(Store store, Store.User user) {
        Map<Integer, Day> days = store.state("pointsBox", HashMap::new);
        Day day = days.computeIfAbsent(user.id, key -> new Day());
        long today = store.now() / 86400;
        if (day.day != today) {
            day.day = today;
            day.advShown = 0;
            day.advRewards = 0;
            day.garreraRewards = 0;
        }
        return day;
    }

    private JsonElement getConfig(Exchange exchange) {
        Store store = exchange.store;
        Store.User user = exchange.requireUser();
        Day day = day(store, user);
        JsonObject result = new JsonObject();
        result.add("garrera", ads(store, day.garreraRewards, GARRERA_LIMIT, GARRERA_POINTS));
        result.add("adv", ads(store, day.advRewards, ADV_LIMIT, ADV_POINTS));
        JsonArray products = new JsonArray();
        for (JsonElement element : store.sectionArray("products")) {
            JsonObject product = element.getAsJsonObject();
            JsonObject item = new JsonObject();
            item.addProperty("productId", StoreHandler.productId(product));
            item.add("rubAmount", product.get("price"));
            if ("vip".equals(product.get("type").getAsString())) {
                item.addProperty("type", "vip");
                item.add("period", product.get("days"));
                item.addProperty("active", user.flag("is_vip"));
                result.add("card_vip", item);
            } else if ("points".equals(product.get("type").getAsString())) {
                item.add("itemAmount", product.get("amount"));
                products.add(item);
            }
        }
        result.add("card_products", products);
        result.addProperty("receipt_email", user.string("email"));
        return result;
    }

    private static JsonObject ads(Store store, int taken, int limit, int points) {
        JsonObject ads = new JsonObject();
        ads.addProperty("rewards", taken);
        ads.addProperty("rewards_limit", limit);
        ads.addProperty("reward_points", points);
        ads.addProperty("lock_ttl", taken >= limit ? 86400 - store.now() % 86400 : 0);
        return ads;
    }

    private JsonElement rewardAdvShown(Exchange exchange) {
        Day day = day(exchange.store, exchange.requireUser());
        if (day.advRewards + day.advShown < ADV_LIMIT)
            day.advShown++;
        return reward(exchange.store, day, true);
    }

    /** The reward of a shown ad: its coins join the balance; without a shown ad (or past the day's limit) nothing is given. */
    private JsonElement rewardCompleted(Exchange exchange) {
        Store.User user = exchange.requireUser();
        Day day = day(exchange.store, user);
        boolean given = day.advShown > 0;
        if (given) {
            day.advShown--;
            day.advRewards++;
            addCoins(user, ADV_POINTS);
        }
        return reward(exchange.store, day, given);
    }

    private static JsonObject reward(Store store, Day day, boolean success) {
        JsonObject data = new JsonObject();
        data.addProperty("available", day.advRewards < ADV_LIMIT);
        data.addProperty("count", ADV_POINTS);
        data.addProperty("lock_ttl", day.advRewards < ADV_LIMIT ? 0 : 86400 - store.now() % 86400);
        JsonObject result = new JsonObject();
        result.addProperty("success", success);
        result.add("data", data);
        return result;
    }

    private JsonElement giveGarreraReward(Exchange exchange) {
        Store.User user = exchange.requireUser();
        Day day = day(exchange.store, user);
        if (day.garreraRewards >= GARRERA_LIMIT)
            throw OapiError.described(400, "limit_reached");
        day.garreraRewards++;
        addCoins(user, GARRERA_POINTS);
        JsonObject result = new JsonObject();
        result.addProperty("success", true);
        result.addProperty("result", true);
        return result;
    }

    private static void addCoins(Store.User user, int coins) {
        user.json.addProperty("coins", (user.json.has("coins") ? user.json.get("coins").getAsInt() : 0) + coins);
    }
}
