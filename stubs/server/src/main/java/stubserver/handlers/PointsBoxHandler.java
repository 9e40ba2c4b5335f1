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
 * The points box (the user's coins, {@code coins}: the one balance the store's points tab, the
 * profile and the photo enhancement show and spend) and its rewards for watching ads.
 * {@code pointsBox.getConfig}: {"garrera" and "adv" (rewards taken today, rewards_limit,
 * reward_points, lock_ttl: seconds to the next day once the day's rewards are taken), "card_vip"
 * (the store's VIP offer), "card_products" (the coins packs), "receipt_email"}. The store's
 * rewarded ad: {@code rewardAdvShown} (an ad started), {@code rewardCompleted} (its reward: the
 * seed's "points_box" reward_points, reward_points_vip for a VIP, who takes it without an ad;
 * once per shown ad, up to {@link #ADV_LIMIT} a day, never past the box's max_points /
 * max_points_vip) and {@code rewardGetData}, each answering {"success", "data": {available, count
 * (the coins of the reward), lock_ttl}}; billing.points carries the same box ({@link #box}). A user
 * who has bought nothing with coins yet has a first-buy discount for the seed's
 * first_buy_discount_days after registration. The feed's coins-x2 ad: {@code giveGarreraReward}
 * ({@link #GARRERA_POINTS} coins, up to {@link #GARRERA_LIMIT} a day; {"success", "result"}).
 */
public final class PointsBoxHandler implements Handler {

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
        routes.oapi("pointsBox.rewardGetData", exchange -> reward(exchange.store, exchange.requireUser(), true));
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
        result.add("adv", ads(store, day.advRewards, ADV_LIMIT, rewardPoints(store, user)));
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
            } else if ("coins".equals(product.get("type").getAsString())) {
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
        Store.User user = exchange.requireUser();
        Day day = day(exchange.store, user);
        if (day.advRewards + day.advShown < ADV_LIMIT)
            day.advShown++;
        return reward(exchange.store, user, true);
    }

    /** The reward of a shown ad (a VIP needs none): its coins join the box; past the day's limit nothing is given. */
    private JsonElement rewardCompleted(Exchange exchange) {
        Store store = exchange.store;
        Store.User user = exchange.requireUser();
        Day day = day(store, user);
        boolean given = day.advShown > 0 || (user.flag("is_vip") && day.advRewards < ADV_LIMIT);
        if (given) {
            day.advShown = Math.max(0, day.advShown - 1);
            day.advRewards++;
            int coins = StoreHandler.coins(user);
            int max = setting(store, user.flag("is_vip") ? "max_points_vip" : "max_points");
            user.json.addProperty("coins", Math.max(coins, Math.min(max, coins + rewardPoints(store, user))));
        }
        return reward(store, user, given);
    }

    private static JsonObject reward(Store store, Store.User user, boolean success) {
        JsonObject result = new JsonObject();
        result.addProperty("success", success);
        result.add("data", rewards(store, user));
        return result;
    }

    /** {available, count (the coins of a reward), lock_ttl}. */
    private static JsonObject rewards(Store store, Store.User user) {
        Day day = day(store, user);
        JsonObject data = new JsonObject();
        data.addProperty("available", day.advRewards < ADV_LIMIT);
        data.addProperty("count", rewardPoints(store, user));
        data.addProperty("lock_ttl", day.advRewards < ADV_LIMIT ? 0 : 86400 - store.now() % 86400);
        return data;
    }

    /** The box as billing.points sends it in "points": its "config" (sizes and rewards), "rewards" and "sales". */
    static void box(Store store, Store.User user, JsonObject points) {
        JsonObject config = new JsonObject();
        for (String key : new String[] {"max_points", "max_points_vip", "reward_points", "reward_points_vip"})
            config.addProperty(key, setting(store, key));
        points.add("config", config);
        points.add("rewards", rewards(store, user));
        long ttl = firstBuyDiscountTtl(store, user);
        if (ttl > 0) {
            JsonObject discount = new JsonObject();
            discount.addProperty("ttl", ttl);
            JsonObject sales = new JsonObject();
            sales.add("first_buy_discount", discount);
            points.add("sales", sales);
        }
    }

    /** Seconds left of the user's first-buy discount: 0 once the user has bought with coins or its days are over. */
    static long firstBuyDiscountTtl(Store store, Store.User user) {
        if (user.flag("bought_with_coins") || !user.json.has("registered_time"))
            return 0;
        long end = user.json.get("registered_time").getAsLong() + setting(store, "first_buy_discount_days") * 86400L;
        return Math.max(0, end - store.now());
    }

    private static int setting(Store store, String key) {
        return store.section("points_box").getAsJsonObject().get(key).getAsInt();
    }

    private static int rewardPoints(Store store, Store.User user) {
        return setting(store, user.flag("is_vip") ? "reward_points_vip" : "reward_points");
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
        user.json.addProperty("coins", StoreHandler.coins(user) + coins);
    }
}
