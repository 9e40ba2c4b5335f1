/*
 * Dagger factory that builds a new FrcPromoManager on each get call, taking a RemoteConfig and a
 * ConfigManager from their providers and passing them to the constructor in that order.
 */
package ru.jaltanor.mobile.managers.meetings;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.jaltanor.mobile._new.core.utils.config.RemoteConfig;
import ru.jaltanor.mobile.managers.ConfigManager;

public final class FrcPromoManager_Factory implements Factory<FrcPromoManager> {
  private final Provider<RemoteConfig> remoteConfigProvider;

  private final Provider<ConfigManager> configManagerProvider;

  public FrcPromoManager_Factory(Provider<RemoteConfig> remoteConfigProvider,
      Provider<ConfigManager> configManagerProvider) {
    this.remoteConfigProvider = remoteConfigProvider;
    this.configManagerProvider = configManagerProvider;
  }

  @Override
  public FrcPromoManager get() {
    // Both providers are queried on every call, so two get calls return two separate managers.
    return newInstance(remoteConfigProvider.get(), configManagerProvider.get());
  }

  public static FrcPromoManager_Factory create(Provider<RemoteConfig> remoteConfigProvider,
      Provider<ConfigManager> configManagerProvider) {
    return new FrcPromoManager_Factory(remoteConfigProvider, configManagerProvider);
  }

  /**
   * Builds the manager directly from instances already at hand, with no providers involved.
   */
  public static FrcPromoManager newInstance(RemoteConfig remoteConfig,
      ConfigManager configManager) {
    return new FrcPromoManager(remoteConfig, configManager);
  }
}
