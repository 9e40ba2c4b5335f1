/*
 * Base of chat repository events; each subclass identifies itself with one EventType.
 */
package ru.jaltanor.mobile.models.chat.event.repository;

public abstract class ChatRepositoryEvent {
    public abstract EventType getType();
}
