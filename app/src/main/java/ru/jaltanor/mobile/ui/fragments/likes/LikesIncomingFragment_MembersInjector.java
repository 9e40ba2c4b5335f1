/*
 * Sets the injected fields of LikesIncomingFragment from six providers. injectMembers first fills
 * the two fields the fragment inherits, config and vipRunner, through
 * LikesVipHeaderBaseFragment_MembersInjector. It then fills the fragment's own configManager,
 * badgeManager, toxicShowRules and frcPromoManager. Two providers have the ConfigManager type but
 * feed different fields, so the argument order in the constructor and in create must match the
 * assignments.
 */
package ru.jaltanor.mobile.ui.fragments.likes;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.jaltanor.mobile._new.core.vip.VipRunner;
import ru.jaltanor.mobile.managers.BadgeManager;
import ru.jaltanor.mobile.managers.ConfigManager;
import ru.jaltanor.mobile.managers.ab.toxic.ToxicShowRules;
import ru.jaltanor.mobile.managers.meetings.FrcPromoManager;

public final class LikesIncomingFragment_MembersInjector implements MembersInjector<LikesIncomingFragment> {
  /**
   * Supplies the inherited config field; configManagerProvider below supplies the fragment's own
   * configManager field.
   */
  private final Provider<ConfigManager> configProvider;

  private final Provider<VipRunner> vipRunnerProvider;

  private final Provider<ConfigManager> configManagerProvider;

  private final Provider<BadgeManager> badgeManagerProvider;

  private final Provider<ToxicShowRules> toxicShowRulesProvider;

  private final Provider<FrcPromoManager> frcPromoManagerProvider;

  /**
   * The argument order is the only thing that tells the two ConfigManager providers apart, so
   * callers must pass them in this position.
   */
  public LikesIncomingFragment_MembersInjector(
      Provider<ConfigManager> configProvider, Provider<VipRunner> vipRunnerProvider,
      Provider<ConfigManager> configManagerProvider, Provider<BadgeManager> badgeManagerProvider,
      Provider<ToxicShowRules> toxicShowRulesProvider,
      Provider<FrcPromoManager> frcPromoManagerProvider) {
    this.configProvider = configProvider;
    this.vipRunnerProvider = vipRunnerProvider;
    this.configManagerProvider = configManagerProvider;
    this.badgeManagerProvider = badgeManagerProvider;
    this.toxicShowRulesProvider = toxicShowRulesProvider;
    this.frcPromoManagerProvider = frcPromoManagerProvider;
  }

  /**
   * Takes the same six providers in the same order as the constructor.
   */
  public static MembersInjector<LikesIncomingFragment> create(
      Provider<ConfigManager> configProvider, Provider<VipRunner> vipRunnerProvider,
      Provider<ConfigManager> configManagerProvider, Provider<BadgeManager> badgeManagerProvider,
      Provider<ToxicShowRules> toxicShowRulesProvider,
      Provider<FrcPromoManager> frcPromoManagerProvider) {
    return new LikesIncomingFragment_MembersInjector(configProvider, vipRunnerProvider, configManagerProvider, badgeManagerProvider, toxicShowRulesProvider, frcPromoManagerProvider);
  }

  @Override
  public void injectMembers(LikesIncomingFragment instance) {
    // The inherited fields are set first, before the fragment's own fields.
    LikesVipHeaderBaseFragment_MembersInjector.injectConfig(instance, configProvider.get());
    LikesVipHeaderBaseFragment_MembersInjector.injectVipRunner(instance, vipRunnerProvider.get());
    injectConfigManager(instance, configManagerProvider.get());
    injectBadgeManager(instance, badgeManagerProvider.get());
    injectToxicShowRules(instance, toxicShowRulesProvider.get());
    injectFrcPromoManager(instance, frcPromoManagerProvider.get());
  }

  /**
   * The static setters can inject one field without building the whole injector.
   */
  public static void injectConfigManager(LikesIncomingFragment instance, ConfigManager configManager) {
    instance.configManager = configManager;
  }

  public static void injectBadgeManager(LikesIncomingFragment instance, BadgeManager badgeManager) {
    instance.badgeManager = badgeManager;
  }

  public static void injectToxicShowRules(LikesIncomingFragment instance,
      ToxicShowRules toxicShowRules) {
    instance.toxicShowRules = toxicShowRules;
  }

  public static void injectFrcPromoManager(LikesIncomingFragment instance,
      FrcPromoManager frcPromoManager) {
    instance.frcPromoManager = frcPromoManager;
  }
}
