/*
 * Keeps one chat WebSocket open with OkHttp and reconnects it after failures. init starts a
 * reconnection timer and a network-state subscription; either path calls startConnection, which
 * opens a socket whose Listener forwards opens, messages and closes to SocketService. Commands
 * sent while not connected are cached and flushed in onOpen. Each unexpected disconnect cancels
 * the socket and schedules another attempt with a timeout that grows with reconnectAttemptNum,
 * while a normal close with code 1000 only drops the socket. Fields are volatile and most methods
 * synchronized because OkHttp callbacks, the Timer thread and the Rx io thread all touch this
 * state.
 */
package ru.jaltanor.mobile.api.socket.chat;

import android.content.Context;
import android.util.Log;

import com.github.pwittchen.reactivenetwork.library.rx2.ReactiveNetwork;

import dagger.Lazy;

import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import javax.inject.Inject;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

import ru.jaltanor.mobile.Fotostrana;
import ru.jaltanor.mobile.managers.LoginManager;
import ru.jaltanor.mobile.utils.NetworkUtils;

import timber.log.Timber;

public class SocketConnection extends WebSocketListener {

	private String TAG = "SocketConnection";

    @Inject LoginManager loginManager;

    @Inject Context context;

    /**
     * Lazy, so SocketService is looked up only when a callback first needs it, not while
     * SocketService is still constructing this connection in its own field initializer.
     */
    @Inject Lazy<SocketService> socketService;

    private static final int NORMAL_CLOSE_CODE = 1000;

    /**
     * Null before the first connect and after any disconnect, which lets the next startConnection
     * open a new socket.
     */
    private volatile WebSocket ws;
    /**
     * True only between onOpen and the next disconnect; a socket that is still opening has ws set
     * while this stays false.
     */
    private volatile boolean isConnected = false;

    private volatile Listener currentListener;

    /**
     * Counts attempts since the last successful open; it is incremented before each schedule, so
     * after a reset to 0 the first attempt reads 1 and waits 100 ms.
     */
    private volatile int reconnectAttemptNum = 0;
    /**
     * Commands waiting for an open socket; a synchronized list because senders and socket
     * callbacks run on different threads.
     */
    private volatile List<String> cachedMessages = Collections.synchronizedList(new ArrayList<String>());
    /**
     * Replaced on every restart rather than reused, since a cancelled java.util.Timer cannot
     * schedule again.
     */
    private volatile Timer reconnectionTimer = new Timer();
    private volatile Disposable networkDisposable;

    /**
     * Field injection runs here, so loginManager, context and socketService are set before init or
     * any send.
     */
    SocketConnection() {
        Fotostrana.getAppComponent().inject(this);
    }

    private void log(String message) {
        Log.d(TAG, message);
    }

    /**
     * Must run before use: it schedules a first attempt after 100 ms and starts watching
     * connectivity, which may connect sooner.
     */
    void init() {
        restartReconnectionTimer();
        subscribeToNetworkStateChanged();
    }

    /**
     * Does nothing when already open; otherwise resets the counter so backoff restarts, e.g. a
     * count of 12 (15 s wait) becomes 1, giving an attempt after 100 ms.
     */
    void wakeup() {
        if (isConnected)
            return;
        reconnectAttemptNum = 0;
        restartReconnectionTimer();
    }

    /**
     * Keeps an existing socket, open or still opening, so repeated triggers from the timer and the
     * network stream do not open a second one.
     */
    private synchronized void startConnection() {
        if (currentListener != null && ws != null)
            return;
        ws = createWs();
    }

    private WebSocket createWs() {
        log("createWs");

        OkHttpClient client= new OkHttpClient();

        String url = Fotostrana.getWebSocketAddress();
        // The token is read on every connect, so a reconnect sends whatever token LoginManager
        // holds at that moment.
        Request request = new Request.Builder()
                .url(url)
                .addHeader("Cookie", "access_token=" + loginManager.getToken())
                .addHeader("User-Agent", Fotostrana.userAgent)
                .addHeader("X-Platform-Id", Fotostrana.getSocketPlatformFromDomain())
                .build();

        // Kept so a later disconnect can flag this socket's callbacks as stale; each socket gets
        // its own listener and therefore its own disposed flag.
        currentListener = new SocketConnection.Listener();
        return client.newWebSocket(request, currentListener);
    }

