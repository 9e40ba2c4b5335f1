/*
 * Shows a chat with one bot: it loads pages of messages through EroBotBartManager, lists them
 * newest-first in a reversed RecyclerView, sends the user's replies and simulates the bot typing
 * with timed runnables on a main-thread Handler. The messages list drives the adapter: every
 * change mutates it and then submits a new copy, and follow-up work such as scrolling, typing or
 * promos runs in the submit callback once the list is applied. Arguments built by instance() must
 * be read in onCreate before anything uses botId. Each onResume refreshes bot details and then
 * builds a photo button item, which is inserted into the chat once newMessageCount reaches 2.
 * Connection-status and reconnect subscriptions use a fixed key and are dropped in onDestroyView.
 */
package ru.jaltanor.mobile.ui.fragments.nightchat.ero

import android.app.Activity
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.animation.TranslateAnimation
import android.widget.PopupWindow
import androidx.activity.result.ActivityResultLauncher
import androidx.core.os.bundleOf
import androidx.core.view.isGone
import androidx.core.widget.addTextChangedListener
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import com.vanniktech.emoji.EmojiPopup
import javax.inject.Inject
import kotlin.random.Random
import ru.jaltanor.mobile.BuildConfig
import ru.jaltanor.mobile.Fotostrana
import ru.jaltanor.mobile.R
import ru.jaltanor.mobile._new.core.extensions.addOnBackPressCallback
import ru.jaltanor.mobile._new.core.extensions.cancel
import ru.jaltanor.mobile._new.core.extensions.copyToClipboard
import ru.jaltanor.mobile._new.core.extensions.gone
import ru.jaltanor.mobile._new.core.extensions.getTimeFromMs
import ru.jaltanor.mobile._new.core.extensions.onAnimationEnd
import ru.jaltanor.mobile._new.core.extensions.onBackPress
import ru.jaltanor.mobile._new.core.extensions.showDialog
import ru.jaltanor.mobile._new.core.extensions.showPopupWindow
import ru.jaltanor.mobile._new.core.extensions.PopupWindowShowMode
import ru.jaltanor.mobile._new.core.extensions.visible
import ru.jaltanor.mobile._new.core.utils.PaginationScrollListener
import ru.jaltanor.mobile._new.ui.core.adapter.FingerprintAdapter
import ru.jaltanor.mobile._new.ui.core.adapter.MessageSwipeController
import ru.jaltanor.mobile.api.response.nightchat.ero.EroBotBotDetailsResponse
import ru.jaltanor.mobile.databinding.FragmentNightChatEroBinding
import ru.jaltanor.mobile.databinding.PopupNightChatEroGiftPromoBinding
import ru.jaltanor.mobile.databinding.PopupNightChatEroMenuBinding
import ru.jaltanor.mobile.databinding.PopupNightChatEroNewPhotoBinding
import ru.jaltanor.mobile.managers.ShowcaseManager
import ru.jaltanor.mobile.managers.nightchat.EroBotBartManager
import ru.jaltanor.mobile.models.nightchat.NightChatBartDataEvent
import ru.jaltanor.mobile.ui.activities.ProfileNewActivity
import ru.jaltanor.mobile.ui.activities.nightchat.ero.NightChatEroChatContractResult
import ru.jaltanor.mobile.ui.activities.nightchat.ero.NightChatEroPhotosContract
import ru.jaltanor.mobile.ui.activities.nightchat.ero.NightChatEroPhotosContractInput
import ru.jaltanor.mobile.ui.activities.nightchat.ero.NightChatEroPhotosContractResult
import ru.jaltanor.mobile.ui.adapters.nightchat.chat.NightChatMessageItem
import ru.jaltanor.mobile.ui.adapters.nightchat.chat.NightChatMessageReply
import ru.jaltanor.mobile.ui.adapters.nightchat.chat.NightChatMessageState
import ru.jaltanor.mobile.ui.adapters.nightchat.chat.fingerprint.NightChatMessageUnknownFingerprint
import ru.jaltanor.mobile.ui.adapters.nightchat.chat.fingerprint.ero.NightChatEroButtonMessageInFingerprint
import ru.jaltanor.mobile.ui.adapters.nightchat.chat.fingerprint.ero.NightChatEroMessageInFingerprint
import ru.jaltanor.mobile.ui.adapters.nightchat.chat.fingerprint.ero.NightChatEroMessageOutFingerprint
import ru.jaltanor.mobile.ui.adapters.nightchat.chat.fingerprint.ero.NightChatEroPhotoButtonMessageInFingerprint
import ru.jaltanor.mobile.ui.adapters.nightchat.chat.fingerprint.ero.NightChatEroTypingFingerprint
import ru.jaltanor.mobile.ui.adapters.nightchat.photos.NightChatEroPhotoStatus
import ru.jaltanor.mobile.ui.dialogs.nightchat.ero.NightChatEroGiftsBottomSheetDialogFragment
import ru.jaltanor.mobile.ui.fragments.base.BaseBindingFragment
import ru.jaltanor.mobile.utils.Deeplinks

