/*
 * Fills the injected fields of LikesOutgoingFragment from providers: first the two fields declared
 * in LikesVipHeaderBaseFragment, then the fragment's own configManager and badgeManager.
 */
package ru.jaltanor.mobile.ui.fragments.likes;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.jaltanor.mobile._new.core.vip.VipRunner;
import ru.jaltanor.mobile.managers.BadgeManager;
import ru.jaltanor.mobile.managers.ConfigManager;

public final class LikesOutgoingFragment_MembersInjector implements MembersInjector<LikesOutgoingFragment> {
  /**
   * configProvider feeds the base-class config field, and configManagerProvider feeds this class's
   * configManager field.
   */
  private final Provider<ConfigManager> configProvider;

  private final Provider<VipRunner> vipRunnerProvider;

  private final Provider<ConfigManager> configManagerProvider;

  private final Provider<BadgeManager> badgeManagerProvider;

  public LikesOutgoingFragment_MembersInjector(Provider<ConfigManager> configProvider,
      Provider<VipRunner> vipRunnerProvider, Provider<ConfigManager> configManagerProvider,
      Provider<BadgeManager> badgeManagerProvider) {
    this.configProvider = configProvider;
    this.vipRunnerProvider = vipRunnerProvider;
    this.configManagerProvider = configManagerProvider;
    this.badgeManagerProvider = badgeManagerProvider;
  }

  public static MembersInjector<LikesOutgoingFragment> create(
      Provider<ConfigManager> configProvider, Provider<VipRunner> vipRunnerProvider,
      Provider<ConfigManager> configManagerProvider,
      Provider<BadgeManager> badgeManagerProvider) {
    return new LikesOutgoingFragment_MembersInjector(configProvider, vipRunnerProvider, configManagerProvider, badgeManagerProvider);
  }

  @Override
  public void injectMembers(LikesOutgoingFragment instance) {
    // Base-class fields are set through the static methods of the base class's injector. Each
    // provider is asked for a value once per injectMembers() call.
    LikesVipHeaderBaseFragment_MembersInjector.injectConfig(instance, configProvider.get());
    LikesVipHeaderBaseFragment_MembersInjector.injectVipRunner(instance, vipRunnerProvider.get());
    injectConfigManager(instance, configManagerProvider.get());
    injectBadgeManager(instance, badgeManagerProvider.get());
  }

  /**
   * Static so that the field can be set directly with a given instance.
   */
  public static void injectConfigManager(LikesOutgoingFragment instance,
      ConfigManager configManager) {
    instance.configManager = configManager;
  }

  public static void injectBadgeManager(LikesOutgoingFragment instance,
      BadgeManager badgeManager) {
    instance.badgeManager = badgeManager;
  }
}
