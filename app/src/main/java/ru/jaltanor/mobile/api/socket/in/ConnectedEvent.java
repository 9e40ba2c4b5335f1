/*
 * Signals that the socket connected; it carries no data, only fixed sender and recipient ids and
 * the CONNECTED type.
 */
package ru.jaltanor.mobile.api.socket.in;

import ru.jaltanor.mobile.models.constants.SocketEventType;

public class ConnectedEvent implements SocketEvent {
    @Override
    public String fromUserId() {
        return "-1";
    }

    @Override
    public String toUserId() {
        return "-2";
    }

    @Override
    public int getType() {
        return SocketEventType.CONNECTED;
    }
}