/**
 * Also listens to the gifts bottom sheet, so that a finished purchase reloads the balance and the
 * gift button.
 */
class NightChatEroChatFragment : BaseBindingFragment<FragmentNightChatEroBinding>(
    R.layout.fragment_night_chat_ero
), NightChatEroGiftsBottomSheetDialogFragment.Listener {

    /**
     * Only one mode exists, so changeMode currently does nothing; the value is still passed
     * through the arguments as a Serializable.
     */
    enum class Mode {
        Default
    }

    override val binding: FragmentNightChatEroBinding by viewBinding(FragmentNightChatEroBinding::bind)

    @Inject
    lateinit var eroBotBartManager: EroBotBartManager

    /**
     * Read by loadPhotoButtonItem for the album id; while it is null no button item is built.
     */
    internal var botDetails: EroBotBotDetailsResponse? = null
    private var mode: Mode = Mode.Default
    /**
     * -1 is the value used when ARG_BOT_ID is absent from the arguments.
     */
    var botId: Long = -1L
    /**
     * Runs the typing and promo runnables on the main thread, where they can touch views and the
     * messages list; hideTyping and onDestroyView cancel the pending typing ones.
     */
    val handler: Handler = Handler(Looper.getMainLooper())

    /**
     * Each fingerprint renders one kind of item, with the unknown fingerprint listed last.
     * Incoming text rows open the reply/report menu on long click, and photo button rows go to
     * onEroPhotoMessageClick.
     */
    internal val chatAdapter by lazy {
        FingerprintAdapter(
            NightChatEroTypingFingerprint(),
            NightChatEroPhotoButtonMessageInFingerprint(::onEroPhotoMessageClick),
            NightChatEroButtonMessageInFingerprint(MessageButtonClickAction(this)),
            NightChatEroMessageInFingerprint(::onMessageLongClick),
            NightChatEroMessageOutFingerprint { },
            NightChatMessageUnknownFingerprint()
        )
    }

    /**
     * Index 0 is the newest message and sits at the bottom because the layout is reversed; older
     * pages are appended at the end.
     */
    val messages = mutableListOf<NightChatMessageItem>()
    var messagesLimit = 5
    var newMessageCount = 0

    /**
     * Handed back to the calling activity on back press; it becomes Banned when the photos screen
     * reports a ban.
     */
    private var activityResult: NightChatEroChatContractResult = NightChatEroChatContractResult.Exit
    var photosLauncher: ActivityResultLauncher<NightChatEroPhotosContractInput>? = null

    /**
     * Page size sent to getMessages; it is also the threshold for deciding that the last page has
     * arrived.
     */
    private val paginationMessageCount: Int = 30
    private val key: String = "EroChat"

    var lastShowedPopupWindows: PopupWindow? = null
    var typingHideRun: Runnable? = null
    private var typingShowRun: Runnable? = null
    private var buttonItem: NightChatMessageItem? = null
    private var replyMessage: NightChatMessageReply? = null

    /**
     * A single shared instance, so contains and remove in the typing code find the same object
     * that was added.
     */
    private val typingItem: NightChatMessageItem = NightChatMessageItem(
        messageId = Long.MIN_VALUE,
        isTyping = true
    )

    /**
     * reverseLayout = true puts position 0 at the bottom, so inserting at index 0 places a message
     * under the others, and scrollToPosition(0) shows the newest one.
     */
    private val layoutManager by lazy {
        LinearLayoutManager(context, RecyclerView.VERTICAL, true)
    }

    /**
     * Requests the next older page using the id of the oldest loaded message as the cursor; with
     * an empty list the cursor is null and becomes 0, which getMessages treats as a first-page
     * load.
     */
    private val paginationListener by lazy {
        PaginationScrollListener<Long>(
            layoutManager,
            { messages.lastOrNull()?.messageId },
            { _, lastMessageId -> getMessages(lastMessageId ?: 0L) }
        )
    }

    override fun inject() = Fotostrana.getAppComponent().inject(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Must run first, since the back handler, the analytics call and every request below read
        // botId.
        getInstanceData()
        // The toolbar back button also calls onBackPress, so both exits leave the room and set the
        // result the same way.
        addOnBackPressCallback(this) {
            eroBotBartManager.exitRoom()
            activity?.setResult(Activity.RESULT_OK, activityResult.intent())
            activity?.finish()
        }
        // Registered in onCreate because AndroidX requires result launchers to be registered
        // before the fragment is started.
        photosLauncher = registerForActivityResult(NightChatEroPhotosContract()) {
            when (it) {
                NightChatEroPhotosContractResult.Exit -> {}
                NightChatEroPhotosContractResult.Banned -> {
                    activityResult = NightChatEroChatContractResult.Banned
                    // onBackPress runs the callback above, which finishes the activity with the
                    // Banned result just set.
                    onBackPress()
                }
            }
        }
    }

    override fun initViews() {
        Fotostrana.getStatManager().metricaEventUniversal(
            "AnonChat",
            "EroChat",
            "Messenger",
            "Open",
            botId.toString()
        )
        withBindingSafe {
            ibToolbarBack.setOnClickListener { onBackPress() }

            initDebug()
            initRecycler()
            initEditText()
            initGiftSend()

            ibReplyClose.setOnClickListener { hideReply() }
            llToolbar.setOnClickListener {
                photosLauncher?.launch(
                    NightChatEroPhotosContractInput(botId, "SOURCE_Toolbar")
                )
            }
        }
        // Runs after the views are wired: first page load, then subscriptions, so incoming events
        // find the adapter attached.
        changeMode()
        getMessages()
        subscribeNewMessages()
        subscribeOpenPhotos()
        eroBotBartManager.subscribeBartStatus(key) {
            bindingSafe?.ncConnection?.connectionStatus(it)
        }
        // After a reconnect the first page is fetched again with cursor 0, which clears the list
        // and replaces it.
        eroBotBartManager.subscribeOnReconnected(key) {
            getMessages()
        }
        ShowcaseManager.showNightChatEroTutor(
            this,
            binding.ivPhotos,
            binding.ibToolbarBack,
            binding.flGiftSend
        )
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the balance and gift button stay current; a failure closes the
        // chat through the back-press path.
        updateBotDetails(
            onError = { onBackPress() },
            onSuccess = { loadPhotoButtonItem() }
        )
    }

    override fun onDestroyView() {
        typingShowRun.cancel(handler)
        typingHideRun.cancel(handler)

        eroBotBartManager.unsubscribeBartStatus(key)
        eroBotBartManager.unsubscribeOnReconnected(key)
        super.onDestroyView()
    }

    private fun updateBotDetails(
        onError: () -> Unit = {},
        onSuccess: (EroBotBotDetailsResponse) -> Unit = {}
    ) {
        // The error branch hides the progress itself; on success the binder is expected to hide
        // it.
        showProgress()
        eroBotBartManager.getBotDetails(
            botId = botId, onError = {
                hideProgress()
                eroBotBartManager.showToastError(context)
                onError()
            }, onSuccess = { response: EroBotBotDetailsResponse ->
                withBindingSafe {
                    llUserBalance.visible()

                    tvBalance.text = response.balance.balance.toString()

                    // The gift button is shown only when the bot offers a gift.
                    if (response.gift == null) flGiftSend.gone()
                    else flGiftSend.visible()

                    // The bot's name, avatar and message limit; then onSuccess.
                    NightChatEroBotDetailsBinder(this@NightChatEroChatFragment, response, onSuccess).invoke(this)
                }
            })
    }

    /**
     * Prepares the promo button item ahead of time; showPromoAlbumsMessageIfNeed inserts it into
     * the chat later.
     */
    private fun loadPhotoButtonItem() {
        botDetails?.let { botDetails: EroBotBotDetailsResponse ->
            eroBotBartManager.getBotPhotos(
                botId = botId, albumId = botDetails.album.id
            ) { photos ->
                if (!isAdded) return@getBotPhotos

                // Picks the last opened photo. For example, statuses [opened, locked, opened]
                // select the third photo; with no opened photo the image is null.
                val messageImage =
                    photos.findLast { NightChatEroPhotoStatus.isOpened(it.status) }?.url

                // The time is taken when the details load, not when the item is later inserted
                // into the chat.
                buttonItem = NightChatMessageItem(
                    isFromMe = false,
                    messageId = Long.MAX_VALUE,
                    image = messageImage,
                    state = NightChatMessageState.None,
                    event = NightChatBartDataEvent.MessageText(
                        getString(R.string.night_chat_ero_chat_button_message_text)
                    ),
                    buttonText = getString(R.string.night_chat_ero_chat_button_message_button),
                    time = System.currentTimeMillis().getTimeFromMs()
                )
            }
        }
    }

    private fun initGiftSend() {
        withBindingSafe {
            flGiftSend.setOnClickListener {
                showDialog(NightChatEroGiftsBottomSheetDialogFragment())
            }
        }
    }

    override fun onGiftBuySuccess() = updateBotDetails()

    private fun initDebug() {
        withBindingSafe {
            // The debug row with the bot id is visible only in dev builds; tap opens the bot's
            // profile and long press copies the id.
            llDebug.visibility = if (BuildConfig.DEV_BUILD) View.VISIBLE else View.GONE
            val botIdString = botId.toString()
            tvUserId.text = botIdString
            tvUserId.setOnClickListener {
                ProfileNewActivity.newIntent(context, botIdString, "debug")?.let { startActivity(it) }
            }
            tvUserId.setOnLongClickListener {
                activity?.copyToClipboard(botIdString)
                true
            }
        }
    }

    private fun initRecycler() {
        withBindingSafe {
            rvChat.layoutManager = layoutManager
            rvChat.adapter = chatAdapter
            rvChat.addOnScrollListener(paginationListener)

            // Swiping a row to the right starts a reply; ChatFingerprintFilter excludes some rows
            // from swiping and ReplyShowAction handles the swipe.
            ItemTouchHelper(
                MessageSwipeController(
                    drawableRes = R.drawable.ic_night_chat_ero_reply,
                    viewIdForCenter = R.id.llMessageContainer,
                    direction = MessageSwipeController.Direction.Right,
                    disableReplyFor = ChatFingerprintFilter,
                    onReplyShow = ReplyShowAction(this@NightChatEroChatFragment)
                )
            ).attachToRecyclerView(rvChat)
        }
    }

    /**
     * lastMessageId 0 means a first-page load, which replaces the list; any other value appends an
     * older page at the end.
     */
    internal fun getMessages(lastMessageId: Long = 0) {
        showProgress()
        eroBotBartManager.getMessages(
            botId = botId, lastMessageId = lastMessageId, count = paginationMessageCount
        ) { messageItems: List<NightChatMessageItem>, totalCount: Int ->
            hideProgress()
            if (lastMessageId == 0L) messages.clear()
            messages.addAll(messageItems)

            // The scroll runs only after the adapter has applied the list, and only for the first
            // page, so loading older pages keeps the user's position.
            chatAdapter.submitList(messages.toList()) {
                if (paginationListener.isFirstPage()) layoutManager.scrollToPosition(0)
            }

            // Fewer items than a full page means there is nothing more to load
            val isLastPage = totalCount < paginationMessageCount
            // For example, a reply with a count of 12 ends paging, while a count of 30 allows
            // another request.
            paginationListener.loaded(isLastPage)

            withBindingSafe {
                // Hides the empty-state group as soon as any message is present.
                groupEmpty.isGone = messageItems.isNotEmpty() || messages.isNotEmpty()
            }
        }
    }

    private fun initEditText() {
        withBindingSafe {
            ibSend.setOnClickListener { sendMessage() }

            // Keeps the send button disabled while the text is empty or only whitespace.
            etMessage.addTextChangedListener(
                afterTextChanged = {
                    ibSend.isEnabled = !it.isNullOrBlank()
                })
            // The emoji popup is anchored to the root view; closing the soft keyboard also
            // unchecks the smile toggle.
            val popup = EmojiPopup
                .Builder
                .fromRootView(root)
                .setOnSoftKeyboardCloseListener { ibSmile.isChecked = false }
                .build(etMessage)
            ibSmile.setOnClickListener { popup.toggle() }
        }
    }

    private fun changeMode(mode: Mode = this.mode) {
        withBindingSafe {
            when (mode) {
                Mode.Default -> Unit
            }
        }
    }

    /**
     * pos is used directly as an index into messages, so it must be a position in the list
     * currently shown. Non-text events give a null reply text.
     */
    internal fun showReply(pos: Int) {
        val item: NightChatMessageItem = messages[pos]
        replyMessage = NightChatMessageReply(
            id = item.messageId, text = (item.event as? NightChatBartDataEvent.MessageText)?.message
        )

        withBindingSafe { tvReplyText.text = replyMessage?.text }

        binding.rlReply.visible()

        // Slides the bar up from one full height below its place to its resting position over 250
        // ms.
        TranslateAnimation(
            /* fromXDelta = */ 0f,
            /* toXDelta = */ 0f,
            /* fromYDelta = */ binding.rlReply.height.toFloat(),
            /* toYDelta = */ 0f,
        ).apply {
            duration = 250L
            binding.rlReply.startAnimation(this)
        }
    }

    private fun hideReply() {
        // The reply is cleared even when the bar is already hidden; the exit animation runs only
        // if the bar is visible, and it is set to gone when the animation ends.
        replyMessage = null
        binding.rlReply.run {
            if (visibility == View.VISIBLE) {
                TranslateAnimation(
                    /* fromXDelta = */ 0f,
                    /* toXDelta = */ 0f,
                    /* fromYDelta = */ 0f,
                    /* toYDelta = */ height.toFloat(),
                ).apply {
                    duration = 200L
                    onAnimationEnd {
                        gone()
                    }
                    startAnimation(this)
                }
            }
        }
    }

    private fun showGiftPromoPopup() {
        // post waits until the bottom bar is laid out before the popup is anchored to it; the
        // created window is stored in lastShowedPopupWindows.
        bindingSafe?.rlBottomBar?.post {
            bindingSafe?.rlBottomBar?.showPopupWindow(
                PopupNightChatEroGiftPromoBinding::inflate,
                PopupWindowShowMode.Top(10, 0, -1),
                false,
                false,
                false
            ) { _, popupWindow -> lastShowedPopupWindows = popupWindow }
        }
    }

    private fun showNewPhotoPopup() {
        // Shown when the manager reports opened photos, anchored the same way as the gift promo.
        bindingSafe?.rlBottomBar?.post {
            bindingSafe?.rlBottomBar?.showPopupWindow(
                PopupNightChatEroNewPhotoBinding::inflate,
                PopupWindowShowMode.Top(10, 0, -1),
                false,
                false,
                false
            ) { _, popupWindow -> lastShowedPopupWindows = popupWindow }
        }
    }

    private fun subscribeNewMessages() {
        // Typing is removed before the incoming message is inserted, so the indicator never sits
        // below the bot's reply. The counter, the promo check and hiding the limit notice run only
        // after the adapter has applied the new list.
        eroBotBartManager.subscribeNewMessages { item -> hideTyping(NightChatEroNewMessageAction(this, item)) }
    }

    private fun subscribeOpenPhotos() {
        eroBotBartManager.subscribeOpenPhotos { showNewPhotoPopup() }
    }

    internal fun showPromoAlbumsMessageIfNeed() {
        // Runs only when the counter is exactly 2. After 2 s the button item is added (a null item
        // is ignored), the chat scrolls if the newest message is in view, and typing restarts 500
        // ms later.
        if (newMessageCount == 2) {
            handler.postDelayed({
                addNewMessage(buttonItem) {
                    scrollBottomIsVisible()
                    bindingSafe?.rvChat?.postOnAnimationDelayed({ reShowTyping() }, 500)
                }
            }, 2000)
        }
    }

    internal fun scrollBottomIsVisible() {
        // With the reversed layout, a first visible position of 0 means the newest message is on
        // screen; only then does it scroll, so someone reading older messages stays where they
        // are.
        val firstVisible = layoutManager.findFirstVisibleItemPosition()
        if (firstVisible == 0) bindingSafe?.rvChat?.smoothScrollToPosition(0)
    }

    internal fun reShowTyping() {
        // Removing first and showing in the callback restarts both typing timers from zero.
        hideTyping { showTyping() }
    }

    /**
     * Typing starts only when the newest message is the user's own. After a random 2–5 s the
     * placeholder is added; if it is already shown, a hide is scheduled 7–10 s later instead. For
     * example, a roll of 3000 shows typing three seconds after the call.
     */
    private fun showTyping() {
        if (messages.isNotEmpty()) {
            val firstMessageItem: NightChatMessageItem? = messages.firstOrNull()
            if (firstMessageItem?.isFromMe == true) {
                typingShowRun = Runnable {
                    if (messages.contains(typingItem)) {
                        typingHideRun.cancel(handler)
                        typingHideRun = Runnable {
                            scrollBottomIsVisible()
                            hideTyping()
                        }

                        handler.postDelayed(
                            typingHideRun ?: return@Runnable, Random.nextLong(7000, 10000)
                        )
                    } else addNewMessage(typingItem) {
                        scrollBottomIsVisible()
                    }
                }

                handler.postDelayed(typingShowRun ?: return, Random.nextLong(2000, 5000))
            }
        }
    }

    private fun hideTyping(onHided: () -> Unit = {}) {
        // Both timers are cancelled first so a pending show cannot add the placeholder again after
        // it is removed; onHided runs whether or not typing was shown.
        typingShowRun.cancel(handler)
        typingHideRun.cancel(handler)

        removeMessage(typingItem) {
            onHided()
        }
    }

    private fun sendMessage() {
        val text: String? = bindingSafe?.etMessage?.text?.toString()
        // Blank input is ignored, so no request or progress indicator starts.
        if (text.isNullOrBlank()) return
        showProgress()

        eroBotBartManager.sendMessageFromChat(text, replyMessage, onError = {
            hideProgress()
            eroBotBartManager.showToastError(context)
        }) { item: NightChatMessageItem ->

            Fotostrana.getStatManager()
                .metricaEventIfChanged("night_chat_ero_send_first_message_$botId", "AnonChat", hashMapOf(
                    "EroChat" to hashMapOf(
                        "Messenger" to hashMapOf(
                            "Send first message" to botId.toString()
                        )
                    )
                ))

            hideProgress()

            // The input and reply bar are cleared before the sent message is added, and
            // LimitVisibilityUpdater runs once the adapter has applied it.
            bindingSafe?.etMessage?.setText(null)
            hideReply()

            addNewMessage(item, LimitVisibilityUpdater(this))
        }
    }

    /**
     * A null item is ignored, so callers can pass buttonItem before it has been built. The empty
     * state is hidden and onAdded runs after the adapter applies the list.
     */
    internal fun addNewMessage(item: NightChatMessageItem?, onAdded: () -> Unit = {}) {
        if (item != null) {
            messages.add(0, item)
            chatAdapter.submitList(messages.toList()) {
                bindingSafe?.groupEmpty?.gone()
                onAdded()
            }
        }
    }

    /**
     * onRemoved runs even when the item was not in the list, so callers can chain on it without
     * checking.
     */
    private fun removeMessage(item: NightChatMessageItem, onRemoved: () -> Unit = {}) {
        if (messages.remove(item)) {
            chatAdapter.submitList(messages.toList()) {
                onRemoved()
            }
        } else {
            onRemoved()
        }
    }

    /**
     * The report entry only shows a confirmation toast and closes the menu.
     */
    internal fun onMessageLongClick(longClickedItem: NightChatMessageItem, view: View) {
        view.showPopupWindow(
            PopupNightChatEroMenuBinding::inflate,
            PopupWindowShowMode.Bottom(6)
        ) { vb, popupWindows -> with(vb) {
            tvReply.setOnClickListener {
                showReply(messages.indexOf(longClickedItem))
                popupWindows.dismiss()
            }
            tvReport.setOnClickListener {
                eroBotBartManager.showToast(
                    context,
                    R.string.night_chat_ero_chat_menu_report_send_success
                )
                popupWindows.dismiss()
            }
        } }
    }

    /**
     * getSerializable with a class argument exists only from API 33 (Tiramisu); older versions use
     * the one-argument form with a cast. A missing mode falls back to Default.
     */
    private fun getInstanceData() {
        mode = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            arguments?.getSerializable(ARG_MODE) as Mode?
        } else {
            arguments?.getSerializable(ARG_MODE, Mode::class.java)
        } ?: Mode.Default
        botId = arguments?.getLong(ARG_BOT_ID, -1L) ?: -1L
    }

    /**
     * A message with a deeplink is routed, and nothing else happens as long as a context is
     * available. Otherwise the item at pos is replaced with a Read copy and the photos screen
     * opens.
     */
    internal fun onEroPhotoMessageClick(item: NightChatMessageItem, pos: Int) {
        item.buttonDeeplink?.let { link ->
            context?.let {
                Deeplinks.route(link, it)
                return
            }
        }

        messages[pos] = item.copy(state = NightChatMessageState.Read)
        chatAdapter.submitList(messages.toList())

        photosLauncher?.launch(
            NightChatEroPhotosContractInput(botId, "SOURCE_MessagePhoto_Photo")
        )
    }

    companion object {
        const val ARG_MODE: String = "ARG_MODE"
        const val ARG_BOT_ID: String = "ARG_BOT_ID"

        /**
         * Mode is stored as a Serializable and botId as a Long, which are the forms
         * getInstanceData reads back.
         */
        fun instance(mode: Mode, botId: Long) = NightChatEroChatFragment().apply {
            arguments = bundleOf(
                ARG_MODE to mode, ARG_BOT_ID to botId
            )
        }
    }
}
