/*
 * Sets AddPurchaseCommand's configManager from the provider; the class's init block requests
 * injection, so this runs during construction.
 */
package ru.jaltanor.mobile.api.jsbridge;

import dagger.MembersInjector;
import javax.inject.Provider;
import ru.jaltanor.mobile.managers.ConfigManager;

public final class AddPurchaseCommand_MembersInjector implements MembersInjector<AddPurchaseCommand> {
  private final Provider<ConfigManager> configManagerProvider;

  public AddPurchaseCommand_MembersInjector(Provider<ConfigManager> configManagerProvider) {
    this.configManagerProvider = configManagerProvider;
  }

  public static MembersInjector<AddPurchaseCommand> create(Provider<ConfigManager> configManagerProvider) {
    return new AddPurchaseCommand_MembersInjector(configManagerProvider);
  }

  @Override
  public void injectMembers(AddPurchaseCommand instance) {
    // The provider is called right away rather than wrapped in a Lazy, so ConfigManager is
    // resolved while AddPurchaseCommand is being constructed.
    injectConfigManager(instance, configManagerProvider.get());
  }

  public static void injectConfigManager(AddPurchaseCommand instance, ConfigManager configManager) {
    instance.configManager = configManager;
  }
}
