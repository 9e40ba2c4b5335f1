/*
 * Sets the contacts and super-likes repository fields of a ContactsPresenter from two Dagger
 * providers. injectMembers takes one instance from each provider and passes it to a static setter
 * that assigns the package-visible field. The setters can also be called on their own.
 */
package ru.jaltanor.mobile.mvp.presenter;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.jaltanor.mobile.mvp.model.chat.ContactsRepository;
import ru.jaltanor.mobile.mvp.model.chat.SuperLikesRepository;

public final class ContactsPresenter_MembersInjector implements MembersInjector<ContactsPresenter> {
  private final Provider<ContactsRepository> contactsRepositoryProvider;

  private final Provider<SuperLikesRepository> superLikesRepositoryProvider;

  public ContactsPresenter_MembersInjector(
      Provider<ContactsRepository> contactsRepositoryProvider,
      Provider<SuperLikesRepository> superLikesRepositoryProvider) {
    this.contactsRepositoryProvider = contactsRepositoryProvider;
    this.superLikesRepositoryProvider = superLikesRepositoryProvider;
  }

  public static MembersInjector<ContactsPresenter> create(
      Provider<ContactsRepository> contactsRepositoryProvider,
      Provider<SuperLikesRepository> superLikesRepositoryProvider) {
    return new ContactsPresenter_MembersInjector(
        contactsRepositoryProvider, superLikesRepositoryProvider);
  }

  /**
   * The contacts repository is set before the super-likes repository, and each provider's get runs
   * once per injected presenter.
   */
  @Override
  public void injectMembers(ContactsPresenter instance) {
    injectContactsRepository(instance, contactsRepositoryProvider.get());
    injectSuperLikesRepository(instance, superLikesRepositoryProvider.get());
  }

  /**
   * Assigns the field directly, so both fields must stay non-private for this class to compile.
   */
  public static void injectContactsRepository(
      ContactsPresenter instance, ContactsRepository contactsRepository) {
    instance.contactsRepository = contactsRepository;
  }

  public static void injectSuperLikesRepository(
      ContactsPresenter instance, SuperLikesRepository superLikesRepository) {
    instance.superLikesRepository = superLikesRepository;
  }
}
