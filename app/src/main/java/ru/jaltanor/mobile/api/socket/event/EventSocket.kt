/*
 * Keeps one app-wide WebSocket to an event server and turns incoming JSON text into typed events
 * delivered on the main thread. connect opens the socket with a cached cookie and URL. Its OkHttp
 * listener updates sockedState, parses each message and, on close or failure, schedules a
 * reconnect through the main-thread handler. Callers register listeners by tag and call
 * subscribeChannel to join a channel. close, cancel and disconnect each stop the socket and turn
 * off automatic reconnect. A generation counter ties each listener to the connect call that made
 * it, so a replaced socket cannot trigger a reconnect.
 */
package ru.jaltanor.mobile.api.socket.event

import android.os.Handler
import android.os.Looper
import android.webkit.CookieManager
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import ru.jaltanor.mobile.Fotostrana
import ru.jaltanor.mobile._new.core.extensions.forEachCopy
import ru.jaltanor.mobile._new.core.extensions.parseJsonObject
import ru.jaltanor.mobile.api.socket.event.data.EventSocketChannel
import ru.jaltanor.mobile.api.socket.event.data.EventSocketMessageRequest
import ru.jaltanor.mobile.api.socket.event.data.EventSocketMessageRequestParams
import ru.jaltanor.mobile.api.socket.event.data.EventSocketMessageResponse
import ru.jaltanor.mobile.api.socket.event.data.EventSocketState
import ru.jaltanor.mobile.api.socket.event.data.events.SocketEventCommonNotify
import ru.jaltanor.mobile.api.socket.event.data.events.SocketEventFabula
import ru.jaltanor.mobile.api.socket.event.data.events.SocketEventTaskProgress
import ru.jaltanor.mobile.api.socket.event.data.events.base.SocketEvent
import ru.jaltanor.mobile.api.socket.event.data.events.base.SocketEventBase
import ru.jaltanor.mobile.api.socket.event.data.events.base.SocketEventType
import ru.jaltanor.mobile.api.socket.event.notification.ISocketNotificator
import ru.jaltanor.mobile.api.socket.event.notification.SocketNotificator
import ru.jaltanor.mobile.utils.SharedPrefs
import timber.log.Timber

object EventSocket {

    private val isDebug: Boolean = false
    private val gson by lazy { Gson() }
    private val socketNotificator: ISocketNotificator by lazy { SocketNotificator() }
    /**
     * Keyed by tag, so a second listener added under the same tag replaces the first. Every access
     * is synchronized on the map because events arrive on OkHttp threads.
     */
    private val socketListeners = mutableMapOf<String, EventSocketListener>()
    private var lastCookie: String? = null
    private var lastSocketUrl: String? = null
    private var webSocket: WebSocket? = null

    /**
     * Moves to Connecting in connect, then to Connected, Closing, Closed or Failed as the listener
     * callbacks fire.
     */
    var sockedState: EventSocketState = EventSocketState.Idle
        private set

    /**
     * Counts reconnects since the last successful open; onOpen and clearCache reset it, and
     * getReconnectTimeout reads it.
     */
    private var reconnectAttempt: Int = 0
    /**
     * Set by connect and cleared by close and cancel; it is checked both when a socket ends and
     * again before the delayed reconnect is posted.
     */
    private var needReconnect: Boolean = true
    private val handler by lazy { Handler(Looper.getMainLooper()) }
    /**
     * Raised on every connect and read from OkHttp callback threads. A callback whose captured
     * generation is older than this value belongs to a replaced socket and does not reconnect.
     */
    @Volatile
    private var connectGeneration: Int = 0
    /**
     * Runs on the main looper, so every automatic reconnect calls connect from the main thread.
     */
    private val reconnectRunnable = Runnable {
        log("Reconnect ${++reconnectAttempt}.")
        connect()
    }

