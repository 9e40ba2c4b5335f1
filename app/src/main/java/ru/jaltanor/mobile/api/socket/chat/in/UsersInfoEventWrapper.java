package ru.jaltanor.mobile.api.socket.chat.in;

import com.google.gson.internal.LinkedTreeMap;

public class UsersInfoEventWrapper implements SocketEvent {

    /**
     * Gson's LinkedTreeMap keeps JSON order, so the parser's first user is the first key in the
     * payload.
     */
    public LinkedTreeMap<String, UsersInfoEvent> users = new LinkedTreeMap<>();

    @Override
    public int getType() {
        return 10;
    }

    @Override
    public String fromUserId() {
        return "";
    }

    @Override
    public String toUserId() {
        return "";
    }
}
