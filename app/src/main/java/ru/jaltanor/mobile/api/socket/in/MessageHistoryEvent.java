/*
 * Socket event for a "get_message" reply: InEventParser reads the whole frame body into this
 * ChatResponse subclass, and the id methods report the first message's author and recipient.
 */
package ru.jaltanor.mobile.api.socket.in;

import android.util.Pair;

import java.util.List;

import ru.jaltanor.mobile.api.response.chat.ChatResponse;
import ru.jaltanor.mobile.models.chat.BaseChatMessage;
import ru.jaltanor.mobile.models.constants.SocketEventType;

public class MessageHistoryEvent extends ChatResponse implements SocketEvent{

    public Pair<List<BaseChatMessage>, Boolean> resultPair;

    @Override
    public String fromUserId() {
        // Both ids come from the first message only. An empty or unavailable list gives "" for
        // both ids.
        if(isMessageAvailable() && !message.messages.isEmpty()){
            // Reached only for a non-empty list, so get(0) cannot throw.
            return message.messages.get(0).authorId;
        }else {
            return "";
        }
    }

    @Override
    public String toUserId() {
        if(isMessageAvailable() && !message.messages.isEmpty()){
            // Same guard as fromUserId, so both ids describe one message.
            return message.messages.get(0).toUser;
        }else {
            return "";
        }
    }

    @Override
    public int getType() {
        return SocketEventType.HISTORY_MESSAGES;
    }
}
