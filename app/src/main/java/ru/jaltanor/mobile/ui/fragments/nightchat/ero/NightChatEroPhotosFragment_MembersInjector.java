/*
 * Assigns eroBotBartManager on a NightChatEroPhotosFragment. A Dagger Provider stored at
 * construction is asked for an instance in injectMembers, and the public static
 * injectEroBotBartManager writes it into the fragment's field.
 */
package ru.jaltanor.mobile.ui.fragments.nightchat.ero;

import dagger.MembersInjector;
import javax.inject.Provider;
import ru.jaltanor.mobile.managers.nightchat.EroBotBartManager;

public final class NightChatEroPhotosFragment_MembersInjector implements MembersInjector<NightChatEroPhotosFragment> {
  private final Provider<EroBotBartManager> eroBotBartManagerProvider;

  public NightChatEroPhotosFragment_MembersInjector(Provider<EroBotBartManager> eroBotBartManagerProvider) {
    this.eroBotBartManagerProvider = eroBotBartManagerProvider;
  }

  public static MembersInjector<NightChatEroPhotosFragment> create(Provider<EroBotBartManager> eroBotBartManagerProvider) {
    return new NightChatEroPhotosFragment_MembersInjector(eroBotBartManagerProvider);
  }

  @Override
  public void injectMembers(NightChatEroPhotosFragment instance) {
    // The provider is resolved per injection, so scoping of the manager lives in the provider, not
    // in this class.
    injectEroBotBartManager(instance, eroBotBartManagerProvider.get());
  }

  public static void injectEroBotBartManager(NightChatEroPhotosFragment instance, EroBotBartManager eroBotBartManager) {
    instance.eroBotBartManager = eroBotBartManager;
  }
}
