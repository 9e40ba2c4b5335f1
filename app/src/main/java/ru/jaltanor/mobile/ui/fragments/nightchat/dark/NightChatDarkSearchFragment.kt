/*
 * Drives the screen where a user starts or cancels a night-chat search and hands off to the chat
 * activity once a room is found. Callbacks from nightChatBartManager and one-shot values from
 * NightChatBus all lead into changeState. changeState toggles the start, searching and blocked
 * view groups and records currentState, so a ban or avatar moderation outlives re-creation of the
 * view. openChat launches the chat through chatLauncher, guarded by userInChat, which onResume
 * clears on return; the chat's result then restarts the search, exits, or switches to a blocked
 * state. The manager is opened in onCreate and closed in onDestroy, while the bart status
 * subscription lives per view under key.
 */
package ru.jaltanor.mobile.ui.fragments.nightchat.dark

import android.graphics.Typeface
import android.os.Bundle
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan

import androidx.activity.result.ActivityResultLauncher
import androidx.core.content.ContextCompat

import by.kirich1409.viewbindingdelegate.viewBinding

import java.util.Calendar
import java.util.concurrent.TimeUnit

import javax.inject.Inject

import kotlin.random.Random

import ru.jaltanor.mobile.R
import ru.jaltanor.mobile.Fotostrana
import ru.jaltanor.mobile._new.core.extensions.PopupWindowShowMode
import ru.jaltanor.mobile._new.core.extensions.disabled
import ru.jaltanor.mobile._new.core.extensions.enabled
import ru.jaltanor.mobile._new.core.extensions.gone
import ru.jaltanor.mobile._new.core.extensions.onBackPress
import ru.jaltanor.mobile._new.core.extensions.showDialog
import ru.jaltanor.mobile._new.core.extensions.showPopupWindow
import ru.jaltanor.mobile._new.core.extensions.getStringArray
import ru.jaltanor.mobile._new.core.extensions.setSpans
import ru.jaltanor.mobile._new.core.extensions.visible
import ru.jaltanor.mobile.api.interceptors.ServerDateInterceptor
import ru.jaltanor.mobile.databinding.FragmentNightChatDarkSearchBinding
import ru.jaltanor.mobile.databinding.PopupNightChatInfoDarkBinding
import ru.jaltanor.mobile.managers.nightchat.NightChatBartManager
import ru.jaltanor.mobile.managers.nightchat.NightChatBus
import ru.jaltanor.mobile.models.UserPhotoStatus
import ru.jaltanor.mobile.models.nightchat.NightChatBartDataEvent
import ru.jaltanor.mobile.models.nightchat.NightChatRoomStatus
import ru.jaltanor.mobile.ui.activities.ChatActivity
import ru.jaltanor.mobile.ui.activities.main.MainActivity3
import ru.jaltanor.mobile.ui.activities.nightchat.dark.NightChatDarkChatContract
import ru.jaltanor.mobile.ui.activities.nightchat.dark.NightChatDarkChatContractInput
import ru.jaltanor.mobile.ui.activities.nightchat.dark.NightChatDarkChatContractResult
import ru.jaltanor.mobile.ui.dialogs.nightchat.dark.NightChatDarkAboutBottomSheetDialogFragment
import ru.jaltanor.mobile.ui.dialogs.nightchat.dark.NightChatFeedbackBottomSheetDialogFragment
import ru.jaltanor.mobile.ui.dialogs.nightchat.dark.NightChatMatchBottomSheetDialogFragment
import ru.jaltanor.mobile.ui.fragments.base.BaseBindingFragment
import ru.jaltanor.mobile.utils.sendDarkChatEvent

/**
 * Implements the about, match and feedback sheet listeners so those dialogs, shown with showDialog
 * from this fragment, can call back into onStartSearch, onMatchGoChat and onSendFeedback.
 */
