/*
 * Records contact-list calls so they can be delivered to attached views and replayed later. Each
 * ContactsView method builds a matching command, passes it to mViewCommands.beforeApply, forwards
 * the call to every view in mViews, then calls afterApply. If mViews is null or empty, the method
 * returns after beforeApply, so delivery waits on the queued command. All four commands use
 * AddToEndStrategy, so a view that attaches later receives every recorded call in issue order.
 */
package ru.jaltanor.mobile.mvp.view;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy;

import java.util.List;

import ru.jaltanor.mobile.models.chat.WantToTalkUser;

/**
 * Presenters call this object in place of a real view. Its four methods share one
 * record-then-deliver sequence.
 */
public class ContactsView$$State extends MvpViewState<ContactsView> implements ContactsView {
    /**
     * For example, (5, 2) is stored as position 5 and insertedSize 2, then forwarded and later
     * replayed as onContactsInserted(5, 2).
     */
    @Override
    public void onContactsInserted(int pos, int size) {
        OnContactsInsertedCommand onContactsInsertedCommand = new OnContactsInsertedCommand(pos, size);
        mViewCommands.beforeApply(onContactsInsertedCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(ContactsView v: mViews) {
            v.onContactsInserted(pos, size);
        }

        mViewCommands.afterApply(onContactsInsertedCommand);
    }

    /**
     * The moved position is queued and forwarded unchanged. Replay keeps it in order relative to
     * earlier inserts.
     */
    @Override
    public void onContactMovedTop(int position) {
        OnContactMovedTopCommand onContactMovedTopCommand = new OnContactMovedTopCommand(position);
        mViewCommands.beforeApply(onContactMovedTopCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(ContactsView v: mViews) {
            v.onContactMovedTop(position);
        }

        mViewCommands.afterApply(onContactMovedTopCommand);
    }

    /**
     * Updates are queued individually, so repeated updates to one position all replay.
     */
    @Override
    public void onContactUpdated(int position) {
        OnContactUpdatedCommand onContactUpdatedCommand = new OnContactUpdatedCommand(position);
        mViewCommands.beforeApply(onContactUpdatedCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(ContactsView v: mViews) {
            v.onContactUpdated(position);
        }

        mViewCommands.afterApply(onContactUpdatedCommand);
    }

    /**
     * The list reference itself is stored, so a replay passes the list's contents as they are at
     * replay time.
     */
    @Override
    public void onWantToTalkInserted(List<WantToTalkUser> wantToTalkUsers) {
        OnWantToTalkInsertedCommand onWantToTalkInsertedCommand = new OnWantToTalkInsertedCommand(wantToTalkUsers);
        mViewCommands.beforeApply(onWantToTalkInsertedCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(ContactsView v: mViews) {
            v.onWantToTalkInserted(wantToTalkUsers);
        }

        mViewCommands.afterApply(onWantToTalkInsertedCommand);
    }

    /**
     * position and insertedSize receive pos and size, in that order.
     */
    public class OnContactsInsertedCommand extends ViewCommand<ContactsView> {
        public final int position;
        public final int insertedSize;

        OnContactsInsertedCommand(int position, int insertedSize) {
            super("onContactsInserted", AddToEndStrategy.class);
            this.position = position;
            this.insertedSize = insertedSize;
        }

        @Override
        public void apply(ContactsView v) {
            v.onContactsInserted(position, insertedSize);
        }
    }

    /**
     * Stores the position passed to onContactMovedTop for replay.
     */
    public class OnContactMovedTopCommand extends ViewCommand<ContactsView> {
        public final int position;

        OnContactMovedTopCommand(int position) {
            super("onContactMovedTop", AddToEndStrategy.class);
            this.position = position;
        }

        @Override
        public void apply(ContactsView v) {
            v.onContactMovedTop(position);
        }
    }

    /**
     * Stores the position passed to onContactUpdated for replay.
     */
    public class OnContactUpdatedCommand extends ViewCommand<ContactsView> {
        public final int position;

        OnContactUpdatedCommand(int position) {
            super("onContactUpdated", AddToEndStrategy.class);
            this.position = position;
        }

        @Override
        public void apply(ContactsView v) {
            v.onContactUpdated(position);
        }
    }

    /**
     * Holds the wantToTalkUsers list reference for a later replay.
     */
    public class OnWantToTalkInsertedCommand extends ViewCommand<ContactsView> {
        public final List<WantToTalkUser> wantToTalkUserList;

        OnWantToTalkInsertedCommand(List<WantToTalkUser> wantToTalkUserList) {
            super("onWantToTalkInserted", AddToEndStrategy.class);
            this.wantToTalkUserList = wantToTalkUserList;
        }

        @Override
        public void apply(ContactsView v) {
            v.onWantToTalkInserted(wantToTalkUserList);
        }
    }
}