    /**
     * Sends at once only when a socket exists, the device reports a connection and onOpen has run;
     * in every other case the command is cached.
     */
    synchronized void sendCommand(String command) {
        log("sendCommand: " + command);

        boolean isConetcntionAvailable = NetworkUtils.isConnectionAvailable(context);
        if (ws == null || !isConetcntionAvailable || !isConnected) {
            log("sendCommand: ws == null");
            cachedMessages.add(command);
            // A socket that is still opening is left alone; onOpen flushes the cache.
            if (ws == null || !isConetcntionAvailable) {
                // Drops any socket and schedules a reconnect, whose onOpen then sends the cached
                // command.
                onUnexpectedDisconnect();
            }
        } else {
            log("sendCommand: ws != null");
            ws.send(command);
        }
    }

    private synchronized void subscribeToNetworkStateChanged() {
        log("subscribeToNetworkStateChanged");
        // Disposing the old subscription first means at most one subscription is active after this
        // call.
        unsubscribeFromNetworkStateChanged();
        networkDisposable = ReactiveNetwork.observeNetworkConnectivity(context)
                .subscribeOn(Schedulers.io())
                .subscribe(connectivity -> {
                    // Available: cancels the pending retry and connects now; unavailable: handled
                    // as an unexpected disconnect, so a retry is scheduled.
                    if (connectivity.available()) {
                        stopReconnectionTimer();
                        startConnection();
                        log("subscribeToNetworkStateChanged: available connection");
                    } else {
                        onUnexpectedDisconnect();
                        log("subscribeToNetworkStateChanged: no connection");
                    }
                }, e -> {
                    Timber.d(e);
                    // An error ends an Rx stream, so the error handler subscribes again to keep
                    // watching connectivity.
                    subscribeToNetworkStateChanged();
                });
    }

    private void unsubscribeFromNetworkStateChanged() {
        log("unsubscribeFromNetworkStateChanged");
        if (networkDisposable != null && !networkDisposable.isDisposed()) {
            networkDisposable.dispose();
        }
    }

    private synchronized void restartReconnectionTimer() {
        log("restartReconnectionTimer");
        stopReconnectionTimer();
        reconnectionTimer = new Timer();
        // Each call counts as one attempt: e.g. a count of 3 becomes 4, and the task runs after
        // 5000 ms.
        reconnectAttemptNum++;
        try {
            reconnectionTimer.schedule(new ReconnectTask(), getReconnectTimeout());
        } catch (IllegalStateException e) {
            Timber.d(e);
        }
    }

    private synchronized void stopReconnectionTimer() {
        log("stopReconnectionTimer");
        if (reconnectionTimer != null) {
            try {
                reconnectionTimer.cancel();
            } catch (IllegalStateException e) {
                Timber.d(e);
            }
            // Null means no retry is pending until restartReconnectionTimer creates the next
            // timer.
            reconnectionTimer = null;
        }
    }

    /**
     * Shared path for socket errors, non-normal closes and lost network: it notifies
     * SocketService, cancels the socket and schedules the next attempt.
     */
    private synchronized void onUnexpectedDisconnect() {
        log("onUnexpectedDisconnect");
        isConnected = false;
        if (socketService != null) {
            socketService.get().onConnectionLost();
        }
        baseDispose();
        restartReconnectionTimer();
    }

    /**
     * Close code 1000 schedules no retry; with ws null, the next sendCommand caches its command
     * and starts a reconnect itself.
     */
    private synchronized void onNormalDisconnect() {
        log("onNormalDisconnect");
        isConnected = false;
        if (socketService != null) {
            socketService.get().onConnectionLost();
        }
        ws = null;
        // Flags the listener so any later callback from the closed socket is ignored.
        currentListener.disposed = true;
    }

    /**
     * Full shutdown: with the timer cancelled and the network stream disposed, nothing here
     * schedules a new connection afterwards.
     */
    public void dispose() {
        log("dispose");
        stopReconnectionTimer();
        unsubscribeFromNetworkStateChanged();
        baseDispose();
    }

    /**
     * Flags the listener before cancelling, so callbacks that arrive after the cancel find
     * disposed set and return without touching shared state.
     */
    private void baseDispose() {
        log("baseDispose");
        isConnected = false;
        if (currentListener != null) {
            currentListener.disposed = true;
        }
        if (ws != null) {
            try {
                ws.cancel();
                ws = null;
            } catch (Exception e) {
                Timber.e(e);
            }
        }
    }

