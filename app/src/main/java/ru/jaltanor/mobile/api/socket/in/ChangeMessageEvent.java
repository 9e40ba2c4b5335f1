/*
 * Wraps an already parsed MessageItem as a change event: the copy constructor takes the item, the
 * sender and recipient ids come from its authorId and toUser fields, and the type is
 * CHANGE_MESSAGE.
 */
package ru.jaltanor.mobile.api.socket.in;

import ru.jaltanor.mobile.api.response.chat.MessageItem;
import ru.jaltanor.mobile.models.chat.BaseChatMessage;
import ru.jaltanor.mobile.models.constants.SocketEventType;

public class ChangeMessageEvent extends MessageItem implements SocketEvent{

    public BaseChatMessage changedMessage;

    public ChangeMessageEvent(MessageItem parentMessage) {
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
        return SocketEventType.CHANGE_MESSAGE;
    }
}
