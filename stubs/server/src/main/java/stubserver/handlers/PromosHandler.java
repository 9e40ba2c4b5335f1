package stubserver.handlers;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import stubserver.Exchange;
import stubserver.Handler;
import stubserver.Routes;
import stubserver.Store;

/**
 * Promo codes and tasks (the daily quests), from the seed's sections "promo_codes" and "tasks".
 *
 * Promo codes: {@code promoCodes.getConfig} answers the seed's config, where each code the user
 * has not opened yet comes without its secret part (promo_code, qr_code, btn_url);
 * {@code promoCodes.openPromoCode} (promo_code_id, launch_id) opens one for the user:
 * {@code {"success", "data": <the whole code>}}. {@code promocode.enterCode} (code) redeems one of
 * the seed's "enter_codes" once per user ({@code {"success", "stuff", "stuff_type"}} or
 * {@code {"success": false, "error", "error_descr"}}); its coins go to the user's balance.
 *
 * Tasks: {@code task.getConfig} answers the seed's tasks and rewards with the user's reward states
 * (1 in progress, 2 ready, 3 received, 4 blocked), "rewards_to_receive" counting the ready ones;
 * {@code task.giveReward} (reward_id) hands a ready reward out (true) and anything else not
 * (false); a VIP reward (type 1) makes the user VIP.
 *
 * The app store's yearly promo: {@code rustore.givePromoReward} makes a user who is not VIP a VIP,
 * once per user ({@code {"success"}}).
 *
 * Promo popups: {@code webapp.getPromos} answers {@code {"data": [...]}}, the seed's "promos"
 * (name, title, message, button, button_link, image, color, show_options), to a signed-in user.
 *
 * Packs: {@code webapp.getPacks} answers {@code {"packs": [...]}}, the seed's "packs" (id, title,
 * price, product_id, templates: the screens' texts, colours as ARGB numbers), each with
 * "is_sold" false.
 */
public final class PromosHandler implements Handler {

    static final int ENTER_UNKNOWN_CODE = 1;
    static final int ENTER_ALREADY_USED = 2;

    static final int REWARD_READY = 2;
    static final int REWARD_RECEIVED = 3;
    static final int REWARD_TYPE_VIP = 1;

    /** What the users did: the codes opened and redeemed, the rewards received. */
    static final class State {
        final Set<String> opened = new HashSet<>();
        final Set<String> entered = new HashSet<>();
        final Map<String, Integer> rewardStatus = new HashMap<>();
        final Set<Integer> storePromoTaken = new HashSet<>();
    }

    @Override
    public void register(Routes routes) {
        routes.oapi("promoCodes.getConfig", this::getPromoCodes);
        routes.oapi("promoCodes.openPromoCode", this::openPromoCode);
        routes.oapi("promocode.enterCode", this::enterCode);
        routes.oapi("task.getConfig", this::getTasks);
        routes.oapi("task.giveReward", this::giveReward);
        routes.oapi("rustore.givePromoReward", this::givePromoReward);
        routes.oapi("webapp.getPromos", this::getPromos);
        routes.oapi("webapp.getPacks", this::getPacks);
    }

    private static State state(Store store) {
        return store.state("promos", State::new);
    }

    // ---- promo codes ---------------------------------------------------------------------------

    private JsonElement getPromoCodes(Exchange exchange) {
        Store.User user = exchange.requireUser();
        JsonObject config = exchange.store.section("promo_codes").getAsJsonObject().getAsJsonObject("config").deepCopy();
        JsonArray codes = new JsonArray();
        for (JsonElement element : config.getAsJsonArray("promo_codes")) {
            JsonObject code = element.getAsJsonObject();
            boolean opened = state(exchange.store).opened.contains(user.id + ":" + code.get("id").getAsLong());
            code.addProperty("opened", opened);
            if (!opened) {
                code.remove("promo_code");
                code.remove("qr_code");
                code.remove("btn_url");
            }
            codes.add(code);
        }
        config.add("promo_codes", codes);
        return config;
    }

    private JsonElement openPromoCode(Exchange exchange) {
        Store.User user = exchange.requireUser();
        long id = Long.parseLong(exchange.requireParam("promo_code_id"));
        String launchId = exchange.requireParam("launch_id");
        JsonObject answer = new JsonObject();
        for (JsonElement element : exchange.store.section("promo_codes").getAsJsonObject().getAsJsonObject("config").getAsJsonArray("promo_codes")) {
            JsonObject code = element.getAsJsonObject();
            if (code.get("id").getAsLong() == id && code.get("launch_id").getAsString().equals(launchId)) {
                state(exchange.store).opened.add(user.id + ":" + id);
                JsonObject data = code.deepCopy();
                data.addProperty("opened", true);
                answer.addProperty("success", true);
                answer.add("data", data);
                return answer;
            }
        }
        answer.addProperty("success", false);
        return answer;
    }

