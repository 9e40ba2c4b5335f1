/*
 * Marker interface with no methods, implemented by EventType.
 */
package ru.jaltanor.mobile.models.chat.event.repository;

public interface RepositoryEvent {
}
