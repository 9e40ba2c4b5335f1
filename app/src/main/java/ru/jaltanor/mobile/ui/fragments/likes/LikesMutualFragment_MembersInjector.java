/*
 * Fills the fragment's injected fields from four providers. The config and VIP runner fields of
 * LikesVipHeaderBaseFragment are set through that class's own injector, and this class's
 * configManager and badgeManager are set here. Each injectMembers call asks every provider for a
 * value, so the fragment gets whatever each provider supplies at that moment. ConfigManager
 * appears twice because the base class and this class each declare a field of that type.
 */
package ru.jaltanor.mobile.ui.fragments.likes;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.jaltanor.mobile._new.core.vip.VipRunner;
import ru.jaltanor.mobile.managers.BadgeManager;
import ru.jaltanor.mobile.managers.ConfigManager;

public final class LikesMutualFragment_MembersInjector implements MembersInjector<LikesMutualFragment> {
  private final Provider<ConfigManager> configProvider;

  private final Provider<VipRunner> vipRunnerProvider;

  private final Provider<ConfigManager> configManagerProvider;

  private final Provider<BadgeManager> badgeManagerProvider;

  public LikesMutualFragment_MembersInjector(Provider<ConfigManager> configProvider,
      Provider<VipRunner> vipRunnerProvider, Provider<ConfigManager> configManagerProvider,
      Provider<BadgeManager> badgeManagerProvider) {
    this.configProvider = configProvider;
    this.vipRunnerProvider = vipRunnerProvider;
    this.configManagerProvider = configManagerProvider;
    this.badgeManagerProvider = badgeManagerProvider;
  }

  public static MembersInjector<LikesMutualFragment> create(
      Provider<ConfigManager> configProvider, Provider<VipRunner> vipRunnerProvider,
      Provider<ConfigManager> configManagerProvider, Provider<BadgeManager> badgeManagerProvider) {
    return new LikesMutualFragment_MembersInjector(configProvider, vipRunnerProvider, configManagerProvider, badgeManagerProvider);
  }

  @Override
  public void injectMembers(LikesMutualFragment instance) {
    // Base-class fields are filled first, then the subclass's own fields.
    LikesVipHeaderBaseFragment_MembersInjector.injectConfig(instance, configProvider.get());
    LikesVipHeaderBaseFragment_MembersInjector.injectVipRunner(instance, vipRunnerProvider.get());
    injectConfigManager(instance, configManagerProvider.get());
    injectBadgeManager(instance, badgeManagerProvider.get());
  }

  public static void injectConfigManager(LikesMutualFragment instance,
      ConfigManager configManager) {
    // Assigns the field directly, so it must stay non-private and visible within this package.
    instance.configManager = configManager;
  }

  public static void injectBadgeManager(LikesMutualFragment instance,
      BadgeManager badgeManager) {
    instance.badgeManager = badgeManager;
  }
}
