/*
 * Runs one night-chat session over a Bart socket client and the chat's HTTP endpoints. startSearch
 * feeds a polling loop in startSearchHttp that posts search requests on the main-thread handler
 * until a room or match comes back. connectToRoom then leaves the previous room and joins the new
 * one, and waitUsers arms a timer that skips the room and restarts the search if nobody arrives.
 * The fields state, roomId, the two pending runnables and the reconnect map are shared by these
 * steps and by the Bart callbacks. init must run before anything else, and listeners registered by
 * tag turn each incoming Bart event into a NightChatBartDataEvent for the UI callbacks.
 */
package ru.jaltanor.mobile.managers.nightchat

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.LayoutInflater
import android.webkit.CookieManager
import android.widget.Toast
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.google.gson.Gson
import ru.jaltanor.bart.Bart
import ru.jaltanor.bart.BartConfig
import ru.jaltanor.bart.data.BartError
import ru.jaltanor.bart.data.BartStatus
import ru.jaltanor.bart.data.event.BartEvent
import ru.jaltanor.bart.data.response.http.SendMessageBartHttpResponse
import ru.jaltanor.bart.data.response.http.SendPrivateMessageBartHttpResponse
import ru.jaltanor.mobile.BuildConfig
import ru.jaltanor.mobile.Fotostrana
import ru.jaltanor.mobile._new.core.extensions.fromHtmlCompat
import ru.jaltanor.mobile._new.core.extensions.dpToPx
import ru.jaltanor.mobile._new.core.extensions.getJsonString
import ru.jaltanor.mobile._new.core.extensions.getTimeFromTimestamp
import ru.jaltanor.mobile._new.core.extensions.parseJsonObject
import ru.jaltanor.mobile._new.core.extensions.urlEncode
import ru.jaltanor.mobile._new.core.network.RetrofitManager
import ru.jaltanor.mobile.api.oapi.FsOapiSession
import ru.jaltanor.mobile.models.remote.response.base.BaseResultResponse
import ru.jaltanor.mobile.api.response.nightchat.dark.NightChatOpenResponse
import ru.jaltanor.mobile.api.response.nightchat.dark.NightChatSearchResponse
import ru.jaltanor.mobile.api.response.nightchat.dark.NightChatSkipResponse
import ru.jaltanor.mobile.databinding.ToastStyledNightChatBinding
import ru.jaltanor.mobile.models.UserPhotoStatus
import ru.jaltanor.mobile.models.nightchat.NightChatBartData
import ru.jaltanor.mobile.models.nightchat.NightChatBartDataEvent
import ru.jaltanor.mobile.models.nightchat.NightChatBartDataOpenResult
import ru.jaltanor.mobile.models.nightchat.NightChatOpenUpType
import ru.jaltanor.mobile.models.nightchat.NightChatRoomStatus
import ru.jaltanor.mobile.models.nightchat.NightChatState
import ru.jaltanor.mobile.ui.adapters.nightchat.chat.NightChatMessageItem
import ru.jaltanor.mobile.ui.adapters.nightchat.chat.NightChatMessageState
import ru.jaltanor.mobile.utils.SharedPrefs
import ru.jaltanor.mobile.utils.sendDarkChatEvent
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import timber.log.Timber
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Singleton
import kotlin.math.roundToInt

/**
 * As a singleton, one instance holds the Bart client, the current room and the search and wait
 * timers for every screen that injects it.
 */
