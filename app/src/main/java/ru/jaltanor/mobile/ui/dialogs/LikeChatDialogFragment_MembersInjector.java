/*
 * Supplies LikeChatDialogFragment with its ConfigManager for Dagger. injectMembers takes one value
 * from the provider on each call and stores it through injectConfigManager, which writes the
 * fragment's configManager field directly and can also be called on its own.
 */
package ru.jaltanor.mobile.ui.dialogs;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.jaltanor.mobile.managers.ConfigManager;

public final class LikeChatDialogFragment_MembersInjector
    implements MembersInjector<LikeChatDialogFragment> {
  private final Provider<ConfigManager> configManagerProvider;

  public LikeChatDialogFragment_MembersInjector(Provider<ConfigManager> configManagerProvider) {
    this.configManagerProvider = configManagerProvider;
  }

  public static MembersInjector<LikeChatDialogFragment> create(
      Provider<ConfigManager> configManagerProvider) {
    return new LikeChatDialogFragment_MembersInjector(configManagerProvider);
  }

  @Override
  public void injectMembers(LikeChatDialogFragment instance) {
    injectConfigManager(instance, configManagerProvider.get());
  }

  public static void injectConfigManager(LikeChatDialogFragment instance,
      ConfigManager configManager) {
    instance.configManager = configManager;
  }
}
