/*
 * Event for one message inserted at index; MessageUpdated and MessageRemoved extend it to reuse
 * that index.
 */
package ru.jaltanor.mobile.models.chat.event.repository;

public class MessageInserted extends ChatRepositoryEvent {

    private int index;

    public MessageInserted(int index) {
        this.index = index;
    }

    @Override
    public EventType getType() {
        return EventType.INSERTED;
    }

    public int getIndex() {
        return index;
    }
}
