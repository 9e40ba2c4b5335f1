/*
 * Turns raw socket JSON into typed SocketEvent objects using one shared Gson. parse expects an
 * object with "method" and "body". It first reads the body as a possible SocketErrorEvent and
 * returns that when it carries a real error code; otherwise it picks an event class by the method
 * string and deserializes the body, or a part of it. A missing method or body, an unknown method,
 * or a message body that fails to deserialize ends as a StubEvent.
 */
package ru.jaltanor.mobile.api.socket.chat.parser;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.internal.LinkedTreeMap;

import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import ru.jaltanor.mobile.api.response.BaseError;
import ru.jaltanor.mobile.api.socket.chat.in.ChangeMessageEvent;
import ru.jaltanor.mobile.api.socket.chat.in.ContactsEvent;
import ru.jaltanor.mobile.api.socket.chat.in.MessageHistoryEvent;
import ru.jaltanor.mobile.api.socket.chat.in.MessageReadEvent;
import ru.jaltanor.mobile.api.socket.chat.in.MessageReadMyselfEvent;
import ru.jaltanor.mobile.api.socket.chat.in.NewMessageEvent;
import ru.jaltanor.mobile.api.socket.chat.in.SocketErrorEvent;
import ru.jaltanor.mobile.api.socket.chat.in.SocketEvent;
import ru.jaltanor.mobile.api.socket.chat.in.StubEvent;
import ru.jaltanor.mobile.api.socket.chat.in.UserWritingEvent;
import ru.jaltanor.mobile.api.socket.chat.in.UsersInfoEvent;
import ru.jaltanor.mobile.api.socket.chat.in.UsersInfoEventWrapper;
import ru.jaltanor.mobile.utils.StringTools;

import timber.log.Timber;

public class InEventParser {

    private Gson gson;
    private JsonParser parser;

    public InEventParser() {
        gson = new Gson();
        parser = new JsonParser();
    }

    /**
     * json must be a JSON object; for any other input getAsJsonObject throws, and nothing here
     * catches that exception.
     */
    public SocketEvent parse(final String json) {
        JsonElement element = parser.parse(json);
        JsonObject content = element.getAsJsonObject();

        // Both keys are required; for example {"method":"typing"} on its own yields a StubEvent.
        if (!(content.has("method") && content.has("body"))) {
            return new StubEvent();
        }

        // These defaults keep parsing going when reads fail: a non-string method leaves "", which
        // falls to the default branch, and uuid stays "" when the body has none.
        String method = "";
        String uuid = "";
        JsonObject body = new JsonObject();
        try {
            method = content.get("method").getAsString();
            body = content.getAsJsonObject("body");
            if (body.has("uuid")) {
                uuid = body.get("uuid").getAsString();
            }
        } catch (Exception e) {
            Timber.d(e);
        }

        // Every body is first tried as an error, and Gson leaves errorCode at 0 when the key is
        // absent. Only a code that is neither 0 nor BaseError.NO_ERROR_CODE returns early, and it
        // does so whatever the method is.
        SocketErrorEvent ie = checkError(gson, body.getAsJsonObject());
        if (ie != null) {
            if (ie.getErrorCode() != 0 && ie.getErrorCode() != BaseError.NO_ERROR_CODE) {
                return ie;
            }
        }

        switch (method) {
            case "message":
            case "my_message": {
                // Only the nested "messages" object is deserialized. If it is absent,
                // getAsJsonObject gives null, toString throws inside constructObject, and the
                // resulting null becomes a StubEvent.
                NewMessageEvent messageEvent = constructObject(gson, body.getAsJsonObject("messages"), NewMessageEvent.class);
                if (messageEvent == null) {
                    return new StubEvent();
                }
                // Only the first user in "users" is kept: for example, with
                // {"users":{"a":{...},"b":{...}}} the user comes from "a" and "b" is ignored.
                if (body.has("users")) {
                    Iterator<Map.Entry<String, JsonElement>> iterator = body.getAsJsonObject("users").entrySet().iterator();
                    if (iterator.hasNext()) {
                        Map.Entry<String, JsonElement> firstUser = iterator.next();
                        messageEvent.user = constructObject(gson, firstUser.getValue().getAsJsonObject(),
                                NewMessageEvent.User.class);
                    }
                }
                // The uuid comes from the outer body rather than from "messages", so it is copied
                // in here; it is "" when absent.
                messageEvent.uuid = uuid;
                return messageEvent;
            }
            case "change":
            case "my_change":
            case "delete":
            case "my_delete": {
                // Edits and deletions, whether own or others', share one event class, and the
                // method name is not stored, so a ChangeMessageEvent cannot tell them apart.
                ChangeMessageEvent changeMessageEvent = constructObject(gson, body.getAsJsonObject("messages"), ChangeMessageEvent.class);
                if (changeMessageEvent == null) {
                    return new StubEvent();
                }
                changeMessageEvent.uuid = uuid;
                return changeMessageEvent;
            }
            case "usersinfo": {
                // The whole body maps onto the wrapper's users map, and an empty or missing map
                // gives a StubEvent.
                UsersInfoEventWrapper usersInfoEvent = constructEvent(getGson(), body, UsersInfoEventWrapper.class);
                if (usersInfoEvent.users == null || usersInfoEvent.users.isEmpty()) {
                    return new StubEvent();
                }
                // Only the first user's entry is returned, with spanName built from its name by
                // StringTools.spannedFromHtml.
                UsersInfoEvent event = extractUserInfo(usersInfoEvent);
                event.spanName = StringTools.spannedFromHtml(event.name);
                return event;
            }
            case "unreadincome": {
                MessageReadEvent messageReadEvent = constructEvent(gson, body, MessageReadEvent.class);
                // A read receipt needs both ids; if either one is null, a StubEvent is returned
                // instead.
                return messageReadEvent.to == null
                        || messageReadEvent.from == null ? new StubEvent() : messageReadEvent;
            }
            // History is deserialized from the whole body; if Gson throws, constructEvent hands
            // back a StubEvent instead.
            case "get_message":
                return constructEvent(gson, body, MessageHistoryEvent.class);
            case "my_unreadincome": {
                MessageReadMyselfEvent messageReadMyselfEvent = constructEvent(gson, body, MessageReadMyselfEvent.class);
                return messageReadMyselfEvent.to == null
                        || messageReadMyselfEvent.from == null ? new StubEvent() : messageReadMyselfEvent;
            }
            // Typing and contacts events map the whole body and, like history, get a StubEvent
            // from constructEvent when Gson throws.
            case "typing":
                return constructEvent(gson, body, UserWritingEvent.class);
            case "contacts":
                return constructEvent(gson, body, ContactsEvent.class);
            default:
                break;
        }
        // Reached only through the default branch for unknown methods.
        return new StubEvent();
    }

