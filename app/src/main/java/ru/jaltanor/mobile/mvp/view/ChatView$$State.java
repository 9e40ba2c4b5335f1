/*
 * Records each call made on the chat screen's view so it can be delivered now and replayed later.
 * Every ChatView method wraps its arguments in a matching nested command and hands it to
 * mViewCommands.beforeApply, where the command's strategy decides whether to queue it. The method
 * then forwards the call to each attached view and calls afterApply. When no view is attached, the
 * method returns right after beforeApply, so the call reaches no screen now and survives only if
 * its strategy queued it. Each command keeps its arguments in final fields, and its apply method
 * repeats the original call on a given view.
 */
package ru.jaltanor.mobile.mvp.view;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy;
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;

import java.io.File;

import ru.jaltanor.mobile.api.response.chat.Opponent;
import ru.jaltanor.mobile.api.response.pojo.MeetingUser;
import ru.jaltanor.mobile.models.chat.BaseChatMessage;
import ru.jaltanor.mobile.models.superlike.Superlikes;

/**
 * Presenters call this object in place of a real view. mViews and mViewCommands are inherited from
 * MvpViewState, and every method below treats a null or empty mViews the same way.
 */
public class ChatView$$State extends MvpViewState<ChatView> implements ChatView {
    @Override
    public void showOpponentInfo(Opponent opponent) {
        // Capturing the arguments before delivery lets a view that attaches later receive the same
        // call through ShowOpponentInfoCommand.apply.
        ShowOpponentInfoCommand showOpponentInfoCommand = new ShowOpponentInfoCommand(opponent);
        // beforeApply runs before the attached-view check, so the command is recorded even when
        // nothing can show it yet.
        mViewCommands.beforeApply(showOpponentInfoCommand);

        // With nothing to deliver to, returning here also skips afterApply for this command.
        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        // Each attached view gets the identical Opponent argument, in mViews' iteration order.
        for(ChatView v: mViews) {
            v.showOpponentInfo(opponent);
        }

        // This line is reached only after the loop has run over a non-empty mViews. It gives the
        // strategy its post-delivery step.
        mViewCommands.afterApply(showOpponentInfoCommand);
    }

