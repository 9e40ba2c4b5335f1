/*
 * Event with no payload, typed NO_MESSAGES.
 */
package ru.jaltanor.mobile.models.chat.event.repository;

public class NoMessages extends ChatRepositoryEvent {
    @Override
    public EventType getType() {
        return EventType.NO_MESSAGES;
    }
}
