/*
 * Socket event for an edited or deleted message. It copies an existing MessageItem through the
 * superclass constructor and reports that item's author and recipient as the event's sender and
 * receiver ids.
 */
package ru.jaltanor.mobile.api.socket.chat.in;

import ru.jaltanor.mobile.api.response.chat.MessageItem;
import ru.jaltanor.mobile.models.chat.BaseChatMessage;
import ru.jaltanor.mobile.models.constants.SocketEventType;

public class ChangeMessageEvent extends MessageItem implements SocketEvent {

    public BaseChatMessage changedMessage;

    public ChangeMessageEvent(MessageItem messageItem) {
        super(messageItem);
    }

    @Override
    public int getType() {
        return SocketEventType.CHANGE_MESSAGE;
    }

    @Override
    public String fromUserId() {
        return authorId;
    }

    @Override
    public String toUserId() {
        return toUser;
    }
}
