/*
 * Holds one user's profile from a "usersinfo" frame: InEventParser takes the first entry of
 * UsersInfoEventWrapper.users and sets its spanName from the HTML name.
 */
package ru.jaltanor.mobile.api.socket.chat.in;

import ru.jaltanor.mobile.api.response.chat.Opponent;
import ru.jaltanor.mobile.models.constants.SocketEventType;

public class UsersInfoEvent extends Opponent implements SocketEvent {

    @Override
    public int getType() {
        return SocketEventType.USERS_INFO;
    }

    /**
     * Decimal text of id, e.g. 42 becomes "42". Type 10 matches UsersInfoEventWrapper.
     */
    @Override
    public String fromUserId() {
        return String.valueOf(id);
    }

    @Override
    public String toUserId() {
        // Always empty, never null.
        return "";
    }
}
