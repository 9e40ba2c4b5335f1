/*
 * Builds a ContactsRepository from a BadgeManager and a Context. get asks both providers each time
 * and returns a new repository on every call, and newInstance does the same from values it is
 * given.
 */
package ru.jaltanor.mobile.mvp.model.chat;

import android.content.Context;
import dagger.internal.Factory;
import javax.inject.Provider;
import ru.jaltanor.mobile.managers.BadgeManager;

public final class ContactsRepository_Factory implements Factory<ContactsRepository> {
  private final Provider<BadgeManager> badgeManagerProvider;

  private final Provider<Context> contextProvider;

  public ContactsRepository_Factory(Provider<BadgeManager> badgeManagerProvider,
      Provider<Context> contextProvider) {
    this.badgeManagerProvider = badgeManagerProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public ContactsRepository get() {
    return newInstance(badgeManagerProvider.get(), contextProvider.get());
  }

  public static ContactsRepository_Factory create(Provider<BadgeManager> badgeManagerProvider,
      Provider<Context> contextProvider) {
    return new ContactsRepository_Factory(badgeManagerProvider, contextProvider);
  }

  public static ContactsRepository newInstance(BadgeManager badgeManager, Context context) {
    return new ContactsRepository(badgeManager, context);
  }
}
