/*
 * Static helpers that edit a chat item list in place and compute positions in it. They insert
 * pages with a loading stub at one end, append or replace single messages, find messages by id,
 * place a history page by timestamps and recompute date header flags. Callers pass the same shared
 * list and use the returned positions to notify observers, so each helper's result must match the
 * indexes it leaves behind.
 */
package ru.jaltanor.mobile.mvp.model.chat;

import android.util.Pair;

import java.util.ArrayList;
import java.util.List;

import ru.jaltanor.mobile.models.chat.BaseChatMessage;
import ru.jaltanor.mobile.models.chat.LoadingStub;
import ru.jaltanor.mobile.models.constants.ChatItemType;

class ChatTools {

    /**
     * Returns the item at pos if it is neither stub nor delimiter; otherwise it steps one slot
     * toward the start (backward) or the end and tries again. It returns null once it runs off the
     * list. For example, [msg A, delimiter, stub] searched backward from the last index gives A.
     */
    static BaseChatMessage getBaseChatItemIgnoreStubsAndDelimiters(List<BaseChatMessage> items, int pos, boolean backward) {

        boolean posIsCorrect = pos >= 0 && pos < items.size();

        if (!posIsCorrect) {
            return null;
        }

        BaseChatMessage item = items.get(pos);

        // 724 and 744 are stub / delimiter item types
        if (item.getItemType() != ChatItemType.DATE_DELIMITER && item.getItemType() != ChatItemType.LOADING_STUB) {
            return item;
        }
        else {
            return backward
                    ? getBaseChatItemIgnoreStubsAndDelimiters(items, pos - 1, backward)
                    : getBaseChatItemIgnoreStubsAndDelimiters(items, pos + 1, backward);
        }
    }

    static Pair<Integer, Boolean> updateMessages(List<BaseChatMessage> newMessages, List<BaseChatMessage> items, boolean toBack, boolean needShowStub) {
        return toBack
                ? ChatTools.updateLoadingIndicatorPosition(true, newMessages, items, needShowStub)
                : ChatTools.updateLoadingIndicatorPosition(false, newMessages, items, needShowStub);
    }

    /**
     * Puts the server copy at the index of the local item; 0 is returned when the local item is no
     * longer in the list.
     */
    static int processUpdateMessage(BaseChatMessage oldMessage, BaseChatMessage newMessage, List<BaseChatMessage> items) {
        if (!items.contains(oldMessage)) {
            return 0;
        }
        int pos = items.indexOf(oldMessage);
        items.set(pos, newMessage);
        newMessage.isNeedShowDate = ChatTools.isNeedShowDate(pos, items);
        return pos;
    }

    /**
     * Appends at the end and reports one inserted item starting at the old size.
     */
    static Pair<Integer, Integer> processNewMessage(BaseChatMessage newMessage, List<BaseChatMessage> items) {



        int itemPosStart = items.size();

        int itemPosEnd = items.size();

        items.add(itemPosEnd, newMessage);

        newMessage.isNeedShowDate = ChatTools.isNeedShowDate(itemPosEnd, items);

        return new Pair<>(itemPosStart, 1);
    }

    public static void updateDateDelimitersInList(List<BaseChatMessage> items) {
        for (BaseChatMessage item : items) {
            item.isNeedShowDate = isNeedShowDate(items.indexOf(item), items);
        }
    }

    /**
     * An item shows a date header when it is first in the list, when only removed items precede
     * it, or when the nearest non-removed previous item has a different date string. Stubs and
     * items right after a stub never show one.
     */
    public static boolean isNeedShowDate(int pos, List<BaseChatMessage> items) {

        BaseChatMessage item = items.get(pos);

        if (item.getItemType() == ChatItemType.LOADING_STUB) {
            return false;
        }

        if (pos == 0) {
            return true;
        }

        BaseChatMessage prevItem = getPreviousNotRemovedMessage(pos, items);

        if (prevItem == null) {
            return true;
        }

        if (prevItem.getItemType() == ChatItemType.LOADING_STUB) {
            return false;
        }

        return !prevItem.date.equals(item.date);
    }

    /**
     * Scans toward the start and skips items flagged removed; null when none is left.
     */
    public static BaseChatMessage getPreviousNotRemovedMessage(int pos, List<BaseChatMessage> items) {

        int startPos = pos - 1;

        for (int previousPos = startPos; previousPos >= 0; previousPos--) {

            BaseChatMessage prev = items.get(previousPos);

            if (!prev.isRemoved) {
                return items.get(previousPos);
            }

        }

        return null;
    }

