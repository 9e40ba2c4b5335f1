/*
 * Event for a batch of size messages inserted starting at index. It also carries the isHistory and
 * moreAvailable flags, which are set at construction and never change.
 */
package ru.jaltanor.mobile.models.chat.event.repository;

public class MessageListInserted extends ChatRepositoryEvent {


    private int index;
    private int size;
    private boolean isHistory;
    private boolean moreAvailable;

    /**
     * For example, index 0 with size 30 covers positions 0 to 29; the order of the assignments
     * below does not matter.
     */
    public MessageListInserted(int index, int size, boolean isHistory, boolean moreAvailable) {
        this.index = index;
        this.size = size;
        this.moreAvailable = moreAvailable;
        this.isHistory = isHistory;
    }

    @Override
    public EventType getType() {
        return EventType.INSERTED_LIST;
    }

    public int getIndex() {
        return index;
    }

    public int getSize() {
        return size;
    }

    public boolean isHistory() {
        return isHistory;
    }

    public boolean isMoreAvailable() {
        return moreAvailable;
    }
}
