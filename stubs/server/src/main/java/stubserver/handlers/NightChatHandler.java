package stubserver.handlers;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okhttp3.mockwebserver.MockResponse;
import stubserver.Exchange;
import stubserver.Handler;
import stubserver.Http;
import stubserver.Routes;
import stubserver.Store;

/**
 * The night chat's server (the Bart client, ru.jaltanor.bart): its web socket at {@link #SOCKET_PATH}
 * (join / leave / ping, and the room events it pushes) and its HTTP calls under
 * {@link #CALLS_PATH}{@code <call>} (its slashes encoded or not) (send_message, send_private_mess, send_event, get_messages,
 * get_private_mess, get_online_users; parameters in the query). The user is the one of the session
 * cookies (uid + hw) the client sends. Rooms are made on first use; a user is online in a room
 * while one of their sockets has joined it.
 *
 * Events pushed to the sockets: {@code {"type", "room_id", "service_id", "recipient", "data":
 * {"id", "author_id", "author_name", "author_photo", "text", "time"}}}, type
 * {@link #TYPE_MESSAGE} for a room message (to the other members: the author has the send's
 * answer), {@link #TYPE_PRIVATE} for a private one (to the recipient and the author),
 * {@link #TYPE_SEND_EVENT} for an event (to the other members). The rooms of the anonymous chat
 * and of the bots hear of their online checks and messages ({@link AnonymousChatHandler#onOnlineCheck},
 * {@link EroBotHandler#onRoomMessage}) and push through {@link #push}.
 */
public final class NightChatHandler implements Handler {

    public static final String SOCKET_PATH = "/bart/socket";
    /** The calls' prefix: the night-chat managers' urlPath. */
    public static final String CALLS_PATH = "/night/service/chat/";

    static final int TYPE_MESSAGE = 1;
    static final int TYPE_PRIVATE = 2;
    static final int TYPE_SEND_EVENT = 7;

    /** The Bart main room, and the dark chat's service: a user joining it hears of their room. */
    static final long MAIN_ROOM = 1;
    static final long DARK_CHAT_SERVICE = 24;

    // result codes of the Bart protocol (BartResult)
    static final int NO_ERROR = 0;
    static final int ACCESS_DENIED = 13;

    /** One message of a room or of a private dialog. */
    static final class Message {
        final long id;
        final Store.User author;
        final long recipientId;
        final String text;
        final long time;
        boolean read;

        Message(long id, Store.User author, long recipientId, String text, long time) {
            this.id = id;
            this.author = author;
            this.recipientId = recipientId;
            this.text = text;
            this.time = time;
        }
    }

    static final class Room {
        final List<Message> messages = new ArrayList<>();
        final List<Message> privateMessages = new ArrayList<>();
        /** The sockets joined to the room, with their user. */
        final Map<WebSocket, Store.User> members = new LinkedHashMap<>();
        long serviceId;
    }

    /** The night chat's state in the store. */
    static final class State {
        final Map<Long, Room> rooms = new LinkedHashMap<>();
        long nextMessageId = 1;

        Room room(long roomId) {
            return rooms.computeIfAbsent(roomId, id -> new Room());
        }
    }

    @Override
    public void register(Routes routes) {
        routes.http("GET", SOCKET_PATH, this::socket);
        // the client puts the urlPath in as one path segment, its slashes encoded (%2F)
        routes.http("POST", CALLS_PATH, this::call);
        routes.http("POST", "/night%2Fservice%2Fchat/", this::call);
    }

    private MockResponse call(Exchange exchange) {
        String path = exchange.path;
        String call = path.substring(path.lastIndexOf('/') + 1);
        JsonObject answer = new JsonObject();
        switch (call) {
            case "send_message": sendMessage(exchange, answer, false); break;
            case "send_event": sendMessage(exchange, answer, true); break;
            case "send_private_mess": sendPrivateMessage(exchange, answer); break;
            case "get_messages": getMessages(exchange, answer); break;
            case "get_private_mess": getPrivateMessages(exchange, answer); break;
            case "get_online_users": getOnlineUsers(exchange, answer); break;
            default: return Http.status(404);
        }
        return Http.json(200, answer);
    }

