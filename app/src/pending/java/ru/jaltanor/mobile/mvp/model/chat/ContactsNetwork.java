package ru.jaltanor.mobile.mvp.model.chat;

import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;

import javax.inject.Inject;

import ru.jaltanor.mobile.Fotostrana;
import ru.jaltanor.mobile.api.ApiErrorResolver;
import ru.jaltanor.mobile.api.socket.chat.SocketService;
import ru.jaltanor.mobile.api.socket.chat.in.ContactsEvent;
import ru.jaltanor.mobile.api.socket.chat.in.SocketEvent;
import ru.jaltanor.mobile.api.socket.chat.parser.OutEventConstructor;
import ru.jaltanor.mobile.models.chat.Contacts;

/**
 * Socket side of the contact list: asks the chat socket for contacts and republishes each page of
 * them, converted, on contactsStream. A new message (type 1) asks for the first page again, so the
 * list shows the latest chats on top.
 */
public class ContactsNetwork {
    @Inject
    SocketService socketService;

    @Inject
    ApiErrorResolver errorResolver;

    private final OutEventConstructor constructor;
    private final ChatMessageConverter converter;
    private final PublishSubject<Contacts> contactsStream = PublishSubject.create();
    private Disposable socketDisposable;
    private int limit;

    ContactsNetwork() {
        // Injection must come before start, which reads socketService and errorResolver.
        Fotostrana.getAppComponent().inject(this);
        constructor = new OutEventConstructor("");
        converter = new ChatMessageConverter();
    }

    void start() {
        stop();
        socketDisposable = socketService.getMessageStream()
                .filter(event -> event.getType() == 14 || event.getType() == 1)
                .observeOn(Schedulers.io())
                .subscribeOn(Schedulers.io())
                .subscribe(this::handleSocketEvent, throwable -> {
                    errorResolver.checkThrowable(throwable);
                    start();
                });
    }

    void stop() {
        if (socketDisposable != null && !socketDisposable.isDisposed()) {
            socketDisposable.dispose();
        }
        socketDisposable = null;
    }

    void requestContacts(int offset, int limit) {
        this.limit = limit;
        socketService.sendEvent(constructor.createGetContactsSocketRequest(offset, limit, false));
    }

    PublishSubject<Contacts> getContactsStream() {
        return contactsStream;
    }

    private void handleSocketEvent(SocketEvent event) {
        if (event.getType() == 14) {
            ContactsEvent contactsEvent = (ContactsEvent) event;
            if (contactsEvent.contacts == null) return;
            contactsEvent.parsedContacts = converter.convertContacts(contactsEvent.contacts);
            contactsStream.onNext(contactsEvent.parsedContacts);
        } else if (limit > 0) {
            requestContacts(0, limit);
        }
    }
}
