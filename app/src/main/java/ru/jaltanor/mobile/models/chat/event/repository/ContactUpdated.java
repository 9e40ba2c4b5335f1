/*
 * Event carrying the position of one changed contact, although its type is the plural
 * CONTACTS_UPDATED.
 */
package ru.jaltanor.mobile.models.chat.event.repository;

public class ContactUpdated extends ChatRepositoryEvent {

    private int position;

    public ContactUpdated(int position) {
        this.position = position;
    }

    @Override
    public EventType getType() {
        return EventType.CONTACTS_UPDATED;
    }

    public int getPosition() {
        return position;
    }

}
