/*
 * Dagger members injector that assigns ConfigManager and RemoteConfig to the fields of an existing
 * OnboardConfigStepsManager. injectMembers pulls both values from the providers it holds, while
 * the static setters let the factory assign values it has already obtained.
 */
package ru.jaltanor.mobile.managers.onboard;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.jaltanor.mobile._new.core.utils.config.RemoteConfig;
import ru.jaltanor.mobile.managers.ConfigManager;

public final class OnboardConfigStepsManager_MembersInjector implements MembersInjector<OnboardConfigStepsManager> {
  private final Provider<ConfigManager> configManagerProvider;

  private final Provider<RemoteConfig> remoteConfigProvider;

  public OnboardConfigStepsManager_MembersInjector(Provider<ConfigManager> configManagerProvider,
      Provider<RemoteConfig> remoteConfigProvider) {
    this.configManagerProvider = configManagerProvider;
    this.remoteConfigProvider = remoteConfigProvider;
  }

  public static MembersInjector<OnboardConfigStepsManager> create(
      Provider<ConfigManager> configManagerProvider,
      Provider<RemoteConfig> remoteConfigProvider) {
    return new OnboardConfigStepsManager_MembersInjector(configManagerProvider, remoteConfigProvider);
  }

  @Override
  public void injectMembers(OnboardConfigStepsManager instance) {
    // The config manager is set before the remote config; each call queries the providers again
    // and overwrites any values already set.
    injectConfigManager(instance, configManagerProvider.get());
    injectRemoteConfig(instance, remoteConfigProvider.get());
  }

  /**
   * Writes the field directly, so the target field has to stay visible to this class from the same
   * package.
   */
  public static void injectConfigManager(OnboardConfigStepsManager instance,
      ConfigManager configManager) {
    instance.configManager = configManager;
  }

  /**
   * Direct field write like injectConfigManager, replacing any RemoteConfig already set.
   */
  public static void injectRemoteConfig(OnboardConfigStepsManager instance,
      RemoteConfig remoteConfig) {
    instance.remoteConfig = remoteConfig;
  }
}
