package stubserver.handlers;

import java.util.LinkedHashMap;
import java.util.Map;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import stubserver.Exchange;
import stubserver.Handler;
import stubserver.OapiError;
import stubserver.Routes;
import stubserver.Store;

/**
 * The dark (anonymous random) chat's rooms: {@code anonymousChat.findConversation} (chat_type)
 * puts the user in a room, {@code anonymousChat.open} (room_id, response accept | decline) opens
 * the user's profile to the other, {@code anonymousChat.skip} (room_id) ends the room. Each answers
 * {@code {"success", "error", "data": {...}}}; the search adds {@code "room_status": {"room_id",
 * "status", "chat_type", "user_1", "user_2", "created_at", "updated_at", "ttl"}}.
 *
 * A search gives the user's room while it lasts, else the oldest room of that chat type waiting
 * for a second user (the user becomes user_2), else a new room waiting with the user as user_1.
 * Statuses: waiting, in_progress (both users have joined the room on the Bart socket and one has
 * seen the other online: then the room's sockets get the news as a room message
 * {"type": "room_info", "data": room_status}), user_1_open / user_2_open (one has opened),
 * open_by_match (both have), user_skip (ended: the other user's sockets hear {"type": "skip",
 * "data": {"sender"}} as a room message). The room's members talk through the Bart socket
 * ({@link NightChatHandler}) under the room's id; ids start above the Bart main room (1).
 */
public final class AnonymousChatHandler implements Handler {

    static final String WAITING = "waiting";
    static final String IN_PROGRESS = "in_progress";
    static final String USER_1_OPEN = "user_1_open";
    static final String USER_2_OPEN = "user_2_open";
    static final String OPEN_BY_MATCH = "open_by_match";
    static final String USER_SKIP = "user_skip";

    /** How long a room lasts before the chat ends on its own, in seconds. */
    static final long ROOM_TTL = 180;

    static final class Room {
        final long id;
        final int chatType;
        final int user1;
        Integer user2;
        String status = WAITING;
        final long createdAt;
        long updatedAt;

        Room(long id, int chatType, int user1, long now) {
            this.id = id;
            this.chatType = chatType;
            this.user1 = user1;
            this.createdAt = now;
            this.updatedAt = now;
        }

        boolean has(int userId) {
            return user1 == userId || (user2 != null && user2 == userId);
        }
    }

    static final class State {
        final Map<Long, Room> rooms = new LinkedHashMap<>();
        long nextRoomId = 100;
    }

    @Override
    public void register(Routes routes) {
        routes.oapi("anonymousChat.findConversation", this::findConversation);
        routes.oapi("anonymousChat.open", this::open);
        routes.oapi("anonymousChat.skip", this::skip);
    }

    /**
     * An online check on the Bart calls: a user of a waiting room who finds the partner joined
     * sets it going. Its room_info comes 3 s after the answer: the app starts its wait for the
     * partner on that answer, and the room_info ends the wait (one that came before would leave
     * that wait running, and the room would be skipped).
     */
    static void onOnlineCheck(Store store, long roomId, int userId) {
        Room room = state(store).rooms.get(roomId);
        if (room == null || room.user2 == null || !WAITING.equals(room.status) || !room.has(userId)
                || !NightChatHandler.online(store, roomId, room.user1) || !NightChatHandler.online(store, roomId, room.user2))
            return;
        room.status = IN_PROGRESS;
        room.updatedAt = store.now();
        NightChatHandler.later(store, 3000, () -> pushRoomMessage(store, roomId, "room_info", roomJson(room, store.now()), 0));
    }

    /**
     * Tells the room's sockets, but those of the user {@code except} (0: none), {"type": type,
     * "data": data} as a room message from nobody (id and author 0).
     */
    private static void pushRoomMessage(Store store, long roomId, String type, JsonObject data, int except) {
        JsonObject text = new JsonObject();
        text.addProperty("type", type);
        text.add("data", data);
        JsonObject message = new JsonObject();
        message.addProperty("id", 0);
        message.addProperty("author_id", 0);
        message.addProperty("text", text.toString());
        message.addProperty("time", store.now());
        NightChatHandler.push(store, roomId, message, except);
    }