    /**
     * Precondition: the map must be non-empty, because iterator.next would throw otherwise, and
     * parse checks this before calling. Iteration follows key insertion order, so the first user
     * in the JSON wins.
     */
    private UsersInfoEvent extractUserInfo(UsersInfoEventWrapper wrapper) {
        LinkedTreeMap<String, UsersInfoEvent> userObjectLinkedTreeMap = wrapper.users;

        Set<Map.Entry<String, UsersInfoEvent>> eventSet = userObjectLinkedTreeMap.entrySet();
        Iterator<Map.Entry<String, UsersInfoEvent>> iterator = eventSet.iterator();

        Map.Entry<String, UsersInfoEvent> usersInfoEventEntry = iterator.next();
        return usersInfoEventEntry.getValue();
    }


    /**
     * Returns null only if Gson throws; a body without error fields still yields an object whose
     * errorCode is 0.
     */
    private SocketErrorEvent checkError(Gson gson, JsonObject object) {
        SocketErrorEvent errorEvent = null;
        try {
            errorEvent = gson.fromJson(object.toString(), SocketErrorEvent.class);
        } catch (Exception e) {
            Timber.d(e);
        }
        return errorEvent;
    }

    /**
     * Deserializes the body into an event class; on any exception it logs the error and returns a
     * StubEvent through the unchecked cast to T.
     */
    private <T extends SocketEvent> T constructEvent(Gson gson, JsonObject object, Class<T> classOfT) {
        try {
            return gson.fromJson(object.toString(), classOfT);
        } catch (Exception e) {
            Timber.d(e);
            return (T) new StubEvent();
        }
    }

    /**
     * Works like constructEvent but for any class and returns null on failure, including when
     * object itself is null, so callers must null-check the result.
     */
    private <T> T constructObject(Gson gson, JsonObject object, Class<T> classOfT) {
        try {
            return (gson.fromJson(object.toString(), classOfT));
        } catch (Exception e) {
            Timber.d(e);
            return null;
        }
    }

    public Gson getGson() {
        return gson;
    }
}
