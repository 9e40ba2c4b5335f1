/*
 * Dagger members injector that writes a ConfigManager and a BadgeManager into a GuestsFragment's
 * fields. injectMembers takes one value from each provider per call, config first and then badge,
 * and passes it to a static setter that assigns the package-visible field directly.
 */
package ru.jaltanor.mobile.ui.fragments;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.jaltanor.mobile.managers.BadgeManager;
import ru.jaltanor.mobile.managers.ConfigManager;

public final class GuestsFragment_MembersInjector implements MembersInjector<GuestsFragment> {
  private final Provider<ConfigManager> configManagerProvider;

  private final Provider<BadgeManager> badgeManagerProvider;

  public GuestsFragment_MembersInjector(
      Provider<ConfigManager> configManagerProvider,
      Provider<BadgeManager> badgeManagerProvider) {
    this.configManagerProvider = configManagerProvider;
    this.badgeManagerProvider = badgeManagerProvider;
  }

  public static MembersInjector<GuestsFragment> create(
      Provider<ConfigManager> configManagerProvider,
      Provider<BadgeManager> badgeManagerProvider) {
    return new GuestsFragment_MembersInjector(configManagerProvider, badgeManagerProvider);
  }

  @Override
  public void injectMembers(GuestsFragment instance) {
    // get is called on each injection rather than at construction, so whether fragments share one
    // manager depends on how the providers are scoped.
    injectConfigManager(instance, configManagerProvider.get());
    injectBadgeManager(instance, badgeManagerProvider.get());
  }

  public static void injectConfigManager(GuestsFragment instance, ConfigManager configManager) {
    instance.configManager = configManager;
  }

  public static void injectBadgeManager(GuestsFragment instance, BadgeManager badgeManager) {
    instance.badgeManager = badgeManager;
  }
}
