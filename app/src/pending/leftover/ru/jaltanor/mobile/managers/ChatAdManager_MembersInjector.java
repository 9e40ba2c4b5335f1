/*
 * Sets ChatAdManager's configManager field to a Dagger Lazy wrapping the provider, so
 * ConfigManager is fetched on the first get and the same instance is returned afterwards.
 */
package ru.jaltanor.mobile.managers;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class ChatAdManager_MembersInjector implements MembersInjector<ChatAdManager> {
  private final Provider<ConfigManager> configManagerProvider;

  public ChatAdManager_MembersInjector(Provider<ConfigManager> configManagerProvider) {
    this.configManagerProvider = configManagerProvider;
  }

  public static MembersInjector<ChatAdManager> create(Provider<ConfigManager> configManagerProvider) {
    return new ChatAdManager_MembersInjector(configManagerProvider);
  }

  @Override
  public void injectMembers(ChatAdManager instance) {
    // A null instance is rejected with NullPointerException; each successful injection installs a
    // fresh Lazy that has not yet resolved the provider.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.configManager = DoubleCheck.lazy(configManagerProvider);
  }

  public static void injectConfigManager(
      ChatAdManager instance, Provider<ConfigManager> configManagerProvider) {
    instance.configManager = DoubleCheck.lazy(configManagerProvider);
  }
}
