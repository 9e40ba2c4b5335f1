/*
 * A chat client that keeps one WebSocket connection and also wraps a set of HTTP calls sent
 * through RetrofitManager. The caller sets it up with init, and connect then opens the socket.
 * OkHttp reports open, message, closing, closed and failure back to this same object, which
 * publishes status changes and runs pending callbacks on the main thread. join and leave send JSON
 * requests over the socket and finish when a matching system message comes back; any other
 * incoming text is parsed as an event and passed to registered listeners. Once open, a ping goes
 * out every 30 seconds, and a close with an abnormal code or a failure schedules a reconnect after
 * a short delay.
 */
package ru.jaltanor.bart

import android.os.Handler
import android.os.Looper

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import java.util.concurrent.ConcurrentSkipListMap
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicLong

import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener

import retrofit2.Call
import retrofit2.Callback

import ru.jaltanor.bart.data.BartError
import ru.jaltanor.bart.data.BartStatus
import ru.jaltanor.bart.data.event.BartEvent
import ru.jaltanor.bart.data.message.BartMethod
import ru.jaltanor.bart.data.message.BartSystemMessage
import ru.jaltanor.bart.data.request.bart.BartRequest
import ru.jaltanor.bart.data.request.bart.params.BartRequestParamsJoin
import ru.jaltanor.bart.data.request.bart.params.BartRequestParamsLeave
import ru.jaltanor.bart.data.response.BartResult
import ru.jaltanor.bart.data.response.http.GetMessagesBartHttpResponse
import ru.jaltanor.bart.data.response.http.GetOnlineUsersBartHttpResponse
import ru.jaltanor.bart.data.response.http.GetPrivateMessagesBartHttpResponse
import ru.jaltanor.bart.data.response.http.OnlineUserBartHttpResponse
import ru.jaltanor.bart.data.response.http.SendMessageBartHttpResponse
import ru.jaltanor.bart.data.response.http.SendPrivateMessageBartHttpResponse
import ru.jaltanor.bart.utils.BartLogger
import ru.jaltanor.bart.utils.forEachCopy
import ru.jaltanor.bart.utils.getString
import ru.jaltanor.bart.utils.parseJsonObject
import ru.jaltanor.bart.utils.trustAllCerts
import ru.jaltanor.bart.utils.retrofit.RetrofitManager

