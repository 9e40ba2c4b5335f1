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
 * The one-to-one chat's web socket at {@link #SOCKET_PATH} (the app's chat SocketService; the user
 * is the one of the {@code access_token} cookie). Requests are {@code {"controller", "method",
 * "params"}}; answers and pushed events are {@code {"method", "body"}}:
 * <ul>
 * <li>get_message (contactId; after_time_id / before_time_id) → get_message with the dialog's
 * messages, oldest first ({@code body.message.messages}, {@code hasPrev} / {@code hasNext});</li>
 * <li>send_message (uid, message, uuid) → my_message to the author's sockets and message to the
 * recipient's ({@code body.messages} the stored message, {@code body.uuid});</li>
 * <li>usersinfo (id) → usersinfo with the user under {@code body.users};</li>
 * <li>event (typing to uids) → typing to the recipient's sockets;</li>
 * <li>remove_notify (uid) → the messages from uid are read, my_unreadincome to the reader, unreadincome
 * to the author;</li>
 * <li>delete_message (userId, messId) → my_delete / delete with the removed message;</li>
 * <li>remove_contact (id) → the dialog is emptied;</li>
 * <li>contacts → contacts: the users one has a dialog with, the latest first.</li>
 * </ul>
 */
public final class ChatHandler implements Handler {

    public static final String SOCKET_PATH = "/chat/ws";

    /** One message of a dialog. */
    public static final class Message {
        public final long id;
        public final int authorId;
        public final int toUserId;
        public final String text;
        public final long time;
        boolean read;
        boolean removed;

        Message(long id, int authorId, int toUserId, String text, long time) {
            this.id = id;
            this.authorId = authorId;
            this.toUserId = toUserId;
            this.text = text;
            this.time = time;
        }

        boolean between(int a, int b) {
            return (authorId == a && toUserId == b) || (authorId == b && toUserId == a);
        }
    }

    /** The server's chat state (in the store, so that a reset clears it). */
    public static final class State {
        public final List<Message> messages = new ArrayList<>();
        final Map<WebSocket, Integer> sockets = new LinkedHashMap<>();
        long nextId = 1;

        /** Stores a message from {@code authorId} to {@code toUserId} (as send_message does, without the pushes). */
        public Message add(int authorId, int toUserId, String text, long time) {
            Message message = new Message(nextId++, authorId, toUserId, text, time);
            messages.add(message);
            return message;
        }
    }

    public static State state(Store store) {
        return store.state("chat", State::new);
    }

    @Override
    public void register(Routes routes) {
        routes.http("GET", SOCKET_PATH, this::socket);
    }

    private MockResponse socket(Exchange exchange) {
        Store store = exchange.store;
        String token = exchange.cookie("access_token");
        Store.User user = token == null ? null : store.userByToken(token);
        if (user == null)
            return Http.status(401);
        return Http.webSocket(new WebSocketListener() {
            @Override
            public void onOpen(WebSocket webSocket, Response response) {
                synchronized (store) {
                    state(store).sockets.put(webSocket, user.id);
                }
            }

            @Override
            public void onMessage(WebSocket webSocket, String text) {
                synchronized (store) {
                    onRequest(store, user, webSocket, JsonParser.parseString(text).getAsJsonObject());
                }
            }

            @Override
            public void onClosing(WebSocket webSocket, int code, String reason) {
                webSocket.close(code, null);
            }

            @Override
            public void onClosed(WebSocket webSocket, int code, String reason) {
                synchronized (store) {
                    state(store).sockets.remove(webSocket);
                }
            }

            @Override
            public void onFailure(WebSocket webSocket, Throwable t, Response response) {
                onClosed(webSocket, 1006, "");
            }
        });
    }

