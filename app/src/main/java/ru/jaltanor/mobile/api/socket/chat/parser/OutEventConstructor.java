/*
 * Builds outgoing SocketRequest objects for one chat opponent. The opponent id is fixed at
 * construction, while the secret hash and nct are mutable state read each time a request is
 * created. setSecretHash and setNct must therefore run before the requests that carry those
 * values; until then both are empty strings. Each create method fills a parameter object and wraps
 * it with a method name through SocketRequest.Builder, leaving the controller at its default.
 */
package ru.jaltanor.mobile.api.socket.chat.parser;

import ru.jaltanor.mobile.api.socket.chat.out.GetContacts;
import ru.jaltanor.mobile.api.socket.chat.out.GetMessages;
import ru.jaltanor.mobile.api.socket.chat.out.GetMessagesAfter;
import ru.jaltanor.mobile.api.socket.chat.out.GetMessagesBefore;
import ru.jaltanor.mobile.api.socket.chat.out.NewMessage;
import ru.jaltanor.mobile.api.socket.chat.out.OpponentInfo;
import ru.jaltanor.mobile.api.socket.chat.out.ReadEvent;
import ru.jaltanor.mobile.api.socket.chat.out.RemoveChat;
import ru.jaltanor.mobile.api.socket.chat.out.RemoveMessage;
import ru.jaltanor.mobile.api.socket.chat.out.SocketRequest;
import ru.jaltanor.mobile.api.socket.chat.out.WritingEvent;
import ru.jaltanor.mobile.models.chat.BaseChatMessage;
import ru.jaltanor.mobile.models.constants.ChatMask;

public class OutEventConstructor {

    private String secretHash = "";
    private String opponentId;
    private String nct = "";

    public OutEventConstructor(final String opponentId) {
        this.opponentId = opponentId;
    }

    public void setSecretHash(final String secretHash) {
        this.secretHash = secretHash;
    }

    public void setNct(final String nct) {
        this.nct = nct;
    }

    /**
     * online maps to 1 or 0 and group_chat is always 0, while the four masks come from fresh
     * ChatMask compile() calls on each request. "contacts" is the same method name that
     * InEventParser maps to ContactsEvent.
     */
    public SocketRequest<GetContacts> createGetContactsSocketRequest(int offset, int limit, boolean online) {
        GetContacts contacts = new GetContacts();
        contacts.offset = offset;
        contacts.limit = limit;
        contacts.online = online ? 1 : 0;
        contacts.group_chat = 0;

        contacts.usermask = ChatMask.Usermask.compile();
        contacts.infomask = ChatMask.Infomask.compile();
        contacts.miscmask = ChatMask.Miscmask.compile();
        contacts.groupmask = ChatMask.Groupmask.compile();
        return new SocketRequest.Builder<GetContacts>().withMethod("contacts").withParams(contacts).build();
    }

    /**
     * The recipient is always opponentId, and the message's own uuid replaces NewMessage's
     * default; sh and nct take whatever values are current.
     */
    public SocketRequest<NewMessage> createNewMessageSocketRequest(final BaseChatMessage message) {
        NewMessage newMessage = new NewMessage();
        newMessage.message = message.text;
        newMessage.uid = opponentId;
        newMessage.uuid = message.uuid;
        newMessage.sh = secretHash;
        newMessage.nct = nct;
        return new SocketRequest.Builder<NewMessage>().withMethod("send_message").withParams(newMessage).build();
    }

    /**
     * uid comes from the argument rather than from opponentId and is sent with the current secret
     * hash.
     */
    public SocketRequest<ReadEvent> createReadEventRequest(final String uid) {
        ReadEvent readEvent = new ReadEvent(uid, secretHash);
        return new SocketRequest.Builder<ReadEvent>().withMethod("remove_notify").withParams(readEvent).build();
    }

    /**
     * Numbers are sent as strings: offset 20 and limit 50, for example, become "20" and "50".
     */
    public SocketRequest<GetMessages> createGetHistoryRequest(int offset, int limit) {
        GetMessages getMessages = new GetMessages();
        getMessages.contactId = opponentId;
        getMessages.limit = String.valueOf(limit);
        getMessages.offset = String.valueOf(offset);
        return generateHistoryRequest(getMessages);
    }

    /**
     * after passes through unchanged as after_time_id, and limit is turned into a string as in
     * createGetHistoryRequest.
     */
    public SocketRequest<GetMessagesAfter> createGetAfterRequest(String after, int limit) {
        GetMessagesAfter getMessages = new GetMessagesAfter();
        getMessages.contactId = opponentId;
        getMessages.limit = String.valueOf(limit);
        getMessages.afterTimeId = after;
        return generateHistoryRequest(getMessages);
    }

    public SocketRequest<GetMessagesBefore> createGetBeforeRequest(String before, int limit) {
        GetMessagesBefore getMessages = new GetMessagesBefore();
        getMessages.contactId = opponentId;
        getMessages.limit = String.valueOf(limit);
        getMessages.beforeTimeId = before;
        return generateHistoryRequest(getMessages);
    }

    /**
     * All three history variants share the "get_message" method, and only the parameter shape
     * differs: offset, after_time_id or before_time_id.
     */
    private <T> SocketRequest<T> generateHistoryRequest(T getMessages) {
        return new SocketRequest.Builder<T>().withMethod("get_message").withParams(getMessages).build();
    }

    /**
     * uids is sent as given, together with the current secret hash, and the event field stays
     * "typing".
     */
    public SocketRequest<WritingEvent> createWritingEventRequest(String uids) {
        WritingEvent event = new WritingEvent(uids, secretHash);
        return new SocketRequest.Builder<WritingEvent>().withMethod("event").withParams(event).build();
    }

    /**
     * Only the id is set here; the mask strings keep OpponentInfo's defaults.
     */
    public SocketRequest<OpponentInfo> createOpponentInfoRequest(String id) {
        OpponentInfo info = new OpponentInfo(id);
        return new SocketRequest.Builder<OpponentInfo>().withMethod("usersinfo").withParams(info).build();
    }

    /**
     * action and clear_history keep RemoveChat's fixed values, and only the contact id varies.
     */
    public SocketRequest<RemoveChat> createRemoveChatRequest(String id) {
        RemoveChat chat = new RemoveChat(id);
        return new SocketRequest.Builder<RemoveChat>().withMethod("remove_contact").withParams(chat).build();
    }

    /**
     * The arguments arrive as (messId, userId), but RemoveMessage's constructor takes (userId,
     * messId), so they are swapped in the call; keep both sides consistent when editing either
     * one.
     */
    public SocketRequest<RemoveMessage> createRemoveMessageRequest(String messId, String userId) {
        RemoveMessage message = new RemoveMessage(userId, messId);
        return new SocketRequest.Builder<RemoveMessage>().withMethod("delete_message").withParams(message).build();
    }

}
