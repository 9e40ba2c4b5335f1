/*
 * Builds ABTestManager for Dagger. get calls the no-argument constructor and then sets
 * configManager through the members injector, because that dependency is a field, not a
 * constructor parameter.
 */
package ru.jaltanor.mobile.managers;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ABTestManager_Factory implements Factory<ABTestManager> {
  private final Provider<ConfigManager> configManagerProvider;

  public ABTestManager_Factory(Provider<ConfigManager> configManagerProvider) {
    this.configManagerProvider = configManagerProvider;
  }

  @Override
  public ABTestManager get() {
    ABTestManager instance = newInstance();
    // Without this step configManager would stay null, and every ABTestManager method that reads
    // the config would throw.
    ABTestManager_MembersInjector.injectConfigManager(instance, configManagerProvider.get());
    return instance;
  }

  public static ABTestManager_Factory create(Provider<ConfigManager> configManagerProvider) {
    return new ABTestManager_Factory(configManagerProvider);
  }

  public static ABTestManager newInstance() {
    return new ABTestManager();
  }
}