    private static State state(Store store) {
        return store.state("nightchat", State::new);
    }

    // ---- HTTP ----------------------------------------------------------------------------------

    private void sendMessage(Exchange exchange, JsonObject answer, boolean isEvent) {
        Store.User user = exchange.optionalUser();
        if (user == null) {
            answer.addProperty("result", ACCESS_DENIED);
            return;
        }
        long roomId = longParam(exchange, "room_id");
        String text = exchange.param(isEvent ? "event" : "text", "");
        State state = state(exchange.store);
        Room room = state.room(roomId);
        Message message = new Message(state.nextMessageId++, user, 0, text, exchange.store.now());
        if (!isEvent)
            room.messages.add(message);
        JsonObject event = event(isEvent ? TYPE_SEND_EVENT : TYPE_MESSAGE, roomId, exchange, message);
        for (Map.Entry<WebSocket, Store.User> member : new ArrayList<>(room.members.entrySet())) {
            if (member.getValue().id != user.id)
                member.getKey().send(event.toString());
        }
        if (!isEvent)
            EroBotHandler.onRoomMessage(exchange.store, roomId, user, text);
        answer.addProperty("result", NO_ERROR);
        answer.addProperty("message", text);
        answer.addProperty("message_id", message.id);
        answer.addProperty("time", message.time);
    }

    private void sendPrivateMessage(Exchange exchange, JsonObject answer) {
        Store.User user = exchange.optionalUser();
        if (user == null) {
            answer.addProperty("result", ACCESS_DENIED);
            return;
        }
        long roomId = longParam(exchange, "room_id");
        long recipientId = longParam(exchange, "recipient_id");
        State state = state(exchange.store);
        Room room = state.room(roomId);
        Message message = new Message(state.nextMessageId++, user, recipientId, exchange.param("text", ""), exchange.store.now());
        room.privateMessages.add(message);
        JsonObject event = event(TYPE_PRIVATE, roomId, exchange, message);
        event.addProperty("recipient", recipientId);
        for (Map.Entry<WebSocket, Store.User> member : new ArrayList<>(room.members.entrySet())) {
            if (member.getValue().id == recipientId || member.getValue().id == user.id)
                member.getKey().send(event.toString());
        }
        answer.addProperty("result", NO_ERROR);
        answer.addProperty("message_id", message.id);
        answer.addProperty("time", message.time);
    }

    /** The room's messages older than "offset" (a message id; 0 = from the newest), "count" of them, oldest first. */
    private void getMessages(Exchange exchange, JsonObject answer) {
        Room room = state(exchange.store).room(longParam(exchange, "room_id"));
        long before = longParam(exchange, "offset");
        int count = exchange.intParam("count", 10);
        List<Message> older = new ArrayList<>();
        for (Message message : room.messages) {
            if (before <= 0 || message.id < before)
                older.add(message);
        }
        JsonArray messages = new JsonArray();
        for (Message message : older.subList(Math.max(0, older.size() - count), older.size()))
            messages.add(messageJson(exchange.store.baseUrl(), message));
        answer.addProperty("result", NO_ERROR);
        answer.add("messages", messages);
    }

    /** The dialog with "recipient_id", newest first, from "offset", "count" of them; the ones to the user are read now. */
    private void getPrivateMessages(Exchange exchange, JsonObject answer) {
        Store.User user = exchange.optionalUser();
        if (user == null) {
            answer.addProperty("result", ACCESS_DENIED);
            return;
        }
        Room room = state(exchange.store).room(longParam(exchange, "room_id"));
        long other = longParam(exchange, "recipient_id");
        int offset = exchange.intParam("offset", 0);
        int count = exchange.intParam("count", 10);
        List<Message> dialog = new ArrayList<>();
        for (int i = room.privateMessages.size() - 1; i >= 0; i--) {
            Message message = room.privateMessages.get(i);
            if ((message.author.id == user.id && message.recipientId == other)
                    || (message.author.id == other && message.recipientId == user.id))
                dialog.add(message);
        }
        JsonArray messages = new JsonArray();
        for (Message message : dialog.subList(Math.min(offset, dialog.size()), Math.min(offset + count, dialog.size()))) {
            if (message.recipientId == user.id)
                message.read = true;
            messages.add(messageJson(exchange.store.baseUrl(), message));
        }
        answer.addProperty("result", NO_ERROR);
        answer.add("messages", messages);
    }

