/*
 * Sets eroBotBartManager on a NightChatEroSearchFragment. The Dagger Provider passed in at
 * construction is queried inside injectMembers, and the public static injectEroBotBartManager
 * performs the assignment and can be called on its own.
 */
package ru.jaltanor.mobile.ui.fragments.nightchat.ero;

import dagger.MembersInjector;
import javax.inject.Provider;
import ru.jaltanor.mobile.managers.nightchat.EroBotBartManager;

public final class NightChatEroSearchFragment_MembersInjector implements MembersInjector<NightChatEroSearchFragment> {
  private final Provider<EroBotBartManager> eroBotBartManagerProvider;

  public NightChatEroSearchFragment_MembersInjector(Provider<EroBotBartManager> eroBotBartManagerProvider) {
    this.eroBotBartManagerProvider = eroBotBartManagerProvider;
  }

  public static MembersInjector<NightChatEroSearchFragment> create(Provider<EroBotBartManager> eroBotBartManagerProvider) {
    return new NightChatEroSearchFragment_MembersInjector(eroBotBartManagerProvider);
  }

  @Override
  public void injectMembers(NightChatEroSearchFragment instance) {
    // Each call fetches from the provider again; a scoped provider returns the same manager, an
    // unscoped one a new one.
    injectEroBotBartManager(instance, eroBotBartManagerProvider.get());
  }

  public static void injectEroBotBartManager(NightChatEroSearchFragment instance, EroBotBartManager eroBotBartManager) {
    instance.eroBotBartManager = eroBotBartManager;
  }
}
