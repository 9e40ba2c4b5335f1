/*
 * Typing notification built from a "typing" body; only the sender id is known, so the receiver id
 * is always an empty string.
 */
package ru.jaltanor.mobile.api.socket.chat.in;

import ru.jaltanor.mobile.models.constants.SocketEventType;

public class UserWritingEvent implements SocketEvent {

    public String from;
    public String id;

    @Override
    public int getType() {
        return SocketEventType.USER_WRITING;
    }

    @Override
    public String fromUserId() {
        return from;
    }

    @Override
    public String toUserId() {
        return "";
    }
}