    /**
     * Called from onOpen after isConnected is set, so each sendCommand here goes straight to the
     * socket instead of back into the cache.
     */
    private synchronized void sendCachedMessages() {
        log("sendCachedMessages");

        if (cachedMessages.isEmpty() || ws == null) {
            return;
        }
        // Walks a copy from the first cached message to the last, so messages go out in order of
        // caching; the cache is cleared first so messages cached again while sending are kept.
        List<String> messages = new ArrayList<>(cachedMessages);
        cachedMessages.clear();
        for (String message : messages) {
            sendCommand(message);
        }
    }

    /**
     * Both must hold, because ws is also set while a socket is still opening.
     */
    boolean isConnected() {
        return ws != null && isConnected;
    }

    /**
     * Callbacks run on OkHttp threads and change the outer connection's state; each first checks
     * its own disposed flag so a replaced socket cannot affect the current one.
     */
    private class Listener extends WebSocketListener {

        public Listener() {

        }

        /**
         * Volatile so a flag set on another thread is seen by OkHttp's callback threads.
         */
        private volatile boolean disposed = false;

        @Override
        public void onOpen(WebSocket webSocket, Response response) {
            log("WebSocketListener: onOpen");
            if (disposed) {
                return;
            }
            if (socketService != null) {
                socketService.get().onConnected();
            }
            // Set before the flush; otherwise sendCommand would put every cached message back into
            // the cache.
            isConnected = true;
            sendCachedMessages(); // resend messages after connection
            stopReconnectionTimer();
            // Resets the backoff so the next disconnect starts again at 100 ms.
            reconnectAttemptNum = 0;
        }

        @Override
        public void onMessage(WebSocket webSocket, String text) {
            log("WebSocketListener: onMessage. Disposed = " + disposed);
            if (disposed) {
                return;
            }
            Timber.d(text);
            if (socketService != null) {
                socketService.get().onStringEvent(text);
            }
        }

        @Override
        public void onFailure(WebSocket webSocket, Throwable t, Response response) {
            log("WebSocketListener: onFailure. Disposed = " + disposed);
            Timber.e(t);
            // Like the other callbacks, a disposed listener is ignored here; the disconnect that
            // disposed it has already scheduled any needed reconnect.
            if (!disposed) {
                log("WebSocketListener: onFailure. GO RECONNECT");
                onUnexpectedDisconnect();
            }
        }

        @Override
        public void onClosed(WebSocket webSocket, int code, String reason) {
            log("WebSocketListener: onClosed. Disposed = " + disposed);
            if (disposed) {
                return;
            }
            // Any other code, e.g. 1001, goes down the reconnect path.
            if (code == NORMAL_CLOSE_CODE) {
                onNormalDisconnect();
            } else {
                onUnexpectedDisconnect();
            }
        }
    }

    /**
     * Runs on the Timer thread once per schedule. If already open it does nothing; with a live
     * network subscription it connects directly, otherwise it resubscribes, and the subscription
     * connects once the network is reported available.
     */
    private class ReconnectTask extends TimerTask {

        @Override
        public void run() {
            log("ReconnectTask");
            if (isConnected) {
                return;
            }
            if (networkDisposable != null && !networkDisposable.isDisposed()) {
                log("ReconnectTask: networkDisposable != null");
                startConnection();
            } else {
                log("ReconnectTask: networkDisposable == null");
                subscribeToNetworkStateChanged();
            }
        }
    }

    /**
     * Система переподключения
     * Первая попытка через 100 мс, 2-3 попытки через 1 секунду,
     * 4-5 попытки через 5 секунд, 6-10 попытки через 10 секунд,
     * 11-15 попытки через 15 секунд, после 15 попыток таймаут 60 секунд.
     *
     * @return таймаут до следующей попытки
     */
    private long getReconnectTimeout() {
        if (reconnectAttemptNum > 15) {
            return 60000;
        } else if (reconnectAttemptNum > 10) {
            return 15000;
        } else if (reconnectAttemptNum > 5) {
            return 10000;
        } else if (reconnectAttemptNum > 3) {
            return 5000;
        } else if (reconnectAttemptNum > 1) {
            return 1000;
        } else {
            return 100;
        }
    }

}
