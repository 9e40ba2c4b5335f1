/*
 * Gson target for a usersinfo body, whose users object maps keys to profiles; LinkedTreeMap keeps
 * insertion order, so the parser's first entry is the first in the JSON.
 */
package ru.jaltanor.mobile.api.socket.in;

import com.google.gson.internal.LinkedTreeMap;

import ru.jaltanor.mobile.models.constants.SocketEventType;

public class UsersInfoEventWrapper implements SocketEvent {

    public LinkedTreeMap<String, UsersInfoEvent> users = new LinkedTreeMap<>();

    @Override
    public String fromUserId() {
        return "";
    }

    @Override
    public String toUserId() {
        return "";
    }

    @Override
    public int getType() {
        return SocketEventType.USERS_INFO;
    }
}