@Singleton
class NightChatBartManager @Inject constructor(
        private val retrofitManager: RetrofitManager
) {
    /**
     * The one socket client for the manager; init configures and connects it, and every send, join
     * and listener goes through it.
     */
    internal val bart: Bart by lazy { Bart() }
    /**
     * Bound to the main looper, so the search and waiting runnables run on the main thread;
     * removeCallbacks only cancels runnables posted through this same handler.
     */
    internal val handler: Handler by lazy { Handler(Looper.getMainLooper()) }
    private val gson: Gson by lazy { Gson() }

    /**
     * Joined once the connection opens and rejoined on reconnect; it is separate from roomId,
     * which is the chat room found by search.
     */
    private val mainRoomId: Long = 1L
    /**
     * Search responses are dropped unless this is Searching, so moving it to Idle or Connecting
     * silences requests that are already in flight.
     */
    internal var state: NightChatState = NightChatState.Idle
    /**
     * The current chat room, or null when there is none. connectToRoom sets it only after join
     * succeeds, and exitRoom clears it. skip, exitRoom, getMessages and the send methods use it as
     * their default room.
     */
    internal var roomId: Long? = null
    /**
     * Keyed by the caller's key, so subscribing again with the same key replaces the earlier
     * callback rather than adding a second one.
     */
    internal val onReconnected: MutableMap<String, () -> Unit> = mutableMapOf()
    /**
     * Throttle timestamp for sendTyping. Starting at 0 means the first call always sends.
     */
    private var lastSendingTypingTime = 0L

    /**
     * Seconds between search retries; startSearchHttp converts it, so 5 becomes a 5000 ms delay.
     */
    internal val searchHttpDelay: Long = 5L
    /**
     * Only the most recently posted search runnable is kept, and that is the one stopSearchHttp
     * removes.
     */
    internal var searchHttpRunnable: Runnable? = null
    /**
     * Counts search requests since the last startSearch. Restarts from waitUsers keep adding to
     * it, and the stat events report the total.
     */
    internal var searchReqCount = 0
    /**
     * Wall-clock milliseconds at the last startSearch. It stays 0 until the first search, which
     * sendStatStopSearch checks for.
     */
    private var searchReqStartTime = 0L

    /**
     * How long waitUsers waits for a partner before skipping the room: 30 s on dev builds, 10 s
     * otherwise.
     */
    private val waitingTime = if (BuildConfig.DEV_BUILD) 30L else 10L // Время в секундах.
    private var waitingRunnable: Runnable? = null

    //region Main Functions
    fun init() {
        log("Init.")
        // Order matters here: configure the client, connect, and only inside the connect callback
        // join the main room and register the reconnect handler.
        bart.init(getBartConfig())
        bart.connect {
            log("Init success. Connected.")
            bart.join(mainRoomId)

            bart.addReconnectedCallback {
                log("Reconnected.")
                // After the library reports a reconnect, the main room is left and joined again,
                // and the subscribers run only once that rejoin completes.
                reconnect {
                    log("Reconnect success.")
                    onReconnected.values.forEach { it() }
                }
            }
        }
    }

    /**
     * Stops the search polling, then leaves the main room, and closes the client only after the
     * leave completes; onClosed runs last.
     */
    fun close(onClosed: () -> Unit = {}) {
        stopSearchHttp()
        bart.leave(mainRoomId) {
            bart.close {
                onClosed()
            }
        }
    }

    /**
     * Leaves and rejoins only the main room; the chat room in roomId is not rejoined here.
     */
    internal fun reconnect(onReconnected: () -> Unit = {}) {
        bart.leave(mainRoomId) {
            bart.join(mainRoomId) {
                onReconnected()
            }
        }
    }

    fun subscribeOnReconnected(key: String, onReconnected: () -> Unit) {
        this.onReconnected[key] = onReconnected
    }

    fun unsubscribeOnReconnected(key: String) {
        this.onReconnected.remove(key)
    }

    fun subscribeBartStatus(key: String, onStatus: (BartStatus) -> Unit) {
        bart.subscribeStatusChange(key, onStatus)
    }

    fun unsubscribeBartStatus(key: String) {
        bart.unsubscribeStatusChange(key)
    }

    /**
     * Resets the counters used by the stats and posts the first search with no delay. state only
     * becomes Searching when that runnable runs.
     */
    fun startSearch() {
        searchReqCount = 0
        searchReqStartTime = System.currentTimeMillis()

        log("Search start.")

        startSearchHttp()
    }

    fun stopSearch(onStopped: () -> Unit = {}) {
        log("Search stop.")

        // Set before stopping so that any search response still in flight returns early at the
        // state check in startSearchHttp.
        state = NightChatState.Idle

        stopSearchHttp()
        stopWaiting()

        // onStopped is passed as both the error and the success callback, so the caller always
        // continues. With no room, skip calls success at once without a request.
        skip(roomId, onStopped, onStopped)
    }

    /**
     * Routes room-status events to the matching UI callback. inSearch decides whether a Waiting
     * room leads to waitUsers or straight to onGoRoom.
     */
    fun subscribeRoomStatus(
            inSearch: Boolean,
            onNoRoom: () -> Unit,
            onGoRoom: (NightChatBartDataEvent.RoomInfo) -> Unit,
            onGoRoomWithOpenOpponent: (NightChatBartDataEvent.RoomInfo) -> Unit,
            onGoRoomWithOpenMe: (NightChatBartDataEvent.RoomInfo) -> Unit,
            onUserSkip: () -> Unit,
            onShowMatch: (NightChatBartDataEvent.RoomInfo) -> Unit
    ) {
        // Removing first keeps a single "WaitRoom" listener, because the tag is the same on every
        // call.
        unsubscribeRoomStatus()

        addListener("WaitRoom") { event, _ ->
            if (event is NightChatBartDataEvent.RoomInfo) {
                log("___On Event WaitRoom: $event")
                // For example, Waiting with roomId 42 and inSearch true calls connectToRoom(42,
                // waitUser = true); once at least one user is online, waitUsers(42) starts the
                // skip timer. A null roomId in any joining status calls onNoRoom instead.
                when (event.roomStatus) {
                    NightChatRoomStatus.Waiting -> {
                        event.roomId?.also {
                            // waitUser takes the value of inSearch. Outside a search the online
                            // check is skipped, the waiting timer is stopped, and onGoRoom runs
                            // right after the join.
                            connectToRoom(it, inSearch) {
                                if (inSearch) {
                                    waitUsers(it)
                                }
                                else {
                                    onGoRoom(event)
                                }
                            }
                        } ?: onNoRoom()
                    }
                    // Joins without an online-user check and stops any waiting timer before
                    // onGoRoom runs.
                    NightChatRoomStatus.InProgress -> {
                        event.roomId?.also {
                            connectToRoom(
                                    roomId = it,
                                    waitUser = false,
                                    onUsersConnected = {
                                        onGoRoom(event)
                                    }
                            )
                        } ?: onNoRoom()
                    }
                    // User1open and User2open both join the same way; they differ only in the
                    // callback, opponent opened versus me opened.
                    NightChatRoomStatus.User1open -> {
                        event.roomId?.also {
                            connectToRoom(
                                    roomId = it,
                                    waitUser = false,
                                    onUsersConnected = {
                                        onGoRoomWithOpenOpponent(event)
                                    }
                            )
                        } ?: onNoRoom()
                    }
                    NightChatRoomStatus.User2open -> {
                        event.roomId?.also {
                            connectToRoom(
                                    roomId = it,
                                    waitUser = false,
                                    onUsersConnected = {
                                        onGoRoomWithOpenMe(event)
                                    }
                            )
                        } ?: onNoRoom()
                    }
                    // Match statuses do not join a room; the event goes straight to onShowMatch.
                    NightChatRoomStatus.MatchByTimeout,
                    NightChatRoomStatus.MatchByUsers -> {
                        onShowMatch(event)
                    }
                    NightChatRoomStatus.UserSkip -> {
                        onUserSkip()
                    }
                    // Empty and Unknown are treated the same as a status with no room id.
                    NightChatRoomStatus.Empty,
                    NightChatRoomStatus.Unknown -> {
                        onNoRoom()
                    }
                }
            }
        }

    }

    fun unsubscribeRoomStatus() {
        removeListener("WaitRoom")
    }

    /**
     * Loads one page of history for the current room. A failure gives an empty list and a count of
     * 0.
     */
    fun getMessages(
            lastMessageId: Long,
            count: Int,
            onResponse: (List<NightChatMessageItem>, responseCount: Int) -> Unit
    ) {
        log("Get messages.")

        bart.getMessages(roomId, lastMessageId, count, {
            onResponse(emptyList(), 0)
        }, {
            // Decodes the raw server messages with the shared Gson instance.
            val messages = it.getMessages(gson)
            val messageModels = messages
                    // Фильтруем последнее сообщение.
                    .filter { it.id != lastMessageId }
                    .map {
                        // Authorship is decided by comparing the author id as a string with the
                        // session's string userId.
                        NightChatMessageItem(
                                isFromMe = it.authorId.toString() == FsOapiSession.getInstance().userId,
                                authorId = it.authorId,
                                messageId = it.id,
                                timestamp = it.time,
                                time = it.time.getTimeFromTimestamp(),
                                event = parseBartData(it.text),
                                state = NightChatMessageState.None
                        )
                    }
            log("Get messages success. Size: ${messages.size}, messages: $messageModels")
            // responseCount is the size before the anchor message is filtered out. For example,
            // count 20 with the anchor included gives 19 items and a count of 20, which a caller
            // can compare against count.
            onResponse(messageModels, messages.size)
        })
    }

    /**
     * The text is URL-encoded before wrapping, so the item's event keeps the encoded form. The
     * returned item has no messageId or authorId, and its time and timestamp are null when the
     * response is null.
     */
    fun sendMessageFromChat(message: String, onResponse: (NightChatMessageItem) -> Unit) {
        val messageText = NightChatBartDataEvent.MessageText(message.urlEncode())
        // onResponse runs only on success; onFailure keeps its no-op default, so the caller gets
        // no callback if the send fails.
        sendMessage(messageText.toData(), onResponse = {
            onResponse(
                    NightChatMessageItem(
                            isFromMe = true,
                            time = it?.time?.getTimeFromTimestamp(),
                            timestamp = it?.time?.toLong(),
                            event = messageText
                    )
            )
        })
    }

    fun subscribeNewMessages(onResponse: (NightChatMessageItem) -> Unit) {
        addListener("NewMessages") { event, bartEvent ->
            if (event is NightChatBartDataEvent.MessageText) {
                log("___On Event NewMessages: $event")

                val data = bartEvent.data

                onResponse(
                        NightChatMessageItem(
                                isFromMe = data != null && data.authorId == FsOapiSession.getInstance().userId.toLong(),
                                authorId = data?.authorId,
                                messageId = data?.id,
                                timestamp = data?.time,
                                time = data?.time?.getTimeFromTimestamp(),
                                event = event,
                                state = NightChatMessageState.None
                        )
                )
            }
        }
    }

    /**
     * Sends at most once per typingDuration minus one second. With 5000 ms, calls at 0, 2500 and
     * 4100 ms send at 0 and 4100 only.
     */
    fun sendTyping(typingDuration: Long) {
        if (System.currentTimeMillis() - lastSendingTypingTime >= typingDuration - 1000) {
            lastSendingTypingTime = System.currentTimeMillis()
            // Typing goes out as an event, so only its type string is transmitted.
            sendEvent(NightChatBartDataEvent.Typing.toData())
        }
    }

    fun subscribeTyping(onTyping: () -> Unit) {
        addListener("Typing") { event, _ ->
            if (event is NightChatBartDataEvent.Typing) {
                log("___On Event Typing: $event")

                onTyping()
            }
        }
    }

    /**
     * Needs a current room: with a null roomId, onError runs at once and no request is made.
     */
    fun open(
            openType: NightChatOpenUpType,
            onError: () -> Unit = {},
            onOpenSuccess: () -> Unit = {}
    ) {
        roomId?.also { roomId ->
            retrofitManager.nightChatApi.open(
                            roomId = roomId,
                            type = openType.response
                    )
                    .enqueue(object : Callback<BaseResultResponse<NightChatOpenResponse>?> {
                        override fun onResponse(
                                call: Call<BaseResultResponse<NightChatOpenResponse>?>,
                                response: Response<BaseResultResponse<NightChatOpenResponse>?>
                        ) {
                            if (response.isSuccessful) {
                                val body = response.body()
                                // A null body or result counts as failure, the same as success ==
                                // false.
                                if (body?.result?.success == true) {
                                    onOpenSuccess()
                                } else {
                                    onError()
                                }
                            } else {
                                onError()
                            }
                        }

                        override fun onFailure(
                                call: Call<BaseResultResponse<NightChatOpenResponse>?>,
                                t: Throwable
                        ) {
                            onError()
                        }
                    })
        } ?: onError()
    }

    /**
     * Matched and ByTimeout results are forwarded whatever the sender; any other result is
     * forwarded only when the sender is not this user.
     */
    fun subscribeOnOpen(onOpen: (Long, NightChatBartDataOpenResult) -> Unit) {
        addListener("OnOpen") { event, _ ->
            if (event is NightChatBartDataEvent.Open) {
                log("___On Event OnOpen: $event")

                val sender = event.sender
                val result = event.getResult()

                if (result == NightChatBartDataOpenResult.Matched
                        || result == NightChatBartDataOpenResult.ByTimeout) {
                    onOpen(sender, result)
                } else {
                    // Свои события не пробрасываем.
                    if (sender != FsOapiSession.getInstance().userId.toLong()) {
                        onOpen(sender, result)
                    }
                }
            }
        }
    }

    /**
     * tempRoomId defaults to roomId as it is at call time. A null room counts as an immediate
     * success. On server success the room is left before onSkipSuccess; on any failure the room is
     * not left.
     */
    fun skip(
            tempRoomId: Long? = roomId,
            onError: () -> Unit = {},
            onSkipSuccess: () -> Unit = {}
    ) {
        if (tempRoomId != null) {
            log("Send Skip.")

            retrofitManager.nightChatApi.skip(tempRoomId)
                    .enqueue(object : Callback<BaseResultResponse<NightChatSkipResponse>?> {
                        override fun onResponse(
                                call: Call<BaseResultResponse<NightChatSkipResponse>?>,
                                response: Response<BaseResultResponse<NightChatSkipResponse>?>
                        ) {
                            if (response.isSuccessful) {
                                val body = response.body()
                                if (body?.result?.success == true) {
                                    // exitRoom sets roomId to null even when tempRoomId is not the
                                    // current room.
                                    exitRoom(tempRoomId) {
                                        onSkipSuccess()
                                    }
                                } else {
                                    onError()
                                }
                            } else {
                                onError()
                            }
                        }

                        override fun onFailure(
                                call: Call<BaseResultResponse<NightChatSkipResponse>?>,
                                e: Throwable
                        ) {
                            onError()
                        }
                    })
        } else {
            onSkipSuccess()
        }
    }

    /**
     * When the opponent skips, this side skips the current room too, and onSkip gets the sender
     * whether that skip succeeds or fails.
     */
    fun subscribeOnSkip(onSkip: (senderId: Long) -> Unit) {
        addListener("OnSkip") { event, _ ->
            if (event is NightChatBartDataEvent.Skip) {
                log("___On Event OnSkip: $event")

                skip(roomId, onError = {
                    onSkip(event.sender)
                }, onSkipSuccess = {
                    onSkip(event.sender)
                })
            }
        }
    }

    /**
     * A ban stops search polling but not the waiting timer. Permanent gives null, while Temporary
     * and Unknown both pass formattedDate.
     */
    fun subscribeOnBanned(onBanned: (date: String?) -> Unit) {
        addListener("OnBanned") { event, _ ->
            if (event is NightChatBartDataEvent.UserBanned) {
                log("___On Event OnBanned: $event")

                stopSearchHttp()

                when (event.getType()) {
                    NightChatBartDataEvent.UserBanned.Type.Permanent -> {
                        onBanned(null)
                    }
                    NightChatBartDataEvent.UserBanned.Type.Temporary -> {
                        onBanned(event.formattedDate)
                    }
                    NightChatBartDataEvent.UserBanned.Type.Unknown -> {
                        onBanned(event.formattedDate)
                    }
                }
            }
        }
    }

    /**
     * Any status other than PhotoAccepted stops search polling, and the callback runs for every
     * status.
     */
    fun subscribeOnAvatarModeration(onAvatarModeration: (UserPhotoStatus) -> Unit) {
        addListener("OnAvatarModeration") { event, _ ->
            if (event is NightChatBartDataEvent.NoRealPhoto) {
                log("___On Event OnAvatarModeration: $event")

                val status = event.userPhotoStatus
                if (status != UserPhotoStatus.PhotoAccepted) {
                    stopSearchHttp()
                }

                onAvatarModeration(status)
            }
        }
    }

    /**
     * Stops search polling, marks the state Connecting, leaves the previous room, then joins the
     * new one. Between the leave and the join, roomId is null.
     */
    private fun connectToRoom(
            roomId: Long,
            waitUser: Boolean = true,
            onUsersConnected: () -> Unit
    ) {
        log("Connect to room $roomId.")

        stopSearchHttp()

        state = NightChatState.Connecting

        // this.roomId is the room being left; the parameter roomId is the room to join.
        exitRoom(this.roomId) {
            bart.join(roomId) {
                this@NightChatBartManager.roomId = roomId

                log("Connect to room $roomId success.")

                state = NightChatState.InChat
                // Set on every successful join, for the UI that observes the bus.
                NightChatBus.onShowChatDarkToolbar.value = true

                if (waitUser) {
                    // onUsersConnected runs for any positive count (the callers start the wait
                    // timer there). Zero online users, or a failed check, leaves the room joined
                    // and does nothing.
                    checkOnlineUsers(
                            roomId = roomId,
                            onUsersOffline = {
                                // Если комната пустая, ничего не делаем,
                                // ждем, когда прийдет пользователь.
                            },
                            onUsersOnline = {
                                onUsersConnected()
                            }
                    )
                } else {
                    // The room is going: no more waiting for a user, whose timer would skip it.
                    stopWaiting()
                    onUsersConnected()
                }
            }
        }
    }

    /**
     * Leaves the given room and clears roomId in the leave callback, before onExit runs.
     */
    fun exitRoom(temptRoomId: Long? = roomId, onExit: () -> Unit = {}) {
        log("Exit room: $temptRoomId")

        bart.leave(temptRoomId) {
            roomId = null
            onExit()
        }
    }
    //endregion

    //region Utility Functions
    internal fun startSearchHttp(delay: Long = 0L) {
        // Seconds to milliseconds: 5 becomes 5000, and 0 posts for the next loop pass.
        val delayMillis = TimeUnit.SECONDS.toMillis(delay)
        // Each run counts one attempt, marks the state Searching and sends one request. The next
        // attempt is scheduled only from that request's outcome, so at most one request of a given
        // loop is in flight.
        val runnable = Runnable {
            searchReqCount++

            log("Search send, try $searchReqCount")

            state = NightChatState.Searching

            retrofitManager.nightChatApi.search()
                    .enqueue(object : Callback<BaseResultResponse<NightChatSearchResponse>?> {
                        override fun onResponse(
                                call: Call<BaseResultResponse<NightChatSearchResponse>?>,
                                response: Response<BaseResultResponse<NightChatSearchResponse>?>
                        ) {
                            // Responses that arrive after stopSearch (Idle) or after a connect
                            // (Connecting or InChat) are dropped, so no room is joined and no
                            // retry is scheduled.
                            if (state != NightChatState.Searching) return
                            if (response.isSuccessful) {
                                val roomInfo = response.body()?.result?.roomStatus
                                if (roomInfo != null) {
                                    val roomStatus = roomInfo.roomStatus
                                    val roomId = roomInfo.roomId
                                    // A Waiting status with an id joins and waits. Waiting with no
                                    // id, MatchByTimeout, any other status, a missing body or an
                                    // HTTP error all retry after searchHttpDelay. MatchByUsers,
                                    // User1open and User2open publish to NightChatBus and schedule
                                    // nothing more.
                                    when (roomStatus) {
                                        NightChatRoomStatus.Waiting -> {
                                            if (roomId != null) {
                                                log("Search success. RoomId: $roomId")
                                                sendStatOpenChat()
                                                // waitUser keeps its default of true, so the
                                                // online-user check runs before waitUsers arms the
                                                // skip timer.
                                                connectToRoom(roomId, onUsersConnected = {
                                                    waitUsers(roomId)
                                                })
                                            } else {
                                                log("Search empty.")
                                                startSearchHttp(searchHttpDelay)
                                            }
                                        }
                                        NightChatRoomStatus.MatchByUsers -> {
                                            log("Search success. Match by users.")
                                            sendStatOpenChat()
                                            // No retry is posted here, so polling ends and state
                                            // stays Searching until another call changes it.
                                            NightChatBus.onShowMatch.value = roomInfo
                                        }
                                        NightChatRoomStatus.MatchByTimeout -> {
                                            log("Search empty.")
                                            startSearchHttp(searchHttpDelay)
                                        }
                                        NightChatRoomStatus.User1open -> {
                                            log("Search success. Opponent open.")
                                            sendStatOpenChat()
                                            // roomId in the pair may be null, since only the
                                            // Waiting branch checks it.
                                            NightChatBus.onRoomStatus.value = Pair(roomId, NightChatRoomStatus.User1open)
                                        }
                                        NightChatRoomStatus.User2open -> {
                                            log("Search success. User open.")
                                            sendStatOpenChat()
                                            NightChatBus.onRoomStatus.value = Pair(roomId, NightChatRoomStatus.User2open)
                                        }
                                        else -> {
                                            log("Search fail.")
                                            startSearchHttp(searchHttpDelay)
                                        }
                                    }
                                } else {
                                    log("Search fail.")
                                    startSearchHttp(searchHttpDelay)
                                }
                            } else {
                                log("Search fail.")
                                startSearchHttp(searchHttpDelay)
                            }
                        }

                        override fun onFailure(
                                call: Call<BaseResultResponse<NightChatSearchResponse>?>,
                                t: Throwable
                        ) {
                            if (state != NightChatState.Searching) return
                            log("Search failed. Try search again.")
                            // Network failures retry on the same delay with no limit while the
                            // state stays Searching.
                            startSearchHttp(searchHttpDelay)
                        }
                    })
        }
        // Posting first and then storing means searchHttpRunnable always names the newest pending
        // run for stopSearchHttp to cancel.
        handler.postDelayed(runnable, delayMillis)
        searchHttpRunnable = runnable
    }

    private fun stopSearchHttp() {
        log("Search http stop.")
        // This only removes a run that has not started yet; a request already enqueued is not
        // cancelled, and its response is filtered by state alone.
        searchHttpRunnable?.also { handler.removeCallbacks(it) }
        searchHttpRunnable = null
    }

    internal fun waitUsers(roomId: Long) {
        log("Waiting user.")

        // With waitingTime 10 this is 10000 ms; after that the room is skipped.
        val delayMillis = TimeUnit.SECONDS.toMillis(waitingTime)
        val runnable = Runnable {
            log("Waiting user over. User didn't come. Send skip.")
            // Both skip outcomes restart the search with no delay and without resetting the
            // counters, so the stats keep counting across rooms.
            skip(roomId, onError = {
                startSearchHttp()
            }, onSkipSuccess = {
                startSearchHttp()
            })
        }
        handler.postDelayed(runnable, delayMillis)
        waitingRunnable = runnable
    }

    internal fun stopWaiting() {
        // Removes the pending skip timer; the reference itself is kept.
        waitingRunnable?.also { handler.removeCallbacks(it) }
    }

    private fun checkOnlineUsers(
            roomId: Long,
            onUsersOffline: () -> Unit = {},
            onUsersOnline: (count: Int) -> Unit
    ) {
        // A failed lookup is handled the same way as an empty room.
        bart.getOnlineUsers(roomId, {
            log("Get Online users: Failed.")
            onUsersOffline()
        }, {
            val count = it.size
            // Any positive count counts as online; for example, 1 user calls onUsersOnline(1).
            if (count <= 0) {
                log("Get Online users: Users offline")
                onUsersOffline()
            } else {
                log("Get Online users: Users online - $count")
                onUsersOnline(count)
            }
        })
    }

    private fun sendEvent(
            data: NightChatBartData,
            retryCount: Int = 3,
            onFailure: (BartError) -> Unit = { },
            onResponse: (SendMessageBartHttpResponse?) -> Unit = { }
    ) {
        log("Send event: ${data.type}")

        // Only data.type is sent as the event text; data.event is not included.
        bart.sendEventHttp(
                event = data.type,
                roomId = roomId,
                retryCount = retryCount,
                onFailure = onFailure,
                onResponse = { response ->
                    log("Send event: ${data.type} success.")
                    onResponse(response)
                }
        )
    }

    /**
     * The whole NightChatBartData is serialised with Gson as the message text. Receivers read it
     * back through parseBartData, and retryCount is passed through to Bart.
     */
    private fun sendMessage(
            data: NightChatBartData,
            retryCount: Int = 3,
            onFailure: (BartError) -> Unit = { },
            onResponse: (SendMessageBartHttpResponse?) -> Unit = { }
    ) {
        log("Send message: ${data.type}, data: ${data.event}")

        bart.sendMessageHttp(
                text = gson.toJson(data),
                roomId = roomId,
                retryCount = retryCount,
                onFailure = onFailure,
                onResponse = { response ->
                    log("Send message: ${data.type} success.")
                    onResponse(response)
                }
        )
    }

    /**
     * Addressed to recipientId within the current room; unlike the other senders, it takes no
     * retryCount.
     */
    private fun sendPrivateMessage(
            userId: Long,
            data: NightChatBartData,
            onFailure: (BartError) -> Unit = { },
            onResponse: (SendPrivateMessageBartHttpResponse?) -> Unit = { }
    ) {
        log("Send message: ${data.type}, data: ${data.event}")

        bart.sendPrivateMessageHttp(
                text = gson.toJson(data),
                recipientId = userId,
                roomId = roomId,
                onFailure = onFailure,
                onResponse = { response ->
                    log("Send message: ${data.type} success.")
                    onResponse(response)
                }
        )
    }

    /**
     * Send events carry only a type string and go through fromSendEvent, while messages carry JSON
     * and go through parseBartData. Every event reaches onEvent, and callers filter it by
     * subclass.
     */
    private fun addListener(tag: String, onEvent: (event: NightChatBartDataEvent, originalEvent: BartEvent) -> Unit) {
        bart.addListener(tag) { bartEvent ->
            val event = if (bartEvent.isSendEvent) {
                NightChatBartDataEvent.fromSendEvent(bartEvent.data?.text)
            } else {
                parseBartData(bartEvent.data?.text)
            }
            onEvent(event, bartEvent)
        }
    }

    private fun removeListener(tag: String) {
        bart.removeListener(tag)
    }

    /**
     * The text is HTML-decoded before JSON parsing. A null text, a null parse result, or an
     * exception while reading the type and data or building the event all give Unknown.
     */
    private fun parseBartData(text: String?): NightChatBartDataEvent {
        val event = text?.fromHtmlCompat()?.parseJsonObject()?.let {
            try {
                // asString throws on a non-primitive or array value; the catch below turns that
                // into Unknown.
                val type = it["type"]?.asString
                val data = it.getJsonString("data")
                NightChatBartDataEvent.from(type, data, gson)
            } catch (e: Exception) {
                NightChatBartDataEvent.Unknown
            }
        }
        return event ?: NightChatBartDataEvent.Unknown
    }

    private fun getBartConfig(): BartConfig {
        // The "local" target selects the server on this machine (the app's server settings). The
        // cookie and the other headers are read once, when init builds the config.
        return if (SharedPrefs.getPersistInstance().target == "local") {
            BartConfig(
                    controller = "bartchat",
                    urlPath = "night/service/chat",
                    serviceId = 24L,
                    socketUrl = Fotostrana.getUrlForCookies().replaceFirst("http", "ws") + "/bart/socket",
                    httpUrl = Fotostrana.getUrlForCookies(),
                    headers = mapOf(
                            "Cookie" to CookieManager.getInstance().getCookie(Fotostrana.getUrlForCookies()),
                            "Origin" to Fotostrana.getUrlForCookies()
                    )
            )
        } else {
            // The Cookie header is read for the same cookie URL as in the local branch, while
            // Origin matches this branch's HTTP URL.
            BartConfig(
                    controller = "bartchat",
                    urlPath = "night/service/chat",
                    serviceId = 24L,
                    socketUrl = "wss://night.chat.example",
                    httpUrl = "https://chat.example",
                    headers = mapOf(
                            "Cookie" to CookieManager.getInstance().getCookie(Fotostrana.getUrlForCookies()),
                            "Origin" to "https://chat.example"
                    )
            )
        }
    }

    /**
     * Does nothing for a null context. Otherwise it shows the styled layout as a long toast at the
     * top centre, 64 dp down, with the icon set only when given.
     */
    fun showNightChatToast(context: Context?, @StringRes textRes: Int, @DrawableRes iconRes: Int? = null) {
        if (context != null) {
            ToastStyledNightChatBinding.inflate(LayoutInflater.from(context)).apply {
                iconRes?.also { ivIcon.setImageResource(it) }
                tvText.setText(textRes)
            }.also {
                Toast(context).apply {
                    setGravity(Gravity.CENTER_HORIZONTAL or Gravity.TOP, 0, 64.dpToPx)
                    duration = Toast.LENGTH_LONG
                    view = it.root
                }.show()
            }
        }
    }
    //endregion

    //region Trace Functions
    private enum class StatSearchTimePeriods(
            val fromTo: IntRange,
            val trackAsSec: Boolean = true
    ) {
        /**
         * The buckets cover 0 to Int.MAX_VALUE with no gaps. A negative second count matches none,
         * so the companion returns null and no stat is sent.
         */
        SEC_0_9(0..9),
        SEC_10_19(10..19),
        SEC_20_29(20..29),
        SEC_30_39(30..39),
        SEC_40_49(40..49),
        SEC_50_59(50..59),
        SEC_60_89(60..89),
        SEC_90_119(90..119),
        SEC_120_179(120..179),
        /**
         * The last bucket reports whole minutes rounded: 200 s gives 3.33, so "Min: 3", and 210 s
         * gives 3.5, so "Min: 4".
         */
        SEC_180_MORE(180..Int.MAX_VALUE, trackAsSec = false);

        /**
         * A seconds bucket reports its range rather than the value, so 45 gives "Sec: 40-49".
         */
        fun getStatValue(seconds: Int) =
                if (trackAsSec) "Sec: ${fromTo.first}-${fromTo.last}"
                else "Min: ${(seconds / 60.toDouble()).roundToInt()}"

        companion object {
            /**
             * Returns the label of the first bucket that contains the value, or null.
             */
            fun getStatValue(seconds: Int) =
                    values().find { seconds in it.fromTo }?.getStatValue(seconds)
        }
    }

    fun sendStatStopSearch() {
        // Sends only after a search has started and at least one request has gone out.
        if (searchReqStartTime > 0 && searchReqCount > 0) {
            val searchTimeMillis = System.currentTimeMillis() - searchReqStartTime
            // toSeconds truncates, so 9999 ms becomes 9 and falls in the "Sec: 0-9" bucket.
            val searchTimeSec = TimeUnit.MILLISECONDS.toSeconds(searchTimeMillis)

            log("Send stat stop search, searchReqCount: $searchReqCount, searchTimeSec: $searchTimeSec")

            StatSearchTimePeriods.getStatValue(searchTimeSec.toInt())?.also { searchTime ->
                sendDarkChatEvent {
                    put(
                            "Search", hashMapOf<String, Any>(
                                    "StopByUser" to hashMapOf<String, Any>(
                                            "SearchReqCount" to searchReqCount,
                                            "SearchTime" to searchTime
                                    )
                            )
                    )
                }
            }
        }
    }

    /**
     * Unlike sendStatStopSearch, this has no guard. It runs only from search responses, so the
     * time counts from the last startSearch, including rooms already skipped by waitUsers.
     */
    internal fun sendStatOpenChat() {
        val searchTimeMillis = System.currentTimeMillis() - searchReqStartTime
        val searchTimeSec = TimeUnit.MILLISECONDS.toSeconds(searchTimeMillis)

        log("Send stat open chat, searchReqCount: $searchReqCount, searchTimeSec: $searchTimeSec")

        StatSearchTimePeriods.getStatValue(searchTimeSec.toInt())?.also { searchTime ->
            sendDarkChatEvent {
                put(
                        "Search", hashMapOf<String, Any>(
                                "Pair Founded" to hashMapOf<String, Any>(
                                        "SearchReqCount" to searchReqCount,
                                        "SearchTime" to searchTime
                                )
                        )
                )
            }
        }
    }
    //endregion

    //region Log
    internal fun log(msg: String) {
        // Every message uses one fixed tag, so the whole session's log can be filtered together.
        Timber.tag("NightChatBartManager").d(msg)
    }
    //endregion
}
