/*
 * Supplies DebugInfoFragment with four dependencies: a ConfigManager, a CookieWrapperManager, an
 * ABTestManager and a RemoteConfig. The constructor or create stores the four providers in that
 * order. injectMembers fetches one value from each provider in the same order and writes it into
 * the matching field. Each setter is a public static method that assigns one field, so it can also
 * be called alone.
 */
package ru.jaltanor.mobile.ui.fragments.debug;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.jaltanor.mobile._new.core.utils.config.RemoteConfig;
import ru.jaltanor.mobile.managers.ConfigManager;
import ru.jaltanor.mobile.managers.CookieWrapperManager;
import ru.jaltanor.mobile.managers.ab.ABTestManager;

public final class DebugInfoFragment_MembersInjector implements MembersInjector<DebugInfoFragment> {
  private final Provider<ConfigManager> configManagerProvider;

  private final Provider<CookieWrapperManager> cookieWrapperManagerProvider;

  private final Provider<ABTestManager> abTestManagerProvider;

  private final Provider<RemoteConfig> remoteConfigProvider;

  /**
   * The providers are positional but all of different types, so swapping two fails to compile.
   * Adding a dependency means changing the constructor, create and injectMembers together.
   */
  public DebugInfoFragment_MembersInjector(Provider<ConfigManager> configManagerProvider,
      Provider<CookieWrapperManager> cookieWrapperManagerProvider,
      Provider<ABTestManager> abTestManagerProvider,
      Provider<RemoteConfig> remoteConfigProvider) {
    this.configManagerProvider = configManagerProvider;
    this.cookieWrapperManagerProvider = cookieWrapperManagerProvider;
    this.abTestManagerProvider = abTestManagerProvider;
    this.remoteConfigProvider = remoteConfigProvider;
  }

  public static MembersInjector<DebugInfoFragment> create(
      Provider<ConfigManager> configManagerProvider,
      Provider<CookieWrapperManager> cookieWrapperManagerProvider,
      Provider<ABTestManager> abTestManagerProvider,
      Provider<RemoteConfig> remoteConfigProvider) {
    return new DebugInfoFragment_MembersInjector(
        configManagerProvider,
        cookieWrapperManagerProvider,
        abTestManagerProvider,
        remoteConfigProvider);
  }

  @Override
  public void injectMembers(DebugInfoFragment instance) {
    // Fields are set one at a time. If a provider's get throws, the fields after it stay unset,
    // while the earlier ones keep their new values.
    injectConfigManager(instance, configManagerProvider.get());
    injectCookieWrapperManager(instance, cookieWrapperManagerProvider.get());
    injectAbTestManager(instance, abTestManagerProvider.get());
    injectRemoteConfig(instance, remoteConfigProvider.get());
  }

  public static void injectConfigManager(DebugInfoFragment instance,
      ConfigManager configManager) {
    instance.configManager = configManager;
  }

  public static void injectCookieWrapperManager(DebugInfoFragment instance,
      CookieWrapperManager cookieWrapperManager) {
    instance.cookieWrapperManager = cookieWrapperManager;
  }

  public static void injectAbTestManager(DebugInfoFragment instance, ABTestManager abTestManager) {
    instance.abTestManager = abTestManager;
  }

  public static void injectRemoteConfig(DebugInfoFragment instance, RemoteConfig remoteConfig) {
    instance.remoteConfig = remoteConfig;
  }
}
