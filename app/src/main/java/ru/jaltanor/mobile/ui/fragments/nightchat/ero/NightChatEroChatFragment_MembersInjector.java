/*
 * Sets the eroBotBartManager field of a NightChatEroChatFragment. The Dagger Provider given at
 * construction is queried in injectMembers, and its result goes through the public static
 * injectEroBotBartManager, which any caller may use to assign the field directly.
 */
package ru.jaltanor.mobile.ui.fragments.nightchat.ero;

import dagger.MembersInjector;
import javax.inject.Provider;
import ru.jaltanor.mobile.managers.nightchat.EroBotBartManager;

public final class NightChatEroChatFragment_MembersInjector implements MembersInjector<NightChatEroChatFragment> {
  private final Provider<EroBotBartManager> eroBotBartManagerProvider;

  public NightChatEroChatFragment_MembersInjector(Provider<EroBotBartManager> eroBotBartManagerProvider) {
    this.eroBotBartManagerProvider = eroBotBartManagerProvider;
  }

  public static MembersInjector<NightChatEroChatFragment> create(Provider<EroBotBartManager> eroBotBartManagerProvider) {
    return new NightChatEroChatFragment_MembersInjector(eroBotBartManagerProvider);
  }

  @Override
  public void injectMembers(NightChatEroChatFragment instance) {
    // Whether each injected chat fragment gets the same manager is decided by the provider, not
    // here.
    injectEroBotBartManager(instance, eroBotBartManagerProvider.get());
  }

  public static void injectEroBotBartManager(NightChatEroChatFragment instance, EroBotBartManager eroBotBartManager) {
    instance.eroBotBartManager = eroBotBartManager;
  }
}
