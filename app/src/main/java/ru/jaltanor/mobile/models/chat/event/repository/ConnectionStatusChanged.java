/*
 * Event carrying a connection status, always typed CONNECTION_STATUS.
 */
package ru.jaltanor.mobile.models.chat.event.repository;

public class ConnectionStatusChanged extends ChatRepositoryEvent {

    /**
     * The constructor always replaces the DISCONNECTED default with its argument, even when that
     * argument is null.
     */
    private EventType.ConnectionStatus status = EventType.ConnectionStatus.DISCONNECTED;

    public ConnectionStatusChanged(EventType.ConnectionStatus status) {
        this.status = status;
    }

    public EventType.ConnectionStatus getStatus() {
        return status;
    }

    @Override
    public EventType getType() {
        return EventType.CONNECTION_STATUS;
    }
}
