/*
 * Event for count consecutive messages changed from startIndex onward; startIndex 5 with count 3
 * covers indices 5, 6 and 7.
 */
package ru.jaltanor.mobile.models.chat.event.repository;

public class MessageRangeUpdated extends ChatRepositoryEvent {

    private int startIndex;
    private int count;

    public MessageRangeUpdated(int startIndex, int count) {
        this.startIndex = startIndex;
        this.count = count;
    }

    @Override
    public EventType getType() {
        return EventType.RANGE_UPDATED;
    }

    public int getStartIndex() {
        return startIndex;
    }

    public int getCount() {
        return count;
    }
}
