/*
 * Supplies a NightChatEroDialogsFragment with its eroBotBartManager. The injector keeps a Dagger
 * Provider and, in injectMembers, fetches an instance and hands it to the static setter; that
 * setter is public so the field can be set without building an injector.
 */
package ru.jaltanor.mobile.ui.fragments.nightchat.ero;

import dagger.MembersInjector;
import javax.inject.Provider;
import ru.jaltanor.mobile.managers.nightchat.EroBotBartManager;

public final class NightChatEroDialogsFragment_MembersInjector implements MembersInjector<NightChatEroDialogsFragment> {
  private final Provider<EroBotBartManager> eroBotBartManagerProvider;

  public NightChatEroDialogsFragment_MembersInjector(Provider<EroBotBartManager> eroBotBartManagerProvider) {
    this.eroBotBartManagerProvider = eroBotBartManagerProvider;
  }

  public static MembersInjector<NightChatEroDialogsFragment> create(Provider<EroBotBartManager> eroBotBartManagerProvider) {
    return new NightChatEroDialogsFragment_MembersInjector(eroBotBartManagerProvider);
  }

  @Override
  public void injectMembers(NightChatEroDialogsFragment instance) {
    // get() is called on every injection, so each call may yield a new or a shared manager
    // depending on the provider.
    injectEroBotBartManager(instance, eroBotBartManagerProvider.get());
  }

  public static void injectEroBotBartManager(NightChatEroDialogsFragment instance, EroBotBartManager eroBotBartManager) {
    instance.eroBotBartManager = eroBotBartManager;
  }
}
