/*
 * Narrows the shared chat socket stream to the events a contact list needs. start subscribes to
 * the socket's messages and keeps only contacts and new-message events. It moves them onto an io
 * thread, and handleSocketEvent attaches their converted form before pushing each one to
 * eventStream. requestContacts only sends a request; its answer arrives later as a CONTACTS event
 * on that same stream. ContactsRepository drives start, stop and requestContacts and listens to
 * eventStream.
 */
package ru.jaltanor.mobile.mvp.model.chat;

import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;

import javax.inject.Inject;

import ru.jaltanor.mobile.Fotostrana;
import ru.jaltanor.mobile.api.ApiErrorResolver;
import ru.jaltanor.mobile.api.socket.chat.SocketService;
import ru.jaltanor.mobile.api.socket.chat.in.ContactsEvent;
import ru.jaltanor.mobile.api.socket.chat.in.NewMessageEvent;
import ru.jaltanor.mobile.api.socket.chat.in.SocketEvent;
import ru.jaltanor.mobile.api.socket.chat.parser.OutEventConstructor;
import ru.jaltanor.mobile.models.constants.SocketEventType;

/**
 * The contact list's side of the chat socket: asks for the contacts and passes on the events that
 * change the list (the contacts themselves, type 14, converted; new messages, type 1).
 */
public class ContactsNetwork {

    @Inject
    SocketService socketService;

    @Inject
    ApiErrorResolver errorResolver;

    private final OutEventConstructor constructor = new OutEventConstructor("");
    private final ChatMessageConverter converter;
    private final PublishSubject<SocketEvent> eventStream = PublishSubject.create();
    private Disposable socketDisposable;

    ContactsNetwork() {
        Fotostrana.getAppComponent().inject(this);
        converter = new ChatMessageConverter();
    }

    PublishSubject<SocketEvent> getEventStream() {
        return eventStream;
    }

    /**
     * Calling start again leaves a single subscription because stop disposes the old one first.
     * Events are handled on an io scheduler thread, so subscribers to eventStream receive them
     * there.
     */
    void start() {
        stop();
        socketDisposable = socketService.getMessageStream()
                .filter(event -> event.getType() == SocketEventType.CONTACTS || event.getType() == SocketEventType.NEW_MESSAGE)
                .observeOn(Schedulers.io())
                .subscribe(this::handleSocketEvent, throwable -> {
                    // On a stream error the error is reported, and start subscribes afresh to the
                    // socket's message stream.
                    errorResolver.checkThrowable(throwable);
                    start();
                });
    }

    void stop() {
        if (socketDisposable != null) {
            socketDisposable.dispose();
            socketDisposable = null;
        }
    }

    /**
     * offset and limit page the list, so (0, 100) asks for the first hundred contacts.
     */
    void requestContacts(int offset, int limit) {
        socketService.sendEvent(constructor.createGetContactsSocketRequest(offset, limit, false));
    }

    private void handleSocketEvent(SocketEvent event) {
        if (event.getType() == SocketEventType.CONTACTS) {
            ContactsEvent contactsEvent = (ContactsEvent) event;
            // A contacts event that carries no contacts is dropped here and never reaches
            // eventStream.
            if (contactsEvent.contacts == null) {
                return;
            }
            contactsEvent.parsedContacts = converter.convertContacts(contactsEvent.contacts);
        } else if (event.getType() == SocketEventType.NEW_MESSAGE) {
            ((NewMessageEvent) event).newMessages = converter.convertSingleMessage((NewMessageEvent) event);
        }
        // Each event that gets here carries its converted data: parsedContacts for contacts, and
        // newMessages for a new message.
        eventStream.onNext(event);
    }
}
