/*
 * Fills the nightChatBartManager field of a NightChatDarkChatFragment from a Dagger Provider. The
 * provider is held from construction, and injectMembers asks it for an instance on each call. The
 * public static injectNightChatBartManager sets the field directly, so other code can do so
 * without an injector instance.
 */
package ru.jaltanor.mobile.ui.fragments.nightchat.dark;

import dagger.MembersInjector;
import javax.inject.Provider;
import ru.jaltanor.mobile.managers.nightchat.NightChatBartManager;

public final class NightChatDarkChatFragment_MembersInjector implements MembersInjector<NightChatDarkChatFragment> {
  private final Provider<NightChatBartManager> nightChatBartManagerProvider;

  public NightChatDarkChatFragment_MembersInjector(Provider<NightChatBartManager> nightChatBartManagerProvider) {
    this.nightChatBartManagerProvider = nightChatBartManagerProvider;
  }

  public static MembersInjector<NightChatDarkChatFragment> create(Provider<NightChatBartManager> nightChatBartManagerProvider) {
    return new NightChatDarkChatFragment_MembersInjector(nightChatBartManagerProvider);
  }

  @Override
  public void injectMembers(NightChatDarkChatFragment instance) {
    // Each injection calls get() again, so whether fragments share one manager depends on the
    // provider's scope.
    injectNightChatBartManager(instance, nightChatBartManagerProvider.get());
  }

  public static void injectNightChatBartManager(NightChatDarkChatFragment instance, NightChatBartManager nightChatBartManager) {
    instance.nightChatBartManager = nightChatBartManager;
  }
}
