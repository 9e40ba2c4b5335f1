/*
 * Holds a contacts reply that Gson fills from the socket body into result and contacts. The parser
 * does not fill parsedContacts, and both id getters return null.
 */
package ru.jaltanor.mobile.api.socket.in;

import ru.jaltanor.mobile.api.response.chat.ContactItems;
import ru.jaltanor.mobile.models.chat.Contacts;
import ru.jaltanor.mobile.models.constants.SocketEventType;

public class ContactsEvent implements SocketEvent{

    public int result;
    public ContactItems contacts;

    public Contacts parsedContacts;

    @Override
    public int getType() {
        return SocketEventType.CONTACTS;
    }

    @Override
    public String fromUserId() {
        return null;
    }

    @Override
    public String toUserId() {
        return null;
    }

}
