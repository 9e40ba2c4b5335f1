/*
 * Data-free event for an established socket connection that returns the fixed ids "-1" and "-2" as
 * its sender and receiver.
 */
package ru.jaltanor.mobile.api.socket.chat.in;

import ru.jaltanor.mobile.models.constants.SocketEventType;

public class ConnectedEvent implements SocketEvent {

    @Override
    public int getType() {
        return SocketEventType.CONNECTED;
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
