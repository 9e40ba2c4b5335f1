package stubserver.handlers;

import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import stubserver.Exchange;
import stubserver.Handler;
import stubserver.OapiError;
import stubserver.Routes;
import stubserver.Store;

/**
 * The night chat's bots (the seed's "ero_bots": bot_id, name, age, avatar): {@code eroBot.getConfig}
 * ({@code {"enabled", "next_bot_id"}}: the first bot the user has no conversation with, or null),
 * {@code eroBot.getBotsList} ({@code {"bots": [...]}}: the bots the user talks to, each with
 * "blocked"), {@code eroBot.startConversation} (bot_id; {@code {"room": {"room_id", "bot_id",
 * "user_id"}}}: the user's room with that bot, on the Bart socket of {@link NightChatHandler}),
 * {@code eroBot.blockBot} / {@code eroBot.unblockBot} (bot_id; true).
 */
public final class EroBotHandler implements Handler {

    /** Rooms of the bot conversations start here, apart from the anonymous chat's. */
    static final long FIRST_ROOM_ID = 5000;

    static final class State {
        /** The user's conversations: user id -> (bot id -> room id), in the order started. */
        final Map<Integer, Map<Long, Long>> rooms = new HashMap<>();
        final Set<String> blocked = new HashSet<>();
        long nextRoomId = FIRST_ROOM_ID;

        Map<Long, Long> roomsOf(Store.User user) {
            return rooms.computeIfAbsent(user.id, id -> new LinkedHashMap<>());
        }
    }

    @Override
    public void register(Routes routes) {
        routes.oapi("eroBot.getConfig", this::getConfig);
        routes.oapi("eroBot.getBotsList", this::getBotsList);
        routes.oapi("eroBot.startConversation", this::startConversation);
        routes.oapi("eroBot.blockBot", exchange -> setBlocked(exchange, true));
        routes.oapi("eroBot.unblockBot", exchange -> setBlocked(exchange, false));
    }

    private static State state(Store store) {
        return store.state("eroBot", State::new);
    }

    private JsonElement getConfig(Exchange exchange) {
        Store.User user = exchange.requireUser();
        Map<Long, Long> rooms = state(exchange.store).roomsOf(user);
        JsonObject answer = new JsonObject();
        answer.addProperty("enabled", true);
        Long next = null;
        for (JsonElement element : exchange.store.sectionArray("ero_bots")) {
            long botId = element.getAsJsonObject().get("bot_id").getAsLong();
            if (!rooms.containsKey(botId)) {
                next = botId;
                break;
            }
        }
        answer.addProperty("next_bot_id", next);
        return answer;
    }

    private JsonElement getBotsList(Exchange exchange) {
        Store.User user = exchange.requireUser();
        State state = state(exchange.store);
        JsonArray bots = new JsonArray();
        for (Long botId : state.roomsOf(user).keySet()) {
            JsonObject bot = bot(exchange.store, botId).deepCopy();
            bot.addProperty("blocked", state.blocked.contains(user.id + ":" + botId));
            bots.add(bot);
        }
        JsonObject answer = new JsonObject();
        answer.add("bots", bots);
        return answer;
    }

    private JsonElement startConversation(Exchange exchange) {
        Store.User user = exchange.requireUser();
        long botId = Long.parseLong(exchange.requireParam("bot_id"));
        bot(exchange.store, botId);
        State state = state(exchange.store);
        long roomId = state.roomsOf(user).computeIfAbsent(botId, id -> state.nextRoomId++);
        JsonObject room = new JsonObject();
        room.addProperty("room_id", roomId);
        room.addProperty("bot_id", botId);
        room.addProperty("user_id", user.id);
        JsonObject answer = new JsonObject();
        answer.add("room", room);
        return answer;
    }

    private JsonElement setBlocked(Exchange exchange, boolean blocked) {
        Store.User user = exchange.requireUser();
        long botId = Long.parseLong(exchange.requireParam("bot_id"));
        bot(exchange.store, botId);
        Set<String> set = state(exchange.store).blocked;
        if (blocked)
            set.add(user.id + ":" + botId);
        else
            set.remove(user.id + ":" + botId);
        return new JsonPrimitive(true);
    }

    /** The seed's bot of that id (else 404). */
    private static JsonObject bot(Store store, long botId) {
        for (JsonElement element : store.sectionArray("ero_bots")) {
            if (element.getAsJsonObject().get("bot_id").getAsLong() == botId)
                return element.getAsJsonObject();
        }
        throw new OapiError(404, OapiError.INVALID_REQUEST, "no such bot");
    }
}
