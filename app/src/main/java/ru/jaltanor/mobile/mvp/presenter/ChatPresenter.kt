package ru.jaltanor.mobile.mvp.presenter

import android.content.Context
import android.view.MenuItem
import com.arellomobile.mvp.InjectViewState
import com.arellomobile.mvp.MvpPresenter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import ru.jaltanor.mobile.Fotostrana
import ru.jaltanor.mobile.R
import ru.jaltanor.mobile._new.core.network.RetrofitManager
import ru.jaltanor.mobile.api.ApiErrorResolver
import ru.jaltanor.mobile.api.response.pojo.MeetingUser
import ru.jaltanor.mobile.core.extensions.getStringOrNull
import ru.jaltanor.mobile.core.repository.Resource
import ru.jaltanor.mobile.managers.ConfigManager
import ru.jaltanor.mobile.managers.ab.ABTestManager
import ru.jaltanor.mobile.models.MeetingEventType
import ru.jaltanor.mobile.models.chat.BaseChatMessage
import ru.jaltanor.mobile.models.chat.GiftMessage
import ru.jaltanor.mobile.models.chat.LinkMessage
import ru.jaltanor.mobile.models.chat.event.repository.ChatRepositoryEvent
import ru.jaltanor.mobile.models.chat.event.repository.ConnectionStatusChanged
import ru.jaltanor.mobile.models.chat.event.repository.EventType
import ru.jaltanor.mobile.models.chat.event.repository.MessageInserted
import ru.jaltanor.mobile.models.chat.event.repository.MessageListInserted
import ru.jaltanor.mobile.models.chat.event.repository.MessageRangeUpdated
import ru.jaltanor.mobile.models.chat.event.repository.OpponentStatusChanged
import ru.jaltanor.mobile.models.chat.event.repository.UploadImageStatusChanged
import ru.jaltanor.mobile.models.superlike.Superlikes
import ru.jaltanor.mobile.mvp.model.chat.ChatRepository
import ru.jaltanor.mobile.mvp.model.chat.SuperLikesRepository
import ru.jaltanor.mobile.mvp.view.ChatView
import ru.jaltanor.mobile.repositories.meeting.PostEventRepository
import ru.jaltanor.mobile.ui.chat.dialog.ChatItemActionDialog
import ru.jaltanor.mobile._new.core.extensions.copyToClipboard
import com.google.gson.Gson
import timber.log.Timber

/**
 * The chat screen's presenter: opens the dialog's [ChatRepository] (the chat socket's history and
 * live events), hands its changes to the view, and sends what the user writes, picks or taps
 * (text, photos, the greeting, a superlike).
 */
@InjectViewState
class ChatPresenter : MvpPresenter<ChatView>() {

    /** Where the chat was opened from; decides the greeting sent on opening. */
    enum class AutoMessageSource {
        Match,
        LikePopup,
        Chat
    }

    @Inject
    lateinit var superLikesRepository: SuperLikesRepository

    @Inject
    lateinit var errorResolver: ApiErrorResolver

    @Inject
    lateinit var configManager: ConfigManager

    @Inject
    lateinit var context: Context

    @Inject
    lateinit var abTestManager: ABTestManager

    @Inject
    lateinit var retrofitManager: RetrofitManager

    private var chatId: String? = null
    private var repository: ChatRepository? = null
    private var repositoryEvents: Disposable? = null
    private var openingRequestsDue = false
    private var sendAutoMessageOnOpen = false
    private var autoMessageSource = AutoMessageSource.Chat
    private val scope = MainScope()

    init {
        Fotostrana.getAppComponent().inject(this)
    }

    /** The messages shown, oldest first (the adapter's list). */
    val items: List<BaseChatMessage>
        get() = repository?.items ?: emptyList()

    /**
     * Opens the chat with the user [chatId]: its history and the opponent's info (asked for on
     * [onViewResumed]) and the live events. The same id again changes nothing.
     */
    fun setChatId(chatId: String?) {
        if (chatId == null || chatId == this.chatId) return
        this.chatId = chatId
        closeRepository()

        val repository = ChatRepository(chatId)
        this.repository = repository
        repositoryEvents = repository.updateEventStream()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(::onRepositoryEvent) { errorResolver.checkThrowable(it) }

        viewState.showLoading()
        openingRequestsDue = true
        chatId.toIntOrNull()?.let { superLikesRepository.isKnownSuperLike(it) }?.let { viewState.showIsSuperLiked(it) }
    }

