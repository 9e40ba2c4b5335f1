/*
 * Common contract for inbound socket events: a type code plus sender and receiver ids.
 */
package ru.jaltanor.mobile.api.socket.chat.in;

public interface SocketEvent {

    int getType();

    String fromUserId();

    String toUserId();
}
