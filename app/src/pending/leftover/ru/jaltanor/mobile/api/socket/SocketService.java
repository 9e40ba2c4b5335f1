/*
 * Owns one SocketConnection, turns outgoing SocketRequest objects into JSON with the parser's
 * Gson, and publishes parsed incoming events plus connected and connection-lost events on a single
 * PublishSubject. SocketConnection calls back into the package-private on* methods. As with any
 * PublishSubject, subscribers receive only the events emitted after they subscribe.
 */
package ru.jaltanor.mobile.api.socket;

import io.reactivex.subjects.PublishSubject;

import javax.inject.Inject;
import javax.inject.Singleton;

import ru.jaltanor.mobile.api.socket.in.ConnectedEvent;
import ru.jaltanor.mobile.api.socket.in.ConnectionLostEvent;
import ru.jaltanor.mobile.api.socket.in.SocketEvent;
import ru.jaltanor.mobile.api.socket.out.SocketRequest;
import ru.jaltanor.mobile.api.socket.parser.InEventParser;

import timber.log.Timber;

@Singleton
public class SocketService {
    private SocketConnection socket;
    private PublishSubject<SocketEvent> messageStream;
    private InEventParser parser;

    @Inject
    public SocketService() {
        socket = new SocketConnection();
        messageStream = PublishSubject.create();
        parser = new InEventParser();
    }

    public void sendEvent(SocketRequest socketEvent) {
        // If the socket is not open, the JSON is queued inside SocketConnection and sent after the
        // next onOpen.
        socket.sendCommand(socketEvent.toJson(parser.getGson()));
    }

    void onStringEvent(String s) {
        SocketEvent in = parser.parse(s);
        // type 0 means the event type was not recognized
        if (in.getType() != 0) {
            messageStream.onNext(in);
        } else {
            Timber.d("Type of event not resolved");
        }
    }

    void onConnectionLost() {
        messageStream.onNext(new ConnectionLostEvent());
    }

    void onConnected() {
        messageStream.onNext(new ConnectedEvent());
    }

    /**
     * The replacement connection has not been started, so start must be called again before it
     * connects. The message stream stays the same, so existing subscribers remain attached.
     */
    public void dispose() {
        socket.dispose();
        socket = new SocketConnection();
    }

    public void start() {
        socket.init();
    }

    public void wakeup() {
        socket.wakeup();
    }

    public PublishSubject<SocketEvent> getMessageStream() {
        return messageStream;
    }

    public boolean isSocketConnected() {
        return socket.isConnected();
    }
}
