/*
 * Keeps chat messages, open sockets and uploaded photos in one State kept in the Store under
 * "chat", and serves them through a mock web socket and a few HTTP API methods. Each socket
 * request is parsed and handled in onRequest while the store's lock is held. Replies go back on
 * the asking socket. Pushed events go through sendTo, which walks a copy of the socket map and
 * sends to every socket registered for the target user id. Message ids come from State.nextId and
 * only grow, so get_message pages by comparing ids, not times.
 */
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
import stubserver.OapiError;
import stubserver.Routes;
import stubserver.JsonApi;
import stubserver.Store;

/**
 * The one-to-one chat's web socket at {@link #SOCKET_PATH} (the app's chat SocketService; the user
 * is the one of the {@code access_token} cookie). Requests are {@code {"controller", "method",
 * "params"}}; answers and pushed events are {@code {"method", "body"}}:
 * <ul>
 * <li>get_message (contactId; after_time_id / before_time_id) → get_message with the dialog's
 * messages, oldest first ({@code body.message.messages}, {@code hasPrev} / {@code hasNext}), and the two
 * users, whose avatars the chat's rows show ({@code body.message.users});</li>
 * <li>send_message (uid, message, uuid) → my_message to the author's sockets and message to the
 * recipient's ({@code body.messages} the stored message, {@code body.uuid});</li>
 * <li>usersinfo (id) → usersinfo with the user under {@code body.users};</li>
 * <li>event (typing to uids) → typing to the recipient's sockets;</li>
 * <li>remove_notify (uid) → the messages from uid are read, my_unreadincome to the reader, unreadincome
 * to the author;</li>
 * <li>delete_message (userId, mess_id) → my_delete / delete with the removed message;</li>
 * <li>remove_contact (id) → the dialog is emptied;</li>
 * <li>contacts → contacts: the users one has a dialog with, the latest first.</li>
 * </ul>
 * A text "[photo:ID]" or "[photo:ID:nsfw:N]" sends a photo that {@code messages.addPhoto} took
 * (multipart part "photo"; {@code {"status", "photo": {id, url, url_m, url_max}}}): the message
 * carries it as the attachment "photo_ID", the photo itself is served at {@link #PHOTOS_PATH}.
 * A gift given from the balance comes as a message with the attachment "gift_ID" ({@link #sendGift}).
 * Over HTTP: {@code messages.sendMessage} (uid, text) sends as send_message does;
 * {@code mobileChat.getGiftOffer} (user_id) offers the cheapest seed gift as the first message's
 * gift while the two have no dialog (JSON:API "chat-gift-offer", meta is_chatting_available: VIP,
 * a mutual like or a dialog; is_gift_sending_available); {@code mobileChat.getWantCommunicationList}
 * lists the users who liked the user and have no dialog with the user yet.
 */
public final class ChatHandler implements Handler {

    public static final String SOCKET_PATH = "/chat/ws";
    public static final String PHOTOS_PATH = "/chat/photos/";

    /** One message of a dialog. */
    public static final class Message {
        public final long id;
        public final int authorId;
        public final int toUserId;
        public final String text;
        public final long time;
        boolean read;
        public boolean removed;
        final JsonObject attachments = new JsonObject();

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
        /** The photos messages.addPhoto took, by id: their bytes. */
        final Map<Long, byte[]> photos = new LinkedHashMap<>();
        long nextId = 1;
        long nextPhotoId = 1;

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
        routes.http("GET", PHOTOS_PATH, this::photo);
        routes.oapi("messages.sendMessage", this::sendMessage);
        routes.oapi("messages.addPhoto", this::addPhoto);
        routes.oapiBody("mobileChat.getGiftOffer", this::getGiftOffer);
        routes.oapi("mobileChat.getWantCommunicationList", this::getWantCommunicationList);
    }

    /** Whether a user takes messages: not banned, not hidden. */
    static boolean availableToChat(Store store, Store.User user) {
        long bannedUntil = user.json.has("banned_until") ? user.json.get("banned_until").getAsLong() : 0;
        return bannedUntil <= store.now() && user.string("hidden") == null;
    }

