package ru.jaltanor.mobile.api.socket.chat.in;

/**
 * Type 0. It is returned for unknown methods, frames missing method or body, and failed reads.
 */
public class StubEvent implements SocketEvent {


    @Override
    public int getType() {
        return 0;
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
