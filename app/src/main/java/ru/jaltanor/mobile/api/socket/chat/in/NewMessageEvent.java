/*
 * Event for an incoming or own sent message: a MessageItem copy whose author and recipient act as
 * the sender and receiver ids, plus an optional sender profile.
 */
package ru.jaltanor.mobile.api.socket.chat.in;

import java.util.ArrayList;
import java.util.List;

import ru.jaltanor.mobile.api.response.chat.MessageItem;
import ru.jaltanor.mobile.models.chat.BaseChatMessage;
import ru.jaltanor.mobile.models.constants.SocketEventType;

public class NewMessageEvent extends MessageItem implements SocketEvent {

    public List<BaseChatMessage> newMessages = new ArrayList<>();
    /**
     * InEventParser fills this from the first entry of the body's "users" object; it stays null
     * when that object is absent or empty.
     */
    public User user;

    public NewMessageEvent(MessageItem item) {
        super(item);
    }

    @Override
    public int getType() {
        return SocketEventType.NEW_MESSAGE;
    }

    @Override
    public String fromUserId() {
        return authorId;
    }

    @Override
    public String toUserId() {
        return toUser;
    }

    /**
     * Gson target for one user entry; the field names match the JSON keys.
     */
    public static class User {
        public int id;
        public String name;
        public int gender;
        public String middle_image;
        public String small_image;
    }
}
