/*
 * Fills a VipMorphBonusSubscribedFragment's config and billing fields from two providers held
 * since construction. injectMembers resolves each provider once and assigns the result directly,
 * with no base-class injector involved. Two static setters write one field each.
 */
package ru.jaltanor.mobile.ui.fragments.vipmorph.full.subscribed;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.jaltanor.mobile.managers.ConfigManager;
import ru.jaltanor.mobile.managers.billing.FsBillingManager;

public final class VipMorphBonusSubscribedFragment_MembersInjector implements MembersInjector<VipMorphBonusSubscribedFragment> {
  /**
   * Both providers are final and unresolved until injectMembers runs.
   */
  private final Provider<ConfigManager> configManagerProvider;

  private final Provider<FsBillingManager> fsBillingManagerProvider;

  public VipMorphBonusSubscribedFragment_MembersInjector(
      Provider<ConfigManager> configManagerProvider,
      Provider<FsBillingManager> fsBillingManagerProvider) {
    this.configManagerProvider = configManagerProvider;
    this.fsBillingManagerProvider = fsBillingManagerProvider;
  }

  public static MembersInjector<VipMorphBonusSubscribedFragment> create(
      Provider<ConfigManager> configManagerProvider,
      Provider<FsBillingManager> fsBillingManagerProvider) {
    return new VipMorphBonusSubscribedFragment_MembersInjector(
        configManagerProvider, fsBillingManagerProvider);
  }

  /**
   * Both fields are assigned straight on the instance, so neither may be private, and each call
   * takes a fresh get from its provider.
   */
  @Override
  public void injectMembers(VipMorphBonusSubscribedFragment instance) {
    instance.configManager = configManagerProvider.get();
    instance.fsBillingManager = fsBillingManagerProvider.get();
  }

  public static void injectConfigManager(VipMorphBonusSubscribedFragment instance,
      ConfigManager configManager) {
    instance.configManager = configManager;
  }

  public static void injectFsBillingManager(VipMorphBonusSubscribedFragment instance,
      FsBillingManager fsBillingManager) {
    instance.fsBillingManager = fsBillingManager;
  }
}
