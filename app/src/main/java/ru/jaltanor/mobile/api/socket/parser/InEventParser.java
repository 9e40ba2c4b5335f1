/*
 * Turns one raw socket text frame into a SocketEvent. parse reads the JSON object and takes its
 * method name and body. It first reads the body as an error and returns that error when it holds a
 * real code; otherwise it dispatches on the method to a Gson-built event type. The helper methods
 * wrap each Gson call, so a failure is logged and becomes null or a StubEvent. Wherever a required
 * part is missing, parse returns a StubEvent. One Gson instance serves all calls and is exposed
 * through getGson.
 */
package ru.jaltanor.mobile.api.socket.parser;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.Map;

import ru.jaltanor.mobile.api.response.BaseError;
import ru.jaltanor.mobile.api.socket.in.ChangeMessageEvent;
import ru.jaltanor.mobile.api.socket.in.ContactsEvent;
import ru.jaltanor.mobile.api.socket.in.MessageHistoryEvent;
import ru.jaltanor.mobile.api.socket.in.MessageReadEvent;
import ru.jaltanor.mobile.api.socket.in.MessageReadMyselfEvent;
import ru.jaltanor.mobile.api.socket.in.NewMessageEvent;
import ru.jaltanor.mobile.api.socket.in.SocketErrorEvent;
import ru.jaltanor.mobile.api.socket.in.SocketEvent;
import ru.jaltanor.mobile.api.socket.in.StubEvent;
import ru.jaltanor.mobile.api.socket.in.UserWritingEvent;
import ru.jaltanor.mobile.api.socket.in.UsersInfoEvent;
import ru.jaltanor.mobile.api.socket.in.UsersInfoEventWrapper;
import ru.jaltanor.mobile.utils.StringTools;

import timber.log.Timber;

public class InEventParser {

    private Gson gson = new Gson();
    private JsonParser parser = new JsonParser();

    /**
     * The input must be JSON object text: for an array or a primitive, getAsJsonObject throws out
     * of this method.
     */
    public SocketEvent parse(String in){
        JsonObject parsed = parser.parse(in).getAsJsonObject();
        // A frame such as {"method":"message"}, which lacks a body, becomes a StubEvent before any
        // value is read.
        if(!parsed.has("method") || !parsed.has("body")){
            return new StubEvent();
        }
        // These defaults survive a failure below: an empty method falls to the default branch, and
        // an empty body reads as error code 0.
        String method = "";
        String uuid = "";
        JsonObject body = new JsonObject();
        try {
            method = parsed.get("method").getAsString();
            body = parsed.getAsJsonObject("body");
            if(body.has("uuid")){
                uuid = body.get("uuid").getAsString();
            }
        }catch (Exception e){
            Timber.d(e);
        }
        // Every body goes through the error check first. Gson ignores keys that the class lacks,
        // so ordinary bodies also produce an event, with errorCode 0.
        SocketErrorEvent socketErrorEvent = checkError(gson, body.getAsJsonObject());
        // Both 0 and NO_ERROR_CODE mean no error. For example, {"errorCode":5} returns the error
        // event whatever the method is.
        if(socketErrorEvent != null && socketErrorEvent.getErrorCode() != 0 && socketErrorEvent.getErrorCode() != BaseError.NO_ERROR_CODE){
            return socketErrorEvent;
        }else{
            switch (method){
                case "contacts":
                    return constructEvent(gson, body, ContactsEvent.class);
                case "my_message":
                case "message":{
                    // Both method names take one path. If the body has no messages object,
                    // getAsJsonObject returns null, toString throws inside constructObject, and
                    // the null result becomes a StubEvent.
                    NewMessageEvent event = constructObject(gson, body.getAsJsonObject("messages"), NewMessageEvent.class);
                    if(event == null){
                        return new StubEvent();
                    }
                    // For example, a users object holding two profiles sets user from the first
                    // one only.
                    if(body.has("users")){
                        // only the first user entry is used
                        for (Map.Entry<String, JsonElement> entry : body.getAsJsonObject("users").entrySet()) {
                            event.user = constructObject(gson, entry.getValue().getAsJsonObject(), NewMessageEvent.User.class);
                            break;
                        }
                    }
                    // The uuid sits in the body, not in messages, so it is copied in after
                    // deserialization; it stays "" when the body has none.
                    event.uuid = uuid;
                    return event;
                }
                case "my_change":
                case "my_delete":
                case "change":
                case "delete":{
                    // All four method names produce a ChangeMessageEvent from body.messages.
                    // changedMessage is not filled here, and a missing messages object gives a
                    // StubEvent.
                    ChangeMessageEvent event = constructObject(gson, body.getAsJsonObject("messages"), ChangeMessageEvent.class);
                    if(event == null){
                        return new StubEvent();
                    }
                    event.uuid = uuid;
                    return event;
                }
                case "get_message": {
                    return constructEvent(gson, body, MessageHistoryEvent.class);
                }
                case "unreadincome": {
                    MessageReadEvent event = constructObject(gson, body, MessageReadEvent.class);
                    // Receipts without both user ids are replaced, so consumers receive from and
                    // to as non-null.
                    if (event == null || event.to == null || event.from == null) {
                        return new StubEvent();
                    } else {
                        return event;
                    }
                }
                case "my_unreadincome":
                    MessageReadMyselfEvent event = constructObject(gson, body, MessageReadMyselfEvent.class);
                    if(event == null || event.to == null || event.from == null){
                        return new StubEvent();
                    }else {
                        return event;
                    }
                case "typing":
                    return constructEvent(gson, body, UserWritingEvent.class);
                case "usersinfo":
                    // The body's users map is read into a wrapper and only its first profile is
                    // kept; a missing or empty map gives a StubEvent.
                    UsersInfoEvent info = extractUserInfo(constructObject(getGson(), body, UsersInfoEventWrapper.class));
                    if(info == null){
                        return new StubEvent();
                    }
                    // spanName is computed from the HTML in name only on this path.
                    info.spanName = StringTools.spannedFromHtml(info.name);
                    return info;
                default:
                    return new StubEvent();
            }

        }
    }

    /**
     * Returns the first profile in insertion order, or null when the wrapper or its map is missing
     * or the map is empty.
     */
    private UsersInfoEvent extractUserInfo(UsersInfoEventWrapper wrapper){
        if(wrapper == null || wrapper.users == null || wrapper.users.isEmpty()){
            return null;
        }
        return wrapper.users.entrySet().iterator().next().getValue();
    }

    /**
     * Returns null instead of throwing when the body cannot be read as an error; parse treats null
     * as no error.
     */
    private SocketErrorEvent checkError(Gson gson, JsonObject json){
        try {
            return gson.fromJson(json.toString(), SocketErrorEvent.class);
        }catch (Exception e){
            Timber.d(e);
            return null;
        }
    }

    /**
     * Used for SocketEvent types: a Gson failure is logged and a StubEvent is returned in place of
     * the result.
     */
    private <T extends SocketEvent> T constructEvent(Gson gson, JsonObject object, Class<T> cls){
        try {
            return gson.fromJson(object.toString(), cls);
        }catch (Exception e){
            Timber.d(e);
            return (T) new StubEvent();
        }
    }

    /**
     * Used for any type: a Gson failure, including a null object, is logged and gives null, so
     * callers must check the result.
     */
    private <T>T constructObject(Gson gson, JsonObject object, Class<T> cls){
        try {
            return gson.fromJson(object.toString(), cls);
        }catch (Exception e){
            Timber.d(e);
            return null;
        }
    }

    public Gson getGson() {
        return gson;
    }
}
