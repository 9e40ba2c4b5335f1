/*
 * Fallback event of type UNKNOWN_EVENT that the parser returns for unrecognised or unusable input,
 * with the fixed ids "-1" and "-2".
 */
package ru.jaltanor.mobile.api.socket.chat.in;

import ru.jaltanor.mobile.models.constants.SocketEventType;

public class StubEvent implements SocketEvent {


    @Override
    public int getType() {
        return SocketEventType.UNKNOWN_EVENT;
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
