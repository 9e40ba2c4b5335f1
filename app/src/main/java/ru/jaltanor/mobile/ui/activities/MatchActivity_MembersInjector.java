/*
 * Sets MatchActivity's abTestManager and configManager from their Dagger providers, calling each
 * provider's get() once per injectMembers call, abTestManager first.
 */
package ru.jaltanor.mobile.ui.activities;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.jaltanor.mobile.managers.ConfigManager;
import ru.jaltanor.mobile.managers.ab.ABTestManager;

public final class MatchActivity_MembersInjector implements MembersInjector<MatchActivity> {
  private final Provider<ABTestManager> abTestManagerProvider;

  private final Provider<ConfigManager> configManagerProvider;

  public MatchActivity_MembersInjector(Provider<ABTestManager> abTestManagerProvider,
      Provider<ConfigManager> configManagerProvider) {
    this.abTestManagerProvider = abTestManagerProvider;
    this.configManagerProvider = configManagerProvider;
  }

  /**
   * Static factory taking the providers in the same order as the constructor.
   */
  public static MembersInjector<MatchActivity> create(Provider<ABTestManager> abTestManagerProvider,
      Provider<ConfigManager> configManagerProvider) {
    return new MatchActivity_MembersInjector(abTestManagerProvider, configManagerProvider);
  }

  @Override
  public void injectMembers(MatchActivity instance) {
    injectAbTestManager(instance, abTestManagerProvider.get());
    injectConfigManager(instance, configManagerProvider.get());
  }

  public static void injectAbTestManager(MatchActivity instance, ABTestManager abTestManager) {
    instance.abTestManager = abTestManager;
  }

  public static void injectConfigManager(MatchActivity instance, ConfigManager configManager) {
    instance.configManager = configManager;
  }
}
