/*
 * Update event for one message index, inherited from MessageInserted but typed UPDATED.
 */
package ru.jaltanor.mobile.models.chat.event.repository;

public class MessageUpdated extends MessageInserted {

    public MessageUpdated(int index) {
        super(index);
    }

    @Override
    public EventType getType() {
        return EventType.UPDATED;
    }
}
