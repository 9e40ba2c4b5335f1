/*
 * Event, typed CONTACT_READED, carrying the list position of the contact it concerns.
 */
package ru.jaltanor.mobile.models.chat.event.repository;

public class ContactReaded extends ChatRepositoryEvent {

    private int position;

    public ContactReaded(int position) {
        this.position = position;
    }

    @Override
    public EventType getType() {
        return EventType.CONTACT_READED;
    }

    public int getPosition() {
        return position;
    }
}