    private JsonElement enterCode(Exchange exchange) {
        Store.User user = exchange.requireUser();
        String entered = exchange.requireParam("code").trim();
        JsonObject answer = new JsonObject();
        for (JsonElement element : exchange.store.section("promo_codes").getAsJsonObject().getAsJsonArray("enter_codes")) {
            JsonObject code = element.getAsJsonObject();
            if (!code.get("code").getAsString().equalsIgnoreCase(entered))
                continue;
            if (!state(exchange.store).entered.add(user.id + ":" + code.get("code").getAsString().toLowerCase())) {
                answer.addProperty("success", false);
                answer.addProperty("error", ENTER_ALREADY_USED);
                answer.addProperty("error_descr", "This code has already been used");
                return answer;
            }
            int coins = code.has("coins") ? code.get("coins").getAsInt() : 0;
            int balance = user.json.has("balance") ? user.json.get("balance").getAsInt() : 0;
            user.json.addProperty("balance", balance + coins);
            answer.addProperty("success", true);
            answer.add("stuff", code.get("stuff"));
            answer.add("stuff_type", code.get("stuff_type"));
            return answer;
        }
        answer.addProperty("success", false);
        answer.addProperty("error", ENTER_UNKNOWN_CODE);
        answer.addProperty("error_descr", "No such code");
        return answer;
    }

    // ---- tasks ---------------------------------------------------------------------------------

    private JsonElement getTasks(Exchange exchange) {
        Store.User user = exchange.requireUser();
        JsonObject config = exchange.store.section("tasks").getAsJsonObject().deepCopy();
        int ready = 0;
        for (JsonElement element : config.getAsJsonArray("rewards")) {
            JsonObject reward = element.getAsJsonObject();
            int status = rewardStatus(exchange.store, user, reward);
            reward.addProperty("status", status);
            if (status == REWARD_READY)
                ready++;
        }
        int done = 0;
        JsonArray tasks = config.getAsJsonArray("tasks");
        for (JsonElement element : tasks) {
            JsonObject progress = element.getAsJsonObject().getAsJsonObject("progress");
            if (progress.get("current").getAsInt() >= progress.get("total").getAsInt())
                done++;
        }
        JsonObject progress = new JsonObject();
        progress.addProperty("total", tasks.size());
        progress.addProperty("current", done);
        config.add("progress", progress);
        config.addProperty("rewards_to_receive", ready);
        config.addProperty("current_iteration_finish_time", exchange.store.now() + config.remove("iteration_left_seconds").getAsLong());
        return config;
    }

    private JsonElement giveReward(Exchange exchange) {
        Store.User user = exchange.requireUser();
        int rewardId = exchange.intParam("reward_id", 0);
        for (JsonElement element : exchange.store.section("tasks").getAsJsonObject().getAsJsonArray("rewards")) {
            JsonObject reward = element.getAsJsonObject();
            if (reward.get("id").getAsInt() != rewardId)
                continue;
            if (rewardStatus(exchange.store, user, reward) != REWARD_READY)
                return new JsonPrimitive(false);
            state(exchange.store).rewardStatus.put(user.id + ":" + rewardId, REWARD_RECEIVED);
            if (reward.get("type").getAsInt() == REWARD_TYPE_VIP)
                user.json.addProperty("is_vip", true);
            return new JsonPrimitive(true);
        }
        return new JsonPrimitive(false);
    }

    private static int rewardStatus(Store store, Store.User user, JsonObject reward) {
        Integer status = state(store).rewardStatus.get(user.id + ":" + reward.get("id").getAsInt());
        return status != null ? status : reward.get("status").getAsInt();
    }

    // ---- app store promo -----------------------------------------------------------------------

    private JsonElement givePromoReward(Exchange exchange) {
        Store.User user = exchange.requireUser();
        boolean granted = !user.flag("is_vip") && state(exchange.store).storePromoTaken.add(user.id);
        if (granted)
            user.json.addProperty("is_vip", true);
        JsonObject answer = new JsonObject();
        answer.addProperty("success", granted);
        return answer;
    }

    // ---- promo popups --------------------------------------------------------------------------

    private JsonElement getPromos(Exchange exchange) {
        exchange.requireUser();
        JsonObject answer = new JsonObject();
        answer.add("data", exchange.store.sectionArray("promos").deepCopy());
        return answer;
    }

    // ---- packs ---------------------------------------------------------------------------------

    private JsonElement getPacks(Exchange exchange) {
        exchange.requireUser();
        JsonArray packs = exchange.store.sectionArray("packs").deepCopy();
        for (JsonElement pack : packs)
            pack.getAsJsonObject().addProperty("is_sold", false);
        JsonObject answer = new JsonObject();
        answer.add("packs", packs);
        return answer;
    }
}
