/*
 * Contacts-list event that Gson fills from a "contacts" response body; it has no single sender or
 * receiver, so both id methods return null.
 */
package ru.jaltanor.mobile.api.socket.chat.in;

import ru.jaltanor.mobile.api.response.chat.ContactItems;
import ru.jaltanor.mobile.models.chat.Contacts;
import ru.jaltanor.mobile.models.constants.SocketEventType;

public class ContactsEvent implements SocketEvent {

    public Contacts parsedContacts;
    public int result;
    public ContactItems contacts;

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
