/*
 * Keeps the contact list in step with the chat socket. onStart builds the ContactsNetwork once,
 * subscribes to its stream once, restarts it and asks for the first page. onStop stops only the
 * socket side, and onDestroy also drops the subscription. Events arrive on the network's io
 * thread, so the list is synchronized and multi-step changes lock it. Each change goes out on
 * eventStream as an index event (inserted, moved to top, updated), and the badge is recounted
 * after every event.
 */
package ru.jaltanor.mobile.mvp.model.chat;

import android.content.Context;

import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import ru.jaltanor.mobile.api.socket.chat.in.ContactsEvent;
import ru.jaltanor.mobile.api.socket.chat.in.NewMessageEvent;
import ru.jaltanor.mobile.api.socket.chat.in.SocketEvent;
import ru.jaltanor.mobile.managers.BadgeManager;
import ru.jaltanor.mobile.models.chat.BaseChatMessage;
import ru.jaltanor.mobile.models.chat.Contact;
import ru.jaltanor.mobile.models.chat.event.repository.ChatRepositoryEvent;
import ru.jaltanor.mobile.models.chat.event.repository.ContactMovedTop;
import ru.jaltanor.mobile.models.chat.event.repository.ContactUpdated;
import ru.jaltanor.mobile.models.chat.event.repository.ContactsInserted;
import ru.jaltanor.mobile.models.constants.SocketEventType;

/**
 * The user's chat contacts, kept from the chat socket while the main screen is started: the list
 * the socket sends, each new message moving its contact to the top as its last message with one
 * more unread, and the messenger badge holding the sum of the unread messages.
 */
@Singleton
public class ContactsRepository {

    /**
     * The page size used for every contacts request, always from offset 0.
     */
    private static final int LIMIT = 100;

    private final BadgeManager badgeManager;
    private final Context context;
    private ContactsNetwork network;
    private Disposable eventsDisposable;

    private final List<Contact> contacts = Collections.synchronizedList(new ArrayList<>());
    private final PublishSubject<ChatRepositoryEvent> eventStream = PublishSubject.create();

    @Inject
    public ContactsRepository(BadgeManager badgeManager, Context context) {
        this.badgeManager = badgeManager;
        this.context = context;
    }

    public List<Contact> getContacts() {
        return contacts;
    }

    public PublishSubject<ChatRepositoryEvent> getEventStream() {
        return eventStream;
    }

    public void onStart() {
        if (network == null) {
            network = new ContactsNetwork();
        }
        // The subscription outlives onStop, so a later onStart reuses it and only restarts the
        // socket side.
        if (eventsDisposable == null) {
            eventsDisposable = network.getEventStream().subscribe(this::onSocketEvent, throwable -> { });
        }
        network.start();
        network.requestContacts(0, LIMIT);
    }

    public void onStop() {
        if (network != null) {
            network.stop();
        }
    }

    public void onDestroy() {
        onStop();
        if (eventsDisposable != null) {
            eventsDisposable.dispose();
            eventsDisposable = null;
        }
    }

    private void onSocketEvent(SocketEvent event) {
        if (event.getType() == SocketEventType.CONTACTS) {
            onContacts((ContactsEvent) event);
        } else if (event.getType() == SocketEventType.NEW_MESSAGE) {
            onNewMessage(event.fromUserId(), ((NewMessageEvent) event).newMessages);
        }
        // The badge is recounted after every event, including events that changed nothing.
        updateBadge();
    }

    private void onContacts(ContactsEvent event) {
        if (event.parsedContacts == null) {
            return;
        }
        int position;
        int size;
        synchronized (contacts) {
            // A page at offset 0 replaces the list, and a later page is appended after it.
            if (event.parsedContacts.offset == 0) {
                contacts.clear();
            }
            position = contacts.size();
            contacts.addAll(event.parsedContacts.list.values());
            // For example, 100 contacts held plus a page of 40 at offset 100 gives position 100
            // and size 40. A fresh page of 100 at offset 0 gives position 0 and size 100.
            size = contacts.size() - position;
        }
        eventStream.onNext(new ContactsInserted(position, size));
    }

    private void onNewMessage(String fromUserId, List<BaseChatMessage> messages) {
        if (fromUserId == null) {
            return;
        }
        synchronized (contacts) {
            for (int i = 0; i < contacts.size(); i++) {
                Contact contact = contacts.get(i);
                if (fromUserId.equals(contact.id)) {
                    // The first message of the batch becomes the contact's last message, and the
                    // unread count grows by one per event.
                    contact.unread++;
                    contact.lastmess = messages.get(0);
                    if (i > 0) {
                        contacts.remove(i);
                        contacts.add(0, contact);
                        // The event carries the old index: a contact at index 3 is removed there,
                        // reinserted at 0, and reported as ContactMovedTop(3).
                        eventStream.onNext(new ContactMovedTop(i));
                    } else {
                        eventStream.onNext(new ContactUpdated(0));
                    }
                    return;
                }
            }
        }
        // A contact not in the list yet: the list is asked again.
        if (network != null) {
            network.requestContacts(0, LIMIT);
        }
    }

    /**
     * Sums the unread counts under the lock. For example, contacts with 2 and 3 unread set the
     * messenger badge to 5.
     */
    private void updateBadge() {
        int unread = 0;
        synchronized (contacts) {
            for (Contact contact : contacts) {
                unread += contact.unread;
            }
        }
        badgeManager.setValue(BadgeManager.CAT_MESSENGER, unread);
    }
}
