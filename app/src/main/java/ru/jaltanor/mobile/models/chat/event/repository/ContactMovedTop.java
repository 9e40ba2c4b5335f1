/*
 * Event, typed CONTACT_MOVED_TOP, carrying only the position the contact held before it moved to
 * the top.
 */
package ru.jaltanor.mobile.models.chat.event.repository;

public class ContactMovedTop extends ChatRepositoryEvent {

    private int oldPosition;

    public ContactMovedTop(int oldPosition) {
        this.oldPosition = oldPosition;
    }

    @Override
    public EventType getType() {
        return EventType.CONTACT_MOVED_TOP;
    }

    public int getOldPosition() {
        return oldPosition;
    }


}
