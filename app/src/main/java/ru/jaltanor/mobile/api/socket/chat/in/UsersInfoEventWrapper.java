/*
 * Gson target for a "usersinfo" body that maps each user key to its UsersInfoEvent; the parser
 * unwraps only the first entry, and this wrapper reports empty ids.
 */
package ru.jaltanor.mobile.api.socket.chat.in;

import com.google.gson.internal.LinkedTreeMap;

import ru.jaltanor.mobile.models.constants.SocketEventType;

public class UsersInfoEventWrapper implements SocketEvent {

    public LinkedTreeMap<String, UsersInfoEvent> users = new LinkedTreeMap<>();

    @Override
    public int getType() {
        return SocketEventType.USERS_INFO;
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
