/*
 * Factory that makes a new TabsManager on each get call, taking a ConfigManager and a Context from
 * its two providers at that moment.
 */
package ru.jaltanor.mobile.managers;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TabsManager_Factory implements Factory<TabsManager> {
  private final Provider<ConfigManager> configManagerProvider;

  private final Provider<Context> contextProvider;

  public TabsManager_Factory(
      Provider<ConfigManager> configManagerProvider, Provider<Context> contextProvider) {
    this.configManagerProvider = configManagerProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public TabsManager get() {
    return newInstance(configManagerProvider.get(), contextProvider.get());
  }

  public static TabsManager_Factory create(
      Provider<ConfigManager> configManagerProvider, Provider<Context> contextProvider) {
    return new TabsManager_Factory(configManagerProvider, contextProvider);
  }

  /**
   * Shared by get and callable without providers; it does no caching, so each call makes a
   * separate instance.
   */
  public static TabsManager newInstance(ConfigManager configManager, Context context) {
    return new TabsManager(configManager, context);
  }
}
