/*
 * Read-receipt event that Gson deserializes from an "unreadincome" body; its from and to fields
 * serve directly as the sender and receiver ids, and the parser drops it when either is null.
 */
package ru.jaltanor.mobile.api.socket.chat.in;

import ru.jaltanor.mobile.models.constants.SocketEventType;

public class MessageReadEvent implements SocketEvent {

    public String event;
    public long time;
    public int count;
    public String from;
    public String to;

    @Override
    public int getType() {
        return SocketEventType.MESSAGE_READ;
    }

    @Override
    public String fromUserId() {
        return from;
    }

    @Override
    public String toUserId() {
        return to;
    }
}
