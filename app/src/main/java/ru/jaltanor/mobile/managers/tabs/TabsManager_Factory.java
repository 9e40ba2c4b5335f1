/*
 * Supplies TabsManager instances to Dagger by taking a ConfigManager and a Context from providers.
 * create wraps the two providers, get resolves them and builds an instance, and newInstance calls
 * the constructor directly.
 */
package ru.jaltanor.mobile.managers.tabs;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.jaltanor.mobile.managers.ConfigManager;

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
    // Both providers are queried on every get, so this factory does no caching; single-instance
    // behaviour depends on the component scoping.
    return newInstance(configManagerProvider.get(), contextProvider.get());
  }

  public static TabsManager_Factory create(
      Provider<ConfigManager> configManagerProvider, Provider<Context> contextProvider) {
    return new TabsManager_Factory(configManagerProvider, contextProvider);
  }

  public static TabsManager newInstance(ConfigManager configManager, Context context) {
    return new TabsManager(configManager, context);
  }
}
