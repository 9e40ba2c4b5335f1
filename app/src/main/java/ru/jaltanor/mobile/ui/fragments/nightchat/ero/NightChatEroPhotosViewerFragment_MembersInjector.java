/*
 * Injects the eroBotBartManager field of a NightChatEroPhotosViewerFragment. injectMembers draws
 * an instance from the Dagger Provider held since construction and passes it to the public static
 * setter, which other injectors or tests can call to assign the field directly.
 */
package ru.jaltanor.mobile.ui.fragments.nightchat.ero;

import dagger.MembersInjector;
import javax.inject.Provider;
import ru.jaltanor.mobile.managers.nightchat.EroBotBartManager;

public final class NightChatEroPhotosViewerFragment_MembersInjector implements MembersInjector<NightChatEroPhotosViewerFragment> {
  private final Provider<EroBotBartManager> eroBotBartManagerProvider;

  public NightChatEroPhotosViewerFragment_MembersInjector(Provider<EroBotBartManager> eroBotBartManagerProvider) {
    this.eroBotBartManagerProvider = eroBotBartManagerProvider;
  }

  public static MembersInjector<NightChatEroPhotosViewerFragment> create(Provider<EroBotBartManager> eroBotBartManagerProvider) {
    return new NightChatEroPhotosViewerFragment_MembersInjector(eroBotBartManagerProvider);
  }

  @Override
  public void injectMembers(NightChatEroPhotosViewerFragment instance) {
    // Repeated injections call get() each time, so sharing of the manager across viewers depends
    // only on the provider.
    injectEroBotBartManager(instance, eroBotBartManagerProvider.get());
  }

  public static void injectEroBotBartManager(NightChatEroPhotosViewerFragment instance, EroBotBartManager eroBotBartManager) {
    instance.eroBotBartManager = eroBotBartManager;
  }
}