    /**
     * What a user's socket hears on joining the dark chat's Bart main room: the room_info of the
     * user's room while it lasts, else status "empty" (the app leaves its loading state on it).
     */
    static JsonObject roomInfo(Store store, int userId) {
        JsonObject status = new JsonObject();
        status.addProperty("status", "empty");
        for (Room room : state(store).rooms.values()) {
            if (room.has(userId) && !USER_SKIP.equals(room.status))
                status = roomJson(room, store.now());
        }
        JsonObject info = new JsonObject();
        info.addProperty("type", "room_info");
        info.add("data", status);
        return info;
    }

    private static State state(Store store) {
        return store.state("anonymousChat", State::new);
    }

    private JsonElement findConversation(Exchange exchange) {
        Store.User user = exchange.requireUser();
        int chatType = exchange.intParam("chat_type", 1);
        State state = state(exchange.store);
        Room found = null;
        for (Room room : state.rooms.values()) {
            if (room.has(user.id) && !USER_SKIP.equals(room.status)) {
                found = room;
                break;
            }
        }
        if (found == null) {
            for (Room room : state.rooms.values()) {
                if (room.chatType == chatType && room.user2 == null && WAITING.equals(room.status)) {
                    room.user2 = user.id;
                    room.updatedAt = exchange.store.now();
                    found = room;
                    break;
                }
            }
        }
        if (found == null) {
            found = new Room(state.nextRoomId++, chatType, user.id, exchange.store.now());
            state.rooms.put(found.id, found);
        }
        JsonObject data = new JsonObject();
        data.addProperty("found", true);
        JsonObject answer = answer(data);
        answer.add("room_status", roomJson(found, exchange.store.now()));
        return answer;
    }

    private JsonElement open(Exchange exchange) {
        Store.User user = exchange.requireUser();
        Room room = userRoom(exchange, user);
        boolean accept = !"decline".equals(exchange.param("response"));
        String mine = room.user1 == user.id ? USER_1_OPEN : USER_2_OPEN;
        String other = room.user1 == user.id ? USER_2_OPEN : USER_1_OPEN;
        if (!accept)
            room.status = IN_PROGRESS;
        else if (other.equals(room.status) || OPEN_BY_MATCH.equals(room.status))
            room.status = OPEN_BY_MATCH;
        else
            room.status = mine;
        room.updatedAt = exchange.store.now();
        JsonObject data = new JsonObject();
        data.addProperty("open", accept);
        return answer(data);
    }

    private JsonElement skip(Exchange exchange) {
        Store.User user = exchange.requireUser();
        Room room = userRoom(exchange, user);
        room.status = USER_SKIP;
        room.updatedAt = exchange.store.now();
        JsonObject skip = new JsonObject();
        skip.addProperty("sender", user.id);
        pushRoomMessage(exchange.store, room.id, "skip", skip, user.id);
        JsonObject data = new JsonObject();
        data.addProperty("skip", true);
        return answer(data);
    }

    /** The room of "room_id", which the user must be in (else 403). */
    private static Room userRoom(Exchange exchange, Store.User user) {
        Room room = state(exchange.store).rooms.get(Long.parseLong(exchange.requireParam("room_id")));
        if (room == null || !room.has(user.id))
            throw new OapiError(403, OapiError.ACCESS_DENIED, "not in this room");
        return room;
    }

    private static JsonObject answer(JsonObject data) {
        JsonObject answer = new JsonObject();
        answer.addProperty("success", true);
        answer.add("error", null);
        answer.add("data", data);
        return answer;
    }

    private static JsonObject roomJson(Room room, long now) {
        JsonObject json = new JsonObject();
        json.addProperty("room_id", room.id);
        json.addProperty("status", room.status);
        json.addProperty("chat_type", room.chatType);
        json.addProperty("user_1", room.user1);
        json.addProperty("user_2", room.user2);
        json.addProperty("created_at", String.valueOf(room.createdAt));
        json.addProperty("updated_at", String.valueOf(room.updatedAt));
        json.addProperty("ttl", Math.max(0, room.createdAt + ROOM_TTL - now));
        return json;
    }
}
