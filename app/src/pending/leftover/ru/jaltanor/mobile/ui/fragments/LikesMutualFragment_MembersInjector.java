/*
 * Assigns the two injected manager fields of a LikesMutualFragment from their providers.
 * injectMembers takes one value from each provider on every call and passes it to the matching
 * static method, which writes the field directly. LikesMutualFragment.onAttach reaches this
 * through the app component.
 */
package ru.jaltanor.mobile.ui.fragments;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.jaltanor.mobile.managers.BadgeManager;
import ru.jaltanor.mobile.managers.ConfigManager;

public final class LikesMutualFragment_MembersInjector implements MembersInjector<LikesMutualFragment> {
  private final Provider<ConfigManager> configManagerProvider;

  private final Provider<BadgeManager> badgeManagerProvider;

  public LikesMutualFragment_MembersInjector(Provider<ConfigManager> configManagerProvider,
      Provider<BadgeManager> badgeManagerProvider) {
    this.configManagerProvider = configManagerProvider;
    this.badgeManagerProvider = badgeManagerProvider;
  }

  public static MembersInjector<LikesMutualFragment> create(
      Provider<ConfigManager> configManagerProvider,
      Provider<BadgeManager> badgeManagerProvider) {
    return new LikesMutualFragment_MembersInjector(configManagerProvider, badgeManagerProvider);
  }

  @Override
  public void injectMembers(LikesMutualFragment instance) {
    // Each call asks its provider again, so whether the fragment gets a shared or a fresh manager
    // depends on how the provider is scoped.
    injectConfigManager(instance, configManagerProvider.get());
    injectBadgeManager(instance, badgeManagerProvider.get());
  }

  public static void injectConfigManager(LikesMutualFragment instance,
      ConfigManager configManager) {
    instance.configManager = configManager;
  }

  public static void injectBadgeManager(LikesMutualFragment instance, BadgeManager badgeManager) {
    instance.badgeManager = badgeManager;
  }
}
