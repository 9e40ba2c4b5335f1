/*
 * Runs a bot chat feature in two layers: REST calls through the eroBotApi of the injected
 * RetrofitManager for config, bot lists, details, albums, history, offers and blocking, and a
 * real-time room connection through a Bart client for sending and receiving messages. init must
 * run first to connect the socket and register a rejoin-on-reconnect callback. getConfig sets the
 * enabled flag that checkFirstConnect depends on. connectToChat starts a conversation over REST,
 * joins its room and records roomId and currentBotId. Sending, offers and reconnects then all read
 * that shared state, and every result comes back through callback lambdas rather than return
 * values.
 */
package ru.jaltanor.mobile.managers.nightchat

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.LayoutInflater
import android.webkit.CookieManager
import android.widget.Toast

import com.google.gson.Gson

import javax.inject.Inject
import javax.inject.Singleton

import ru.jaltanor.bart.Bart
import ru.jaltanor.bart.BartConfig
import ru.jaltanor.bart.data.BartError
import ru.jaltanor.bart.data.BartStatus
import ru.jaltanor.bart.data.event.BartEvent
import ru.jaltanor.bart.data.response.http.SendMessageBartHttpResponse
import ru.jaltanor.bart.data.response.http.SendPrivateMessageBartHttpResponse
import ru.jaltanor.mobile.Fotostrana
import ru.jaltanor.mobile.R
import ru.jaltanor.mobile._new.core.extensions.dpToPx
import ru.jaltanor.mobile._new.core.extensions.enqueueBase
import ru.jaltanor.mobile._new.core.extensions.fromHtmlCompat
import ru.jaltanor.mobile._new.core.extensions.getJsonString
import ru.jaltanor.mobile._new.core.extensions.getTimeFromTimestamp
import ru.jaltanor.mobile._new.core.extensions.parseJsonObject
import ru.jaltanor.mobile._new.core.extensions.urlDecode
import ru.jaltanor.mobile._new.core.extensions.urlEncode
import ru.jaltanor.mobile._new.core.network.RetrofitManager
import ru.jaltanor.mobile.api.oapi.FsOapiSession
import ru.jaltanor.mobile.api.response.nightchat.ero.EroBotBotAlbumResponsePhoto
import ru.jaltanor.mobile.api.response.nightchat.ero.EroBotBotDetailsResponse
import ru.jaltanor.mobile.api.response.nightchat.ero.EroBotBotsListResponseBot
import ru.jaltanor.mobile.api.response.nightchat.ero.EroBotConfigResponse
import ru.jaltanor.mobile.databinding.ToastStyledNightChatEroBinding
import ru.jaltanor.mobile.models.nightchat.NightChatBartData
import ru.jaltanor.mobile.models.nightchat.NightChatBartDataEvent
import ru.jaltanor.mobile.ui.adapters.nightchat.chat.NightChatMessageItem
import ru.jaltanor.mobile.ui.adapters.nightchat.chat.NightChatMessageReply
import ru.jaltanor.mobile.ui.adapters.nightchat.chat.NightChatMessageState
import ru.jaltanor.mobile.ui.adapters.nightchat.gifts.NightChatEroGiftItem
import ru.jaltanor.mobile.utils.SharedPrefs

import timber.log.Timber

