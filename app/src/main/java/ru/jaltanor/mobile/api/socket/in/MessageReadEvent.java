/*
 * Read receipt filled by Gson from the body's from, to, count and time keys; the parser swaps it
 * for a StubEvent when from or to is null.
 */
package ru.jaltanor.mobile.api.socket.in;

import ru.jaltanor.mobile.models.constants.SocketEventType;

public class MessageReadEvent implements SocketEvent{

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
        return SocketEventType.MESSAGE_READ;
    }
}
