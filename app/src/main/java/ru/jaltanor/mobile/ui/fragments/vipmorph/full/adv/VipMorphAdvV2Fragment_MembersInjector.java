/*
 * Wires a VipMorphAdvV2Fragment with billing, network and config managers taken from three
 * providers given at construction. Billing and network fields are declared on
 * VipMorphBuyBaseFragment, which this fragment must extend, so they are set through that class's
 * injector's static setters. configManager is set through the setter below. Every injectMembers
 * call queries each provider exactly once.
 */
package ru.jaltanor.mobile.ui.fragments.vipmorph.full.adv;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.jaltanor.mobile._new.core.network.RetrofitManager;
import ru.jaltanor.mobile.managers.ConfigManager;
import ru.jaltanor.mobile.managers.billing.FsBillingManager;
import ru.jaltanor.mobile.ui.fragments.vipmorph.VipMorphBuyBaseFragment_MembersInjector;

public final class VipMorphAdvV2Fragment_MembersInjector implements MembersInjector<VipMorphAdvV2Fragment> {
  private final Provider<FsBillingManager> fsBillingManagerProvider;

  private final Provider<RetrofitManager> retrofitManagerProvider;

  private final Provider<ConfigManager> configManagerProvider;

  public VipMorphAdvV2Fragment_MembersInjector(
      Provider<FsBillingManager> fsBillingManagerProvider,
      Provider<RetrofitManager> retrofitManagerProvider,
      Provider<ConfigManager> configManagerProvider) {
    this.fsBillingManagerProvider = fsBillingManagerProvider;
    this.retrofitManagerProvider = retrofitManagerProvider;
    this.configManagerProvider = configManagerProvider;
  }

  public static MembersInjector<VipMorphAdvV2Fragment> create(
      Provider<FsBillingManager> fsBillingManagerProvider,
      Provider<RetrofitManager> retrofitManagerProvider,
      Provider<ConfigManager> configManagerProvider) {
    return new VipMorphAdvV2Fragment_MembersInjector(
        fsBillingManagerProvider, retrofitManagerProvider, configManagerProvider);
  }

  @Override
  public void injectMembers(VipMorphAdvV2Fragment instance) {
    // The inherited fields are filled before configManager. If a get() throws partway through,
    // only the fields already assigned hold new values.
    VipMorphBuyBaseFragment_MembersInjector.injectFsBillingManager(instance, fsBillingManagerProvider.get());
    VipMorphBuyBaseFragment_MembersInjector.injectRetrofitManager(instance, retrofitManagerProvider.get());
    injectConfigManager(instance, configManagerProvider.get());
  }

  public static void injectConfigManager(
      VipMorphAdvV2Fragment instance, ConfigManager configManager) {
    // Assigned as given with no null check. Calling injectMembers again overwrites it.
    instance.configManager = configManager;
  }
}
