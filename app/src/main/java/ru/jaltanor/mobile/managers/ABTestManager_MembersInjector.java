/*
 * Puts a ConfigManager into an existing ABTestManager, either through injectMembers, which asks
 * the provider for the value, or through the static injectConfigManager that the factory calls.
 */
package ru.jaltanor.mobile.managers;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ABTestManager_MembersInjector implements MembersInjector<ABTestManager> {
  private final Provider<ConfigManager> configManagerProvider;

  public ABTestManager_MembersInjector(Provider<ConfigManager> configManagerProvider) {
    this.configManagerProvider = configManagerProvider;
  }

  public static MembersInjector<ABTestManager> create(
      Provider<ConfigManager> configManagerProvider) {
    return new ABTestManager_MembersInjector(configManagerProvider);
  }

  @Override
  public void injectMembers(ABTestManager instance) {
    injectConfigManager(instance, configManagerProvider.get());
  }

  public static void injectConfigManager(ABTestManager instance, ConfigManager configManager) {
    // Writes the field directly, which works because the field is package-private and this class
    // is in the same package.
    instance.configManager = configManager;
  }
}
