/*
 * Event carrying the opponent's status, typed OPPONENT_STATUS; the constructor always overwrites
 * the OFFLINE default with its argument.
 */
package ru.jaltanor.mobile.models.chat.event.repository;

public class OpponentStatusChanged extends ChatRepositoryEvent {

    private EventType.OpponentStatus status = EventType.OpponentStatus.OFFLINE;

    public OpponentStatusChanged(EventType.OpponentStatus status) {
        this.status = status;
    }

    public EventType.OpponentStatus getStatus() {
        return status;
    }

    @Override
    public EventType getType() {
        return EventType.OPPONENT_STATUS;
    }
}
