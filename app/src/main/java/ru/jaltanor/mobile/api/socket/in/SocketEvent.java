/*
 * Contract shared by incoming events: sender id, recipient id and a SocketEventType code.
 */
package ru.jaltanor.mobile.api.socket.in;

public interface SocketEvent {
    String fromUserId();
    String toUserId();
    int getType();
}
