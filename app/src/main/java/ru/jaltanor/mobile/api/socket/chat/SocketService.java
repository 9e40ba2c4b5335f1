/*
 * Links the chat socket to the rest of the app: sendEvent serializes a request with the parser's
 * Gson and passes the text to the connection. The connection calls back with raw text and with
 * connect and loss notices, which become SocketEvent items on one PublishSubject. start must be
 * called to begin connecting; dispose shuts the current connection and swaps in a new, unstarted
 * one, so start is needed again after it.
 */
package ru.jaltanor.mobile.api.socket.chat;

import io.reactivex.subjects.PublishSubject;

import javax.inject.Inject;
import javax.inject.Singleton;

import ru.jaltanor.mobile.api.socket.chat.in.ConnectedEvent;
import ru.jaltanor.mobile.api.socket.chat.in.ConnectionLostEvent;
import ru.jaltanor.mobile.api.socket.chat.in.SocketEvent;
import ru.jaltanor.mobile.api.socket.chat.out.SocketRequest;
import ru.jaltanor.mobile.api.socket.chat.parser.InEventParser;
import ru.jaltanor.mobile.models.constants.SocketEventType;

import timber.log.Timber;

@Singleton
public class SocketService {

    /**
     * A PublishSubject delivers only to current subscribers, so events emitted before someone
     * subscribes are not replayed.
     */
    private PublishSubject<SocketEvent> messageStream = PublishSubject.create();
    private InEventParser parser = new InEventParser();
    private SocketConnection socket = new SocketConnection();

    @Inject
    public SocketService() {
    }

    /**
     * Needs no open socket: the connection caches the text until a socket opens.
     */
    public void sendEvent(SocketRequest request) {
        socket.sendCommand(request.toJson(parser.getGson()));
    }

    void onStringEvent(String message) {
        SocketEvent socketEvent = parser.parse(message);
        // type 0 means the event type was not resolved
        if (socketEvent.getType() != SocketEventType.UNKNOWN_EVENT) {
            messageStream.onNext(socketEvent);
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
