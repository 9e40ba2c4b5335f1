/*
 * Builds the outgoing socket requests for one conversation. The opponent id is fixed at
 * construction. The sh and nct values come from setters and are copied into a request when it is
 * built, so they must be set before the requests that carry them are made. Each create method
 * fills a parameter object and wraps it in a SocketRequest under a method name. The three history
 * variants share the get_message method through one helper.
 */
package ru.jaltanor.mobile.api.socket.parser;

import ru.jaltanor.mobile.api.socket.out.GetContacts;
import ru.jaltanor.mobile.api.socket.out.GetMessages;
import ru.jaltanor.mobile.api.socket.out.GetMessagesAfter;
import ru.jaltanor.mobile.api.socket.out.GetMessagesBefore;
import ru.jaltanor.mobile.api.socket.out.NewMessage;
import ru.jaltanor.mobile.api.socket.out.OpponentInfo;
import ru.jaltanor.mobile.api.socket.out.ReadEvent;
import ru.jaltanor.mobile.api.socket.out.RemoveChat;
import ru.jaltanor.mobile.api.socket.out.RemoveMessage;
import ru.jaltanor.mobile.api.socket.out.SocketRequest;
import ru.jaltanor.mobile.api.socket.out.WritingEvent;
import ru.jaltanor.mobile.models.chat.BaseChatMessage;
import ru.jaltanor.mobile.models.constants.ChatMask;

public class OutEventConstructor {

    /**
     * Sent as uid in new messages and as contactId in history requests; the other requests take
     * their target as a parameter.
     */
    private String opponentId = "";
    /**
     * Copied as sh into send, read and typing requests; it stays "" until setSecretHash is called.
     */
    private String secretHash = "";
    /**
     * Copied as nct into send_message requests only.
     */
    private String nct = "";

    public OutEventConstructor(String opponentId) {
        this.opponentId = opponentId;
    }

    public void setSecretHash(String secretHash) {
        this.secretHash = secretHash;
    }

    public void setNct(String nct) {
        this.nct = nct;
    }

    /**
     * Contacts request with group_chat fixed at 0 and the four masks compiled from ChatMask. For
     * example, (0, 50, true) asks for 50 entries from offset 0 with online set to 1.
     */
    public SocketRequest<GetContacts> createGetContactsSocketRequest(
            int offset, int limit, boolean onlineIn) {
        GetContacts contacts = new GetContacts();
        contacts.offset = offset;
        contacts.limit = limit;
        contacts.group_chat = 0;
        contacts.online = onlineIn ? 1 : 0;
        contacts.usermask = ChatMask.Usermask.compile();
        contacts.infomask = ChatMask.Infomask.compile();
        contacts.miscmask = ChatMask.Miscmask.compile();
        contacts.groupmask = ChatMask.Groupmask.compile();
        return new SocketRequest.Builder<GetContacts>()
                .withMethod("contacts")
                .withParams(contacts)
                .build();
    }

    /**
     * Takes the text and uuid from the message, and the recipient, sh and nct from this object.
     * The parser copies a body's uuid onto incoming message events, so the uuid sent here comes
     * back with them.
     */
    public SocketRequest<NewMessage> createNewMessageSocketRequest(BaseChatMessage message) {
        NewMessage messageEvent = new NewMessage();
        messageEvent.message = message.text;
        messageEvent.uid = opponentId;
        messageEvent.uuid = message.uuid;
        messageEvent.sh = secretHash;
        messageEvent.nct = nct;
        return new SocketRequest.Builder<NewMessage>()
                .withMethod("send_message")
                .withParams(messageEvent)
                .build();
    }

    /**
     * remove_notify request pairing the given id with the current sh.
     */
    public SocketRequest<ReadEvent> createReadEventRequest(String id) {
        ReadEvent readEvent = new ReadEvent(id, secretHash);
        return new SocketRequest.Builder<ReadEvent>()
                .withMethod("remove_notify")
                .withParams(readEvent)
                .build();
    }

    /**
     * Offset-based history page. For example, (20, 50) sends limit "50", offset "20", and
     * contactId set to the opponent id.
     */
    public SocketRequest<GetMessages> createGetHistoryRequest(int offset, int limit) {
        GetMessages getMessagesEvent = new GetMessages();
        getMessagesEvent.contactId = opponentId;
        getMessagesEvent.limit = String.valueOf(limit);
        getMessagesEvent.offset = String.valueOf(offset);
        return generateHistoryRequest(getMessagesEvent);
    }

    /**
     * Page of up to limit messages after the given time id.
     */
    public SocketRequest<GetMessagesAfter> createGetAfterRequest(String afterId, int limit) {
        GetMessagesAfter getMessagesEvent = new GetMessagesAfter();
        getMessagesEvent.contactId = opponentId;
        getMessagesEvent.limit = String.valueOf(limit);
        getMessagesEvent.afterTimeId = afterId;
        return generateHistoryRequest(getMessagesEvent);
    }

    /**
     * Page of up to limit messages before the given time id.
     */
    public SocketRequest<GetMessagesBefore> createGetBeforeRequest(String beforeId, int limit) {
        GetMessagesBefore getMessagesEvent = new GetMessagesBefore();
        getMessagesEvent.contactId = opponentId;
        getMessagesEvent.limit = String.valueOf(limit);
        getMessagesEvent.beforeTimeId = beforeId;
        return generateHistoryRequest(getMessagesEvent);
    }

    /**
     * Shared by the three history builders; only the parameter type tells offset, after and before
     * paging apart under the one method name.
     */
    private <T> SocketRequest<T> generateHistoryRequest(T param) {
        return new SocketRequest.Builder<T>()
                .withMethod("get_message")
                .withParams(param)
                .build();
    }

    /**
     * Typing notice under method event; userId goes into uids, and the current sh is attached.
     */
    public SocketRequest<WritingEvent> createWritingEventRequest(String userId) {
        WritingEvent readEvent = new WritingEvent(userId, secretHash);
        return new SocketRequest.Builder<WritingEvent>()
                .withMethod("event")
                .withParams(readEvent)
                .build();
    }

    /**
     * usersinfo request for any user id, apart from the stored opponent; its masks are
     * OpponentInfo's fixed strings, not ChatMask values.
     */
    public SocketRequest<OpponentInfo> createOpponentInfoRequest(String opId) {
        OpponentInfo opponentInfo = new OpponentInfo(opId);
        return new SocketRequest.Builder<OpponentInfo>()
                .withMethod("usersinfo")
                .withParams(opponentInfo)
                .build();
    }

    /**
     * remove_contact request for the given chat id, with fixed action and clear_history values.
     */
    public SocketRequest<RemoveChat> createRemoveChatRequest(String chatId) {
        RemoveChat removeChat = new RemoveChat(chatId);
        return new SocketRequest.Builder<RemoveChat>()
                .withMethod("remove_contact")
                .withParams(removeChat)
                .build();
    }

    /**
     * The opponentId parameter hides the field, so the target user comes from the caller.
     * RemoveMessage takes the user id before the message id, the reverse of this method's
     * parameter order.
     */
    public SocketRequest<RemoveMessage> createRemoveMessageRequest(String messageId, String opponentId) {
        RemoveMessage messEvent = new RemoveMessage(opponentId, messageId);
        return new SocketRequest.Builder<RemoveMessage>()
                .withMethod("delete_message")
                .withParams(messEvent)
                .build();
    }
}
