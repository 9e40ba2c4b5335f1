/*
 * Fills LikesFragment's two injected fields from providers. injectMembers asks each Provider for a
 * value, the badge manager first and then the config manager, and assigns it straight to the
 * package-visible field. The static inject methods let a caller set one field on its own.
 */
package ru.jaltanor.mobile.ui.fragments.likes;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.jaltanor.mobile.managers.BadgeManager;
import ru.jaltanor.mobile.managers.ConfigManager;

/**
 * LikesFragment.onAttach relies on this being run before onCreate, since both managers are read
 * during view setup.
 */
public final class LikesFragment_MembersInjector implements MembersInjector<LikesFragment> {
  private final Provider<BadgeManager> badgeManagerProvider;

  private final Provider<ConfigManager> configManagerProvider;

  public LikesFragment_MembersInjector(
      Provider<BadgeManager> badgeManagerProvider,
      Provider<ConfigManager> configManagerProvider) {
    this.badgeManagerProvider = badgeManagerProvider;
    this.configManagerProvider = configManagerProvider;
  }

  public static MembersInjector<LikesFragment> create(
      Provider<BadgeManager> badgeManagerProvider,
      Provider<ConfigManager> configManagerProvider) {
    return new LikesFragment_MembersInjector(badgeManagerProvider, configManagerProvider);
  }

  @Override
  public void injectMembers(LikesFragment instance) {
    // get() is called on every injection, so whether the same instance arrives each time depends
    // on the provider's binding.
    injectBadgeManager(instance, badgeManagerProvider.get());
    injectConfigManager(instance, configManagerProvider.get());
  }

  /**
   * Assigns directly with no null check; a null passed here reaches the fragment unchanged.
   */
  public static void injectBadgeManager(LikesFragment instance, BadgeManager badgeManager) {
    instance.badgeManager = badgeManager;
  }

  public static void injectConfigManager(LikesFragment instance, ConfigManager configManager) {
    instance.configManager = configManager;
  }
}
