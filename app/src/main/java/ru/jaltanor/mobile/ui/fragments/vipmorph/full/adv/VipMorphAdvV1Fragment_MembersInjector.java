/*
 * Wires a VipMorphAdvV1Fragment with a billing manager, a network manager and a config manager
 * taken from providers given at construction. The billing and network fields are inherited from
 * VipMorphBuyBaseFragment, so they are written by that class's injector's static setters, which
 * the call requires this fragment to extend. configManager is written here. Each injectMembers
 * call pulls one value from every provider.
 */
package ru.jaltanor.mobile.ui.fragments.vipmorph.full.adv;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.jaltanor.mobile._new.core.network.RetrofitManager;
import ru.jaltanor.mobile.managers.ConfigManager;
import ru.jaltanor.mobile.managers.billing.FsBillingManager;
import ru.jaltanor.mobile.ui.fragments.vipmorph.VipMorphBuyBaseFragment_MembersInjector;

public final class VipMorphAdvV1Fragment_MembersInjector implements MembersInjector<VipMorphAdvV1Fragment> {
  private final Provider<FsBillingManager> fsBillingManagerProvider;

  private final Provider<RetrofitManager> retrofitManagerProvider;

  private final Provider<ConfigManager> configManagerProvider;

  public VipMorphAdvV1Fragment_MembersInjector(
      Provider<FsBillingManager> fsBillingManagerProvider,
      Provider<RetrofitManager> retrofitManagerProvider,
      Provider<ConfigManager> configManagerProvider) {
    this.fsBillingManagerProvider = fsBillingManagerProvider;
    this.retrofitManagerProvider = retrofitManagerProvider;
    this.configManagerProvider = configManagerProvider;
  }

  public static MembersInjector<VipMorphAdvV1Fragment> create(
      Provider<FsBillingManager> fsBillingManagerProvider,
      Provider<RetrofitManager> retrofitManagerProvider,
      Provider<ConfigManager> configManagerProvider) {
    return new VipMorphAdvV1Fragment_MembersInjector(
        fsBillingManagerProvider, retrofitManagerProvider, configManagerProvider);
  }

  @Override
  public void injectMembers(VipMorphAdvV1Fragment instance) {
    // Running the base setters first keeps the inherited field writes inside the base class's
    // package. An exception from any get() stops the remaining assignments.
    VipMorphBuyBaseFragment_MembersInjector.injectFsBillingManager(instance, fsBillingManagerProvider.get());
    VipMorphBuyBaseFragment_MembersInjector.injectRetrofitManager(instance, retrofitManagerProvider.get());
    injectConfigManager(instance, configManagerProvider.get());
  }

  public static void injectConfigManager(
      VipMorphAdvV1Fragment instance, ConfigManager configManager) {
    // A plain field write, so repeated injection replaces the earlier config manager.
    instance.configManager = configManager;
  }
}
