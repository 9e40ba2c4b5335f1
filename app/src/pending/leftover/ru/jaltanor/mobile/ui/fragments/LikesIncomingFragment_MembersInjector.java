/*
 * Fills the injected fields of LikesIncomingFragment from five providers: two of them set
 * base-class fields through LikesVipHeaderBaseFragment_MembersInjector, and three set this
 * fragment's own fields.
 */
package ru.jaltanor.mobile.ui.fragments;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.jaltanor.mobile._new.core.vip.VipRunner;
import ru.jaltanor.mobile.managers.BadgeManager;
import ru.jaltanor.mobile.managers.ConfigManager;
import ru.jaltanor.mobile.managers.ab.toxic.ToxicShowRules;

public final class LikesIncomingFragment_MembersInjector implements MembersInjector<LikesIncomingFragment> {
  /**
   * configProvider feeds the base-class field config, while configManagerProvider feeds this
   * fragment's configManager; both supply ConfigManager.
   */
  private final Provider<ConfigManager> configProvider;

  private final Provider<VipRunner> vipRunnerProvider;

  private final Provider<ConfigManager> configManagerProvider;

  private final Provider<BadgeManager> badgeManagerProvider;

  private final Provider<ToxicShowRules> toxicShowRulesProvider;

  public LikesIncomingFragment_MembersInjector(Provider<ConfigManager> configProvider,
      Provider<VipRunner> vipRunnerProvider, Provider<ConfigManager> configManagerProvider,
      Provider<BadgeManager> badgeManagerProvider,
      Provider<ToxicShowRules> toxicShowRulesProvider) {
    this.configProvider = configProvider;
    this.vipRunnerProvider = vipRunnerProvider;
    this.configManagerProvider = configManagerProvider;
    this.badgeManagerProvider = badgeManagerProvider;
    this.toxicShowRulesProvider = toxicShowRulesProvider;
  }

  public static MembersInjector<LikesIncomingFragment> create(
      Provider<ConfigManager> configProvider, Provider<VipRunner> vipRunnerProvider,
      Provider<ConfigManager> configManagerProvider, Provider<BadgeManager> badgeManagerProvider,
      Provider<ToxicShowRules> toxicShowRulesProvider) {
    return new LikesIncomingFragment_MembersInjector(configProvider, vipRunnerProvider, configManagerProvider, badgeManagerProvider, toxicShowRulesProvider);
  }

  @Override
  public void injectMembers(LikesIncomingFragment instance) {
    // Base-class fields are set before this fragment's own fields, and each provider's get is
    // called once per injection.
    LikesVipHeaderBaseFragment_MembersInjector.injectConfig(instance, configProvider.get());
    LikesVipHeaderBaseFragment_MembersInjector.injectVipRunner(instance, vipRunnerProvider.get());
    injectConfigManager(instance, configManagerProvider.get());
    injectBadgeManager(instance, badgeManagerProvider.get());
    injectToxicShowRules(instance, toxicShowRulesProvider.get());
  }

  /**
   * These setters assign the fragment's fields directly, which requires configManager,
   * badgeManager and toxicShowRules to be visible within the package.
   */
  public static void injectConfigManager(LikesIncomingFragment instance,
      ConfigManager configManager) {
    instance.configManager = configManager;
  }

  public static void injectBadgeManager(LikesIncomingFragment instance,
      BadgeManager badgeManager) {
    instance.badgeManager = badgeManager;
  }

  public static void injectToxicShowRules(LikesIncomingFragment instance,
      ToxicShowRules toxicShowRules) {
    instance.toxicShowRules = toxicShowRules;
  }
}
