/*
 * Hosts a chat room with one opponent, backed by nightChatBartManager: it loads pages of messages,
 * sends text and typing signals, and reacts to the manager's room-status, message, typing, skip,
 * open, ban and avatar-moderation callbacks. Arguments are read in onCreate, so initViews can use
 * mode, ttl and userId. The messages list is the fragment's copy of what the adapter shows, newest
 * at index 0. The current Mode decides which buttons show. Every way out sets activityResult and
 * then calls onBackPress, whose callback leaves the room, stops the timer, returns that result to
 * the activity and finishes it.
 */
package ru.jaltanor.mobile.ui.fragments.nightchat.dark

import android.app.Activity
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.PopupWindow
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import by.kirich1409.viewbindingdelegate.viewBinding
import com.vanniktech.emoji.EmojiPopup
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import ru.jaltanor.mobile.BuildConfig
import ru.jaltanor.mobile.Fotostrana
import ru.jaltanor.mobile.R
import ru.jaltanor.mobile._new.core.extensions.addOnBackPressCallback
import ru.jaltanor.mobile._new.core.extensions.afterUserInput
import ru.jaltanor.mobile._new.core.extensions.copyToClipboard
import ru.jaltanor.mobile._new.core.extensions.gone
import ru.jaltanor.mobile._new.core.extensions.invisible
import ru.jaltanor.mobile._new.core.extensions.onBackPress
import ru.jaltanor.mobile._new.core.extensions.PopupWindowShowMode
import ru.jaltanor.mobile._new.core.extensions.showDialog
import ru.jaltanor.mobile._new.core.extensions.showPopupWindow
import ru.jaltanor.mobile._new.core.utils.PaginationScrollListener
import ru.jaltanor.mobile._new.ui.core.adapter.FingerprintAdapter
import ru.jaltanor.mobile.databinding.FragmentNightChatDarkBinding
import ru.jaltanor.mobile.managers.nightchat.NightChatBartManager
import ru.jaltanor.mobile.models.nightchat.NightChatBartDataEvent
import ru.jaltanor.mobile.models.nightchat.NightChatBartDataOpenResult
import ru.jaltanor.mobile.ui.activities.ChatActivity
import ru.jaltanor.mobile.ui.activities.ProfileNewActivity
import ru.jaltanor.mobile.ui.activities.nightchat.dark.NightChatDarkChatContractResult
import ru.jaltanor.mobile.ui.adapters.nightchat.chat.NightChatMessageItem
import ru.jaltanor.mobile.ui.adapters.nightchat.chat.fingerprint.NightChatMessageUnknownFingerprint
import ru.jaltanor.mobile.ui.adapters.nightchat.chat.fingerprint.dark.NightChatDarkMessageInFingerprint
import ru.jaltanor.mobile.ui.adapters.nightchat.chat.fingerprint.dark.NightChatDarkMessageOutFingerprint
import ru.jaltanor.mobile.ui.adapters.nightchat.chat.fingerprint.dark.NightChatDarkTypingFingerprint
import ru.jaltanor.mobile.ui.dialogs.nightchat.dark.NightChatMatchBottomSheetDialogFragment
import ru.jaltanor.mobile.ui.fragments.base.BaseBindingFragment
import ru.jaltanor.mobile.utils.ReportClaimManager
import ru.jaltanor.mobile.utils.SharedPrefs
import ru.jaltanor.mobile.utils.sendDarkChatEvent

/**
 * Implements the match sheet Listener, so closing the match dialog, going to chat or changing
 * opponent each sets its own activityResult before leaving.
 */
