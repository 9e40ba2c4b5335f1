/*
 * Fallback that the parser returns for unknown, malformed or incomplete frames, with fixed ids and
 * the UNKNOWN_EVENT type.
 */
package ru.jaltanor.mobile.api.socket.in;

import ru.jaltanor.mobile.models.constants.SocketEventType;

public class StubEvent implements SocketEvent{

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
        return SocketEventType.UNKNOWN_EVENT;
    }
}
