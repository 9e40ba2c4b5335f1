/*
 * Fills the dependency fields of a VipFlow1SaleFragment from three Dagger providers, which the
 * constructor or the create factory stores. Each injectMembers call takes one value from every
 * provider. It sends the RetrofitManager and FsBillingManager to the base-fragment helpers of
 * VipMorphAdvantageBaseFragment_MembersInjector, then sets configManager itself.
 */
package ru.jaltanor.mobile.ui.fragments.vipmorph.full.advantages;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.jaltanor.mobile._new.core.network.RetrofitManager;
import ru.jaltanor.mobile.managers.ConfigManager;
import ru.jaltanor.mobile.managers.billing.FsBillingManager;
import ru.jaltanor.mobile.ui.fragments.vipmorph.VipMorphAdvantageBaseFragment_MembersInjector;

public final class VipFlow1SaleFragment_MembersInjector implements MembersInjector<VipFlow1SaleFragment> {
  private final Provider<RetrofitManager> retrofitManagerProvider;

  private final Provider<FsBillingManager> fsBillingManagerProvider;

  private final Provider<ConfigManager> configManagerProvider;

  public VipFlow1SaleFragment_MembersInjector(
      Provider<RetrofitManager> retrofitManagerProvider,
      Provider<FsBillingManager> fsBillingManagerProvider,
      Provider<ConfigManager> configManagerProvider) {
    this.retrofitManagerProvider = retrofitManagerProvider;
    this.fsBillingManagerProvider = fsBillingManagerProvider;
    this.configManagerProvider = configManagerProvider;
  }

  public static MembersInjector<VipFlow1SaleFragment> create(
      Provider<RetrofitManager> retrofitManagerProvider,
      Provider<FsBillingManager> fsBillingManagerProvider,
      Provider<ConfigManager> configManagerProvider) {
    return new VipFlow1SaleFragment_MembersInjector(
        retrofitManagerProvider, fsBillingManagerProvider, configManagerProvider);
  }

  /**
   * Each get call happens right before its own assignment. An exception from a later provider
   * therefore leaves the earlier fields set and the rest untouched.
   */
  @Override
  public void injectMembers(VipFlow1SaleFragment instance) {
    VipMorphAdvantageBaseFragment_MembersInjector.injectRetrofitManager(
        instance, retrofitManagerProvider.get());
    VipMorphAdvantageBaseFragment_MembersInjector.injectFsBillingManager(
        instance, fsBillingManagerProvider.get());
    injectConfigManager(instance, configManagerProvider.get());
  }

  /**
   * This writes the field directly, so configManager must be visible to code in this package; a
   * null instance throws NullPointerException here.
   */
  public static void injectConfigManager(
      VipFlow1SaleFragment instance, ConfigManager configManager) {
    instance.configManager = configManager;
  }
}
