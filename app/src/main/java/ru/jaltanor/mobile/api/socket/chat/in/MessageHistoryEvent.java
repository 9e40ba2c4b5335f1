/*
 * History response event, a ChatResponse that reports its first message's author and recipient as
 * the event's ids.
 */
package ru.jaltanor.mobile.api.socket.chat.in;

import android.util.Pair;

import java.util.List;

import ru.jaltanor.mobile.api.response.chat.ChatResponse;
import ru.jaltanor.mobile.models.chat.BaseChatMessage;
import ru.jaltanor.mobile.models.constants.SocketEventType;

public class MessageHistoryEvent extends ChatResponse implements SocketEvent {

    public Pair<List<BaseChatMessage>, Boolean> resultPair;

    /**
     * Falls back to "" when no message is available or the messages list is empty; the &&
     * short-circuits, so messages is read only after isMessageAvailable passes.
     */
    @Override
    public String fromUserId() {
        return isMessageAvailable() && !message.messages.isEmpty() ? message.messages.get(0).authorId : "";
    }

    @Override
    public String toUserId() {
        return isMessageAvailable() && !message.messages.isEmpty() ? message.messages.get(0).toUser : "";
    }

    @Override
    public int getType() {
        return SocketEventType.HISTORY_MESSAGES;
    }
}
