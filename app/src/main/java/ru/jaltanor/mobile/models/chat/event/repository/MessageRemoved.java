/*
 * Removal event that reuses the single index from MessageUpdated but is typed REMOVED.
 */
package ru.jaltanor.mobile.models.chat.event.repository;

public class MessageRemoved extends MessageUpdated {

    public MessageRemoved(int index) {
        super(index);
    }

    @Override
    public EventType getType() {
        return EventType.REMOVED;
    }
}
