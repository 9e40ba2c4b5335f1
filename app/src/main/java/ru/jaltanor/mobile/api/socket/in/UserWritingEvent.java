/*
 * Typing notice filled by Gson from the body's from and id keys; the sender is from, and the event
 * carries no recipient.
 */
package ru.jaltanor.mobile.api.socket.in;

import ru.jaltanor.mobile.models.constants.SocketEventType;

public class UserWritingEvent implements SocketEvent{

    public String from;
    public String id;

    @Override
    public String fromUserId() {
        return from;
    }

    @Override
    public String toUserId() {
        return "";
    }

    @Override
    public int getType() {
        return SocketEventType.USER_WRITING;
    }
}
