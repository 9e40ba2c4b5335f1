/*
 * Same shape as MessageReadEvent but typed MESSAGE_READ_MYSELF; it is built from "my_unreadincome"
 * bodies and replaced by a StubEvent when from or to is null.
 */
package ru.jaltanor.mobile.api.socket.chat.in;

import ru.jaltanor.mobile.models.constants.SocketEventType;

public class MessageReadMyselfEvent implements SocketEvent {

    public String event;
    public long time;
    public int count;
    public String from;
    public String to;

    @Override
    public int getType() {
        return SocketEventType.MESSAGE_READ_MYSELF;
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
