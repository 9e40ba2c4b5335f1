package ru.jaltanor.mobile.mvp.model.chat;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.BehaviorSubject;

import javax.inject.Inject;
import javax.inject.Singleton;

import ru.jaltanor.mobile.managers.BadgeManager;
import ru.jaltanor.mobile.models.chat.Contact;
import ru.jaltanor.mobile.models.chat.Contacts;

/**
 * The user's chat contacts, kept while the main screen runs: loaded from the chat socket on start
 * and on every new message, paged on demand. The unread total goes to the messenger badge.
 */
@Singleton
public class ContactsRepository {

    public static final int PAGE_SIZE = 50;

    private final BadgeManager badgeManager;
    private final Context context;
    private final List<Contact> contacts = new ArrayList<>();
    private final BehaviorSubject<List<Contact>> contactsSubject = BehaviorSubject.create();
    private ContactsNetwork network;
    private Disposable contactsDisposable;
    private int nextOffset;
    private int fullSize;

    @Inject
    public ContactsRepository(BadgeManager badgeManager, Context context) {
        this.badgeManager = badgeManager;
        this.context = context;
    }

    public void onStart() {
        if (network == null) {
            network = new ContactsNetwork();
            contactsDisposable = network.getContactsStream().subscribe(this::onContactsLoaded);
        }
        network.start();
        network.requestContacts(0, PAGE_SIZE);
    }

    public void onStop() {
        if (network != null) {
            network.stop();
        }
    }

    public void onDestroy() {
        onStop();
        if (contactsDisposable != null) {
            contactsDisposable.dispose();
            contactsDisposable = null;
        }
        network = null;
    }

    /**
     * Asks for the next page, when there is one.
     */
    public void loadMore() {
        if (network != null && nextOffset > 0 && nextOffset < fullSize) {
            network.requestContacts(nextOffset, PAGE_SIZE);
        }
    }

    public synchronized List<Contact> getContacts() {
        return Collections.unmodifiableList(new ArrayList<>(contacts));
    }

    public Observable<List<Contact>> getContactsStream() {
        return contactsSubject;
    }

    /**
     * The first page replaces the list; later pages are added after it.
     */
    private synchronized void onContactsLoaded(Contacts page) {
        if (page.offset == 0) {
            contacts.clear();
        }
        contacts.addAll(page.list.values());
        nextOffset = page.nextOffset;
        fullSize = page.fullSize;
        int unread = 0;
        for (Contact contact : contacts) {
            unread += contact.unread;
        }
        badgeManager.setValue(BadgeManager.CAT_MESSENGER, unread);
        contactsSubject.onNext(getContacts());
    }
}
