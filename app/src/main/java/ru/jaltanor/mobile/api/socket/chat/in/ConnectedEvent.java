package ru.jaltanor.mobile.api.socket.chat.in;

/**
 * Type 8. "-1" and "-2" are the fixed ids shared by events not tied to any user.
 */
public class ConnectedEvent implements SocketEvent {

    @Override
    public int getType() {
        return 8;
    }

    @Override
    public String fromUserId() {
        return "-1";
    }

    @Override
    public String toUserId() {
        return "-2";
    }
}
