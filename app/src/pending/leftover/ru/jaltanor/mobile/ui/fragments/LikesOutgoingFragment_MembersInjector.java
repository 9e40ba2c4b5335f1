/*
 * Dagger members injector for LikesOutgoingFragment. It first fills the fields inherited from
 * LikesVipHeaderBaseFragment by reusing that class's static inject methods, then fills the
 * fragment's own configManager and badgeManager fields. Each field gets its own get() call on its
 * provider during injectMembers.
 */
package ru.jaltanor.mobile.ui.fragments;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.jaltanor.mobile._new.core.vip.VipRunner;
import ru.jaltanor.mobile.managers.BadgeManager;
import ru.jaltanor.mobile.managers.ConfigManager;

public final class LikesOutgoingFragment_MembersInjector implements MembersInjector<LikesOutgoingFragment> {
  private final Provider<ConfigManager> configProvider;

  private final Provider<VipRunner> vipRunnerProvider;

  /**
   * This is a second ConfigManager provider, separate from configProvider. It feeds the subclass's
   * configManager field, while configProvider feeds the inherited config field.
   */
  private final Provider<ConfigManager> configManagerProvider;

  private final Provider<BadgeManager> badgeManagerProvider;

  public LikesOutgoingFragment_MembersInjector(
      Provider<ConfigManager> configProvider,
      Provider<VipRunner> vipRunnerProvider,
      Provider<ConfigManager> configManagerProvider,
      Provider<BadgeManager> badgeManagerProvider) {
    this.configProvider = configProvider;
    this.vipRunnerProvider = vipRunnerProvider;
    this.configManagerProvider = configManagerProvider;
    this.badgeManagerProvider = badgeManagerProvider;
  }

  public static MembersInjector<LikesOutgoingFragment> create(
      Provider<ConfigManager> configProvider,
      Provider<VipRunner> vipRunnerProvider,
      Provider<ConfigManager> configManagerProvider,
      Provider<BadgeManager> badgeManagerProvider) {
    return new LikesOutgoingFragment_MembersInjector(
        configProvider, vipRunnerProvider, configManagerProvider, badgeManagerProvider);
  }

  @Override
  public void injectMembers(LikesOutgoingFragment instance) {
    // Inherited fields are written before the subclass's own fields.
    LikesVipHeaderBaseFragment_MembersInjector.injectConfig(instance, configProvider.get());
    LikesVipHeaderBaseFragment_MembersInjector.injectVipRunner(instance, vipRunnerProvider.get());
    injectConfigManager(instance, configManagerProvider.get());
    injectBadgeManager(instance, badgeManagerProvider.get());
  }

  public static void injectConfigManager(LikesOutgoingFragment instance, ConfigManager configManager) {
    instance.configManager = configManager;
  }

  public static void injectBadgeManager(LikesOutgoingFragment instance, BadgeManager badgeManager) {
    instance.badgeManager = badgeManager;
  }
}
