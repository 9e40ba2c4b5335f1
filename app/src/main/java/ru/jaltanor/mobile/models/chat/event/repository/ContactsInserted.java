/*
 * Event for a block of inserted contacts: position is where the block starts and insertedSize is
 * how many were added. For example, position 20 with size 10 covers positions 20 to 29.
 */
package ru.jaltanor.mobile.models.chat.event.repository;

public class ContactsInserted extends ChatRepositoryEvent {

    private int position;
    private int insertedSize;

    public ContactsInserted(int position, int insertedSize) {
        this.position = position;
        this.insertedSize = insertedSize;
    }

    @Override
    public EventType getType() {
        return EventType.CONTACTS_INSERTED;
    }

    public int getPosition() {
        return position;
    }

    public int getInsertedSize() {
        return insertedSize;
    }
}
