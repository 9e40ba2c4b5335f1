/*
 * Gives a NightChatDarkSearchFragment its nightChatBartManager from a Dagger Provider kept since
 * construction. injectMembers resolves the provider on every call and passes the result to the
 * static setter, which can also be called directly to assign the field.
 */
package ru.jaltanor.mobile.ui.fragments.nightchat.dark;

import dagger.MembersInjector;
import javax.inject.Provider;
import ru.jaltanor.mobile.managers.nightchat.NightChatBartManager;

public final class NightChatDarkSearchFragment_MembersInjector implements MembersInjector<NightChatDarkSearchFragment> {
  private final Provider<NightChatBartManager> nightChatBartManagerProvider;

  public NightChatDarkSearchFragment_MembersInjector(Provider<NightChatBartManager> nightChatBartManagerProvider) {
    this.nightChatBartManagerProvider = nightChatBartManagerProvider;
  }

  public static MembersInjector<NightChatDarkSearchFragment> create(Provider<NightChatBartManager> nightChatBartManagerProvider) {
    return new NightChatDarkSearchFragment_MembersInjector(nightChatBartManagerProvider);
  }

  @Override
  public void injectMembers(NightChatDarkSearchFragment instance) {
    // A new get() per injection means a recreated fragment receives whatever the provider
    // currently supplies.
    injectNightChatBartManager(instance, nightChatBartManagerProvider.get());
  }

  public static void injectNightChatBartManager(NightChatDarkSearchFragment instance, NightChatBartManager nightChatBartManager) {
    instance.nightChatBartManager = nightChatBartManager;
  }
}
