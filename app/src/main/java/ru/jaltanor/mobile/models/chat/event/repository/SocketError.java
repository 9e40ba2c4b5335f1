/*
 * Event carrying an integer error code, always typed SOCKET_ERROR.
 */
package ru.jaltanor.mobile.models.chat.event.repository;

public class SocketError extends ChatRepositoryEvent {

    private int code;

    public SocketError(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    @Override
    public EventType getType() {
        return EventType.SOCKET_ERROR;
    }
}
