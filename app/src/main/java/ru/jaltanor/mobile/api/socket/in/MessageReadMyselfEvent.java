/*
 * Filled by Gson from a "my_unreadincome" body; InEventParser returns a StubEvent instead when
 * parsing fails or from or to is null, so returned instances have both ids.
 */
package ru.jaltanor.mobile.api.socket.in;

import ru.jaltanor.mobile.models.constants.SocketEventType;

/**
 * Same shape as MessageReadEvent, but for "my_unreadincome", with type 3 instead of 2.
 */
public class MessageReadMyselfEvent implements SocketEvent{
    public String event;
    public String to;
    public String from;
    public int count;
    public long time;

    @Override
    public String fromUserId() {
        return from;
    }

    @Override
    public String toUserId() {
        return to;
    }

    @Override
    public int getType() {
        return SocketEventType.MESSAGE_READ_MYSELF;
    }
}
