/*
 * One user's profile, reusing Opponent's fields; the sender id is the numeric id as text, so id 42
 * gives "42". It carries no recipient.
 */
package ru.jaltanor.mobile.api.socket.in;

import ru.jaltanor.mobile.api.response.chat.Opponent;
import ru.jaltanor.mobile.models.constants.SocketEventType;

public class UsersInfoEvent extends Opponent implements SocketEvent{

    @Override
    public String fromUserId() {
        return String.valueOf(id);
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