class NightChatDarkSearchFragment : BaseBindingFragment<FragmentNightChatDarkSearchBinding>(R.layout.fragment_night_chat_dark_search),
    NightChatDarkAboutBottomSheetDialogFragment.Listener,
    NightChatMatchBottomSheetDialogFragment.Listener,
    NightChatFeedbackBottomSheetDialogFragment.Listener {
    @Inject
    lateinit var nightChatBartManager: NightChatBartManager

    override val binding: FragmentNightChatDarkSearchBinding by viewBinding(FragmentNightChatDarkSearchBinding::bind)

    /**
     * changeState writes this on every call, even when no binding exists and nothing is drawn;
     * initViews reads it to redraw a Banned or AvatarModeration state on a new view.
     */
    private var currentState: State = State.Start

    /**
     * Works as a draw-without-replacement bag for the searching captions; getSearchingText refills
     * it from the string array only once it is empty.
     */
    private val searchingTexts = mutableListOf<String>()
    /**
     * Registered in onCreate because activity-result launchers must be registered before the
     * fragment is started; it stays null only before that.
     */
    private var chatLauncher: ActivityResultLauncher<NightChatDarkChatContractInput>? = null
    /**
     * Set by openChat before launching the chat and cleared in onResume, so a second room or match
     * event while the chat is open neither launches another chat nor shows the match sheet.
     */
    private var userInChat = false
    /**
     * The same key is used to subscribe bart status in initViews and to unsubscribe in
     * onDestroyView, so each view holds exactly one such subscription.
     */
    private val key = "DarkSearch"

    override fun inject() {
        Fotostrana.getAppComponent().inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Paired with close in onDestroy: the manager lives as long as the fragment, not its view.
        nightChatBartManager.init()

        chatLauncher = registerForActivityResult(NightChatDarkChatContract()) {
            when (it) {
                // Back is posted to the root view so it runs on a later main-thread pass rather
                // than inside the result callback.
                NightChatDarkChatContractResult.Exit -> binding.root.post { onBackPress() }
                // openChat already switched the screen to Start before launching, so nothing needs
                // redrawing.
                NightChatDarkChatContractResult.BackToStart -> {
                    //NOP
                }
                // startSearch also re-registers the room-status listener that the chat screen
                // replaced.
                NightChatDarkChatContractResult.ReturnToSearch -> startSearch()
                is NightChatDarkChatContractResult.Banned -> changeState(State.Banned(date = it.date))
                is NightChatDarkChatContractResult.AvatarModeration -> changeState(State.AvatarModeration(it.photoStatus))
            }
        }
    }

    override fun onResume() {
        super.onResume()

        // Returning to this fragment, including from the chat activity, re-allows openChat and the
        // match sheet.
        userInChat = false
    }

    override fun onDestroyView() {
        // Unsubscribed before super so the callback is dropped while the binding still exists.
        nightChatBartManager.unsubscribeBartStatus(key)

        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()

        // Reported again on destroy, so leaving the screen mid-search is counted as a stop too.
        nightChatBartManager.sendStatStopSearch()

        nightChatBartManager.close()
    }

    override fun initViews() {
        withBindingSafe {
            // A ban or moderation state recorded while no view existed is drawn again. Otherwise
            // stays in Loading until the manager reports room status, at which point onSearch
            // switches to Start.
            val recorded = currentState
            changeState(if (recorded is State.Banned || recorded is State.AvatarModeration) recorded else State.Loading)

            stateStart.btnStartSearch.setOnClickListener { startSearch() }
            stateStart.btnStartAbout.setOnClickListener { showDialog(NightChatDarkAboutBottomSheetDialogFragment()) }
            stateSearch.btnCancelSearch.setOnClickListener { stopSearch() }
            stateStart.tvSendFeedback.setOnClickListener { showDialog(NightChatFeedbackBottomSheetDialogFragment()) }
            stateBlocked.btnToMeetings.setOnClickListener { startActivity(MainActivity3.intentSingleTop(context)) }
        }

        // Registering before any search lets the manager's first report, such as onNoRoom or an
        // already open room, take the screen out of Loading.
        subscribeRoomStatus()
        // What the search's answers tell (NightChatBus): a match, or a room one of the two opened.
        NightChatBus.onShowMatch.observe(viewLifecycleOwner) { roomInfo ->
            roomInfo ?: return@observe
            // The value is cleared after reading because LiveData replays its last value to new
            // observers; without this, a re-created view would show the same match again.
            NightChatBus.onShowMatch.value = null
            changeState(State.Start)
            // A room without an opponent id passes -1L to the match sheet.
            if (!userInChat) showDialog(NightChatMatchBottomSheetDialogFragment.instance(userId = (roomInfo.getOpponentId() ?: -1L)))
        }
        NightChatBus.onRoomStatus.observe(viewLifecycleOwner) { roomStatus ->
            roomStatus ?: return@observe
            // Cleared for the same reason as onShowMatch, so a consumed room status does not
            // reopen the chat.
            NightChatBus.onRoomStatus.value = null
            val (roomId, status) = roomStatus
            // Only User1open opens in OpenFromOpponent mode; every other status opens as
            // OpenFromMe.
            val mode = if (status == NightChatRoomStatus.User1open) NightChatDarkChatFragment.Mode.OpenFromOpponent else NightChatDarkChatFragment.Mode.OpenFromMe
            openChat(mode, NightChatBartDataEvent.RoomInfo(roomId = roomId, status = status.serverStatus))
        }
        nightChatBartManager.subscribeOnBanned { changeState(State.Banned(date = it)) }

        nightChatBartManager.subscribeOnAvatarModeration {
            changeState(State.AvatarModeration(it))
        }

        nightChatBartManager.subscribeBartStatus(key = key) {
            // The binding is fetched on each update because the status can arrive after the view
            // is gone.
            getBindingSafe()?.ncConnection?.connectionStatus(it)
        }

        // отправка событий
        val userHour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY)
        // Both the device's local hour and the hour of ServerDateInterceptor.serverCalendar are
        // reported, for example 23 and 22 when the clocks differ by an hour.
        val serverHour = ServerDateInterceptor.serverCalendar.get(Calendar.HOUR_OF_DAY)
        sendDarkChatEvent {
            put("Search", hashMapOf<String, Any?>().apply {
                put("Open", hashMapOf<String, Any?>().apply {
                    put("UserTime", userHour)
                    put("ServerTime", serverHour)
                })
            })
        }
    }

    override fun onStartSearch() {
        startSearch()
    }

    /**
     * The manager keeps one room-status listener, which the chat's replaces: the search registers
     * its own again each time it starts.
     */
    private fun subscribeRoomStatus() {
        nightChatBartManager.subscribeRoomStatus(
            inSearch = true,
            onNoRoom = { changeState(State.Start) },
            onGoRoom = { openChat(NightChatDarkChatFragment.Mode.Default, it) },
            onGoRoomWithOpenOpponent = { openChat(NightChatDarkChatFragment.Mode.OpenFromOpponent, it) },
            onGoRoomWithOpenMe = { openChat(NightChatDarkChatFragment.Mode.OpenFromMe, it) },
            onUserSkip = { openChat(NightChatDarkChatFragment.Mode.Skip) },
            onShowMatch = {
                changeState(State.Start)
                if (!userInChat) showDialog(NightChatMatchBottomSheetDialogFragment.instance(userId = (it.getOpponentId() ?: -1L)))
            }
        )
    }

    /**
     * The listener is registered before the manager starts searching, so the answers to this
     * search reach this fragment rather than a listener left by the chat.
     */
    private fun startSearch() {
        subscribeRoomStatus()
        changeState(State.Searching)
        nightChatBartManager.startSearch()

        sendDarkChatEvent {
            put("Search", hashMapOf<String, Any?>().apply {
                put("Click Start", hashMapOf<String, Any?>())
            })
        }
    }

    private fun stopSearch() {
        changeState(State.Start)
        // The screen returns to Start first, then the manager stops searching and reports the stop
        // statistic.
        nightChatBartManager.stopSearch()
        nightChatBartManager.sendStatStopSearch()

        sendDarkChatEvent {
            put("Search", hashMapOf<String, Any?>().apply {
                put("Click Cancel", hashMapOf<String, Any?>())
            })
        }
    }

    /**
     * Skip mode calls this without a room, so the default RoomInfo gives ttl -1L and opponentId
     * -1L, the same values used when the room lacks them.
     */
    private fun openChat(mode: NightChatDarkChatFragment.Mode, roomInfo: NightChatBartDataEvent.RoomInfo = NightChatBartDataEvent.RoomInfo()) {
        // A null context means the fragment is detached, and launching would fail; userInChat
        // blocks a second launch while one chat is open.
        if (!userInChat && context != null) {
            val ttl = roomInfo.ttl ?: -1L
            val opponentId = roomInfo.getOpponentId() ?: -1L

            // The state is reset before launching so the search screen is already at Start when
            // the chat returns, for example with BackToStart.
            changeState(State.Start)

            userInChat = true
            chatLauncher?.launch(NightChatDarkChatContractInput(mode, ttl, opponentId))
        }
    }

    private fun changeState(state: State) {
        withBindingSafe {
            when (state) {
                // Shows the start group and feedback link, hides the search and blocked views, and
                // pauses the search animation.
                State.Start -> {
                    stateStart.groupStartSearching.visible()
                    stateSearch.groupSearching.gone()
                    stateSearch.btnCancelSearch.gone()
                    stateStart.tvSendFeedback.visible()
                    stateSearch.lavSearch.pauseAnimation()
                    stateBlocked.root.gone()
                }

                // Unlike Loading, this shows the cancel button and starts rotating captions
                // instead of the fixed loading text.
                State.Searching -> {
                    stateStart.groupStartSearching.gone()
                    stateSearch.groupSearching.visible()
                    stateSearch.btnCancelSearch.visible()
                    stateStart.tvSendFeedback.gone()
                    stateSearch.lavSearch.playAnimation()
                    rotateSearchingTexts()
                    stateBlocked.root.gone()
                }

                // The search group is reused with a fixed loading caption and no cancel button, so
                // nothing can be cancelled before the manager reports.
                State.Loading -> {
                    stateStart.groupStartSearching.gone()
                    stateSearch.groupSearching.visible()
                    stateSearch.btnCancelSearch.gone()
                    stateStart.tvSendFeedback.gone()
                    stateSearch.lavSearch.playAnimation()
                    stateSearch.tvSearch.setText(R.string.night_chat_search_dark_loading)
                    stateBlocked.root.gone()
                }

                is State.Banned -> {
                    stateStart.groupStartSearching.gone()
                    stateSearch.groupSearching.gone()
                    stateSearch.btnCancelSearch.gone()
                    stateStart.tvSendFeedback.gone()
                    stateSearch.lavSearch.pauseAnimation()
                    // Only the blocked group is shown; its title depends on whether the ban
                    // carries a date.
                    stateBlocked.root.visible()
                    blockedStateTitle(state.date)
                }

                is State.AvatarModeration -> {
                    // Shows the same views as Start, but the start button's enabled state and a
                    // popup depend on the photo status.
                    stateStart.groupStartSearching.visible()
                    stateSearch.groupSearching.gone()
                    stateSearch.btnCancelSearch.gone()
                    stateStart.tvSendFeedback.visible()
                    stateSearch.lavSearch.pauseAnimation()
                    stateBlocked.root.gone()
                    showPopupByAvatarModeration(state.photoStatus)
                }
            }
        }

        // Assigned after drawing, whether or not a binding was present.
        currentState = state
    }


    /**
     * Sets a caption, then loops the same animation: each end posts, 250 ms later, a new caption
     * and a restart, for as long as the fragment is added.
     */
    private fun rotateSearchingTexts() {
        withBindingSafe {
            stateSearch.tvSearch.text = getSearchingText()
            val animation = AnimationUtils.loadAnimation(context, R.anim.y_top_0_bottom_delayed)
            animation.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation?) {
                    //NOP
                }

                override fun onAnimationEnd(animation: Animation?) {
                    // The binding is fetched again because the view may have been destroyed while
                    // the animation ran.
                    getBindingSafe()?.stateSearch?.tvSearch?.postDelayed({
                        if (isAdded) {
                            this@withBindingSafe.stateSearch.tvSearch.text = getSearchingText()
                            this@withBindingSafe.stateSearch.tvSearch.startAnimation(animation)
                        }
                    }, 250L)
                }

                override fun onAnimationRepeat(animation: Animation?) {
                    //NOP
                }
            })
            stateSearch.tvSearch.startAnimation(animation)
        }
    }

    /**
     * Removes a random entry, so with three captions each appears once in some order before the
     * bag is refilled. The string array must not be empty, since Random.nextInt(0) throws.
     */
    private fun getSearchingText(): String {
        return if (searchingTexts.isEmpty()) {
            searchingTexts.addAll(getStringArray(R.array.night_chat_searching))
            searchingTexts.removeAt(Random.nextInt(searchingTexts.size))
        } else {
            searchingTexts.removeAt(Random.nextInt(searchingTexts.size))
        }
    }

    private fun showSearchTooLongPopup() {
        getBindingSafe()?.root?.post {
            getBindingSafe()?.root?.showPopupWindow(
                { PopupNightChatInfoDarkBinding.inflate(it) },
                PopupWindowShowMode.Top(10, 0, -1),
                dismissOnTouchOutside = false,
                init = { vb, pw ->
                    vb.ivIcon.setImageResource(R.drawable.ic_night_chat_search_too_long)
                    vb.tvTitle.setText(R.string.night_chat_popup_search_too_long_title)
                    vb.tvInfo.setText(R.string.night_chat_popup_search_too_long_info)
                    vb.ivClose.setOnClickListener { pw.dismiss() }
                }
            )
        }
    }

    /**
     * The close icon is hidden and outside touches do not dismiss it, so the popup stays while the
     * avatar is in moderation.
     */
    private fun showAvatarOnModerationPopup() {
        getBindingSafe()?.root?.post {
            getBindingSafe()?.root?.showPopupWindow(
                { PopupNightChatInfoDarkBinding.inflate(it) },
                PopupWindowShowMode.Default(0, 10, -1),
                dismissOnTouchOutside = false,
                init = { vb, pw ->
                    vb.ivIcon.setImageResource(R.drawable.ic_night_chat_attention_dark)
                    vb.tvTitle.setText(R.string.night_chat_popup_avatar_on_moderation_title)
                    vb.tvInfo.setText(R.string.night_chat_popup_avatar_on_moderation_info)
                    vb.ivClose.gone()
                }
            )
        }
    }

    /**
     * Its action button opens the photo uploader with the "night_chat" source; there is no close
     * icon.
     */
    private fun showNoAvatarPopup() {
        getBindingSafe()?.root?.post {
            getBindingSafe()?.root?.showPopupWindow(
                { PopupNightChatInfoDarkBinding.inflate(it) },
                PopupWindowShowMode.Default(0, 10, -1),
                dismissOnTouchOutside = false,
                init = { vb, pw ->
                    vb.ivIcon.setImageResource(R.drawable.ic_night_chat_search_too_long)
                    vb.tvTitle.setText(R.string.night_chat_popup_no_avatar_title)
                    vb.tvInfo.setText(R.string.night_chat_popup_no_avatar_info)
                    vb.ivClose.gone()
                    vb.btnAction.visible()
                    vb.btnAction.setText(R.string.night_chat_popup_no_avatar_button)
                    vb.btnAction.setOnClickListener { showPhotoUploader("night_chat") }
                }
            )
        }
    }

    /**
     * Built like the no-avatar popup but with picture-specific texts; its button also opens the
     * uploader.
     */
    private fun showAvatarIsPicturePopup() {
        getBindingSafe()?.root?.post {
            getBindingSafe()?.root?.showPopupWindow(
                { PopupNightChatInfoDarkBinding.inflate(it) },
                PopupWindowShowMode.Default(0, 10, -1),
                dismissOnTouchOutside = false,
                init = { vb, pw ->
                    vb.ivIcon.setImageResource(R.drawable.ic_night_chat_search_too_long)
                    vb.tvTitle.setText(R.string.night_chat_popup_avatar_is_picture_title)
                    vb.tvInfo.setText(R.string.night_chat_popup_avatar_is_picture_info)
                    vb.ivClose.gone()
                    vb.btnAction.visible()
                    vb.btnAction.setText(R.string.night_chat_popup_avatar_is_picture_button)
                    vb.btnAction.setOnClickListener {
                        showPhotoUploader("night_chat")
                    }
                }
            )
        }
    }

    /**
     * Opens a regular chat with the matched user, passing the id as a string and "night_chat" as
     * the source.
     */
    override fun onMatchGoChat(userId: Long) {
        startActivity(ChatActivity.newIntent(activity, userId.toString(), "night_chat"))
    }

    override fun onMatchChangeOpponent() {
        //NOP
    }

    override fun onMatchClose() {
        //NOP
    }

    /**
     * Shows a confirmation above the feedback link that closes by itself after 5 seconds (5000 ms)
     * or by its close icon.
     */
    override fun onSendFeedback() {
        getBindingSafe()?.stateStart?.tvSendFeedback?.post {
            getBindingSafe()?.stateStart?.tvSendFeedback?.showPopupWindow(
                { PopupNightChatInfoDarkBinding.inflate(it) },
                PopupWindowShowMode.Top(40, 0, -1),
                autoDismissAfter = TimeUnit.SECONDS.toMillis(5),
                init = { vb, pw ->
                    vb.ivIcon.setImageResource(R.drawable.ic_night_chat_feedback_popup)
                    vb.tvTitle.setText(R.string.night_chat_feedback_popup)
                    vb.tvInfo.gone()
                    vb.ivClose.setOnClickListener {
                        pw.dismiss()
                    }
                }
            )
        }
    }

    /**
     * With a date, the temporary-ban text receives the date styled with the accent color and bold;
     * with null, the permanent-ban text is shown.
     */
    private fun blockedStateTitle(date: String? = null) {
        withBindingSafe {
            if (date != null) {
                val spanColor = ForegroundColorSpan(
                    ContextCompat.getColor(stateBlocked.tvStartTitle.context, R.color.night_chat_blocked_accent),
                )
                val spanStyle = StyleSpan(Typeface.BOLD)
                stateBlocked.tvStartTitle.setSpans(
                    R.string.night_chat_blocked_title_temp,
                    date,
                    spanColor,
                    spanStyle
                )
            } else {
                stateBlocked.tvStartTitle.setText(R.string.night_chat_blocked_title_perm)
            }
        }
    }

    /**
     * Only PhotoAccepted enables the start button; each listed problem status disables it and
     * shows its popup, and any other status leaves the button as it was.
     */
    private fun showPopupByAvatarModeration(photoStatus: UserPhotoStatus) {
        when (photoStatus) {
            UserPhotoStatus.PhotoAccepted -> {
                getBindingSafe()?.stateStart?.btnStartSearch?.enabled()
            }

            UserPhotoStatus.PhotoFirstModeration,
            UserPhotoStatus.PhotoSecondModeration -> {
                getBindingSafe()?.stateStart?.btnStartSearch?.disabled()
                showAvatarOnModerationPopup()
            }

            UserPhotoStatus.PhotoIsPicture -> {
                getBindingSafe()?.stateStart?.btnStartSearch?.disabled()
                showAvatarIsPicturePopup()
            }

            UserPhotoStatus.NoPhoto -> {
                getBindingSafe()?.stateStart?.btnStartSearch?.disabled()
                showNoAvatarPopup()
            }

            else -> {}
        }
    }

    /**
     * Banned with a null date stands for a ban without an end date, shown with the permanent
     * title; the other states carry no data.
     */
    sealed interface State {
        object Start : State
        object Searching : State
        object Loading : State
        data class Banned(val date: String? = null) : State
        data class AvatarModeration(val photoStatus: UserPhotoStatus) : State
    }
}
