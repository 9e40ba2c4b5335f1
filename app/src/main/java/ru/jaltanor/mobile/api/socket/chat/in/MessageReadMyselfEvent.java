package ru.jaltanor.mobile.api.socket.chat.in;

/**
 * Type 3, with the same shape as MessageReadEvent. The parser also swaps it for a StubEvent when
 * from or to is null.
 */
public class MessageReadMyselfEvent implements SocketEvent {

    public String event;
    public long time;
    public int count;
    public String from;
    public String to;

    @Override
    public int getType() {
        return 3;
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