class NightChatDarkChatFragment : BaseBindingFragment<FragmentNightChatDarkBinding>(R.layout.fragment_night_chat_dark),
    NightChatMatchBottomSheetDialogFragment.Listener {

    /**
     * The enum is stored in arguments under ARG_MODE and kept in mode; changeMode moves between
     * the values at run time.
     */
    enum class Mode {
        Default, OpenFromOpponent, OpenFromMe, Skip
    }

    @Inject
    lateinit var nightChatBartManager: NightChatBartManager

    internal var mode: Mode = Mode.Default
    /**
     * Lifetime in seconds; startTimer converts it to milliseconds. It is -1 when the argument is
     * absent.
     */
    private var ttl: Long = -1
    /**
     * Id from ARG_USER_ID, used by the debug profile link, message reports, blocking and the match
     * dialog; -1 when absent.
     */
    private var userId: Long = -1

    private var matchTimer: CountDownTimer? = null
    private var typingTimer: CountDownTimer? = null
    /**
     * Milliseconds, used both as the value sent by sendTyping and as the length of the local
     * typing countdown.
     */
    private val typingDuration: Long = 3000
    /**
     * One shared instance is added and removed, so contains and remove find the typing row by
     * equality.
     */
    private val typingItem =
        NightChatMessageItem(messageId = Long.MIN_VALUE, isTyping = true)

    /**
     * Subscription key for bart status; onDestroyView uses the same key to unsubscribe from status
     * and reconnect callbacks.
     */
    private val key = "DarkChat"

    /**
     * Incoming messages report on long click through onMessageLongClick; outgoing ones get an
     * empty handler.
     */
    internal val chatAdapter by lazy {
        FingerprintAdapter(
            NightChatDarkTypingFingerprint(),
            NightChatDarkMessageInFingerprint(::onMessageLongClick),
            NightChatDarkMessageOutFingerprint { },
            NightChatMessageUnknownFingerprint()
        )
    }
    /**
     * Newest first: new items go in at index 0, so lastOrNull is the oldest loaded message.
     */
    internal val messages = mutableListOf<NightChatMessageItem>()
    /**
     * Defaults to Exit; each exit path overwrites it just before onBackPress, so the back callback
     * sends the matching result.
     */
    internal var activityResult: NightChatDarkChatContractResult = NightChatDarkChatContractResult.Exit

    override val binding: FragmentNightChatDarkBinding by viewBinding(FragmentNightChatDarkBinding::bind)

    override fun inject() {
        Fotostrana.getAppComponent().inject(this)
    }

    /**
     * Page size passed to every getMessages request.
     */
    internal val paginationMessageCount = 30
    internal val layoutManager: LinearLayoutManager by lazy {
        // reverseLayout is true, so adapter position 0, the newest message, is drawn at the
        // bottom.
        LinearLayoutManager(context, LinearLayoutManager.VERTICAL, true)
    }
    /**
     * The page key is the oldest loaded message's id. Older pages load from there, and an empty
     * list gives null, which becomes 0.
     */
    internal val paginationListener: PaginationScrollListener<Long> by lazy {
        PaginationScrollListener(
            layoutManager,
            { messages.lastOrNull()?.messageId },
            { _, lastMessageId -> getMessages(lastMessageId ?: 0L) }
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This must run before initViews, which reads mode and ttl.
        getInstanceData()
        // The only exit route: any onBackPress call leaves the room, stops the match timer, sets
        // the result from activityResult and finishes the activity.
        addOnBackPressCallback(this) {
            nightChatBartManager.exitRoom()
            stopTimer()
            activity?.setResult(Activity.RESULT_OK, activityResult.intent())
            activity?.finish()
        }
    }

    override fun initViews() {
        withBindingSafe {
            ibToolbarBack.setOnClickListener { onBackPress() }

            initDebug()

            initRecycler()

            initEditText()

            btnOpen.setOnClickListener {
                sendDarkChatEvent(openClickEvent())
                showOpenFromMePopup()
            }
            btnSkip.setOnClickListener {
                sendDarkChatEvent(skipClickEvent())
                // A successful skip switches to Skip mode; a failed skip leaves with BackToStart.
                nightChatBartManager.skip(
                    onSkipSuccess = { changeMode(Mode.Skip) },
                    onError = {
                        activityResult = NightChatDarkChatContractResult.BackToStart
                        onBackPress()
                    }
                )
            }
            btnSkipReturnSearch.setOnClickListener {
                activityResult = NightChatDarkChatContractResult.ReturnToSearch
                onBackPress()
            }
            btnSkipExitChat.setOnClickListener {
                activityResult = NightChatDarkChatContractResult.BackToStart
                onBackPress()
            }

            ibToolbarMenu.setOnClickListener { onOptionsMenuClick(it) }
        }

        // Applies the mode taken from arguments before the first page loads.
        changeMode(mode)
        // With no argument the request uses 0, meaning the first page.
        getMessages()

        subscribeRoomStatus()
        subscribeBanned()
        subscribeAvatarModeration()
        subscribeNewMessages()
        subscribeSkip()
        subscribeOpen()
        subscribeTyping()

        // A ttl of 90 starts a 90000 ms countdown.
        startTimer(ttl)

        showTutorTimerPopup()

        // bindingSafe is used because status can arrive after the view is gone.
        nightChatBartManager.subscribeBartStatus(key) { connectionStatus ->
            bindingSafe?.ncConnection?.connectionStatus(connectionStatus)
        }

        sendDarkChatEvent(screenOpenEvent())
    }

    /**
     * The timers are cancelled here so their onFinish callbacks cannot touch a destroyed view.
     */
    override fun onDestroyView() {
        nightChatBartManager.unsubscribeBartStatus(key)
        nightChatBartManager.unsubscribeOnReconnected(key)

        typingTimer?.cancel()
        typingTimer = null

        matchTimer?.cancel()
        matchTimer = null

        super.onDestroyView()
    }

    private fun initDebug() {
        withBindingSafe {

            // The debug panel with the user id is shown only in DEV_BUILD.
            llDebug.visibility = if (BuildConfig.DEV_BUILD) View.VISIBLE else View.GONE
            val userIdText = userId.toString()
            tvUserId.text = userIdText
            tvUserId.setOnClickListener {
                startActivity(ProfileNewActivity.newIntent(context, userIdText, "debug"))
            }
            tvUserId.setOnLongClickListener {
                activity?.copyToClipboard(userIdText)
                true
            }
        }
    }

    private fun initRecycler() {
        withBindingSafe {
            rvChat.layoutManager = layoutManager
            rvChat.adapter = chatAdapter

            rvChat.addOnScrollListener(paginationListener)
        }
    }

    private fun initEditText() {
        withBindingSafe {
            ibSend.setOnClickListener {
                sendMessage()
            }
            etMessage.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

                override fun afterTextChanged(s: Editable?) {
                    // Send is enabled only while the text is non-blank.
                    ibSend.isEnabled = !s.isNullOrBlank()
                }
            })
            // Typing signals go out on user input, bound to the fragment lifecycle.
            etMessage.afterUserInput(lifecycle = lifecycle) {
                sendTyping()
            }

            // The emoji popup is anchored on the root view for etMessage; closing the keyboard
            // unchecks the smile toggle.
            val popup = EmojiPopup.Builder.fromRootView(root)
                .setOnSoftKeyboardCloseListener { ibSmile.isChecked = false }
                .build(etMessage)

            ibSmile.setOnClickListener {
                popup.toggle()
            }
        }
    }

    /**
     * Called without an argument, this reapplies the current mode: ChangeModeAction shows the
     * mode's views (the chat, or the skip texts) and its side effects; Skip swaps the action
     * buttons for return/exit buttons, and OpenFromMe keeps the open button disabled.
     */
    private fun changeMode(mode: Mode = this.mode) {
        // The mode is stored before ChangeModeAction runs, so the action and later calls see the
        // new value.
        withBindingSafe {
            this@NightChatDarkChatFragment.mode = mode
            ChangeModeAction(mode, this@NightChatDarkChatFragment).invoke(this)
            // Skip hides the open/skip buttons and shows the return-to-search and exit buttons;
            // every other mode does the reverse.
            llButtons.visibility = if (mode == Mode.Skip) View.GONE else View.VISIBLE
            btnSkipReturnSearch.visibility = if (mode == Mode.Skip) View.VISIBLE else View.GONE
            btnSkipExitChat.visibility = if (mode == Mode.Skip) View.VISIBLE else View.GONE
            btnOpen.isEnabled = mode != Mode.OpenFromMe
        }
    }

    private fun subscribeSkip() {
        nightChatBartManager.subscribeOnSkip {
            changeMode(Mode.Skip)
        }
    }

    private fun subscribeOpen() {
        nightChatBartManager.subscribeOnOpen { userId, result ->
            openButtonState(true)
            when (result) {
                // Matched and ByTimeout both show the match dialog but send different analytics
                // events. Results with no branch are ignored.
                NightChatBartDataOpenResult.Matched -> showMatch().also { sendDarkChatEvent(matchedEvent()) }
                NightChatBartDataOpenResult.ByTimeout -> showMatch().also { sendDarkChatEvent(timeoutEvent()) }
                NightChatBartDataOpenResult.Rejected -> showOpenDeclinedPopup()
                NightChatBartDataOpenResult.Requested -> showOpenFromOpponentPopup()
                else -> {
                }
            }
        }
    }

    private fun subscribeRoomStatus() {
        nightChatBartManager.subscribeRoomStatus(
            false,
            onNoRoom = {
                activityResult = NightChatDarkChatContractResult.BackToStart
                onBackPress()
            },
            onGoRoom = {
                getMessages()
            },
            onGoRoomWithOpenOpponent = {
                changeMode(Mode.OpenFromOpponent)
            },
            onGoRoomWithOpenMe = {
                changeMode(Mode.OpenFromMe)
            },
            onUserSkip = {
                changeMode(Mode.Skip)
            },
            onShowMatch = {
                showMatch()
            },
        )
    }

    private fun subscribeBanned() {
        // A ban and avatar moderation each close the screen and carry their payload in the result.
        nightChatBartManager.subscribeOnBanned {
            activityResult = NightChatDarkChatContractResult.Banned(it)
            onBackPress()
        }
    }

    private fun subscribeAvatarModeration() {
        nightChatBartManager.subscribeOnAvatarModeration {
            activityResult = NightChatDarkChatContractResult.AvatarModeration(it)
            onBackPress()
        }
    }

    private fun subscribeNewMessages() {
        nightChatBartManager.subscribeNewMessages {
            // The typing row is removed before the message is added, so the reply takes its place
            // at the bottom.
            hideTyping()
            // The view scrolls to the new message only if the user is already at the bottom.
            addNewMessage(it) { scrollBottomIsVisible() }
        }
    }

    internal fun sendTyping() {
        nightChatBartManager.sendTyping(typingDuration)
    }

    private fun subscribeTyping() {
        nightChatBartManager.subscribeTyping {
            showTyping()
        }
    }

    private fun showTyping() {
        // A row already shown only restarts the countdown. With events at 0 s and 2 s, the row
        // stays until 5 s.
        if (messages.contains(typingItem)) {
            typingTimer?.cancel()
            typingTimer = typingCountDown().start()
        } else {
            // Otherwise the row is added, and its countdown starts only after the adapter commits
            // the list.
            addNewMessage(typingItem) {
                scrollBottomIsVisible()
                typingTimer = typingCountDown().start()
            }
        }
    }

    // Removes the typing indicator once the typing duration has passed without new typing events
    private fun typingCountDown(): CountDownTimer =
        object : CountDownTimer(typingDuration, typingDuration) {
            override fun onTick(millisUntilFinished: Long) {}

            override fun onFinish() {
                hideTyping()
            }
        }

    /**
     * The timer is cleared only after the removal is committed; if the row is absent, the same
     * list is sent again and the callback still runs.
     */
    internal fun hideTyping() {
        removeMessage(typingItem) {
            typingTimer?.cancel()
            typingTimer = null
        }
    }

    internal fun scrollBottomIsVisible() {
        // Position 0 is the newest row, so a value of 0 means the user is reading the latest
        // messages. Scrolling is skipped while they read history.
        val findFirstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()
        if (findFirstVisibleItemPosition == 0) {
            bindingSafe?.rvChat?.smoothScrollToPosition(0)
        }
    }

    internal fun getMessages(lastMessageId: Long = 0) {
        // lastMessageId 0 requests the first page; GetMessagesAction gets the same id so it can
        // handle the reply for that page.
        nightChatBartManager.getMessages(lastMessageId.toLong(), paginationMessageCount, GetMessagesAction(lastMessageId, this))
    }

    private fun sendMessage() {
        val messageText = bindingSafe?.etMessage?.text?.toString()
        // Blank input is ignored, matching the disabled send button.
        if (messageText.isNullOrBlank()) return

        nightChatBartManager.sendMessageFromChat(messageText) {
            // The input is cleared and the sent message inserted only in the manager's callback;
            // the view always scrolls to it.
            bindingSafe?.etMessage?.setText(null)
            addNewMessage(it) { bindingSafe?.rvChat?.smoothScrollToPosition(0) }
        }
    }

    private fun addNewMessage(item: NightChatMessageItem, onAdded: () -> Unit = {}) {
        // Inserted at index 0; a copy is submitted so the adapter compares a new list with the old
        // one.
        messages.add(0, item)
        chatAdapter.submitList(messages.toList()) {
            // The empty placeholder is hidden after any insertion, including the typing row.
            bindingSafe?.groupEmpty?.gone()
            onAdded.invoke()
        }
    }

    private fun removeMessage(item: NightChatMessageItem, onRemoved: () -> Unit = {}) {
        // Removes the first equal item; if there is none, the unchanged list is submitted again.
        messages.remove(item)
        chatAdapter.submitList(messages.toList()) {
            onRemoved.invoke()
        }
    }

    internal fun openButtonState(isEnabled: Boolean) {
        withBindingSafe {
            btnOpen.isEnabled = isEnabled
        }
    }

    private fun showOpenFromMePopup() {
        // Posted so the popup anchored above the bottom bar is shown after the current layout
        // pass.
        bindingSafe?.rlBottomBar?.post {
            bindingSafe?.rlBottomBar?.showPopupWindow(
                openFromMePopupContent(),
                PopupWindowShowMode.Top(10, 0, -1)
            ) { vb, popupWindow ->
                OpenFromMePopupBinder(this@NightChatDarkChatFragment).invoke(vb, popupWindow)
            }
        }
    }

    internal fun showOpenFromOpponentPopup() {
        bindingSafe?.rlBottomBar?.post {
            bindingSafe?.rlBottomBar?.showPopupWindow(
                openFromOpponentPopupContent(),
                PopupWindowShowMode.Top(10, 0, -1),
                false,
                false,
                false
            ) { vb, popupWindow ->
                OpenFromOpponentPopupSetup(this@NightChatDarkChatFragment).invoke(vb, popupWindow)
            }
        }
    }

    private fun showOpenDeclinedPopup() {
        bindingSafe?.rlBottomBar?.post {
            bindingSafe?.rlBottomBar?.showPopupWindow(
                openDeclinedPopupContent(),
                PopupWindowShowMode.Top(10, 0, -1)
            ) { vb, popupWindow ->
                OpenDeclinedPopupBinder(this@NightChatDarkChatFragment).invoke(vb, popupWindow)
            }
        }
    }

    internal var lastShowedPopupWindows: PopupWindow? = null

    private fun openFromMePopupContent() = InflateOpenFromMePopup
    private fun openFromOpponentPopupContent() = InflateOpenFromOpponentPopup
    private fun openDeclinedPopupContent() = InflateOpenDeclinedPopup
    private fun tutorPopupContent() = TutorTimerPopupInflater

    private fun openClickEvent() = SendOpenClickEvent
    private fun skipClickEvent() = SendSkipClickEvent
    private fun screenOpenEvent() = SendDarkChatEventMessenger
    private fun matchedEvent() = OpenByUsersEvent
    private fun timeoutEvent() = OpenByTimerEvent

    private fun showTutorTimerPopup() {
        // The tutorial popup appears only while the shared-preferences flag is unset; this
        // fragment never sets the flag itself.
        if (!SharedPrefs.getInstance().isNightChatTutorTimerShown) {
            bindingSafe?.llButtons?.post {
                bindingSafe?.llButtons?.showPopupWindow(
                    tutorPopupContent(),
                    PopupWindowShowMode.Bottom(10, 0, -1)
                ) { vb, popupWindow ->
                    TutorTimerPopupSetup(this@NightChatDarkChatFragment).invoke(vb, popupWindow)
                }
            }
        }
    }

    private fun showMatch() {
        // The countdown is stopped and hidden before the match dialog opens for userId.
        stopTimer()
        showDialog(NightChatMatchBottomSheetDialogFragment.instance(userId))
    }

    private fun startTimer(ttl: Long) {
        // Seconds to milliseconds; DarkChatTimer receives the fragment so it can call back into
        // it.
        val toMillis = TimeUnit.SECONDS.toMillis(ttl)
        matchTimer = DarkChatTimer(toMillis, this).start()
    }

    internal fun stopTimer() {
        // Hides the timer view, then cancels and clears the timer; safe to call when no timer
        // runs.
        hideTimer()
        matchTimer?.cancel()
        matchTimer = null
    }

    private fun hideTimer() {
        bindingSafe?.llTimer?.invisible()
    }

    override fun onMatchClose() {
        activityResult = NightChatDarkChatContractResult.BackToStart
        onBackPress()
    }

    override fun onMatchGoChat(userId: Long) {
        activityResult = NightChatDarkChatContractResult.Exit
        // The result is set and the activity finished before ChatActivity is started with the same
        // user id.
        onBackPress()
        startActivity(ChatActivity.newIntent(activity, userId.toString(), "night_chat"))
    }

    override fun onMatchChangeOpponent() {
        activityResult = NightChatDarkChatContractResult.ReturnToSearch
        onBackPress()
    }

    internal fun onMessageLongClick(item: NightChatMessageItem) {
        activity?.also {
            // Only text events can be reported; other message types do nothing on long click.
            if (item.event is NightChatBartDataEvent.MessageText) {
                ReportClaimManager.getInstance().reportNightChatMessage(
                    it,
                    userId.toString(),
                    userId.toString(),
                    item.event.message
                )
            }
        }
    }

    private fun onOptionsMenuClick(view: View) {
        showPopupMenu(view, R.menu.menu_night_chat, R.style.PopupMenu_NightChat) {
            when (it.itemId) {
                R.id.menuAddToBlackList -> {
                    onBlockUserClick()
                }
            }

            // Returning false after any menu item, handled or not.
            false
        }
    }

    private fun onBlockUserClick() {
        activity?.also {
            // After a successful block, a toast is shown, then the room is skipped: success
            // returns to search, failure goes back to start.
            ReportClaimManager.getInstance().blockUser(it, userId.toString()) {
                showStyledToast(R.string.night_chat_dark_chat_toast_blacklist_success)
                nightChatBartManager.skip(
                    onSkipSuccess = {
                        activityResult = NightChatDarkChatContractResult.ReturnToSearch
                        onBackPress()
                    },
                    onError = {
                        activityResult = NightChatDarkChatContractResult.BackToStart
                        onBackPress()
                    }
                )
            }
        }
    }

    private fun getInstanceData() {
        // From TIRAMISU on, the typed getSerializable is used; older versions use the deprecated
        // form and a cast. A missing value falls back to Default.
        mode = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            @Suppress("DEPRECATION")
            arguments?.getSerializable(ARG_MODE) as Mode? ?: Mode.Default
        } else {
            arguments?.getSerializable(ARG_MODE, Mode::class.java) ?: Mode.Default
        }
        // Missing arguments, or no arguments bundle, give -1.
        ttl = arguments?.getLong(ARG_TTL, -1) ?: -1
        userId = arguments?.getLong(ARG_USER_ID, -1) ?: -1
    }

    companion object {
        const val ARG_MODE = "ARG_MODE"
        const val ARG_TTL = "ARG_TTL"
        const val ARG_USER_ID = "ARG_USER_ID"

        /**
         * Stores the three values in arguments, which getInstanceData reads back in onCreate;
         * Mode, being an enum, goes into the bundle as a Serializable.
         */
        fun instance(mode: Mode, ttl: Long, userId: Long): NightChatDarkChatFragment {
            return NightChatDarkChatFragment().apply {
                arguments = bundleOf(
                    ARG_MODE to mode,
                    ARG_TTL to ttl,
                    ARG_USER_ID to userId
                )
            }
        }
    }
}
