/*
 * Fills the dependency fields of a VipMorphBonusFragment from three Dagger providers, which the
 * constructor or the create factory stores. Each injectMembers call takes one value from every
 * provider. FsBillingManager and RetrofitManager are handed to the static helpers of
 * VipMorphBuyBaseFragment_MembersInjector, and ConfigManager is set by this class's
 * injectConfigManager.
 */
package ru.jaltanor.mobile.ui.fragments.vipmorph.full.main;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.jaltanor.mobile._new.core.network.RetrofitManager;
import ru.jaltanor.mobile.managers.ConfigManager;
import ru.jaltanor.mobile.managers.billing.FsBillingManager;
import ru.jaltanor.mobile.ui.fragments.vipmorph.VipMorphBuyBaseFragment_MembersInjector;

public final class VipMorphBonusFragment_MembersInjector implements MembersInjector<VipMorphBonusFragment> {
  private final Provider<FsBillingManager> fsBillingManagerProvider;

  private final Provider<RetrofitManager> retrofitManagerProvider;

  private final Provider<ConfigManager> configManagerProvider;

  /**
   * The parameter order here is billing, retrofit, config, unlike the advantage-fragment
   * injectors, so callers must pass the providers in this order.
   */
  public VipMorphBonusFragment_MembersInjector(
      Provider<FsBillingManager> fsBillingManagerProvider,
      Provider<RetrofitManager> retrofitManagerProvider,
      Provider<ConfigManager> configManagerProvider) {
    this.fsBillingManagerProvider = fsBillingManagerProvider;
    this.retrofitManagerProvider = retrofitManagerProvider;
    this.configManagerProvider = configManagerProvider;
  }

  public static MembersInjector<VipMorphBonusFragment> create(
      Provider<FsBillingManager> fsBillingManagerProvider,
      Provider<RetrofitManager> retrofitManagerProvider,
      Provider<ConfigManager> configManagerProvider) {
    return new VipMorphBonusFragment_MembersInjector(
        fsBillingManagerProvider, retrofitManagerProvider, configManagerProvider);
  }

  /**
   * If fsBillingManagerProvider.get() throws, no field is set. If configManagerProvider.get()
   * throws, only the two base-fragment fields are set.
   */
  @Override
  public void injectMembers(VipMorphBonusFragment instance) {
    VipMorphBuyBaseFragment_MembersInjector.injectFsBillingManager(
        instance, fsBillingManagerProvider.get());
    VipMorphBuyBaseFragment_MembersInjector.injectRetrofitManager(
        instance, retrofitManagerProvider.get());
    injectConfigManager(instance, configManagerProvider.get());
  }

  public static void injectConfigManager(
      VipMorphBonusFragment instance, ConfigManager configManager) {
    instance.configManager = configManager;
  }
}