    /** The other users online in the room, each with the count of their unread private messages to the user. */
    private void getOnlineUsers(Exchange exchange, JsonObject answer) {
        Store.User user = exchange.optionalUser();
        if (user == null) {
            answer.addProperty("result", ACCESS_DENIED);
            return;
        }
        Room room = state(exchange.store).room(longParam(exchange, "room_id"));
        Map<Integer, Store.User> online = new LinkedHashMap<>();
        for (Store.User member : room.members.values()) {
            if (member.id != user.id)
                online.put(member.id, member);
        }
        JsonArray users = new JsonArray();
        for (Store.User member : online.values()) {
            long unread = 0;
            for (Message message : room.privateMessages) {
                if (message.author.id == member.id && message.recipientId == user.id && !message.read)
                    unread++;
            }
            JsonObject json = new JsonObject();
            json.addProperty("id", member.id);
            json.addProperty("name", member.string("name"));
            json.addProperty("unreaded", unread);
            users.add(json);
        }
        answer.addProperty("result", NO_ERROR);
        answer.add("users", users);
        AnonymousChatHandler.onOnlineCheck(exchange.store, longParam(exchange, "room_id"), user.id);
    }

    private static JsonObject event(int type, long roomId, Exchange exchange, Message message) {
        JsonObject event = new JsonObject();
        event.addProperty("type", type);
        event.addProperty("room_id", roomId);
        event.addProperty("service_id", longParam(exchange, "service_id"));
        event.add("data", messageJson(exchange.store.baseUrl(), message));
        return event;
    }

    private static JsonObject messageJson(String baseUrl, Message message) {
        JsonObject json = new JsonObject();
        json.addProperty("id", message.id);
        json.addProperty("author_id", message.author.id);
        json.addProperty("author_name", message.author.string("name"));
        JsonArray photos = message.author.json.has("photos") ? message.author.json.getAsJsonArray("photos") : new JsonArray();
        json.addProperty("author_photo", photos.size() == 0 ? ""
                : baseUrl + photos.get(0).getAsJsonObject().get("path").getAsString());
        json.addProperty("text", message.text);
        json.addProperty("time", message.time);
        return json;
    }

    private static long longParam(Exchange exchange, String name) {
        String value = exchange.param(name);
        try {
            return value == null || value.isEmpty() ? 0 : Long.parseLong(value.trim());
        } catch (NumberFormatException e) {
            throw stubserver.OapiError.invalidRequest("not a number: " + name);
        }
    }

    private static final java.util.concurrent.ScheduledExecutorService LATER =
            java.util.concurrent.Executors.newSingleThreadScheduledExecutor(task -> {
                Thread thread = new Thread(task, "nightchat-later");
                thread.setDaemon(true);
                return thread;
            });

    /**
     * Runs {@code task} on the store a moment later ({@code millis}), as a server answers after the
     * client has its answers in hand; dropped when the store was reset meanwhile.
     */
    static void later(Store store, long millis, Runnable task) {
        State state = state(store);
        LATER.schedule(() -> {
            synchronized (store) {
                if (state(store) == state)
                    task.run();
            }
        }, millis, java.util.concurrent.TimeUnit.MILLISECONDS);
    }

    /** Whether a socket of the user has joined the room. */
    static boolean online(Store store, long roomId, int userId) {
        return state(store).room(roomId).members.containsValue(store.user(userId));
    }