    private void onRequest(Store store, Store.User me, WebSocket socket, JsonObject request) {
        State state = state(store);
        String method = request.has("method") ? request.get("method").getAsString() : "";
        JsonObject params = request.has("params") && request.get("params").isJsonObject()
                ? request.getAsJsonObject("params") : new JsonObject();
        switch (method) {
            case "get_message": {
                int contact = intParam(params, "contactId");
                long after = intParam(params, "after_time_id");
                long before = intParam(params, "before_time_id");
                int limit = params.has("limit") ? intParam(params, "limit") : 100;
                List<Message> dialog = new ArrayList<>();
                for (Message message : state.messages)
                    if (message.between(me.id, contact) && message.id > after && (before == 0 || message.id < before))
                        dialog.add(message);
                boolean more = dialog.size() > limit;
                if (more)
                    dialog = after > 0 ? dialog.subList(0, limit) : dialog.subList(dialog.size() - limit, dialog.size());
                JsonArray messages = new JsonArray();
                for (Message message : dialog)
                    messages.add(json(message));
                JsonObject history = new JsonObject();
                history.add("messages", messages);
                history.add("users", new JsonObject());
                history.addProperty("hasPrev", more && after == 0 ? 1 : 0);
                history.addProperty("hasNext", more && after > 0 ? 1 : 0);
                JsonObject body = new JsonObject();
                body.addProperty("sh", "sh" + me.id);
                body.addProperty("nct", 0);
                body.addProperty("dialogStatus", 0);
                body.add("message", history);
                send(socket, "get_message", body);
                break;
            }
            case "send_message": {
                int to = intParam(params, "uid");
                String text = params.has("message") ? params.get("message").getAsString() : "";
                Message message = state.add(me.id, to, text, store.now());
                JsonObject body = new JsonObject();
                body.add("messages", json(message));
                body.add("users", users(store, me));
                if (params.has("uuid"))
                    body.add("uuid", params.get("uuid"));
                sendTo(state, me.id, "my_message", body);
                sendTo(state, to, "message", body);
                break;
            }
            case "usersinfo": {
                Store.User user = store.user(intParam(params, "id"));
                if (user != null) {
                    JsonObject body = new JsonObject();
                    body.add("users", users(store, user));
                    send(socket, "usersinfo", body);
                }
                break;
            }
            case "event": {
                int to = intParam(params, "uids");
                JsonObject body = new JsonObject();
                body.addProperty("from", String.valueOf(me.id));
                body.addProperty("to", String.valueOf(to));
                sendTo(state, to, "typing", body);
                break;
            }
            case "remove_notify": {
                int from = intParam(params, "uid");
                for (Message message : state.messages)
                    if (message.authorId == from && message.toUserId == me.id)
                        message.read = true;
                JsonObject body = new JsonObject();
                body.addProperty("from", String.valueOf(from));
                body.addProperty("to", String.valueOf(me.id));
                sendTo(state, me.id, "my_unreadincome", body);
                sendTo(state, from, "unreadincome", body);
                break;
            }
            case "delete_message": {
                long id = intParam(params, "messId");
                for (Message message : state.messages) {
                    if (message.id == id && message.authorId == me.id) {
                        message.removed = true;
                        JsonObject body = new JsonObject();
                        body.add("messages", json(message));
                        sendTo(state, me.id, "my_delete", body);
                        sendTo(state, message.toUserId, "delete", body);
                    }
                }
                break;
            }
            case "remove_contact": {
                int contact = intParam(params, "id");
                state.messages.removeIf(message -> message.between(me.id, contact));
                break;
            }
            case "contacts":
                send(socket, "contacts", contacts(store, state, me));
                break;
            default:
                break;
        }
    }

    private JsonObject contacts(Store store, State state, Store.User me) {
        Map<Integer, Message> latest = new LinkedHashMap<>();
        for (int i = state.messages.size() - 1; i >= 0; i--) {
            Message message = state.messages.get(i);
            int other = message.authorId == me.id ? message.toUserId : message.authorId;
            if ((message.authorId == me.id || message.toUserId == me.id) && !latest.containsKey(other))
                latest.put(other, message);
        }
        JsonObject list = new JsonObject();
        for (Map.Entry<Integer, Message> entry : latest.entrySet()) {
            JsonObject contact = user(store, store.user(entry.getKey()));
            contact.add("lastmess", json(entry.getValue()));
            int unread = 0;
            for (Message message : state.messages)
                if (message.authorId == entry.getKey() && message.toUserId == me.id && !message.read)
                    unread++;
            contact.addProperty("unread", unread);
            list.add(String.valueOf(entry.getKey()), contact);
        }
        JsonObject contacts = new JsonObject();
        contacts.add("list", list);
        contacts.addProperty("full_size", latest.size());
        contacts.addProperty("size", latest.size());
        contacts.addProperty("offset", 0);
        contacts.addProperty("next_offset", latest.size());
        JsonObject body = new JsonObject();
        body.addProperty("result", 1);
        body.add("contacts", contacts);
        return body;
    }

    private static JsonObject users(Store store, Store.User user) {
        JsonObject users = new JsonObject();
        users.add(String.valueOf(user.id), user(store, user));
        return users;
    }

    private static JsonObject user(Store store, Store.User user) {
        JsonObject json = new JsonObject();
        json.addProperty("id", user.id);
        json.addProperty("name", user.string("name"));
        json.addProperty("gender", (int) ("m".equals(user.string("gender")) ? 'm' : 'w'));
        json.addProperty("online", 1);
        json.addProperty("vip", user.flag("is_vip") ? 1 : 0);
        if (user.json.has("photos") && user.json.getAsJsonArray("photos").size() > 0) {
            String avatar = store.baseUrl() + user.json.getAsJsonArray("photos").get(0).getAsJsonObject().get("path").getAsString();
            json.addProperty("avatarUrl", avatar);
            json.addProperty("bigImage", avatar);
            json.addProperty("middle_image", avatar);
            json.addProperty("small_image", avatar);
            json.addProperty("smallImage", avatar);
        }
        return json;
    }

    private static JsonObject json(Message message) {
        JsonObject json = new JsonObject();
        json.addProperty("messege_id", String.valueOf(message.id));
        json.addProperty("author_id", String.valueOf(message.authorId));
        json.addProperty("to_user", String.valueOf(message.toUserId));
        json.addProperty("text", message.text);
        json.addProperty("time", message.time);
        json.addProperty("date", message.time);
        json.addProperty("unread", message.read ? 0 : 1);
        json.addProperty("removed", message.removed ? 1 : 0);
        json.add("attachments", new JsonObject());
        return json;
    }

    private static void sendTo(State state, int userId, String method, JsonObject body) {
        for (Map.Entry<WebSocket, Integer> socket : new ArrayList<>(state.sockets.entrySet()))
            if (socket.getValue() == userId)
                send(socket.getKey(), method, body);
    }

    private static void send(WebSocket socket, String method, JsonObject body) {
        JsonObject event = new JsonObject();
        event.addProperty("method", method);
        event.add("body", body);
        socket.send(event.toString());
    }

    private static int intParam(JsonObject params, String name) {
        JsonElement value = params.get(name);
        if (value == null || value.isJsonNull())
            return 0;
        try {
            return Integer.parseInt(value.getAsString().trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