    /**
     * [send]: greet the opponent once the chat is open (a chat opened from a match or a like).
     */
    fun setupAutoMessage(send: Boolean, source: AutoMessageSource) {
        sendAutoMessageOnOpen = send
        autoMessageSource = source
    }

    /**
     * The repository listens to the socket from here on; the history and the opponent's info of a
     * newly opened chat are asked for then, so that their answers find it listening.
     */
    fun onViewResumed() {
        val repository = repository ?: return
        repository.onResume()
        if (openingRequestsDue) {
            openingRequestsDue = false
            repository.requestHistory(true)
            repository.requestOpponentInfo()
        }
    }

    fun onViewPaused() {
        repository?.onPause()
    }

    override fun onDestroy() {
        super.onDestroy()
        scope.cancel()
        closeRepository()
    }

    private fun closeRepository() {
        repositoryEvents?.dispose()
        repositoryEvents = null
        repository?.onDestroy()
        repository = null
    }

    //region Repository events

    private fun onRepositoryEvent(event: ChatRepositoryEvent) {
        when (event.type) {
            EventType.INSERTED_LIST -> (event as MessageListInserted).let {
                viewState.onItemsListInserted(it.index, it.size, !it.isHistory, it.isMoreAvailable)
                sendAutoMessageIfAsked()
            }
            EventType.INSERTED -> viewState.onItemInserted((event as MessageInserted).index, true)
            EventType.UPDATED -> viewState.onItemUpdated((event as MessageInserted).index)
            EventType.REMOVED -> viewState.onItemRemoved((event as MessageInserted).index)
            EventType.RANGE_UPDATED -> (event as MessageRangeUpdated).let {
                viewState.onRangeUpdated(it.startIndex, it.count)
            }
            EventType.NO_MESSAGES -> {
                viewState.showNoMessagesWarning()
                viewState.showWelcomeOverlay()
                sendAutoMessageIfAsked()
            }
            EventType.OPPONENT_STATUS -> onOpponentStatus((event as OpponentStatusChanged).status)
            EventType.CONNECTION_STATUS -> {
                if ((event as ConnectionStatusChanged).status == EventType.ConnectionStatus.DISCONNECTED) {
                    viewState.showOpponentStatus(context.getString(R.string.failure_socketError))
                }
            }
            EventType.UPLOAD_IMAGE_STATUS -> {
                if ((event as UploadImageStatusChanged).status == EventType.UploadStatus.ERROR) {
                    viewState.showToast(R.string.recommendations_error_upload_photo)
                }
            }
            EventType.SOCKET_ERROR -> viewState.showToast(R.string.failure_socketError)
            else -> Timber.d("Chat event ${event.type}")
        }
    }

    private fun onOpponentStatus(status: EventType.OpponentStatus) {
        val opponent = repository?.opponent ?: return
        when (status) {
            EventType.OpponentStatus.INFO_UPDATED -> {
                viewState.showOpponentInfo(opponent)
                viewState.showOpponentStatus(opponentStatusText(opponent.isOnline))
                viewState.showSuperLikeButton(opponent.isMe == 0, 0)
                if (opponent.isMe == 0) updateSuperLikesCount()
            }
            EventType.OpponentStatus.WRITING -> viewState.showOpponentStatus(context.getString(R.string.chat_writing))
            EventType.OpponentStatus.ONLINE -> viewState.showOpponentStatus(opponentStatusText(true))
            EventType.OpponentStatus.OFFLINE -> viewState.showOpponentStatus(opponentStatusText(false))
        }
    }

    private fun opponentStatusText(online: Boolean) =
        context.getString(if (online) R.string.chat_status_online else R.string.chat_status_offline)

    //endregion

    //region What the user does

    fun sendWritingEvent() {
        repository?.sendWritingEvent()
    }

    fun loadMoreHistory() {
        repository?.requestHistory(false)
    }

    fun loadMoreNewest() {
        repository?.requestNewest()
    }

    /**
     * Sends [text]; [isAutoMessage] tells the greeting from what the user typed (which clears the
     * input).
     */
    fun sendTextMessage(text: String, isAutoMessage: Boolean) {
        if (text.isBlank()) return
        repository?.sendTextMessage(text)
        if (!isAutoMessage) viewState.clearTextInput()
    }

