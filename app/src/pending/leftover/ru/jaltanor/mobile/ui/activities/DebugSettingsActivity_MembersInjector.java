/*
 * Dagger members injector that fills DebugSettingsActivity's configManager from a provider.
 * injectMembers fetches a value each time it runs and hands it to the static injectConfigManager.
 */
package ru.jaltanor.mobile.ui.activities;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.jaltanor.mobile.managers.ConfigManager;

public final class DebugSettingsActivity_MembersInjector implements MembersInjector<DebugSettingsActivity> {
  private final Provider<ConfigManager> configManagerProvider;

  public DebugSettingsActivity_MembersInjector(Provider<ConfigManager> configManagerProvider) {
    this.configManagerProvider = configManagerProvider;
  }

  public static MembersInjector<DebugSettingsActivity> create(
      Provider<ConfigManager> configManagerProvider) {
    return new DebugSettingsActivity_MembersInjector(configManagerProvider);
  }

  @Override
  public void injectMembers(DebugSettingsActivity instance) {
    // The value is fetched from the provider now, at injection time.
    injectConfigManager(instance, configManagerProvider.get());
  }

  public static void injectConfigManager(DebugSettingsActivity instance,
      ConfigManager configManager) {
    instance.configManager = configManager;
  }
}
