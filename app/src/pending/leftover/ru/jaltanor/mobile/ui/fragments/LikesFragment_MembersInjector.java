/*
 * Fills a LikesFragment's two injected manager fields from their providers. injectMembers takes
 * one value from each provider per call and passes it to the static helpers, which assign the
 * fragment's package-visible fields directly.
 */
package ru.jaltanor.mobile.ui.fragments;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.jaltanor.mobile.managers.BadgeManager;
import ru.jaltanor.mobile.managers.ConfigManager;

public final class LikesFragment_MembersInjector implements MembersInjector<LikesFragment> {
  private final Provider<BadgeManager> badgeManagerProvider;

  private final Provider<ConfigManager> configManagerProvider;

  public LikesFragment_MembersInjector(Provider<BadgeManager> badgeManagerProvider,
      Provider<ConfigManager> configManagerProvider) {
    this.badgeManagerProvider = badgeManagerProvider;
    this.configManagerProvider = configManagerProvider;
  }

  public static MembersInjector<LikesFragment> create(Provider<BadgeManager> badgeManagerProvider,
      Provider<ConfigManager> configManagerProvider) {
    return new LikesFragment_MembersInjector(badgeManagerProvider, configManagerProvider);
  }

  /**
   * Whether each get returns a shared or a fresh manager depends on how the providers are bound,
   * not on this class. Each call overwrites both fields.
   */
  @Override
  public void injectMembers(LikesFragment instance) {
    injectBadgeManager(instance, badgeManagerProvider.get());
    injectConfigManager(instance, configManagerProvider.get());
  }

  public static void injectBadgeManager(LikesFragment instance, BadgeManager badgeManager) {
    instance.badgeManager = badgeManager;
  }

  /**
   * Being static, this helper can set the field without an injector instance.
   */
  public static void injectConfigManager(LikesFragment instance, ConfigManager configManager) {
    instance.configManager = configManager;
  }
}
