/*
 * New-message event built on a copied MessageItem, with sender authorId, recipient toUser and type
 * NEW_MESSAGE.
 */
package ru.jaltanor.mobile.api.socket.in;

import java.util.ArrayList;
import java.util.List;

import ru.jaltanor.mobile.api.response.chat.MessageItem;
import ru.jaltanor.mobile.models.chat.BaseChatMessage;
import ru.jaltanor.mobile.models.constants.SocketEventType;

public class NewMessageEvent extends MessageItem implements SocketEvent{

    public List<BaseChatMessage> newMessages = new ArrayList<>();

    /**
     * Set by the parser from the first entry of the body's users object; it stays null when the
     * body has no users key.
     */
    public User user;

    public NewMessageEvent(MessageItem parentMessage) {
        super(parentMessage);
    }

    @Override
    public String fromUserId() {
        return authorId;
    }

    @Override
    public String toUserId() {
        return toUser;
    }

    @Override
    public int getType() {
        return SocketEventType.NEW_MESSAGE;
    }

    /**
     * Gson target for one users entry; each field is matched to the JSON key with exactly its
     * name, for example small_image.
     */
    public static class User{
        public int id;
        public String name;
        public int gender;
        public String small_image;
        public String middle_image;
    }
}