    /** The "say hi" button: sends the greeting. */
    fun sendAutoMessageFromChat() {
        sendTextMessage(autoMessageText(), true)
    }

    private fun sendAutoMessageIfAsked() {
        if (!sendAutoMessageOnOpen) return
        sendAutoMessageOnOpen = false
        sendTextMessage(autoMessageText(), true)
    }

    private fun autoMessageText(): String = context.getString(
        when (autoMessageSource) {
            AutoMessageSource.Match -> R.string.chat_auto_message_match
            AutoMessageSource.LikePopup -> R.string.chat_auto_message_like
            AutoMessageSource.Chat -> R.string.chat_auto_message
        }
    )

    fun removeChat() {
        repository?.removeChat()
    }

    fun opponentInfoClicked() {
        chatId?.let { viewState.openOpponentProfile(it) }
    }

    fun giftButtonClicked() {
        chatId?.let { viewState.openGiftSelector(it) }
    }

    /** A gift's "reply with a gift" button: opens the gift selector for the opponent. */
    fun sendGiftAsReply(gift: GiftMessage) {
        giftButtonClicked()
    }

    /**
     * A link message's button. The view contract has no way to open its params (the older
     * WebView-hosted screen loaded them into the main page), so the tap is only logged.
     */
    fun followMessageLink(link: LinkMessage) {
        Timber.d("Chat link followed: ${link.linkParams}")
    }

    /** A long press on a message offers its actions (copy, remove). */
    fun onLongClickInChatItem(message: BaseChatMessage) {
        viewState.showMessageActionsDialog(message)
    }

    /** Asks the view to pick a photo, to be copied into a file of the app's cache. */
    fun chooseImageClicked() {
        viewState.showImageChooseDialog(File(context.cacheDir, "chat_photo_${System.currentTimeMillis()}.jpg"))
    }

    fun onImageChoosed(file: File?) {
        file ?: return
        repository?.sendImage(file, context, false)
    }

    fun menuItemSelected(item: MenuItem) {
        when (item.itemId) {
            R.id.action_remove_chat -> viewState.showRemoveChatConfirmDialog()
            R.id.action_report -> chatId?.toLongOrNull()?.let { viewState.reportClaim(it, chatId, null) }
        }
    }

    fun onMessageActionSelected(type: ChatItemActionDialog.ActionType, item: BaseChatMessage) {
        when (type) {
            ChatItemActionDialog.ActionType.COPY_TEXT -> item.text?.let { context.copyToClipboard(it) }
            ChatItemActionDialog.ActionType.REMOVE_MESSAGE -> repository?.removeMessage(item)
        }
    }

    /**
     * Sends the event [type] (a superlike) to the opponent. A superlike that could not go (none
     * left) opens the superlike store; one that went marks the chat.
     */
    fun postEvent(type: MeetingEventType, source: String?) {
        val opponentId = chatId ?: return
        scope.launch {
            PostEventRepository(retrofitManager)(PostEventRepository.Params(opponentId, type.type)).collect { resource ->
                if (resource !is Resource.Success) return@collect
                val result = resource.data ?: return@collect
                val user = result.data.getOrNull(0) as? MeetingUser
                val superlikes = result.meta?.getStringOrNull("superlike")
                    ?.let { Gson().fromJson(it, Superlikes::class.java) }
                if (type != MeetingEventType.Superlike || superlikes == null) return@collect
                viewState.showSuperLikeButton(true, superlikes.amount)
                if (superlikes.isSuccess() == true) {
                    opponentId.toIntOrNull()?.let { superLikesRepository.setKnownSuperLike(it, true) }
                    viewState.showIsSuperLiked(true)
                } else if (user != null) {
                    viewState.openSuperlikeStore(user, superlikes)
                }
            }
        }
    }

    /** Shows how many superlikes the user has left on the superlike button. */
    fun updateSuperLikesCount() {
        scope.launch {
            try {
                val superlikes = retrofitManager.meetingSuspendApi.getSuperlikes().result ?: return@launch
                viewState.showSuperLikeButton(true, superlikes.amount)
            } catch (e: Exception) {
                errorResolver.checkThrowable(e)
            }
        }
    }

    //endregion
}