    /**
     * Pushes a room message that no user of the room sent (the server's room news, a bot's line)
     * to every member: {@code data} is the event's "data" ({"id", "author_id", "text", ...}).
     */
    static void push(Store store, long roomId, JsonObject data) {
        push(store, roomId, data, 0);
    }

    /** The same to every member but the user {@code except} (0: to every member). */
    static void push(Store store, long roomId, JsonObject data, int except) {
        Room room = state(store).room(roomId);
        JsonObject event = new JsonObject();
        event.addProperty("type", TYPE_MESSAGE);
        event.addProperty("room_id", roomId);
        event.addProperty("service_id", room.serviceId);
        event.add("data", data);
        for (Map.Entry<WebSocket, Store.User> member : new ArrayList<>(room.members.entrySet())) {
            if (member.getValue().id != except)
                member.getKey().send(event.toString());
        }
    }

    // ---- web socket ----------------------------------------------------------------------------

    private MockResponse socket(Exchange exchange) {
        Store store = exchange.store;
        Store.User user = exchange.optionalUser();
        if (user == null)
            return Http.status(401);
        return Http.webSocket(new WebSocketListener() {
            @Override
            public void onMessage(WebSocket webSocket, String text) {
                synchronized (store) {
                    onRequest(store, user, webSocket, text);
                }
            }

            @Override
            public void onClosing(WebSocket webSocket, int code, String reason) {
                webSocket.close(code, null);
            }

            @Override
            public void onClosed(WebSocket webSocket, int code, String reason) {
                synchronized (store) {
                    for (Room room : state(store).rooms.values())
                        room.members.remove(webSocket);
                }
            }

            @Override
            public void onFailure(WebSocket webSocket, Throwable t, Response response) {
                onClosed(webSocket, 1006, "");
            }
        });
    }

    /**
     * A request on the socket: {"controller", "method": join | leave | ping, "params": {"service_id", "room_id"}}.
     * A join of the dark chat's main room is followed by the user's room news ({@link AnonymousChatHandler#roomInfo}).
     */
    private static void onRequest(Store store, Store.User user, WebSocket socket, String text) {
        JsonObject request;
        try {
            request = JsonParser.parseString(text).getAsJsonObject();
        } catch (RuntimeException e) {
            return;
        }
        String method = request.has("method") ? request.get("method").getAsString() : "";
        JsonElement params = request.get("params");
        long roomId = params != null && params.isJsonObject() && params.getAsJsonObject().has("room_id")
                ? params.getAsJsonObject().get("room_id").getAsLong() : 0;
        switch (method) {
            case "join": {
                Room room = state(store).room(roomId);
                room.members.put(socket, user);
                if (params.getAsJsonObject().has("service_id"))
                    room.serviceId = params.getAsJsonObject().get("service_id").getAsLong();
                break;
            }
            case "leave": state(store).room(roomId).members.remove(socket); break;
            case "ping": break;
            default: return;
        }
        JsonObject result = new JsonObject();
        result.addProperty("result", NO_ERROR);
        JsonObject answer = new JsonObject();
        answer.add("controller", request.get("controller"));
        answer.addProperty("method", method);
        answer.add("body", result);
        socket.send(answer.toString());
        long serviceId = params != null && params.isJsonObject() && params.getAsJsonObject().has("service_id")
                ? params.getAsJsonObject().get("service_id").getAsLong() : 0;
        if ("join".equals(method) && roomId == MAIN_ROOM && serviceId == DARK_CHAT_SERVICE) {
            JsonObject data = new JsonObject();
            data.addProperty("id", 0);
            data.addProperty("author_id", 0);
            data.addProperty("text", AnonymousChatHandler.roomInfo(store, user.id).toString());
            data.addProperty("time", store.now());
            JsonObject event = new JsonObject();
            event.addProperty("type", TYPE_MESSAGE);
            event.addProperty("room_id", roomId);
            event.addProperty("service_id", DARK_CHAT_SERVICE);
            event.add("data", data);
            socket.send(event.toString());
        }
    }
}
