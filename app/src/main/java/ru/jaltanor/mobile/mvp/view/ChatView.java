/*
 * Lists what a presenter can ask the chat screen to do: show opponent data and status, report
 * message-list changes by position, open dialogs and other screens, and drive ads. Calls reach it
 * through ChatView$$State, which records them for replay.
 */
package ru.jaltanor.mobile.mvp.view;

import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType;

import java.io.File;

import ru.jaltanor.mobile.api.response.chat.Opponent;
import ru.jaltanor.mobile.api.response.pojo.MeetingUser;
import ru.jaltanor.mobile.models.chat.BaseChatMessage;
import ru.jaltanor.mobile.models.superlike.Superlikes;

public interface ChatView extends BaseView {

    void showNoMessagesWarning();

    void showOpponentInfo(Opponent opponent);

    void showOpponentStatus(String status);

    void showIsSuperLiked(boolean isSuperLiked);

    void onItemInserted(int position, boolean scroll);

    void onItemsListInserted(int from, int insertedSize, boolean scroll, boolean isLoadMore);

    void onItemUpdated(int position);

    void onRangeUpdated(int position, int itemCount);

    void onItemRemoved(int position);

    /**
     * Under SkipStrategy a clear request is not recorded. Unannotated methods here are recorded by
     * ChatView$$State with AddToEndStrategy.
     */
    @StateStrategyType(SkipStrategy.class)
    void clearTextInput();

    void showLoading();

    void openOpponentProfile(String anid);

    void openGiftSelector(String anid);

    /**
     * Toasts are likewise not recorded, so one issued while no view is attached is dropped rather
     * than shown later.
     */
    @StateStrategyType(SkipStrategy.class)
    void showToast(int resourceId);

    void showImageChooseDialog(File targetFile);

    void showRemoveChatConfirmDialog();

    void showMessageActionsDialog(BaseChatMessage message);

    void loadAd(int position);

    void presentAd();

    void reportClaim(Long opponentId, String userId, String text);

    void showWelcomeOverlay();

    void showSuperLikeButton(boolean show, int countLeft);

    void openMatch(MeetingUser meetingUser);

    void openSuperlikeStore(MeetingUser meetingUser, Superlikes superlikes);
}