    /**
     * Mirror of getPreviousNotRemovedMessage, scanning toward the end.
     */
    public static BaseChatMessage getNextNotRemovedMessage(int pos, List<BaseChatMessage> items) {

        int startPos = pos + 1;

        for (int nextPos = startPos; nextPos < items.size(); nextPos++) {

            BaseChatMessage next = items.get(nextPos);

            if (!next.isRemoved) {
                return items.get(nextPos);
            }
        }

        return null;
    }

    /**
     * Inserts newMessages at the front (toBack) or the end and keeps at most one loading stub at
     * that end. A stub that should stay is stepped over, a missing one is added to newMessages,
     * and an unwanted one is removed. Returns the insert index and whether a stub was removed. For
     * example, [stub, a, b] with toBack and needShowStub gives insert index 1 and [stub, new...,
     * a, b].
     */
    private static Pair<Integer, Boolean> updateLoadingIndicatorPosition(boolean toBack, List<BaseChatMessage> newMessages, List<BaseChatMessage> items, boolean needShowStub) {

        boolean isStubDeleted = false;

        int stubPos = toBack ? 0 : items.size() - 1;

        boolean isStubPresent = !items.isEmpty() && items.get(stubPos).getItemType() == ChatItemType.LOADING_STUB;

        int insertedPos = toBack ? 0 : items.size();

        if (isStubPresent && needShowStub) {
            // At the end, insertedPos becomes size - 1 so new messages go in just before the
            // existing stub.
            insertedPos = toBack ? insertedPos + 1 : insertedPos - 1;
        }
        else {
            if (!isStubPresent && needShowStub) {
                // The stub goes into newMessages, so it becomes part of the inserted range and
                // lengthens the caller's list.
                int newStubPos = toBack ? 0 : newMessages.size();
                newMessages.add(newStubPos, new LoadingStub());
            }
            else {
                if (isStubPresent) {
                    isStubDeleted = true;
                    items.remove(stubPos);
                    // the list got shorter, so the end position moves back
                    if (!toBack) {
                        insertedPos--;
                    }
                }
            }
        }

        items.addAll(insertedPos, newMessages);
        return new Pair(insertedPos, isStubDeleted);
    }

    /**
     * Returns (page lies within the loaded range, page ends at or before the first loaded
     * message), taking the page's first and last elements as its oldest and newest. With loaded
     * 100..200, a page 120..180 gives (true, false), 50..90 gives (false, true) and 210..250 gives
     * (false, false). Empty input gives (false, true).
     */
    static Pair<Boolean, Boolean> isNeedAddNewItemsAndWhere(List<BaseChatMessage> newMessages, List<BaseChatMessage> items) {
        boolean isNeedAddNewItem;
        boolean before;

        if (newMessages.isEmpty() || items.isEmpty()) {
            isNeedAddNewItem = false;
            before = true;
        }
        else {
            BaseChatMessage firstMessageFromHistory = newMessages.get(0);
            BaseChatMessage lastMessageFromHistory = newMessages.get(newMessages.size() - 1);

            BaseChatMessage firstItem = ChatTools.getBaseChatItemIgnoreStubsAndDelimiters(items, 0, false);
            BaseChatMessage lastItem = ChatTools.getBaseChatItemIgnoreStubsAndDelimiters(items, items.size() - 1, true);

            if (firstItem == null || lastItem == null) {
                isNeedAddNewItem = false;
                before = true;
            }
            else {
                // (first.time <= firstMessageFromHistory && last.time >= lastMessageFromHistory)
                isNeedAddNewItem = firstMessageFromHistory.timestamp >= firstItem.timestamp && lastMessageFromHistory.timestamp <= lastItem.timestamp;
                before = firstItem.timestamp >= lastMessageFromHistory.timestamp;
            }
        }

        return new Pair(isNeedAddNewItem, before);
    }

    /**
     * Collects the index of each item whose getId equals messageId; the result is empty when
     * nothing matches.
     */
    static List<Integer> getChangedMessagesIndexesById(long messageId, List<BaseChatMessage> items) {

        List<Integer> changedMessages = new ArrayList<>();

        if (items.isEmpty()) {
            return changedMessages;
        }

        for (BaseChatMessage item : items) {
            if (item.getId() == messageId) {
                changedMessages.add(items.indexOf(item));
            }
        }

        return changedMessages;
    }

}
