/*
 * Fills the two injected fields of VipBonusBottomSheetDialogFragment for Dagger. The injector
 * keeps one Provider per dependency, and when injectMembers runs it takes a value from each and
 * assigns it directly to the fragment's field.
 */
package ru.jaltanor.mobile.ui.dialogs.vipBonus;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.jaltanor.mobile.managers.ConfigManager;
import ru.jaltanor.mobile.managers.billing.FsBillingManager;

public final class VipBonusBottomSheetDialogFragment_MembersInjector implements MembersInjector<VipBonusBottomSheetDialogFragment> {
  private final Provider<ConfigManager> configManagerProvider;

  private final Provider<FsBillingManager> fsBillingManagerProvider;

  public VipBonusBottomSheetDialogFragment_MembersInjector(
      Provider<ConfigManager> configManagerProvider,
      Provider<FsBillingManager> fsBillingManagerProvider) {
    this.configManagerProvider = configManagerProvider;
    this.fsBillingManagerProvider = fsBillingManagerProvider;
  }

  public static MembersInjector<VipBonusBottomSheetDialogFragment> create(
      Provider<ConfigManager> configManagerProvider,
      Provider<FsBillingManager> fsBillingManagerProvider) {
    return new VipBonusBottomSheetDialogFragment_MembersInjector(configManagerProvider, fsBillingManagerProvider);
  }

  @Override
  public void injectMembers(VipBonusBottomSheetDialogFragment instance) {
    // The config manager is set before the billing manager. Each call asks its Provider again, so
    // whether the same instance is reused depends on the binding's scope.
    injectConfigManager(instance, configManagerProvider.get());
    injectFsBillingManager(instance, fsBillingManagerProvider.get());
  }

  /**
   * This setter is public and static, so code holding a fragment and a ConfigManager can set the
   * field without an injector instance.
   */
  public static void injectConfigManager(VipBonusBottomSheetDialogFragment instance,
      ConfigManager configManager) {
    instance.configManager = configManager;
  }

  public static void injectFsBillingManager(VipBonusBottomSheetDialogFragment instance,
      FsBillingManager fsBillingManager) {
    instance.fsBillingManager = fsBillingManager;
  }
}