    /**
     * Follows the same record-then-deliver order. Under AddToEndStrategy, queued calls replay in
     * sequence, so true followed by false leaves a reattached view on false.
     */
    @Override
    public void showIsSuperLiked(boolean isSuperLiked) {
        ShowIsSuperLikedCommand showIsSuperLikedCommand = new ShowIsSuperLikedCommand(isSuperLiked);
        mViewCommands.beforeApply(showIsSuperLikedCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(ChatView v: mViews) {
            v.showIsSuperLiked(isSuperLiked);
        }

        mViewCommands.afterApply(showIsSuperLikedCommand);
    }

    /**
     * Every insert is queued rather than replacing the last one. A view attaching after inserts at
     * 0, 1 and 2 is replayed all three notices in that order.
     */
    @Override
    public void onItemInserted(int position, boolean scroll) {
        OnItemInsertedCommand onItemInsertedCommand = new OnItemInsertedCommand(position, scroll);
        mViewCommands.beforeApply(onItemInsertedCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(ChatView v: mViews) {
            v.onItemInserted(position, scroll);
        }

        mViewCommands.afterApply(onItemInsertedCommand);
    }

    /**
     * The four arguments are stored by position in OnItemsListInsertedCommand, whose fields carry
     * other names. Replay still passes from, insertedSize, scroll and isLoadMore in this order.
     */
    @Override
    public void onItemsListInserted(int from, int insertedSize, boolean scroll, boolean isLoadMore) {
        OnItemsListInsertedCommand onItemsListInsertedCommand = new OnItemsListInsertedCommand(from, insertedSize, scroll, isLoadMore);
        mViewCommands.beforeApply(onItemsListInsertedCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(ChatView v: mViews) {
            v.onItemsListInserted(from, insertedSize, scroll, isLoadMore);
        }

        mViewCommands.afterApply(onItemsListInsertedCommand);
    }

    /**
     * The position is passed through with no range check, so a view must accept whatever index the
     * presenter sends, including one replayed later.
     */
    @Override
    public void onItemUpdated(int position) {
        OnItemUpdatedCommand onItemUpdatedCommand = new OnItemUpdatedCommand(position);
        mViewCommands.beforeApply(onItemUpdatedCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(ChatView v: mViews) {
            v.onItemUpdated(position);
        }

        mViewCommands.afterApply(onItemUpdatedCommand);
    }

    /**
     * A call of (4, 3) is stored as start 4 and count 3 and replayed as onRangeUpdated(4, 3). Both
     * values are unchecked.
     */
    @Override
    public void onRangeUpdated(int position, int itemCount) {
        OnRangeUpdatedCommand onRangeUpdatedCommand = new OnRangeUpdatedCommand(position, itemCount);
        mViewCommands.beforeApply(onRangeUpdatedCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(ChatView v: mViews) {
            v.onRangeUpdated(position, itemCount);
        }

        mViewCommands.afterApply(onRangeUpdatedCommand);
    }

    /**
     * Queued with AddToEndStrategy, a removal replays after any earlier queued inserts and
     * updates, in the order the presenter issued them.
     */
    @Override
    public void onItemRemoved(int position) {
        OnItemRemovedCommand onItemRemovedCommand = new OnItemRemovedCommand(position);
        mViewCommands.beforeApply(onItemRemovedCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(ChatView v: mViews) {
            v.onItemRemoved(position);
        }

        mViewCommands.afterApply(onItemRemovedCommand);
    }

    /**
     * The command uses SkipStrategy, so the input is cleared only on views attached at call time.
     * A view attaching later never gets this call.
     */
    @Override
    public void clearTextInput() {
        ClearTextInputCommand clearTextInputCommand = new ClearTextInputCommand();
        mViewCommands.beforeApply(clearTextInputCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(ChatView v: mViews) {
            v.clearTextInput();
        }

        mViewCommands.afterApply(clearTextInputCommand);
    }

    /**
     * Recorded and replayed on reattach like the other AddToEndStrategy calls here.
     */
    @Override
    public void showNoMessagesWarning() {
        ShowNoMessagesWarningCommand showNoMessagesWarningCommand = new ShowNoMessagesWarningCommand();
        mViewCommands.beforeApply(showNoMessagesWarningCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(ChatView v: mViews) {
            v.showNoMessagesWarning();
        }

        mViewCommands.afterApply(showNoMessagesWarningCommand);
    }

    /**
     * The status string is stored in the command's state field and forwarded unchanged. A null
     * value is passed through as is.
     */
    @Override
    public void showOpponentStatus(String status) {
        ShowOpponentStatusCommand showOpponentStatusCommand = new ShowOpponentStatusCommand(status);
        mViewCommands.beforeApply(showOpponentStatusCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(ChatView v: mViews) {
            v.showOpponentStatus(status);
        }

        mViewCommands.afterApply(showOpponentStatusCommand);
    }

    /**
     * Takes no arguments. Each call appends another ShowLoadingCommand to the queue rather than
     * reusing an earlier one.
     */
    @Override
    public void showLoading() {
        ShowLoadingCommand showLoadingCommand = new ShowLoadingCommand();
        mViewCommands.beforeApply(showLoadingCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(ChatView v: mViews) {
            v.showLoading();
        }

        mViewCommands.afterApply(showLoadingCommand);
    }

    /**
     * The anid value is kept as OpenOpponentProfileCommand.opponentId. Because the command is
     * queued, the same navigation call can be replayed to a view that attaches again.
     */
    @Override
    public void openOpponentProfile(String anid) {
        OpenOpponentProfileCommand openOpponentProfileCommand = new OpenOpponentProfileCommand(anid);
        mViewCommands.beforeApply(openOpponentProfileCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(ChatView v: mViews) {
            v.openOpponentProfile(anid);
        }

        mViewCommands.afterApply(openOpponentProfileCommand);
    }

    /**
     * Stored and forwarded exactly like openOpponentProfile, with anid kept as
     * OpenGiftSelectorCommand.opponentId.
     */
    @Override
    public void openGiftSelector(String anid) {
        OpenGiftSelectorCommand openGiftSelectorCommand = new OpenGiftSelectorCommand(anid);
        mViewCommands.beforeApply(openGiftSelectorCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(ChatView v: mViews) {
            v.openGiftSelector(anid);
        }

        mViewCommands.afterApply(openGiftSelectorCommand);
    }

    /**
     * SkipStrategy keeps the toast out of the replay queue, so a message issued while no view is
     * attached is never shown later.
     */
    @Override
    public void showToast(int resourceId) {
        ShowToastCommand showToastCommand = new ShowToastCommand(resourceId);
        mViewCommands.beforeApply(showToastCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(ChatView v: mViews) {
            v.showToast(resourceId);
        }

        mViewCommands.afterApply(showToastCommand);
    }

    /**
     * The File argument stays referenced by the queued command, so a replayed dialog receives the
     * same File object as the first call.
     */
    @Override
    public void showImageChooseDialog(File targetFile) {
        ShowImageChooseDialogCommand showImageChooseDialogCommand = new ShowImageChooseDialogCommand(targetFile);
        mViewCommands.beforeApply(showImageChooseDialogCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(ChatView v: mViews) {
            v.showImageChooseDialog(targetFile);
        }

        mViewCommands.afterApply(showImageChooseDialogCommand);
    }

    /**
     * Has no arguments. It is queued under AddToEndStrategy and can therefore be replayed to a
     * view that attaches after the call.
     */
    @Override
    public void showRemoveChatConfirmDialog() {
        ShowRemoveChatConfirmDialogCommand showRemoveChatConfirmDialogCommand = new ShowRemoveChatConfirmDialogCommand();
        mViewCommands.beforeApply(showRemoveChatConfirmDialogCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(ChatView v: mViews) {
            v.showRemoveChatConfirmDialog();
        }

        mViewCommands.afterApply(showRemoveChatConfirmDialogCommand);
    }

    /**
     * The message object is held by the queued command, so a replay shows the dialog for the
     * message as it is at replay time.
     */
    @Override
    public void showMessageActionsDialog(BaseChatMessage message) {
        ShowMessageActionsDialogCommand showMessageActionsDialogCommand = new ShowMessageActionsDialogCommand(message);
        mViewCommands.beforeApply(showMessageActionsDialogCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(ChatView v: mViews) {
            v.showMessageActionsDialog(message);
        }

        mViewCommands.afterApply(showMessageActionsDialogCommand);
    }

    /**
     * The position argument is stored in LoadAdCommand.placeId and passed back unchanged on
     * replay.
     */
    @Override
    public void loadAd(int position) {
        LoadAdCommand loadAdCommand = new LoadAdCommand(position);
        mViewCommands.beforeApply(loadAdCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(ChatView v: mViews) {
            v.loadAd(position);
        }

        mViewCommands.afterApply(loadAdCommand);
    }

    /**
     * Recorded and forwarded with no arguments. Ordering against loadAd follows the queue, so a
     * replay repeats both in the sequence they were issued.
     */
    @Override
    public void presentAd() {
        PresentAdCommand presentAdCommand = new PresentAdCommand();
        mViewCommands.beforeApply(presentAdCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(ChatView v: mViews) {
            v.presentAd();
        }

        mViewCommands.afterApply(presentAdCommand);
    }

    /**
     * All three arguments, including a possibly null Long opponentId, are stored as given and
     * forwarded unchanged.
     */
    @Override
    public void reportClaim(Long opponentId, String userId, String text) {
        ReportClaimCommand reportClaimCommand = new ReportClaimCommand(opponentId, userId, text);
        mViewCommands.beforeApply(reportClaimCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(ChatView v: mViews) {
            v.reportClaim(opponentId, userId, text);
        }

        mViewCommands.afterApply(reportClaimCommand);
    }

    /**
     * Queued under AddToEndStrategy, so a view attaching later is replayed the overlay call too.
     */
    @Override
    public void showWelcomeOverlay() {
        ShowWelcomeOverlayCommand showWelcomeOverlayCommand = new ShowWelcomeOverlayCommand();
        mViewCommands.beforeApply(showWelcomeOverlayCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(ChatView v: mViews) {
            v.showWelcomeOverlay();
        }

        mViewCommands.afterApply(showWelcomeOverlayCommand);
    }

    /**
     * For example, (true, 3) is stored as needShow true and count 3, and replayed as
     * showSuperLikeButton(true, 3).
     */
    @Override
    public void showSuperLikeButton(boolean show, int countLeft) {
        ShowSuperLikeButtonCommand showSuperLikeButtonCommand = new ShowSuperLikeButtonCommand(show, countLeft);
        mViewCommands.beforeApply(showSuperLikeButtonCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(ChatView v: mViews) {
            v.showSuperLikeButton(show, countLeft);
        }

        mViewCommands.afterApply(showSuperLikeButtonCommand);
    }

    /**
     * The MeetingUser reference is kept in the queued command for any later replay.
     */
    @Override
    public void openMatch(MeetingUser meetingUser) {
        OpenMatchCommand openMatchCommand = new OpenMatchCommand(meetingUser);
        mViewCommands.beforeApply(openMatchCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(ChatView v: mViews) {
            v.openMatch(meetingUser);
        }

        mViewCommands.afterApply(openMatchCommand);
    }

    /**
     * Both objects are stored together, so a replay opens the store with the same MeetingUser and
     * Superlikes pair.
     */
    @Override
    public void openSuperlikeStore(MeetingUser meetingUser, Superlikes superlikes) {
        OpenSuperlikeStoreCommand openSuperlikeStoreCommand = new OpenSuperlikeStoreCommand(meetingUser, superlikes);
        mViewCommands.beforeApply(openSuperlikeStoreCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(ChatView v: mViews) {
            v.openSuperlikeStore(meetingUser, superlikes);
        }

        mViewCommands.afterApply(openSuperlikeStoreCommand);
    }

    /**
     * The tag and AddToEndStrategy passed to ViewCommand let the strategy identify and keep this
     * command in the queue.
     */
    public class ShowOpponentInfoCommand extends ViewCommand<ChatView> {
        public final Opponent opponent;

        ShowOpponentInfoCommand(Opponent opponent) {
            super("showOpponentInfo", AddToEndStrategy.class);
            this.opponent = opponent;
        }

        @Override
        public void apply(ChatView v) {
            v.showOpponentInfo(opponent);
        }
    }

    /**
     * The flag is stored as superLiked and passed back to showIsSuperLiked on replay.
     */
    public class ShowIsSuperLikedCommand extends ViewCommand<ChatView> {
        public final boolean superLiked;

        ShowIsSuperLikedCommand(boolean superLiked) {
            super("showIsSuperLiked", AddToEndStrategy.class);
            this.superLiked = superLiked;
        }

        @Override
        public void apply(ChatView v) {
            v.showIsSuperLiked(superLiked);
        }
    }

    public class OnItemInsertedCommand extends ViewCommand<ChatView> {
        /**
         * Receives the position argument of onItemInserted.
         */
        public final int index;
        /**
         * Receives the scroll argument of onItemInserted.
         */
        public final boolean forceScrollToBottom;

        OnItemInsertedCommand(int index, boolean forceScrollToBottom) {
            super("onItemInserted", AddToEndStrategy.class);
            this.index = index;
            this.forceScrollToBottom = forceScrollToBottom;
        }

        @Override
        public void apply(ChatView v) {
            v.onItemInserted(index, forceScrollToBottom);
        }
    }

    /**
     * Holds the four values of one list insertion. Its field names differ from the interface's
     * parameter names, but the constructor and apply keep the same positional order.
     */
    public class OnItemsListInsertedCommand extends ViewCommand<ChatView> {
        public final int index;
        public final int size;
        /**
         * Receives the scroll argument of onItemsListInserted.
         */
        public final boolean isHistory;
        /**
         * Receives the isLoadMore argument of onItemsListInserted.
         */
        public final boolean hasMore;

        OnItemsListInsertedCommand(int index, int size, boolean isHistory, boolean hasMore) {
            super("onItemsListInserted", AddToEndStrategy.class);
            this.index = index;
            this.size = size;
            this.isHistory = isHistory;
            this.hasMore = hasMore;
        }

        @Override
        public void apply(ChatView v) {
            v.onItemsListInserted(index, size, isHistory, hasMore);
        }
    }

    /**
     * Stores one item position for replay of onItemUpdated.
     */
    public class OnItemUpdatedCommand extends ViewCommand<ChatView> {
        public final int index;

        OnItemUpdatedCommand(int index) {
            super("onItemUpdated", AddToEndStrategy.class);
            this.index = index;
        }

        @Override
        public void apply(ChatView v) {
            v.onItemUpdated(index);
        }
    }

    /**
     * start and count take the position and itemCount arguments, in that order.
     */
    public class OnRangeUpdatedCommand extends ViewCommand<ChatView> {
        public final int start;
        public final int count;

        OnRangeUpdatedCommand(int start, int count) {
            super("onRangeUpdated", AddToEndStrategy.class);
            this.start = start;
            this.count = count;
        }

        @Override
        public void apply(ChatView v) {
            v.onRangeUpdated(start, count);
        }
    }

    /**
     * Stores the removed position. It is replayed in queue order with the insert and update
     * commands.
     */
    public class OnItemRemovedCommand extends ViewCommand<ChatView> {
        public final int index;

        OnItemRemovedCommand(int index) {
            super("onItemRemoved", AddToEndStrategy.class);
            this.index = index;
        }

        @Override
        public void apply(ChatView v) {
            v.onItemRemoved(index);
        }
    }

    /**
     * The only chat command besides ShowToastCommand to use SkipStrategy, matching the annotation
     * on ChatView.clearTextInput.
     */
    public class ClearTextInputCommand extends ViewCommand<ChatView> {
        ClearTextInputCommand() {
            super("clearTextInput", SkipStrategy.class);
        }

        @Override
        public void apply(ChatView v) {
            v.clearTextInput();
        }
    }

    /**
     * Carries no data. apply simply repeats the warning call.
     */
    public class ShowNoMessagesWarningCommand extends ViewCommand<ChatView> {
        ShowNoMessagesWarningCommand() {
            super("showNoMessagesWarning", AddToEndStrategy.class);
        }

        @Override
        public void apply(ChatView v) {
            v.showNoMessagesWarning();
        }
    }

    public class ShowOpponentStatusCommand extends ViewCommand<ChatView> {
        /**
         * Receives the status argument of showOpponentStatus.
         */
        public final String state;

        ShowOpponentStatusCommand(String state) {
            super("showOpponentStatus", AddToEndStrategy.class);
            this.state = state;
        }

        @Override
        public void apply(ChatView v) {
            v.showOpponentStatus(state);
        }
    }

    public class ShowLoadingCommand extends ViewCommand<ChatView> {
        ShowLoadingCommand() {
            super("showLoading", AddToEndStrategy.class);
        }

        @Override
        public void apply(ChatView v) {
            v.showLoading();
        }
    }

    public class OpenOpponentProfileCommand extends ViewCommand<ChatView> {
        /**
         * Receives the anid argument of openOpponentProfile.
         */
        public final String opponentId;

        OpenOpponentProfileCommand(String opponentId) {
            super("openOpponentProfile", AddToEndStrategy.class);
            this.opponentId = opponentId;
        }

        @Override
        public void apply(ChatView v) {
            v.openOpponentProfile(opponentId);
        }
    }

    public class OpenGiftSelectorCommand extends ViewCommand<ChatView> {
        /**
         * Receives the anid argument of openGiftSelector.
         */
        public final String opponentId;

        OpenGiftSelectorCommand(String opponentId) {
            super("openGiftSelector", AddToEndStrategy.class);
            this.opponentId = opponentId;
        }

        @Override
        public void apply(ChatView v) {
            v.openGiftSelector(opponentId);
        }
    }

    /**
     * SkipStrategy matches the annotation on ChatView.showToast, so this command is not kept for
     * replay.
     */
    public class ShowToastCommand extends ViewCommand<ChatView> {
        public final int resourceId;

        ShowToastCommand(int resourceId) {
            super("showToast", SkipStrategy.class);
            this.resourceId = resourceId;
        }

        @Override
        public void apply(ChatView v) {
            v.showToast(resourceId);
        }
    }

    /**
     * Keeps the target File passed to showImageChooseDialog.
     */
    public class ShowImageChooseDialogCommand extends ViewCommand<ChatView> {
        public final File targetFile;

        ShowImageChooseDialogCommand(File targetFile) {
            super("showImageChooseDialog", AddToEndStrategy.class);
            this.targetFile = targetFile;
        }

        @Override
        public void apply(ChatView v) {
            v.showImageChooseDialog(targetFile);
        }
    }

    public class ShowRemoveChatConfirmDialogCommand extends ViewCommand<ChatView> {
        ShowRemoveChatConfirmDialogCommand() {
            super("showRemoveChatConfirmDialog", AddToEndStrategy.class);
        }

        @Override
        public void apply(ChatView v) {
            v.showRemoveChatConfirmDialog();
        }
    }

    /**
     * item receives the message argument of showMessageActionsDialog.
     */
    public class ShowMessageActionsDialogCommand extends ViewCommand<ChatView> {
        public final BaseChatMessage item;

        ShowMessageActionsDialogCommand(BaseChatMessage item) {
            super("showMessageActionsDialog", AddToEndStrategy.class);
            this.item = item;
        }

        @Override
        public void apply(ChatView v) {
            v.showMessageActionsDialog(item);
        }
    }

    public class LoadAdCommand extends ViewCommand<ChatView> {
        /**
         * Receives the position argument of loadAd.
         */
        public final int placeId;

        LoadAdCommand(int placeId) {
            super("loadAd", AddToEndStrategy.class);
            this.placeId = placeId;
        }

        @Override
        public void apply(ChatView v) {
            v.loadAd(placeId);
        }
    }

    /**
     * Carries no data and is queued like the other AddToEndStrategy commands.
     */
    public class PresentAdCommand extends ViewCommand<ChatView> {
        PresentAdCommand() {
            super("presentAd", AddToEndStrategy.class);
        }

        @Override
        public void apply(ChatView v) {
            v.presentAd();
        }
    }

    /**
     * Stores opponentId, userId and text in the same order they are passed to reportClaim.
     */
    public class ReportClaimCommand extends ViewCommand<ChatView> {
        public final Long opponentId;
        public final String userId;
        public final String text;

        ReportClaimCommand(Long opponentId, String userId, String text) {
            super("reportClaim", AddToEndStrategy.class);
            this.opponentId = opponentId;
            this.userId = userId;
            this.text = text;
        }

        @Override
        public void apply(ChatView v) {
            v.reportClaim(opponentId, userId, text);
        }
    }

    /**
     * Has no fields. apply repeats showWelcomeOverlay.
     */
    public class ShowWelcomeOverlayCommand extends ViewCommand<ChatView> {
        ShowWelcomeOverlayCommand() {
            super("showWelcomeOverlay", AddToEndStrategy.class);
        }

        @Override
        public void apply(ChatView v) {
            v.showWelcomeOverlay();
        }
    }

    public class ShowSuperLikeButtonCommand extends ViewCommand<ChatView> {
        /**
         * Receives the show argument of showSuperLikeButton.
         */
        public final boolean needShow;
        /**
         * Receives the countLeft argument of showSuperLikeButton.
         */
        public final int count;

        ShowSuperLikeButtonCommand(boolean needShow, int count) {
            super("showSuperLikeButton", AddToEndStrategy.class);
            this.needShow = needShow;
            this.count = count;
        }

        @Override
        public void apply(ChatView v) {
            v.showSuperLikeButton(needShow, count);
        }
    }

    /**
     * Keeps the MeetingUser for a replayed openMatch call.
     */
    public class OpenMatchCommand extends ViewCommand<ChatView> {
        public final MeetingUser meetingUser;

        OpenMatchCommand(MeetingUser meetingUser) {
            super("openMatch", AddToEndStrategy.class);
            this.meetingUser = meetingUser;
        }

        @Override
        public void apply(ChatView v) {
            v.openMatch(meetingUser);
        }
    }

    /**
     * Keeps the MeetingUser and Superlikes pair for a replayed openSuperlikeStore call.
     */
    public class OpenSuperlikeStoreCommand extends ViewCommand<ChatView> {
        public final MeetingUser meetingUser;
        public final Superlikes superlikes;

        OpenSuperlikeStoreCommand(MeetingUser meetingUser, Superlikes superlikes) {
            super("openSuperlikeStore", AddToEndStrategy.class);
            this.meetingUser = meetingUser;
            this.superlikes = superlikes;
        }

        @Override
        public void apply(ChatView v) {
            v.openSuperlikeStore(meetingUser, superlikes);
        }
    }
}
