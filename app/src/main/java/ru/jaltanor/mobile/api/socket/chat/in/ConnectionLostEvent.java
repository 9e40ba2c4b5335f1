/*
 * Data-free event for a lost socket connection that returns the fixed ids "-1" and "-2" as its
 * sender and receiver, as ConnectedEvent does.
 */
package ru.jaltanor.mobile.api.socket.chat.in;

import ru.jaltanor.mobile.models.constants.SocketEventType;

public class ConnectionLostEvent implements SocketEvent {

    @Override
    public int getType() {
        return SocketEventType.CONNECTION_LOST;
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
