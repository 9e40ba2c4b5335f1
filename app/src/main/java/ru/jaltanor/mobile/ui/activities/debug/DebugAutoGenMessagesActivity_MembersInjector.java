/*
 * Sets the configManager field of a DebugAutoGenMessagesActivity from a Dagger Provider. create
 * wraps one Provider in a new injector, and injectMembers asks that Provider for a value on every
 * call. It passes that value to the static injectConfigManager, which can also be called directly
 * with a ready value.
 */
package ru.jaltanor.mobile.ui.activities.debug;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.jaltanor.mobile.managers.ConfigManager;

public final class DebugAutoGenMessagesActivity_MembersInjector implements MembersInjector<DebugAutoGenMessagesActivity> {
  private final Provider<ConfigManager> configManagerProvider;

  public DebugAutoGenMessagesActivity_MembersInjector(Provider<ConfigManager> configManagerProvider) {
    this.configManagerProvider = configManagerProvider;
  }

  public static MembersInjector<DebugAutoGenMessagesActivity> create(
      Provider<ConfigManager> configManagerProvider) {
    return new DebugAutoGenMessagesActivity_MembersInjector(configManagerProvider);
  }

  @Override
  public void injectMembers(DebugAutoGenMessagesActivity instance) {
    injectConfigManager(instance, configManagerProvider.get());
  }

  public static void injectConfigManager(DebugAutoGenMessagesActivity instance,
      ConfigManager configManager) {
    instance.configManager = configManager;
  }
}