    private JsonElement sendMessage(Exchange exchange) {
        Store.User me = exchange.requireUser();
        Store.User to = userParam(exchange, "uid");
        String text = exchange.requireParam("text").trim();
        if (text.isEmpty())
            throw OapiError.invalidRequest("empty message");
        if (!availableToChat(exchange.store, to))
            throw new OapiError(403, OapiError.ACCESS_DENIED, "the user takes no messages");
        Message message = send(exchange.store, me, to.id, text, null);
        JsonObject result = new JsonObject();
        result.addProperty("success", true);
        result.addProperty("message_id", String.valueOf(message.id));
        return result;
    }

    private JsonElement addPhoto(Exchange exchange) {
        exchange.requireUser();
        byte[] bytes = exchange.file("photo");
        if (bytes == null || bytes.length == 0)
            throw OapiError.invalidRequest("no photo");
        State state = state(exchange.store);
        long id = state.nextPhotoId++;
        state.photos.put(id, bytes);
        JsonObject result = new JsonObject();
        result.addProperty("status", true);
        result.add("photo", photoJson(exchange.store, id));
        return result;
    }

    private MockResponse photo(Exchange exchange) {
        String name = exchange.path.substring(PHOTOS_PATH.length()).replace(".jpg", "");
        byte[] bytes = name.matches("[0-9]+") ? state(exchange.store).photos.get(Long.parseLong(name)) : null;
        return bytes == null ? Http.status(404) : Http.bytes(200, "image/jpeg", bytes);
    }

    private JsonElement getGiftOffer(Exchange exchange) {
        Store store = exchange.store;
        Store.User me = exchange.requireUser();
        Store.User user = userParam(exchange, "user_id");
        boolean dialog = false;
        for (Message message : state(store).messages)
            dialog |= message.between(me.id, user.id);
        MeetingHandler.Events events = store.state(MeetingHandler.EVENTS, MeetingHandler.Events::new);
        boolean mutual = events.liked(me.id, user.id) && events.liked(user.id, me.id);
        JsonObject cheapest = null;
        for (JsonElement element : store.sectionArray("gifts"))
            if (cheapest == null || element.getAsJsonObject().get("price").getAsDouble() < cheapest.get("price").getAsDouble())
                cheapest = element.getAsJsonObject();

        JsonArray data = new JsonArray();
        JsonArray included = new JsonArray();
        if (!dialog && cheapest != null) {
            String id = GiftHandler.commonGift(store, cheapest, included);
            JsonArray billing = new JsonArray();
            billing.add(JsonApi.nameValue("params[serviceId]", cheapest.get("service_id").getAsString()));
            billing.add(JsonApi.nameValue("params[giftId]", id));
            JsonObject attributes = new JsonObject();
            attributes.addProperty("reason", "first_message");
            attributes.addProperty("price", cheapest.get("price").getAsDouble());
            attributes.add("billing_params", billing);
            JsonObject offer = JsonApi.resource("chat-gift-offer", user.id + "-" + id, attributes);
            JsonObject link = new JsonObject();
            link.add("data", JsonApi.resource("common-gift", id, null));
            JsonObject relationships = new JsonObject();
            relationships.add("gift", link);
            offer.add("relationships", relationships);
            data.add(offer);
        }
        JsonObject meta = new JsonObject();
        meta.addProperty("is_chatting_available", availableToChat(store, user) && (me.flag("is_vip") || mutual || dialog));
        meta.addProperty("is_gift_sending_available", cheapest != null);
        JsonObject body = new JsonObject();
        body.add("data", data);
        body.add("included", included);
        body.add("meta", meta);
        return body;
    }