@Singleton
class EroBotBartManager @Inject constructor(
    private val retrofitManager: RetrofitManager
) {

    /**
     * Created on first use, so nothing about the socket client exists until a method touches it;
     * the same instance lives for the whole singleton.
     */
    private val bart by lazy { Bart() }
    private val gson by lazy { Gson() }
    /**
     * Room joined last, or null when none; sendMessage, reconnectRoom and exitRoom all read it.
     */
    private var roomId: Long? = null
    /**
     * Only getConfig writes this flag, and until it succeeds checkFirstConnect does nothing.
     */
    var enabled = false
        private set

    /**
     * Bound to the main looper so reconnect notifications reach subscribers on the UI thread
     * whatever thread Bart calls back on.
     */
    internal val handler by lazy { Handler(Looper.getMainLooper()) }

    /**
     * Set only after a room join succeeds inside connectToChat; getOffer returns without a
     * callback while it is null.
     */
    var currentBotId: Long? = null
        internal set
    /**
     * Keyed so a caller can unsubscribe later; registering a second callback under an existing key
     * replaces the first.
     */
    internal val onReconnected = mutableMapOf<String, () -> Unit>()

    fun init() {
        log("Init.")
        bart.init(getBartConfig())
        // The rejoin callback is registered only inside the connect success callback, so a failed
        // connect leaves no automatic room rejoin.
        bart.connect {
            log("Init success. Connected.")
            bart.addReconnectedCallback { reconnectRoom() }
        }
    }

    fun close(onClosed: () -> Unit = {}) {
        // The Bart reconnect callbacks are cleared only once the close completes, and the caller's
        // onClosed runs last.
        bart.close(onClosed = {
            log("Connection closed.")
            bart.clearReconnectedCallbacks()
            onClosed()
        })
    }

    /**
     * Forwards directly to Bart; the key is what unsubscribeBartStatus must pass to remove this
     * observer.
     */
    fun subscribeBartStatus(key: String, onStatus: (BartStatus) -> Unit) {
        bart.subscribeStatusChange(key, onStatus)
    }

    fun unsubscribeBartStatus(key: String) {
        bart.unsubscribeStatusChange(key)
    }

    fun getConfig(
        onError: () -> Unit = {},
        onSuccess: (EroBotConfigResponse) -> Unit = {}
    ) {
        // enabled is updated before onSuccess runs, so the callback already sees the new value of
        // the flag.
        retrofitManager.eroBotApi.getConfig().enqueueBase(
            { onError() },
            { response ->
                enabled = response.enabled
                onSuccess(response)
            }
        )
    }

    fun getFilteredBots(
        onError: () -> Unit = {},
        onResponse: (list: List<EroBotBotsListResponseBot>, allCount: Int) -> Unit
    ) {
        // Passes the list exactly as returned, and allCount is just its size, so the two arguments
        // always agree.
        retrofitManager.eroBotApi.getBotsList().enqueueBase(
            { onError() },
            { response -> onResponse(response.bots, response.bots.size) }
        )
    }

    fun checkFirstConnect(
        onError: () -> Unit = {},
        onFirstConnected: (Long) -> Unit,
        onShowBotsList: () -> Unit
    ) {
        // A disabled feature gives no callback at all, not even onError.
        if (!enabled) return
        getFilteredBots(
            onError = { onError() },
            onResponse = { list, _ ->
                if (list.isEmpty()) {
                    // With no bots in the list, the config is fetched again to learn nextBotId; if
                    // that is null, none of the three callbacks is invoked.
                    getConfig(
                        onError = { onError() },
                        onSuccess = { response ->
                            if (response.nextBotId != null) connectToChat(
                                botId = response.nextBotId,
                                onError = { onError() },
                                onUserConnected = { onFirstConnected(it) }
                            )
                        }
                    )
                } else onShowBotsList()
            }
        )
    }

    fun getBotDetails(
        botId: Long?,
        onError: () -> Unit = {},
        onSuccess: (EroBotBotDetailsResponse) -> Unit
    ) {
        // A null id fails synchronously through onError, unlike getMessages, blockBot and
        // unblockBot, which return silently on null.
        if (botId == null) onError()
        else retrofitManager.eroBotApi.getBotDetails(botId).enqueueBase(
            { onError() },
            { onSuccess(it) }
        )
    }

    fun getBotPhotos(
        botId: Long?,
        albumId: Long,
        onError: () -> Unit = {},
        onSuccess: (List<EroBotBotAlbumResponsePhoto>) -> Unit
    ) {
        if (botId == null) onError()
        else retrofitManager.eroBotApi.getBotAlbum(botId, albumId).enqueueBase(
            { onError() },
            { onSuccess(it.photos) }
        )
    }

    fun getMessages(
        botId: Long?,
        lastMessageId: Long,
        count: Int,
        onResponse: (List<NightChatMessageItem>, Int) -> Unit
    ) {
        log("Get messages.")
        // Returns without calling onResponse, so a caller waiting on this callback gets nothing
        // for a null bot id; a network failure instead yields an empty list and 0.
        if (botId == null) return
        retrofitManager.eroBotApi.getHistory(botId, lastMessageId, count).enqueueBase(
            { onResponse(emptyList(), 0) },
            { response ->
                val messages = response.messages
                // isFromMe compares the sender id, as a string, with the session user id.
                // Quotations are URL-decoded for display while the event keeps the raw text, and
                // history items are always marked Read.
                val chatMessages = messages.mapIndexed { index, message ->
                    NightChatMessageItem(
                        isFromMe = message.senderId.toString() == FsOapiSession.getInstance().userId,
                        authorId = message.senderId,
                        messageId = message.id,
                        timestamp = message.time,
                        time = message.time.getTimeFromTimestamp(),
                        // No reply is shown when the quoted text is the next message itself
                        reply = if (message.quotation == null ||
                            messages.getOrNull(index + 1)?.message == message.quotation) null
                        else NightChatMessageReply(text = message.quotation?.urlDecode()),
                        event = NightChatBartDataEvent.MessageText(
                            text = message.message,
                            quotation = message.quotation
                        ),
                        state = NightChatMessageState.Read
                    )
                }
                log("Get messages success. Size: ${chatMessages.size}, messages: $chatMessages")
                // The count passed on is the mapped list's size, which equals the number of
                // messages in the response.
                onResponse(chatMessages, chatMessages.size)
            }
        )
    }

    fun getOffer(
        onError: () -> Unit = {},
        onSuccess: (balance: Int, giftsNeeded: Int?, gifts: List<NightChatEroGiftItem>) -> Unit
    ) {
        // The bot comes from the connected chat, not a parameter, so this only works after
        // connectToChat has succeeded.
        val botId = currentBotId ?: return
        retrofitManager.eroBotApi.getOffer(botId).enqueueBase(
            { onError() },
            GetOfferResponseHandler(onSuccess)
        )
    }

    fun blockBot(
        botId: Long?,
        onError: () -> Unit = {},
        onBlocked: () -> Unit
    ) {
        // A null id returns without calling either callback.
        if (botId == null) return
        retrofitManager.eroBotApi.blockBot(botId).enqueueBase(
            { onError() },
            { onBlocked() }
        )
    }

    fun unblockBot(
        botId: Long?,
        onError: () -> Unit = {},
        onUnblocked: () -> Unit
    ) {
        if (botId == null) return
        retrofitManager.eroBotApi.unblockBot(botId).enqueueBase(
            { onError() },
            { onUnblocked() }
        )
    }

    fun sendMessageFromChat(
        message: String,
        reply: NightChatMessageReply?,
        onError: () -> Unit = {},
        onResponse: (NightChatMessageItem) -> Unit
    ) {
        // The text is URL-encoded before sending, and the same encoded event is placed in the
        // local item handed back.
        val text = NightChatBartDataEvent.MessageText(text = message.urlEncode())
        // The returned item is built locally, not from the server response: ids and times are
        // null, and the state is Read.
        sendMessage(
            data = text.toData(),
            onFailure = { onError() },
            onResponse = {
                onResponse(
                    NightChatMessageItem(
                        isFromMe = true,
                        authorId = null,
                        messageId = null,
                        timestamp = null,
                        time = null,
                        reply = reply,
                        event = text,
                        state = NightChatMessageState.Read
                    )
                )
            }
        )
    }

    fun subscribeNewMessages(onResponse: (NightChatMessageItem) -> Unit) {
        // Only MessageText events become items; incoming ones are not from me, carry no message id
        // or time, and use state None where history uses Read.
        addListener("NewMessages") { bartData, _ ->
            when (bartData) {
                is NightChatBartDataEvent.MessageText ->
                    onResponse(
                        NightChatMessageItem(
                            isFromMe = false,
                            authorId = bartData.senderId,
                            messageId = null,
                            timestamp = null,
                            time = null,
                            reply =
                            if (bartData.quotation.isNullOrBlank()) null
                            else NightChatMessageReply(text = bartData.quotation),
                            event = bartData,
                            state = NightChatMessageState.None
                        )
                    )
                else -> Unit
            }
        }
    }

    fun subscribeOpenPhotos(onPhotosOpened: (isPaid: Boolean) -> Unit) {
        // An all-photos open passes true, a single-photo open false. Other events are ignored.
        addListener("PhotoOpened", OpenPhotosSubscriber(onPhotosOpened))
    }

    fun connectToChat(
        botId: Long?,
        onError: () -> Unit = {},
        onUserConnected: (Long) -> Unit
    ) {
        // A null id fails synchronously. Otherwise a conversation is started over REST, and the
        // returned room id is joined over the socket.
        if (botId == null) onError()
        else retrofitManager.eroBotApi.startConversation(botId).enqueueBase(
            { onError() },
            { response ->
                connectToRoom(
                    roomId = response.room.roomId,
                    onUsersConnected = {
                        currentBotId = botId
                        onUserConnected(botId)
                    }
                )
            }
        )
    }

    private fun connectToRoom(roomId: Long, onUsersConnected: () -> Unit) {
        log("Connect to room $roomId.")
        // Stored before the join completes, so messages sent or reconnects attempted meanwhile
        // already target this room.
        this.roomId = roomId
        bart.join(roomId) {
            log("Connect to room $roomId success.")
            onUsersConnected()
        }
    }

    // Leaves and rejoins the current room, then notifies the reconnect subscribers
    internal fun reconnectRoom(onReconnected: () -> Unit = {}) {
        // With no room recorded, nothing happens and neither the subscribers nor the caller's
        // callback run.
        roomId?.let { roomId ->
            bart.leave(roomId) {
                bart.join(roomId) {
                    handler.post {
                        // Map subscribers are notified before the caller's own callback, both on
                        // the main thread.
                        this.onReconnected.values.forEach { it() }
                        onReconnected()
                    }
                }
            }
        }
    }

    fun exitRoom(onExit: () -> Unit = {}) {
        // roomId is cleared only after the leave completes. Clearing the Bart reconnect callbacks
        // also drops the rejoin callback that init registered.
        bart.leave(roomId) {
            roomId = null
            bart.clearReconnectedCallbacks()
            onExit()
        }
    }

    fun subscribeOnReconnected(key: String, onReconnected: () -> Unit) {
        this.onReconnected[key] = onReconnected
    }

    fun unsubscribeOnReconnected(key: String) {
        this.onReconnected.remove(key)
    }

    private fun sendMessage(
        data: NightChatBartData,
        retryCount: Int = 3,
        onFailure: (error: BartError) -> Unit = {},
        onResponse: (response: SendMessageBartHttpResponse) -> Unit = {}
    ) {
        log("Send message: ${data.type}, data: ${data.event}")
        // The whole data object, type and event, is serialized to JSON as the message text, sent
        // over HTTP to the current roomId, which may be null.
        bart.sendMessageHttp(
            text = gson.toJson(data),
            roomId = roomId,
            retryCount = retryCount,
            onFailure = onFailure,
            onResponse = {
                log("Send message: ${data.type} success.")
                onResponse(it)
            }
        )
    }

    private fun sendPrivateMessage(
        userId: Long,
        data: NightChatBartData,
        onFailure: (error: BartError) -> Unit = {},
        onResponse: (response: SendPrivateMessageBartHttpResponse) -> Unit = {}
    ) {
        log("Send message: ${data.type}, data: ${data.event}")
        // Same serialization as sendMessage, but addressed to one recipient within the current
        // room and with no retry count.
        bart.sendPrivateMessageHttp(
            text = gson.toJson(data),
            recipientId = userId,
            roomId = roomId,
            onFailure = onFailure,
            onResponse = {
                log("Send message: ${data.type} success.")
                onResponse(it)
            }
        )
    }

    private fun addListener(
        tag: String,
        onEvent: (
            bartDataEvent: NightChatBartDataEvent,
            originalEvent: BartEvent
        ) -> Unit
    ) {
        // Each raw event is turned into a typed event before the callback. Send events take their
        // text as the event type, and all other events have their text parsed as JSON.
        bart.addListener(tag) { originalEvent ->
            val bartDataEvent: NightChatBartDataEvent =
                when (originalEvent.isSendEvent) {
                    true -> NightChatBartDataEvent.fromSendEvent(
                        type = originalEvent.data?.text
                    )
                    false ->
                        parseBartData(bartDataEventText = originalEvent.data?.text)
                }

            log("___On Event: $bartDataEvent, tag: $tag")
            onEvent(bartDataEvent, originalEvent)
        }
    }

    /**
     * Decodes HTML entities, parses a JSON object and builds the event from its "type" and "data"
     * fields. A null at any step, or any exception while building, yields Unknown, so callers
     * never see a failure here.
     */
    private fun parseBartData(
        bartDataEventText: String?
    ): NightChatBartDataEvent =
        bartDataEventText
            ?.fromHtmlCompat()
            ?.parseJsonObject()
            ?.let {
                try {
                    NightChatBartDataEvent.from(
                        type = it["type"]?.asString,
                        data = it.getJsonString("data"),
                        gson = gson
                    )
                } catch (e: Exception) {
                    NightChatBartDataEvent.Unknown
                }
            }
            ?: NightChatBartDataEvent.Unknown

    private fun getBartConfig(): BartConfig {
        // A null or blank target falls back to production. Only exactly "local" selects the server
        // on this machine (the app's server settings), and any other value also uses production.
        val target = SharedPrefs.getPersistInstance().target
            .takeUnless { it.isNullOrBlank() } ?: VALUE_TARGET_PRODUCTION
        val stage = SharedPrefs.getPersistInstance().stageNumber
        val config = if (target == VALUE_TARGET_LOCAL)
            BartConfig(
                controller = BART_CLIENT_ID,
                urlPath = BART_PATH,
                serviceId = BART_DB_CONNECTION_ID,
                socketUrl = Fotostrana.getUrlForCookies().replaceFirst("http", "ws") + "/bart/socket",
                httpUrl = Fotostrana.getUrlForCookies(),
                headers = mapOf(
                    HEADER_COOKIE to CookieManager.getInstance()
                        .getCookie(Fotostrana.getUrlForCookies()),
                    HEADER_ORIGIN to Fotostrana.getUrlForCookies()
                )
            )
        else
            BartConfig(
                controller = BART_CLIENT_ID,
                urlPath = BART_PATH,
                serviceId = BART_DB_CONNECTION_ID,
                socketUrl = PRODUCTION_URL,
                httpUrl = PRODUCTION_HTTP_URL,
                headers = mapOf(
                    HEADER_COOKIE to CookieManager.getInstance()
                        .getCookie(Fotostrana.getUrlForCookies()),
                    HEADER_ORIGIN to PRODUCTION_HTTP_URL
                )
            )
        return config
    }

    fun showToast(
        context: Context?,
        textRes: Int,
        iconRes: Int? = null
    ) {
        // A null context shows nothing.
        context ?: return
        // Inflates a custom layout for the toast; without iconRes, whatever icon the layout
        // defines by default stays.
        val binding = ToastStyledNightChatEroBinding.inflate(LayoutInflater.from(context))
        iconRes?.let { binding.ivIcon.setImageResource(it) }
        binding.tvText.setText(textRes)
        Toast(context).apply {
            // Placed at the top centre, with the offset converted from 64 dp to pixels for the
            // device density.
            setGravity(Gravity.TOP or Gravity.CENTER_HORIZONTAL, 0, TOAST_Y_OFFSET.dpToPx)
            duration = Toast.LENGTH_LONG
            view = binding.root
        }.show()
    }

    fun showToastError(context: Context?) {
        // Shows the generic try-again text with an error icon, using the same styled toast.
        showToast(
            context,
            R.string.error_try_again,
            R.drawable.ic_baseline_error_outline_24
        )
    }

    /**
     * Every log line of this manager goes to Timber under one tag, which makes its output easy to
     * filter.
     */
    internal fun log(message: String) = Timber.tag(TIMBER_TAG).d(message)

    companion object {
        private const val TIMBER_TAG = "EroBotBartManager"
        private const val VALUE_TARGET_LOCAL = "local"
        private const val VALUE_TARGET_PRODUCTION = "production"
        private const val BART_CLIENT_ID = "bartchat"
        private const val BART_PATH = "night/service/chat"
        private const val BART_DB_CONNECTION_ID = 25L
        private const val PRODUCTION_URL = "wss://night.socialsite.example"
        private const val PRODUCTION_HTTP_URL = "https://socialsite.example"

        private const val HEADER_COOKIE = "Cookie"
        private const val HEADER_ORIGIN = "Origin"
        private const val HTTPS_PREFIX = "https://"
        private const val STAGE_HOST_SUFFIX = ".devhost.example"

        private const val TOAST_Y_OFFSET = 64
    }
}
