/*
 * Drives the contact list view from ContactsRepository. After the first view attaches, it
 * subscribes to the repository's events on the Android main thread and reports the contacts
 * already held as one insertion at position 0. Each later event becomes an insert, move-to-top or
 * update call on the view state, and onDestroy ends the subscription.
 */
package ru.jaltanor.mobile.mvp.presenter;

import com.arellomobile.mvp.InjectViewState;
import com.arellomobile.mvp.MvpPresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.List;

import javax.inject.Inject;

import ru.jaltanor.mobile.Fotostrana;
import ru.jaltanor.mobile.models.chat.Contact;
import ru.jaltanor.mobile.models.chat.event.repository.ChatRepositoryEvent;
import ru.jaltanor.mobile.models.chat.event.repository.ContactMovedTop;
import ru.jaltanor.mobile.models.chat.event.repository.ContactUpdated;
import ru.jaltanor.mobile.models.chat.event.repository.ContactsInserted;
import ru.jaltanor.mobile.mvp.model.chat.ContactsRepository;
import ru.jaltanor.mobile.mvp.model.chat.SuperLikesRepository;
import ru.jaltanor.mobile.mvp.view.ContactsView;

/**
 * The contact list's presenter: shows the contacts that ContactsRepository keeps, and each change
 * of them, marking the chats known to be opened by a superlike.
 */
@InjectViewState
public class ContactsPresenter extends MvpPresenter<ContactsView> {

    @Inject
    ContactsRepository contactsRepository;

    @Inject
    SuperLikesRepository superLikesRepository;

    private Disposable eventsDisposable;

    public ContactsPresenter() {
        // Injection happens in the constructor, so both repositories are set before
        // onFirstViewAttach uses them.
        Fotostrana.getAppComponent().inject(this);
    }

    @Override
    protected void onFirstViewAttach() {
        super.onFirstViewAttach();
        // The subscription is made before the list is read, so changes made after the read still
        // reach the view; an error from the stream is dropped and ends the subscription.
        eventsDisposable = contactsRepository.getEventStream()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onRepositoryEvent, throwable -> { });
        List<Contact> contacts = getContacts();
        if (!contacts.isEmpty()) {
            getViewState().onContactsInserted(0, contacts.size());
        }
    }

    public List<Contact> getContacts() {
        List<Contact> contacts = contactsRepository.getContacts();
        for (Contact contact : contacts) {
            // Only ids made of digits alone are looked up, e.g. "42" becomes 42; for a null or any
            // other id, superLiked stays null and the contact's flag is left as it was.
            Boolean superLiked = contact.id != null && contact.id.matches("\\d+")
                    ? superLikesRepository.isKnownSuperLike(Integer.parseInt(contact.id)) : null;
            if (superLiked != null) {
                contact.superLiked = superLiked;
            }
        }
        return contacts;
    }

    private void onRepositoryEvent(ChatRepositoryEvent event) {
        // Events of any other type are ignored.
        if (event instanceof ContactsInserted) {
            ContactsInserted inserted = (ContactsInserted) event;
            getViewState().onContactsInserted(inserted.getPosition(), inserted.getInsertedSize());
        } else if (event instanceof ContactMovedTop) {
            getViewState().onContactMovedTop(((ContactMovedTop) event).getOldPosition());
        } else if (event instanceof ContactUpdated) {
            getViewState().onContactUpdated(((ContactUpdated) event).getPosition());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // This is null if onFirstViewAttach never ran, as the subscription is made only there.
        if (eventsDisposable != null) {
            eventsDisposable.dispose();
        }
    }
}