    private JsonElement getWantCommunicationList(Exchange exchange) {
        Store store = exchange.store;
        Store.User me = exchange.requireUser();
        MeetingHandler.Events events = store.state(MeetingHandler.EVENTS, MeetingHandler.Events::new);
        JsonArray users = new JsonArray();
        for (Store.User user : store.users()) {
            boolean dialog = false;
            for (Message message : state(store).messages)
                dialog |= message.between(me.id, user.id);
            if (user.id == me.id || dialog || !events.liked(user.id, me.id) || !availableToChat(store, user))
                continue;
            JsonObject json = new JsonObject();
            json.addProperty("user_id", String.valueOf(user.id));
            json.addProperty("name", user.string("name"));
            JsonObject info = user(store, user);
            if (info.has("avatarUrl"))
                json.add("avatar", info.get("avatarUrl"));
            json.addProperty("is_online", true);
            json.addProperty("is_vip", user.flag("is_vip"));
            users.add(json);
        }
        JsonObject result = new JsonObject();
        result.add("data", users);
        return result;
    }

    private static Store.User userParam(Exchange exchange, String name) {
        Store.User user = null;
        try {
            user = exchange.store.user(Integer.parseInt(exchange.requireParam(name).trim()));
        } catch (NumberFormatException e) {
            // no such user
        }
        if (user == null)
            throw new OapiError(400, OapiError.INVALID_USER_ID, "no such user");
        return user;
    }

    private static JsonObject photoJson(Store store, long id) {
        String url = store.baseUrl() + PHOTOS_PATH.substring(1) + id + ".jpg";
        JsonObject photo = new JsonObject();
        photo.addProperty("id", id);
        photo.addProperty("type", "photo");
        photo.addProperty("phototype", 7);
        photo.addProperty("url", url);
        photo.addProperty("url_m", url);
        photo.addProperty("url_max", url);
        return photo;
    }



    /**
     * Stores a message (a photo one when the text names a photo this server took) and pushes it:
     * my_message to the author's sockets, message to the recipient's.
     */
    private static Message send(Store store, Store.User me, int to, String text, JsonElement uuid) {
        State state = state(store);
        java.util.regex.Matcher photo = java.util.regex.Pattern.compile("\\[photo:([0-9]+)(?::nsfw:([0-9]+))?]").matcher(text);
        Long photoId = photo.matches() && state.photos.containsKey(Long.parseLong(photo.group(1))) ? Long.parseLong(photo.group(1)) : null;
        Message message = state.add(me.id, to, photoId != null ? "" : text, store.now());
        if (photoId != null) {
            JsonObject attachment = photoJson(store, photoId);
            if (photo.group(2) != null)
                attachment.addProperty("nsfw", Integer.parseInt(photo.group(2)));
            message.attachments.add("photo_" + photoId, attachment);
        }
        JsonObject body = new JsonObject();
        body.add("messages", json(message));
        body.add("users", users(store, me));
        if (uuid != null)
            body.add("uuid", uuid);
        sendTo(state, me.id, "my_message", body);
        sendTo(state, to, "message", body);
        return message;
    }

    /**
     * A gift given from the balance ({@link BillingHandler}): a message whose attachment "gift_ID"
     * carries the seed gift (gift_id, title, desc, its image as "static"), pushed as send_message's.
     */
    static void sendGift(Store store, Store.User me, int to, JsonObject gift) {
        State state = state(store);
        Message message = state.add(me.id, to, "", store.now());
        JsonObject images = new JsonObject();
        for (String size : new String[] {"img_60", "img_100", "img_150"})
            images.addProperty(size, store.baseUrl() + gift.get("path").getAsString());
        JsonObject attachment = new JsonObject();
        attachment.addProperty("gift_id", gift.get("id").getAsString());
        attachment.add("title", gift.get("name"));
        attachment.add("desc", gift.get("description"));
        attachment.add("static", images);
        message.attachments.add("gift_" + gift.get("id").getAsString(), attachment);
        JsonObject body = new JsonObject();
        body.add("messages", json(message));
        body.add("users", users(store, me));
        sendTo(state, me.id, "my_message", body);
        sendTo(state, to, "message", body);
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
                JsonObject users = users(store, me);
                Store.User other = store.user(contact);
                if (other != null)
                    users.add(String.valueOf(other.id), user(store, other));
                history.add("users", users);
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
                String text = params.has("message") ? params.get("message").getAsString() : "";
                send(store, me, intParam(params, "uid"), text, params.get("uuid"));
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
                long id = intParam(params, "mess_id");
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
        json.add("attachments", message.attachments);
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
