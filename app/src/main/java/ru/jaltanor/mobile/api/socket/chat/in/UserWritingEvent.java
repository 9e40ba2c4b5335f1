package ru.jaltanor.mobile.api.socket.chat.in;

public class UserWritingEvent implements SocketEvent {

    public String from;
    public String id;

    @Override
    public int getType() {
        return 4;
    }

    @Override
    public String fromUserId() {
        return from;
    }

    /**
     * A "typing" frame carries no recipient, so this is always empty.
     */
    @Override
    public String toUserId() {
        return "";
    }
}
