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
 * The night chat's bots (the seed's "ero_bots": bot_id, name, age, avatar, the album's "photos"
 * {id, path, default_opened}, the "replies" the bot says in turn, "unread_messages_limit"): {@code eroBot.getConfig}
 * ({@code {"enabled", "next_bot_id"}}: the first bot the user has no conversation with, or null),
 * {@code eroBot.getBotsList} ({@code {"bots": [...]}}: the bots the user talks to, each with
 * "blocked"), {@code eroBot.startConversation} (bot_id; {@code {"room": {"room_id", "bot_id",
 * "user_id"}}}: the user's room with that bot, on the Bart socket of {@link NightChatHandler}),
 * {@code eroBot.blockBot} / {@code eroBot.unblockBot} (bot_id; true). A conversation opens with
 * the bot's first reply; each message the user sends in the room (on the Bart socket) gets the
 * next one a moment later, pushed to the room as {"type": "message_text", "data": {"text",
 * "sender_id"}} (texts URL-encoded, as the app writes them), unless the bot is blocked.
 * {@code eroBot.getHistory} (bot_id, before_id: 0 = the newest, limit) gives the conversation
 * newest first ({@code {"messages": [{id, sender_id, message, quotation, time}]}});
 * {@code eroBot.getBotDetails} (bot_id) the bot with its album {id, photos_count}, the gift
 * progress (current: the gifts the user gave the bot, total: its photos not open by default), the
 * user's coins and the gift to give next (null once every photo is open);
 * {@code eroBot.getBotAlbum} (bot_id, album_id) the photos, opened by default or by gifts, else
 * blurred; {@code eroBot.getOffer} (bot_id) the seed's gifts as products with the coins and the
 * gifts still needed. A gift is bought for coins through {@code pointsBox.buyProduct}
 * ({@link StoreHandler}; {@link #gift}, {@link #giveGift}): each opens the bot's next blurred photo.
 */
public final class EroBotHandler implements Handler {

    /** Rooms of the bot conversations start here, apart from the anonymous chat's. */
    static final long FIRST_ROOM_ID = 5000;

    static final class State {
        /** The user's conversations: user id -> (bot id -> room id), in the order started. */
        final Map<Integer, Map<Long, Long>> rooms = new HashMap<>();
        final Set<String> blocked = new HashSet<>();
        /** The conversations' messages by room, oldest first; the gifts given, by "user:bot". */
        final Map<Long, java.util.List<JsonObject>> history = new HashMap<>();
        final Map<String, Integer> gifts = new HashMap<>();
        long nextRoomId = FIRST_ROOM_ID;
        long nextMessageId = 1;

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
        routes.oapi("eroBot.getBotDetails", this::getBotDetails);
        routes.oapi("eroBot.getBotAlbum", this::getBotAlbum);
        routes.oapi("eroBot.getOffer", this::getOffer);
        routes.oapi("eroBot.getHistory", this::getHistory);
    }

    /** A message the user sent in a room on the Bart socket: in a bot's room, the bot answers. */
    static void onRoomMessage(Store store, long roomId, Store.User user, String text) {
        State state = state(store);
        Map<Long, Long> rooms = state.roomsOf(user);
        Long botId = null;
        for (Map.Entry<Long, Long> room : rooms.entrySet())
            if (room.getValue() == roomId)
                botId = room.getKey();
        if (botId == null)
            return;
        JsonObject sent;
        try {
            sent = com.google.gson.JsonParser.parseString(text).getAsJsonObject().getAsJsonObject("data");
        } catch (RuntimeException e) {
            return;
        }
        if (sent == null || !sent.has("text"))
            return;
        say(store, roomId, user.id, sent.get("text").getAsString(), sent.has("quotation") ? sent.get("quotation") : null);
        if (state.blocked.contains(user.id + ":" + botId))
            return;
        long bot = botId;
        NightChatHandler.later(store, 1000, () -> {
            JsonObject reply = say(store, roomId, bot, nextReply(store, bot, roomId), null);
            JsonObject line = new JsonObject();
            line.addProperty("text", reply.get("message").getAsString());
            line.addProperty("sender_id", bot);
            JsonObject event = new JsonObject();
            event.addProperty("type", "message_text");
            event.add("data", line);
            JsonObject data = new JsonObject();
            data.add("id", reply.get("id"));
            data.addProperty("author_id", bot);
            data.add("author_name", bot(store, bot).get("name"));
            data.addProperty("text", event.toString());
            data.add("time", reply.get("time"));
            NightChatHandler.push(store, roomId, data);
        });
    }

    /** The bot's next line: its replies in turn, by how many it said in the room. */
    private static String nextReply(Store store, long botId, long roomId) {
        JsonArray replies = bot(store, botId).getAsJsonArray("replies");
        int said = 0;
        for (JsonObject message : state(store).history.getOrDefault(roomId, java.util.Collections.emptyList()))
            if (message.get("sender_id").getAsLong() == botId)
                said++;
        return java.net.URLEncoder.encode(replies.get(said % replies.size()).getAsString(), java.nio.charset.StandardCharsets.UTF_8);
    }

    /** Keeps a message of the conversation in room {@code roomId}. */
    private static JsonObject say(Store store, long roomId, long senderId, String text, JsonElement quotation) {
        State state = state(store);
        JsonObject message = new JsonObject();
        message.addProperty("id", state.nextMessageId++);
        message.addProperty("sender_id", senderId);
        message.addProperty("message", text);
        message.add("quotation", quotation == null || quotation.isJsonNull() ? null : quotation);
        message.addProperty("time", store.now());
        state.history.computeIfAbsent(roomId, id -> new java.util.ArrayList<>()).add(message);
        return message;
    }

    private JsonElement getHistory(Exchange exchange) {
        Store.User user = exchange.requireUser();
        long botId = Long.parseLong(exchange.requireParam("bot_id"));
        Long roomId = state(exchange.store).roomsOf(user).get(botId);
        long before = exchange.intParam("before_id", 0);
        int limit = exchange.intParam("limit", 30);
        JsonArray messages = new JsonArray();
        java.util.List<JsonObject> history = roomId == null ? java.util.Collections.emptyList()
                : state(exchange.store).history.getOrDefault(roomId, java.util.Collections.emptyList());
        for (int i = history.size() - 1; i >= 0 && messages.size() < limit; i--)
            if (before <= 0 || history.get(i).get("id").getAsLong() < before)
                messages.add(history.get(i));
        JsonObject answer = new JsonObject();
        answer.add("messages", messages);
        return answer;
    }

    /** The bot's photos with their status for the user: opened by default, by a gift, else blurred. */
    private static JsonArray album(Store store, Store.User user, JsonObject bot) {
        int opened = state(store).gifts.getOrDefault(user.id + ":" + bot.get("bot_id").getAsLong(), 0);
        JsonArray photos = new JsonArray();
        for (JsonElement element : bot.has("photos") ? bot.getAsJsonArray("photos") : new JsonArray()) {
            JsonObject photo = element.getAsJsonObject();
            boolean byDefault = photo.has("default_opened") && photo.get("default_opened").getAsBoolean();
            JsonObject json = new JsonObject();
            json.add("id", photo.get("id"));
            json.add("photo_id", photo.get("id"));
            json.addProperty("url", store.baseUrl() + photo.get("path").getAsString());
            json.addProperty("status", byDefault ? "default_opened" : opened-- > 0 ? "opened" : "blurred");
            json.addProperty("default_opened", byDefault);
            photos.add(json);
        }
        return photos;
    }

    private JsonElement getBotAlbum(Exchange exchange) {
        Store.User user = exchange.requireUser();
        long botId = Long.parseLong(exchange.requireParam("bot_id"));
        JsonObject answer = new JsonObject();
        answer.addProperty("bot_id", botId);
        answer.addProperty("album_id", exchange.intParam("album_id", 0));
        answer.add("photos", album(exchange.store, user, bot(exchange.store, botId)));
        return answer;
    }

    private JsonElement getBotDetails(Exchange exchange) {
        Store store = exchange.store;
        Store.User user = exchange.requireUser();
        long botId = Long.parseLong(exchange.requireParam("bot_id"));
        JsonObject bot = bot(store, botId);
        JsonArray photos = album(store, user, bot);
        int locked = 0;
        int blurred = 0;
        for (JsonElement photo : photos) {
            locked += photo.getAsJsonObject().get("default_opened").getAsBoolean() ? 0 : 1;
            blurred += "blurred".equals(photo.getAsJsonObject().get("status").getAsString()) ? 1 : 0;
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("bot_id", botId);
        answer.add("name", bot.get("name"));
        answer.add("age", bot.get("age"));
        answer.addProperty("avatar", store.baseUrl() + bot.get("avatar").getAsString());
        JsonObject album = new JsonObject();
        album.addProperty("id", botId);
        album.addProperty("photos_count", photos.size());
        answer.add("album", album);
        JsonObject progress = new JsonObject();
        progress.addProperty("current", locked - blurred);
        progress.addProperty("total", locked);
        answer.add("gift_progress", progress);
        answer.add("unread_messages_limit", bot.get("unread_messages_limit"));
        answer.addProperty("has_unread_photos", false);
        JsonObject balance = new JsonObject();
        balance.addProperty("balance", balance(user));
        answer.add("balance", balance);
        JsonArray products = products(store);
        answer.add("gift", blurred > 0 && products.size() > 0 ? products.get(0) : null);
        return answer;
    }

    private JsonElement getOffer(Exchange exchange) {
        Store.User user = exchange.requireUser();
        JsonObject details = getBotDetails(exchange).getAsJsonObject();
        JsonObject progress = details.getAsJsonObject("gift_progress");
        JsonObject answer = new JsonObject();
        answer.addProperty("balance", balance(user));
        answer.addProperty("gifts_needed", progress.get("total").getAsInt() - progress.get("current").getAsInt());
        answer.add("products", products(exchange.store));
        return answer;
    }

    /** The user's coins, which pay for the gifts. */
    private static int balance(Store.User user) {
        return StoreHandler.coins(user);
    }

    /** The seed's gift {@code productId} when {@code order}'s "target_user_id" names a seed bot, else null. */
    static JsonObject gift(Store store, String productId, JsonObject order) {
        if (!order.has("target_user_id") || seedBot(store, order.get("target_user_id").getAsString()) == null)
            return null;
        for (JsonElement element : store.sectionArray("gifts"))
            if (element.getAsJsonObject().get("id").getAsString().equals(productId))
                return element.getAsJsonObject();
        return null;
    }

    /** One gift from the user to the bot {@code order} names: the bot's next blurred photo opens. */
    static void giveGift(Store store, Store.User user, JsonObject order) {
        state(store).gifts.merge(user.id + ":" + order.get("target_user_id").getAsLong(), 1, Integer::sum);
    }

    /** The seed's gifts as the products a user may give a bot, the cheapest first. */
    private static JsonArray products(Store store) {
        java.util.List<JsonObject> gifts = new java.util.ArrayList<>();
        for (JsonElement element : store.sectionArray("gifts"))
            gifts.add(element.getAsJsonObject());
        gifts.sort(java.util.Comparator.comparingDouble(gift -> gift.get("price").getAsDouble()));
        JsonArray products = new JsonArray();
        for (JsonObject gift : gifts) {
            JsonObject product = new JsonObject();
            product.add("id", gift.get("id"));
            product.addProperty("count", 1);
            product.addProperty("type", 1);
            product.add("name", gift.get("name"));
            product.add("text", gift.get("description"));
            product.addProperty("icon", store.baseUrl() + gift.get("path").getAsString());
            product.addProperty("price", gift.get("price").getAsInt());
            product.addProperty("need_photo", "");
            product.addProperty("enabled", true); // on offer whatever the coins: a shortfall opens the app's top-up
            products.add(product);
        }
        return products;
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
            JsonObject seed = bot(exchange.store, botId);
            JsonObject bot = new JsonObject();
            for (String key : new String[] {"bot_id", "name", "age"})
                bot.add(key, seed.get(key));
            bot.addProperty("avatar", exchange.store.baseUrl() + seed.get("avatar").getAsString());
            bot.addProperty("blocked", state.blocked.contains(user.id + ":" + botId));
            java.util.List<JsonObject> history = state.history.get(state.roomsOf(user).get(botId));
            if (history != null && !history.isEmpty())
                bot.add("last_message", history.get(history.size() - 1));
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
        boolean first = !state.roomsOf(user).containsKey(botId);
        long roomId = state.roomsOf(user).computeIfAbsent(botId, id -> state.nextRoomId++);
        if (first)
            say(exchange.store, roomId, botId, nextReply(exchange.store, botId, roomId), null);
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
        JsonObject bot = seedBot(store, String.valueOf(botId));
        if (bot == null)
            throw new OapiError(404, OapiError.INVALID_REQUEST, "no such bot");
        return bot;
    }

    /** The seed's bot of that id, else null. */
    private static JsonObject seedBot(Store store, String botId) {
        for (JsonElement element : store.sectionArray("ero_bots")) {
            if (element.getAsJsonObject().get("bot_id").getAsString().equals(botId))
                return element.getAsJsonObject();
        }
        return null;
    }
}