@Suppress("unused")
class Bart : WebSocketListener() {
    companion object {
        /**
         * Shared instance, built on first access; SYNCHRONIZED makes concurrent first reads get
         * the same object.
         */
        val instance: Bart by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            Bart()
        }
    }

    /**
     * Read once from the build config, and used only in connect to choose how the client builder
     * is set up.
     */
    private val isDev = BuildConfig.DEV_BUILD

    /**
     * Lazily created and internal, so one Gson serves request encoding, event parsing and system
     * message parsing.
     */
    internal val gson: Gson by lazy {
        Gson()
    }

    /**
     * Null before connect and right after close, reconnectClose or cancel; while it is null,
     * sendMessage logs the text but sends nothing.
     */
    private var webSocket: WebSocket? = null
    /**
     * Keyed by tag; adding a listener under an existing tag replaces the earlier one.
     */
    private val socketListeners = mutableMapOf<String, BartListener>()
    /**
     * Holds the last state set by the socket callbacks; init only notifies Idle and does not write
     * this field.
     */
    private var sockedStatus: BartStatus = BartStatus.Idle
    /**
     * Keyed by subscription key; subscribing again with the same key replaces the previous
     * subscriber.
     */
    private val onStatusChanged = mutableMapOf<String, (status: BartStatus) -> Unit>()
    private var controller: String = ""
    private var urlPath: String = ""
    /**
     * Stays at -1 until init, which rejects negative ids.
     */
    private var serviceId: Long = -1
    private var socketUrl: String = ""
    /**
     * Sent with the socket handshake and with every HTTP call; init requires at least one entry.
     */
    private var headers: Map<String, String> = mapOf()
    /**
     * Counts reconnects since the last successful open; onOpen resets it to 0 and
     * getReconnectTimeout reads it.
     */
    private var reconnectAttempt: Int = 0
    /**
     * Guards autoReconnect so that each connect schedules at most one reconnect: connect sets it,
     * while autoReconnect and stopAutoReconnect clear it.
     */
    private var needReconnect: Boolean = true
    /**
     * Main looper handler: callbacks, status notices, the ping timer and the reconnect timer all
     * run on the main thread through it.
     */
    private val handler: Handler by lazy {
        Handler(Looper.getMainLooper())
    }

    /**
     * Callback queues keyed by ids from callbackIds. The ids only grow and the skip list keeps its
     * keys sorted, so each queue is walked in registration order.
     */
    private val onConnected: MutableMap<Long, () -> Unit> = ConcurrentSkipListMap()
    private val onJoins: MutableMap<Long, () -> Unit> = ConcurrentSkipListMap()
    private val onLeaves: MutableMap<Long, () -> Unit> = ConcurrentSkipListMap()
    private val onCloses: MutableMap<Long, () -> Unit> = ConcurrentSkipListMap()
    private val onReconnected: MutableMap<Long, () -> Unit> = ConcurrentSkipListMap()
    /**
     * incrementAndGet yields 1, 2, 3 and so on, so no two registrations share a key.
     */
    private val callbackIds = AtomicLong()

    fun init(bartConfig: BartConfig) {
        log("Init Bart.")
        with(bartConfig) {
            // Each failed require throws IllegalArgumentException before any field is written, so
            // a rejected config leaves the earlier values in place.
            require(controller.isNotBlank()) { "Controller is empty." }
            require(serviceId >= 0) { "Service id is incorrect" }
            require(socketUrl.isNotBlank()) { "Socket url is empty." }
            require(httpUrl.isNotBlank()) { "Http url is empty." }
            require(headers.isNotEmpty()) { "Headers is empty." }

            this@Bart.controller = controller
            this@Bart.urlPath = urlPath
            this@Bart.serviceId = serviceId

            this@Bart.socketUrl = socketUrl
            this@Bart.headers = headers

            // The HTTP base url is handed to RetrofitManager and not kept in this object.
            RetrofitManager.httpUrl = this.httpUrl
            notifyStatus(BartStatus.Idle)

            log("Bart init success with config: $bartConfig")
        }
    }

    /**
     * Builds a new OkHttpClient and request on each call and opens the socket with this object as
     * its listener, so the overrides below receive its events. onConnected is queued before the
     * socket opens and runs once on the main thread from onOpen; the reconnect path calls connect
     * with the default no-op.
     */
    fun connect(onConnected: () -> Unit = {}) {
        log("Connect to url = $socketUrl.")
        sockedStatus = BartStatus.Connecting
        notifyStatus(BartStatus.Connecting)
        this.onConnected[callbackIds.incrementAndGet()] = onConnected

        OkHttpClient.Builder().apply {
            if (isDev) {
                trustAllCerts()
            }
        }.build().also { client ->
            Request.Builder().apply {
                url(socketUrl)
                headers.forEach { header ->
                    addHeader(header.key, header.value)
                }
            }.build().also {
              // Re-arms autoReconnect for this connection; without it, a failure after one
              // reconnect would never schedule another.
              needReconnect = true
              webSocket = client.newWebSocket(it, this)
            }
            // Executor shutdown refuses new tasks but lets tasks already submitted finish.
            client.dispatcher.executorService.shutdown()
        }
    }

    /**
     * Called on OkHttp's thread. It publishes Connected, drains the one-time connect callbacks,
     * runs every reconnect subscriber on each open (the first open included) and starts the ping
     * cycle. Looping over a copy lets callbacks register new entries without disturbing the loop.
     */
    override fun onOpen(webSocket: WebSocket, response: Response) {
        log("Connection Success.")
        sockedStatus = BartStatus.Connected
        notifyStatus(BartStatus.Connected)
        onConnected.toMutableMap().onEach {
            val id = it.key
            val callback = it.value
            handler.post {
                callback()
                // The entry is removed on the main thread after its callback has run, so it leaves
                // the queue only once it has been invoked.
                onConnected.remove(id)
            }
        }
        onReconnected.toMutableMap().onEach {
            val callback = it.value
            handler.post {
                // Reconnect subscribers are not removed here; they stay until
                // clearReconnectedCallbacks.
                callback()
            }
        }
        // Resetting the count here makes the next drop start again at the 1000 ms delay.
        reconnectAttempt = 0
        autoPing()
    }

    /**
     * isSystemMessage splits incoming text into system messages, which carry a method and a
     * result, and events meant for listeners.
     */
    override fun onMessage(webSocket: WebSocket, text: String) {
        log("Message received: $text")

        if (isSystemMessage(text)) {
            val message = parseSystemMessage(text)
            val result = BartResult.from(message.body?.result)

            log("Method ${message.method} answered ${result.message}")

            val method = BartMethod.from(message.method)

            // Any Join reply completes every pending join callback, whatever its result or room;
            // Leave works the same way below. Other methods, such as Ping, trigger nothing.
            if (method == BartMethod.Join) {
                onJoins.toMutableMap().onEach {
                    val id = it.key
                    val callback = it.value
                    handler.post {
                        callback()
                        onJoins.remove(id)
                    }
                }
            } else if (method == BartMethod.Leave) {
                onLeaves.toMutableMap().onEach {
                    val id = it.key
                    val callback = it.value
                    handler.post {
                        callback()
                        onLeaves.remove(id)
                    }
                }
            }
        } else {
            // Parsing runs on the socket thread; only delivery to the listeners moves to the main
            // thread.
            val event = parseEvent(text)
            handler.post {
                socketListeners.values.forEachCopy {
                    it.onEventReceived(event)
                }
            }
        }
    }

    /**
     * The server has begun closing; only the status changes here, and close completion arrives in
     * onClosed.
     */
    override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
        log("Connection closing, code = $code, reason = $reason")
        sockedStatus = BartStatus.Closing
        notifyStatus(BartStatus.Closing)
    }

    /**
     * Runs the one-time close callbacks, then reconnects unless the code is 1000 (normal closure)
     * or 1005 (no status code given). close and reconnectClose both send 1000, so a close they
     * start never triggers a reconnect.
     */
    override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
        log("Connection closed, code = $code, reason = $reason")
        sockedStatus = BartStatus.Closed
        notifyStatus(BartStatus.Closed)
        onCloses.toMutableMap().onEach {
            val id = it.key
            val callback = it.value
            handler.post {
                callback()
                onCloses.remove(id)
            }
        }
        if (code != 1000 && code != 1005) {
            autoReconnect()
        }
    }

    /**
     * Every failure goes to autoReconnect, which schedules nothing if stopAutoReconnect or an
     * earlier autoReconnect has already cleared needReconnect.
     */
    override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
        log("Connection failed. Error: $t, Response: $response")
        sockedStatus = BartStatus.Failed
        notifyStatus(BartStatus.Failed)
        autoReconnect()
    }

    /**
     * Подписывается на изменения статуса сокета
     * @param key Ключ подписки
     * @param onStatus Нотификация на текущий статус сокета
     * */
    fun subscribeStatusChange(
        key: String,
        onStatus: (status: BartStatus) -> Unit
    ) {
        // The new subscriber is not told the current status; the first notice it gets is the next
        // change.
        onStatusChanged[key] = onStatus
    }

    /**
     * Отписывается от нотификации статуса сокета
     * @param key Ключ подписки
     * */
    fun unsubscribeStatusChange(
        key: String
    ) {
        onStatusChanged.remove(key)
    }

    /**
     * Posted to the main thread and delivered from a copy of the map, so a subscriber may
     * subscribe or unsubscribe from inside its callback.
     */
    private fun notifyStatus(status: BartStatus) {
        handler.post {
            onStatusChanged.toMutableMap().forEach {
                it.value.invoke(status)
            }
        }
    }

    /**
     * With a null room id nothing happens and onJoin is never called, unlike in leave. Otherwise
     * the callback waits in onJoins for a Join reply; if no socket is held, the request is dropped
     * and the callback stays queued.
     */
    fun join(roomId: Long?, onJoin: () -> Unit = {}) {
        roomId?.let {
            log("Joining to room $roomId")
            onJoins[callbackIds.incrementAndGet()] = onJoin

            BartRequest(
                controller,
                BartMethod.Join.serverMethod,
                BartRequestParamsJoin(
                    serviceId,
                    roomId = roomId
                )
            ).also {
                sendMessage(gson.toJson(it))
            }
        }
    }

    /**
     * With a null room there is nothing to leave, so onLeave runs at once on the caller's thread;
     * otherwise it waits for a Leave reply, as in join.
     */
    fun leave(roomId: Long?, onLeave: () -> Unit = {}) {
        if (roomId != null) {
            log("Leaving from room $roomId")
            onLeaves[callbackIds.incrementAndGet()] = onLeave
            BartRequest(
                controller,
                BartMethod.Leave.serverMethod,
                BartRequestParamsLeave(
                    serviceId,
                    roomId = roomId
                )
            ).also {
                sendMessage(gson.toJson(it))
            }
        } else {
            onLeave()
        }
    }

    /**
     * Получение списка пользователей в комнате
     * @param roomId Номер комнаты
     * @param onFailure Callback на ошибки
     * @param onResponse Callback с ответом
     * */
    fun getOnlineUsers(
        roomId: Long?,
        onFailure: (BartError) -> Unit = {},
        onResponse: (users: List<OnlineUserBartHttpResponse>) -> Unit = {}
    ) {
        // Success needs three checks in this order: a 2xx status, a non-null body and a NoError
        // result. Each failed check maps to its own BartError, and a transport exception arrives
        // through the callback's onFailure.
        if (roomId != null) {
            RetrofitManager.bartApi.getOnlineUsers(
                headers,
                urlPath,
                serviceId,
                roomId
            ).enqueue(object : Callback<GetOnlineUsersBartHttpResponse> {
                override fun onResponse(
                    call: Call<GetOnlineUsersBartHttpResponse>,
                    response: retrofit2.Response<GetOnlineUsersBartHttpResponse>
                ) {
                    if (response.isSuccessful) {
                        val body = response.body()
                        if (body != null) {
                            val result = body.getResult()
                            log("Get online users is ${result.message}")
                            if (result is BartResult.NoError) {
                                // Users are decoded with the shared Gson only after the result
                                // check, so a failing result never reaches getUsers.
                                val users = body.getUsers(gson)
                                onResponse(users)
                            } else {
                                onFailure(BartError.ResultError(result))
                            }
                        } else {
                            onFailure(BartError.EmptyData)
                        }
                    } else {
                        onFailure(BartError.RequestError)
                    }
                }

                override fun onFailure(call: Call<GetOnlineUsersBartHttpResponse>, t: Throwable) {
                    onFailure(BartError.Exception(t))
                }
            })
        } else {
            onFailure(BartError.RoomIdEmpty)
        }
    }

    /**
     * Отправка сообщения в общий чат комнаты
     * @param text Текст сообщения
     * @param roomId Номер комнаты
     * @param onFailure Callback на ошибки
     * @param onResponse Callback с ответом
     * */
    fun sendMessageHttp(
        text: String,
        roomId: Long?,
        retryCount: Int = 0,
        onFailure: (BartError) -> Unit = {},
        onResponse: (data: SendMessageBartHttpResponse) -> Unit = {}
    ) {
        if (roomId != null) {
            // Map plus builds a new map in which the right-hand side wins, so X-Retry always
            // carries retryCount. For example, retryCount 2 sends X-Retry: 2 even if the headers
            // already held another value, and the stored headers stay unchanged.
            RetrofitManager.bartApi.sendMessage(
                headers + mapOf("X-Retry" to retryCount.toString()),
                urlPath,
                serviceId,
                roomId,
                text
            ).enqueue(object : Callback<SendMessageBartHttpResponse> {
                override fun onResponse(
                    call: Call<SendMessageBartHttpResponse>,
                    response: retrofit2.Response<SendMessageBartHttpResponse>
                ) {
                    if (response.isSuccessful) {
                        val body = response.body()
                        if (body != null) {
                            val result = body.getResult()
                            log("Send message is ${result.message}")
                            if (result is BartResult.NoError) {
                                onResponse(body)
                            } else {
                                onFailure(BartError.ResultError(result))
                            }
                        } else {
                            onFailure(BartError.EmptyData)
                        }
                    } else {
                        onFailure(BartError.RequestError)
                    }
                }

                override fun onFailure(call: Call<SendMessageBartHttpResponse>, t: Throwable) {
                    onFailure(BartError.Exception(t))
                }
            })
        } else {
            onFailure(BartError.RoomIdEmpty)
        }
    }

    /**
     * Отправка приватного сообщения
     * @param text Текст сообщения
     * @param recipientId Id получателя
     * @param roomId Номер комнаты
     * @param onFailure Callback на ошибки
     * @param onResponse Callback с ответом
     * */
    fun sendPrivateMessageHttp(
        text: String,
        recipientId: Long,
        roomId: Long?,
        onFailure: (BartError) -> Unit = {},
        onResponse: (data: SendPrivateMessageBartHttpResponse) -> Unit = {}
    ) {
        // The outcome mapping is the same as in getOnlineUsers, but the whole body goes to
        // onResponse and no X-Retry header is added.
        if (roomId != null) {
            RetrofitManager.bartApi.sendPrivateMessage(
                headers,
                urlPath,
                serviceId,
                roomId,
                recipientId,
                text
            ).enqueue(object : Callback<SendPrivateMessageBartHttpResponse> {
                override fun onResponse(
                    call: Call<SendPrivateMessageBartHttpResponse>,
                    response: retrofit2.Response<SendPrivateMessageBartHttpResponse>
                ) {
                    if (response.isSuccessful) {
                        val body = response.body()
                        if (body != null) {
                            val result = body.getResult()
                            log("Send private message is ${result.message}")
                            if (result is BartResult.NoError) {
                                onResponse(body)
                            } else {
                                onFailure(BartError.ResultError(result))
                            }
                        } else {
                            onFailure(BartError.EmptyData)
                        }
                    } else {
                        onFailure(BartError.RequestError)
                    }
                }

                override fun onFailure(call: Call<SendPrivateMessageBartHttpResponse>, t: Throwable) {
                    onFailure(BartError.Exception(t))
                }
            })
        } else {
            onFailure(BartError.RoomIdEmpty)
        }
    }

    /**
     * Отправка события
     * @param event Название события
     * @param roomId Номер комнаты
     * @param onFailure Callback на ошибки
     * @param onResponse Callback с ответом
     * */
    fun sendEventHttp(
        event: String,
        roomId: Long?,
        retryCount: Int = 0,
        onFailure: (BartError) -> Unit = {},
        onResponse: (data: SendMessageBartHttpResponse) -> Unit = {}
    ) {
        if (roomId != null) {
            // Shares its response type and X-Retry handling with sendMessageHttp; the event name
            // takes the place of the text.
            RetrofitManager.bartApi.sendEvent(
                headers + mapOf("X-Retry" to retryCount.toString()),
                urlPath,
                serviceId,
                roomId,
                event
            ).enqueue(object : Callback<SendMessageBartHttpResponse> {
                override fun onResponse(
                    call: Call<SendMessageBartHttpResponse>,
                    response: retrofit2.Response<SendMessageBartHttpResponse>
                ) {
                    if (response.isSuccessful) {
                        val body = response.body()
                        if (body != null) {
                            val result = body.getResult()
                            log("Send event is ${result.message}")
                            if (result is BartResult.NoError) {
                                onResponse(body)
                            } else {
                                onFailure(BartError.ResultError(result))
                            }
                        } else {
                            onFailure(BartError.EmptyData)
                        }
                    } else {
                        onFailure(BartError.RequestError)
                    }
                }

                override fun onFailure(call: Call<SendMessageBartHttpResponse>, t: Throwable) {
                    onFailure(BartError.Exception(t))
                }
            })
        } else {
            onFailure(BartError.RoomIdEmpty)
        }
    }

    /**
     * Получает список сообщений в общем чате комнаты
     * @param roomId Номер комнаты
     * @param lastMessageId Последнее полученное сообщение для пагинации, в первый раз - 0
     * @param count Количество возвращаемых сообщений
     * @param onFailure Callback на ошибки
     * @param onResponse Callback с ответом
     * */
    fun getMessages(
        roomId: Long?,
        lastMessageId: Long = 0,
        count: Int = 10,
        onFailure: (BartError) -> Unit = {},
        onResponse: (data: GetMessagesBartHttpResponse) -> Unit = {}
    ) {
        if (roomId != null) {
            // The paging values are passed on as given, with no range check, so a zero count or a
            // negative id reaches the server unchanged.
            RetrofitManager.bartApi.getMessages(
                headers,
                urlPath,
                serviceId,
                roomId,
                lastMessageId,
                count
            ).enqueue(object : Callback<GetMessagesBartHttpResponse> {
                override fun onResponse(
                    call: Call<GetMessagesBartHttpResponse>,
                    response: retrofit2.Response<GetMessagesBartHttpResponse>
                ) {
                    if (response.isSuccessful) {
                        val body = response.body()
                        if (body != null) {
                            val result = body.getResult()
                            log("Get messages is ${result.message}")
                            if (result is BartResult.NoError) {
                                onResponse(body)
                            } else {
                                onFailure(BartError.ResultError(result))
                            }
                        } else {
                            onFailure(BartError.EmptyData)
                        }
                    } else {
                        onFailure(BartError.RequestError)
                    }
                }

                override fun onFailure(call: Call<GetMessagesBartHttpResponse>, t: Throwable) {
                    onFailure(BartError.Exception(t))
                }
            })
        } else {
            onFailure(BartError.RoomIdEmpty)
        }
    }

    /**
     * Получает список приватных сообщений в комнате
     * @param recipientId Id получаетля
     * @param roomId Номер комнаты
     * @param offset Смещение по сообщениям для пагинации, в первый раз - 0
     * @param count Количество возвращаемых сообщений
     * @param onFailure Callback на ошибки
     * @param onResponse Callback с ответом
     * */
    fun getPrivateMessages(
        recipientId: Long,
        roomId: Long?,
        offset: Int = 0,
        count: Int = 10,
        onFailure: (BartError) -> Unit = {},
        onResponse: (data: GetPrivateMessagesBartHttpResponse) -> Unit = {}
    ) {
        if (roomId != null) {
            // Pages by offset and not by message id as getMessages does; the outcome mapping is
            // otherwise the same.
            RetrofitManager.bartApi.getPrivateMessages(
                headers,
                urlPath,
                serviceId,
                roomId,
                recipientId,
                offset,
                count
            ).enqueue(object : Callback<GetPrivateMessagesBartHttpResponse> {
                override fun onResponse(
                    call: Call<GetPrivateMessagesBartHttpResponse>,
                    response: retrofit2.Response<GetPrivateMessagesBartHttpResponse>
                ) {
                    if (response.isSuccessful) {
                        val body = response.body()
                        if (body != null) {
                            val result = body.getResult()
                            log("Get private messages is ${result.message}")
                            if (result is BartResult.NoError) {
                                onResponse(body)
                            } else {
                                onFailure(BartError.ResultError(result))
                            }
                        } else {
                            onFailure(BartError.EmptyData)
                        }
                    } else {
                        onFailure(BartError.RequestError)
                    }
                }

                override fun onFailure(call: Call<GetPrivateMessagesBartHttpResponse>, t: Throwable) {
                    onFailure(BartError.Exception(t))
                }
            })
        } else {
            onFailure(BartError.RoomIdEmpty)
        }
    }

    fun addListener(tag: String, listener: BartListener) {
        // Listeners receive every non-system message as a parsed event on the main thread; the tag
        // is the only handle removeListener accepts.
        socketListeners[tag] = listener
    }

    fun removeListener(tag: String) {
        socketListeners.remove(tag)
    }

    fun sendMessage(message: String) {
        log("Message send: $message")
        // With no socket the text is logged but not sent, and the result of send is not checked.
        webSocket?.send(message)
    }

    /**
     * Stops both timers first so that no reconnect or ping fires during shutdown, then closes with
     * code 1000, which onClosed treats as final. When a socket existed, onClosed runs later from
     * the close event; the field is cleared at once, so a new connect may start before that event
     * arrives.
     */
    fun close(cause: String? = null, onClosed: () -> Unit = {}) {
        val hasSocket = webSocket != null
        if (hasSocket) {
            onCloses[callbackIds.incrementAndGet()] = onClosed
        }
        stopAutoReconnect()
        stopAutoPing()
        webSocket?.close(1000, cause)
        webSocket = null
        // Without an open socket there is no close event to wait for
        if (!hasSocket) {
            onClosed()
        }
    }

    /**
     * Works like close but leaves the timers alone. It is called from the reconnect runnable,
     * where needReconnect is already false, and the next onOpen restarts the ping cycle.
     */
    private fun reconnectClose(cause: String? = null, onClosed: () -> Unit = {}) {
        val hasSocket = webSocket != null
        if (hasSocket) {
            onCloses[callbackIds.incrementAndGet()] = onClosed
        }
        webSocket?.close(1000, cause)
        webSocket = null
        if (!hasSocket) {
            onClosed()
        }
    }

    /**
     * Drops the socket without a close handshake and queues no close callback. stopAutoReconnect
     * clears needReconnect first, so a failure reported for the cancelled socket schedules no
     * reconnect.
     */
    fun cancel() {
        stopAutoReconnect()
        stopAutoPing()
        webSocket?.cancel()
        webSocket = null
    }

    /**
     * Sends a ping request with null params through sendMessage, so it is skipped while no socket
     * is held.
     */
    private fun ping() {
        log("Ping socket $socketUrl")
        BartRequest<Any?>(
            controller,
            BartMethod.Ping.serverMethod,
            null
        ).also {
            sendMessage(gson.toJson(it))
        }

    }

    /**
     * Sends a ping and then reposts itself, giving one ping every 30 seconds until stopAutoPing
     * removes it.
     */
    private val autoPingRunnable = Runnable {
        ping()
        autoPing()
    }

    private fun autoPing() {
        // Removing the pending ping first keeps only one queued, even when onOpen runs again after
        // a reconnect.
        stopAutoPing()
        handler.postDelayed(autoPingRunnable, TimeUnit.SECONDS.toMillis(30))
    }

    private fun stopAutoPing() {
        handler.removeCallbacks(autoPingRunnable)
    }

    /**
     * Подписаться на событие реконнекта
     * @param onReconnected Подписчик на событие реконнекта
     * */
    fun addReconnectedCallback(onReconnected: () -> Unit) {
        // Unlike connect callbacks, these are never removed after running; they fire on every open
        // until cleared.
        this.onReconnected[callbackIds.incrementAndGet()] = onReconnected
    }

    /**
     * Отключает подписки на событие реконнекта
     * */
    fun clearReconnectedCallbacks() {
        this.onReconnected.clear()
    }

    private val autoReconnectRunnable = Runnable {
        // The count goes up before the next failure reads getReconnectTimeout. The runnable then
        // closes the old socket with code 1000 and opens a new one, and connect re-arms
        // needReconnect.
        reconnectAttempt++
        log("Reconnect $reconnectAttempt.")
        reconnectClose()
        connect()
    }

    private fun autoReconnect() {
        // Only the first call after connect schedules a reconnect; further calls made before the
        // runnable runs add nothing.
        if (needReconnect) {
            needReconnect = false
            handler.postDelayed(autoReconnectRunnable, getReconnectTimeout())
        }
    }

    private fun stopAutoReconnect() {
        needReconnect = false
        handler.removeCallbacks(autoReconnectRunnable)
    }

    private fun getReconnectTimeout(): Long {
        // Attempts counted 0, 1 and 2 wait 1000 ms; from 3 onward every wait is 5000 ms until
        // onOpen resets the count. For example, the first drop waits 1 s, and if the third
        // reconnect also fails, the next wait is 5 s.
        return if (reconnectAttempt < 3) {
            1000
        } else {
            5000
        }
    }

    private fun isSystemMessage(message: String): Boolean {
        // Text that parses as a JSON object counts as a system message when it has a top-level
        // controller or method key. Text that does not parse falls back to a substring check, so
        // any mention of either word counts.
        val jsonObject = message.parseJsonObject()
        return if (jsonObject != null) {
            return jsonObject.has("controller") || jsonObject.has("method")
        } else {
            message.contains("controller") || message.contains("method")
        }
    }

    private fun parseEvent(root: String): BartEvent {
        // A malformed event never throws; it is logged and replaced by an empty BartEvent, which
        // listeners still receive.
        return try {
            val type = object : TypeToken<BartEvent>() {}.type
            val event = gson.fromJson<BartEvent>(root, type)
            log("Event parse success: $event")
            event
        } catch (e: Exception) {
            log("Event parse error, json: $root, error: ${e.localizedMessage}")
            BartEvent()
        }
    }

    private fun parseSystemMessage(root: String): BartSystemMessage {
        // Falls back in three steps. First comes a full Gson parse; if that throws, a message
        // holding only the method field read from the raw JSON object; if the text is not a JSON
        // object or that read fails, an empty message.
        try {
            val type = object : TypeToken<BartSystemMessage>() {}.type
            val message = gson.fromJson<BartSystemMessage>(root, type)
            log("System message parse success: $message")
            return message
        } catch (e: Exception) {
            try {
                val jsonObject = root.parseJsonObject()
                jsonObject?.also {
                    val message = BartSystemMessage(
                        null,
                        null,
                        it.getString("method")
                    )
                    log("System message parse success: $message")
                    return message
                }
                log("System message parse error, json: $root, error: ${e.localizedMessage}")
                return BartSystemMessage()
            } catch (e: Exception) {
                log("System message parse error, json: $root, error: ${e.localizedMessage}")
                return BartSystemMessage()
            }
        }
    }

    internal fun log(message: String) {
        BartLogger.log(message)
    }
}
