/*
 * Keeps one OkHttp WebSocket open and reconnects it on a timer whose delay grows with each
 * attempt, while also reacting to network connectivity changes. init starts both the timer and the
 * connectivity subscription, and either one can call startConnection. Commands sent while the
 * socket is not open are queued and then flushed in order when the inner Listener reports onOpen.
 * Listener callbacks pass text on to SocketService and turn closes and failures into normal or
 * unexpected disconnects. Each Listener carries a disposed flag, so callbacks from a socket that
 * has been torn down are dropped.
 */
package ru.jaltanor.mobile.api.socket;

import android.content.Context;
import android.util.Log;

import com.github.pwittchen.reactivenetwork.library.rx2.ReactiveNetwork;

import dagger.Lazy;

import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.ListIterator;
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
    /**
     * Close code that counts as a deliberate shutdown; any other close code leads to a reconnect.
     */
    private static final int NORMAL_CLOSE_CODE = 1000;

    private String TAG = SocketConnection.class.getSimpleName();

    private volatile WebSocket ws;
    private volatile Disposable networkDisposable;
    private volatile boolean isConnected = false;
    /**
     * Raised by each restartReconnectionTimer and reset to 0 on open or wakeup;
     * getReconnectTimeout uses it to choose the delay.
     */
    private volatile int reconnectAttemptNum = 0;
    private volatile Listener currentListener;
    /**
     * A synchronized list, so add, clear and copy each lock the list itself while the timer,
     * network and socket threads touch it.
     */
    private volatile List<String> cachedMessages = Collections.synchronizedList(new ArrayList<>());
    /**
     * A new Timer is made on each restart because a cancelled Timer cannot schedule again; null
     * means no attempt is pending.
     */
    private volatile Timer reconnectionTimer = new Timer();

    @Inject Lazy<SocketService> socketService;
    @Inject LoginManager loginManager;
    @Inject Context context;

    SocketConnection() {
        // Injection runs in the constructor, so socketService, loginManager and context are set
        // before any other method can run.
        Fotostrana.getAppComponent().inject(this);
    }

    /**
     * The first scheduled attempt uses attempt number 1, which gives a 100 ms delay.
     */
    void init() {
        restartReconnectionTimer();

        subscribeToNetworkStateChanged();
    }

    /**
     * Resetting the counter makes the next attempt number 1, so the delay drops back to 100 ms.
     */
    void wakeup() {
        if (isConnected) return;

        reconnectAttemptNum = 0;
        restartReconnectionTimer();
    }

    private synchronized void startConnection() {
        // A socket that exists but is still connecting also blocks this path, so overlapping
        // triggers cannot open two sockets.
        if (currentListener != null && ws != null) return;

        this.ws = createWs();
    }

    private WebSocket createWs() {
        log("createWs");
        OkHttpClient client = new OkHttpClient();
        // The login token is read again on every connect, so each new socket carries whatever
        // token is current at that moment.
        Request request = new Request.Builder()
                .url(Fotostrana.getWebSocketAddress())
                .addHeader("Cookie", "access_token=" + loginManager.getToken())
                .addHeader("User-Agent", Fotostrana.userAgent)
                .addHeader("X-Platform-Id", Fotostrana.getSocketPlatformFromDomain())
                .build();
        // The new listener becomes currentListener before the socket starts, which is what lets
        // onFailure tell the current socket's callbacks apart from older ones.
        currentListener = new Listener();
        return client.newWebSocket(request, currentListener);
    }

    /**
     * A command is sent directly only when a socket exists, the network is up and onOpen has been
     * seen; in every other case it is queued.
     */
    synchronized void sendCommand(String data) {
        log("sendCommand: " + data);
        boolean isNetworkAvailable = NetworkUtils.isConnectionAvailable(context);
        if (ws != null && isNetworkAvailable && isConnected) {
            log("sendCommand: ws != null");
            ws.send(data);
        } else {
            log("sendCommand: ws == null");
            cachedMessages.add(data);
            // Every queued send outside a pending connect restarts the timer and bumps
            // reconnectAttemptNum, so repeated offline sends lengthen the delay. A send while the
            // socket is still connecting only queues; onOpen flushes it.
            if (ws == null || isConnected) {
                // If ws is set and marked connected but the network is down, this resets both and
                // schedules a retry.
                onUnexpectedDisconnect();
            }
        }
    }

    /**
     * Any earlier subscription is disposed first, so only one stays active. An available network
     * cancels the timer and connects at once, while a lost network tears the socket down and
     * schedules a retry.
     */
    private synchronized void subscribeToNetworkStateChanged () {
        log("subscribeToNetworkStateChanged");
        unsubscribeFromNetworkStateChanged();

        networkDisposable = ReactiveNetwork
                .observeNetworkConnectivity(context)
                .subscribeOn(Schedulers.io())
                .subscribe(connectivity -> {
                    if (connectivity.available()) {
                        stopReconnectionTimer();
                        startConnection();
                        log("subscribeToNetworkStateChanged: available connection");
                    } else {
                        onUnexpectedDisconnect();
                        log("subscribeToNetworkStateChanged: no connection");
                    }
                }, (e) -> {
                    Timber.d(e);
                    // After an error the stream is resubscribed with no limit, so network
                    // monitoring does not stop.
                    subscribeToNetworkStateChanged();
                });
    }

    private void unsubscribeFromNetworkStateChanged() {
        log("unsubscribeFromNetworkStateChanged");
        if (networkDisposable != null && !networkDisposable.isDisposed()) {
            networkDisposable.dispose();
        }
    }

    /**
     * The counter goes up before the delay is read. For example, after a reset the first call uses
     * attempt 1 and waits 100 ms, while the fourth uses attempt 4 and waits 5000 ms.
     */
    private synchronized void restartReconnectionTimer() {
        log("restartReconnectionTimer");
        stopReconnectionTimer();

        reconnectionTimer = new Timer();
        reconnectAttemptNum++;
        try {
            reconnectionTimer.schedule(new ReconnectTask(), getReconnectTimeout());
        } catch (IllegalStateException e) {
            Timber.d(e);
        }
    }

    /**
     * Timer.cancel also ends the timer's thread once any running task finishes.
     */
    private synchronized void stopReconnectionTimer() {
        log("stopReconnectionTimer");
        if (reconnectionTimer != null) {
            try {
                reconnectionTimer.cancel();
            } catch (IllegalStateException e) {
                Timber.d(e);
            }
            reconnectionTimer = null;
        }
    }

    /**
     * The steps run in this order: the service is told the link is lost, the current socket is
     * cancelled and its listener marked disposed, and then the next attempt is scheduled with the
     * larger delay.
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
     * Unlike an unexpected drop, no retry is scheduled here. The socket is released without
     * cancel, and the next connect waits for wakeup, a network change or a send. currentListener
     * is always set here because only a Listener calls this method.
     */
    private synchronized void onNormalDisconnect() {
        log("onNormalDisconnect");
        isConnected = false;
        if (socketService != null) {
            socketService.get().onConnectionLost();
        }
        ws = null;
        currentListener.disposed = true;
    }

    /**
     * The timer and the network subscription are stopped before the socket is cancelled, so
     * neither of them can start a new connection afterwards.
     */
    public void dispose() {
        log("dispose");
        stopReconnectionTimer();
        unsubscribeFromNetworkStateChanged();
        baseDispose();
    }

    /**
     * The listener is marked disposed before the cancel, so callbacks from the cancelled socket
     * follow the disposed rules.
     */
    private void baseDispose() {
        log("baseDispose");
        isConnected = false;
        if (currentListener != null) {
            currentListener.disposed = true;
        }
        if (ws != null) {
            try {
                // cancel releases the socket at once and discards any frames still queued, without
                // a close handshake. ws is cleared only after cancel returns.
                ws.cancel();
                ws = null;
            } catch (Exception e) {
                Timber.e(e);
            }
        }
    }

    private synchronized void sendCachedMessages() {
        log("sendCachedMessages");
        if (!cachedMessages.isEmpty() && ws != null) {
            // Walks from the first queued message to the last, so messages go out in the order they
            // were queued.
            List<String> pending = new ArrayList<>(cachedMessages);
            // The list is cleared before sending because sendCommand can queue a message again
            // when it cannot send. Working through the copy leaves such messages for the next open
            // instead of looping over them.
            cachedMessages.clear();
            ListIterator<String> it = pending.listIterator();
            while (it.hasNext()) {
                sendCommand(it.next());
            }
        }
    }

    /**
     * SocketService.isSocketConnected gives this result, which needs both a socket and the onOpen
     * flag.
     */
    boolean isConnected() {
        return ws != null && isConnected;
    }

    private void log(String s) {
        Log.d(TAG, s);
    }

    /**
     * Runs on the Timer thread. When the network subscription is live it connects directly;
     * otherwise it subscribes again, and the connectivity callback then performs the connect.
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
     * Delay in ms by attempt number: 1 gives 100, 2–3 give 1000, 4–5 give 5000, 6–10 give 10000,
     * 11–15 give 15000, and 16 or more give 60000.
     */
    private long getReconnectTimeout() {
        if (reconnectAttemptNum > 15) return 60000;
        if (reconnectAttemptNum > 10) return 15000;
        if (reconnectAttemptNum > 5) return 10000;
        if (reconnectAttemptNum > 3) return 5000;
        if (reconnectAttemptNum > 1) return 1000;
        return 100;
    }

    /**
     * One instance exists per socket. Once disposed is set, onOpen, onMessage and onClosed from
     * that socket return without acting.
     */
    private class Listener extends WebSocketListener {
        private volatile boolean disposed = false;

        @Override
        public void onOpen(WebSocket webSocket, Response response) {
            log("WebSocketListener: onOpen");
            if (disposed) return;

            if (socketService != null) {
                socketService.get().onConnected();
            }
            // The flag must be set before flushing, so that sendCommand sends the queued messages
            // instead of queueing them again.
            isConnected = true;
            sendCachedMessages();
            stopReconnectionTimer();
            // The next unexpected drop then starts again from the 100 ms delay.
            reconnectAttemptNum = 0;
        }

        @Override
        public void onMessage(WebSocket webSocket, String text) {
            log("WebSocketListener: onMessage. Disposed = " + disposed);
            if (disposed) return;

            Timber.d(text);
            if (socketService != null) {
                // The raw text is passed on as it is; SocketService parses it.
                socketService.get().onStringEvent(text);
            }
        }

        @Override
        public void onFailure(WebSocket webSocket, Throwable t, Response response) {
            log("WebSocketListener: onFailure. Disposed = " + disposed);
            Timber.e(t);
            // A disposed listener still reconnects while no newer socket has been created, unless
            // the queue is empty and the service reports no live socket.
            if (disposed) {
                boolean messagesIsEmpty = cachedMessages == null || cachedMessages.size() == 0;
                if (currentListener != this
                        || (messagesIsEmpty && !socketService.get().isSocketConnected())) {
                    return;
                }
            }

            log("WebSocketListener: onFailure. GO RECONNECT");
            onUnexpectedDisconnect();
        }

        @Override
        public void onClosed(WebSocket webSocket, int code, String reason) {
            log("WebSocketListener: onClosed. Disposed = " + disposed);
            if (disposed) return;

            // A normal close does not reconnect; any other code schedules a retry.
            if (code == NORMAL_CLOSE_CODE) {
                onNormalDisconnect();
            } else {
                onUnexpectedDisconnect();
            }
        }
    }
}