    fun connect() {
        val url = getSocketUrl()
        log("Connect to url = $url.")
        sockedState = EventSocketState.Connecting
        needReconnect = true
        val generation = ++connectGeneration

        // A fresh client is made per connection; shutting down its dispatcher executor at the end
        // lets the already-submitted connect run but rejects any new tasks.
        val client = OkHttpClient()
        val request = Request.Builder()
            .url(url)
            .addHeader("Cookie", getCookie() ?: "")
            .build()

        webSocket = client.newWebSocket(
            request,
            object : WebSocketListener() {

                override fun onOpen(webSocket: WebSocket, response: Response) {
                    log("Connection Success.")
                    sockedState = EventSocketState.Connected
                    reconnectAttempt = 0
                }

                override fun onMessage(webSocket: WebSocket, text: String) {
                    log("Message received: $text")
                    text.parseJsonObject { log("Message parse error, data: $text, error: ${it.localizedMessage}") }?.run {
                        // An object with both "type" and "data" is treated as an event; anything
                        // else is parsed as a reply to a request.
                        if (isEventMessage(this)) {
                            val event = parseSocketEvent(this)

                            // Notifier and listener calls are posted to the main looper, so they
                            // run after this callback returns and in the order they were posted.
                            handler.post { socketNotificator.onNewPublication(event) }
                            synchronized(socketListeners) {
                                socketListeners.values.forEachCopy {
                                    handler.post { it.onEventReceived(event) }
                                }
                            }
                        } else {
                            val response = parseSocketMessageResponse(this)

                            if (response.method == "subscribe") {
                                log("Subscribe success.")
                            }
                        }
                    }
                }

                override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
                    log("Connection closing.")
                    sockedState = EventSocketState.Closing
                }

                override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
                    log("Connection closed.")
                    sockedState = EventSocketState.Closed
                    // Only the socket from the latest connect may reconnect; after close or
                    // cancel, needReconnect is false and nothing is scheduled.
                    if (needReconnect && generation == connectGeneration) {
                        autoReconnect()
                    }
                }

                override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
                    log("Connection failed. Error: $t, Response: $response")
                    sockedState = EventSocketState.Failed
                    if (needReconnect && generation == connectGeneration) {
                        autoReconnect()
                    }
                }
            }
        )

        client.dispatcher.executorService.shutdown()
    }

    /**
     * disconnect runs first, so the new connect reads the cookie and URL again instead of using
     * the cached ones.
     */
    fun cleanConnection() {
        disconnect()
        connect()
    }

    private fun autoReconnect() {
        if (needReconnect) {
            handler.postDelayed(reconnectRunnable, getReconnectTimeout())
        }
    }

    /**
     * The delay is picked before reconnectRunnable increments the counter. With 0, 1 or 2 earlier
     * attempts the wait is 1000 ms, so the first three reconnects wait 1 s and the fourth and
     * later ones wait 5 s, until onOpen resets the count.
     */
    private fun getReconnectTimeout() = if (reconnectAttempt < 3) 1000L else 5000L

    fun addListener(tag: String, listener: EventSocketListener) {
        synchronized(socketListeners) { socketListeners[tag] = listener }
    }

    fun removeListener(tag: String) {
        synchronized(socketListeners) { socketListeners.remove(tag) }
    }

    /**
     * The request goes through sendMessage, so it is dropped when there is no socket; a reply
     * whose method is "subscribe" is only logged.
     */
    fun subscribeChannel(chanel: EventSocketChannel = EventSocketChannel.Android) {
        log("Subscribe to channel: ${chanel.channelName}")
        val request = EventSocketMessageRequest(
            params = EventSocketMessageRequestParams(
                subscribe = chanel.channelName
            )
        )
        sendMessage(gson.toJson(request))
    }

    fun sendMessage(message: String) {
        log("Message send: $message")
        // Does nothing when webSocket is null, as it is before the first connect and after close
        // or cancel.
        webSocket?.send(message)
    }

    private fun isEventMessage(root: JsonObject) = with(root) {
        has("type") && has("data")
    }

    private fun parseSocketEvent(root: JsonObject): SocketEvent {
        return try {
            val typeName = root["type"].asString
            val data = root["data"]
                .let { if (it.isJsonNull) it.asJsonNull else it.asJsonObject }.toString()
            // A missing "channels" gives an empty list and a missing "time" gives 0. A field that
            // is present but has the wrong type throws and yields the default SocketEvent.
            val channels = if (root.has("channels")) {
                root["channels"].asJsonArray.map { it.asString }
            } else {
                emptyList()
            }
            val time = if (root.has("time")) {
                root["time"].asLong
            } else {
                0L
            }

            val type = SocketEventType.from(typeName)
            // A payload that fails to parse falls back to an empty event body
            val eventData: SocketEventBase = when (type) {
                SocketEventType.CommonNotify -> try {
                    gson.fromJson<SocketEventCommonNotify>(data, object : TypeToken<SocketEventCommonNotify>() {}.type)
                } catch (e: Exception) {
                    null
                }
                SocketEventType.TaskProgress -> try {
                    gson.fromJson<SocketEventTaskProgress>(data, object : TypeToken<SocketEventTaskProgress>() {}.type)
                } catch (e: Exception) {
                    null
                }
                SocketEventType.Fabula -> try {
                    gson.fromJson<SocketEventFabula>(data, object : TypeToken<SocketEventFabula>() {}.type)
                } catch (e: Exception) {
                    null
                }
                // These types carry no body, so their payload is never parsed.
                SocketEventType.TaskVipReady -> SocketEventBase()
                SocketEventType.Unknown -> SocketEventBase()
            } ?: SocketEventBase()

            log("Event parse success, type: $type, data: $eventData")
            SocketEvent(type, eventData, channels, time)
        } catch (e: Exception) {
            log("Event parse error, data: $root, error: ${e.localizedMessage}")
            SocketEvent()
        }
    }

    private fun parseSocketMessageResponse(root: JsonObject): EventSocketMessageResponse {
        return try {
            // All three fields must be present and readable as strings; otherwise a default
            // response is returned.
            if (root.has("body") && root.has("controller") && root.has("method")) {
                val body = root["body"].asString
                val controller = root["controller"].asString
                val method = root["method"].asString

                log("Message parse success, body: $body, controller: $controller, method: $method")
                EventSocketMessageResponse(
                    body = body,
                    controller = controller,
                    method = method
                )
            } else {
                log("Message parse error, data: $root, error: Unknown message.")
                EventSocketMessageResponse()
            }
        } catch (e: Exception) {
            log("Message parse error, data: $root, error: ${e.localizedMessage}")
            EventSocketMessageResponse()
        }
    }

    fun close(cause: String = "Do not need connection anymore.") {
        // Cleared before closing, so the onClosed that follows does not schedule a reconnect.
        needReconnect = false
        handler.removeCallbacks(reconnectRunnable)
        // Code 1000 is the normal-closure status, so the server gets a graceful close handshake,
        // whereas cancel drops the connection at once.
        webSocket?.close(1000, cause)
        webSocket = null
    }

    fun cancel() {
        needReconnect = false
        handler.removeCallbacks(reconnectRunnable)
        webSocket?.cancel()
        webSocket = null
    }

    /**
     * A hard disconnect cancels the socket and a soft one closes it gracefully. Either way the
     * cached cookie, URL and attempt count are reset for the next connect.
     */
    fun disconnect(isHard: Boolean = true) {
        if (isHard) {
            cancel()
        } else {
            close()
        }
        clearCache()
    }

    private fun clearCache() {
        lastCookie = null
        lastSocketUrl = null
        reconnectAttempt = 0
    }

    /**
     * A null cookie is not cached, so each call asks CookieManager again until one is found.
     */
    private fun getCookie() = lastCookie
        ?: CookieManager.getInstance().getCookie(Fotostrana.getUrlForCookies()).also {
            lastCookie = it
        }

    /**
     * A "local" target points at this machine's server. Any other value uses the production
     * socket. The result stays cached until clearCache.
     */
    private fun getSocketUrl() = lastSocketUrl
        ?: when (SharedPrefs.getPersistInstance().target) {
            "local" -> "ws://" + Fotostrana.getFsDomain() + "/socket/events"
            else -> "wss://socket.app.example"
        }.also {
            lastSocketUrl = it
        }

    private fun log(message: String) {
        // isDebug is fixed at false, so every log call does nothing.
        if (isDebug) Timber.tag("EventSocket").d(message)
    }
}
