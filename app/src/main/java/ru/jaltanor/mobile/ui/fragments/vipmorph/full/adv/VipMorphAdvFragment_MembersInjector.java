/*
 * Sets three fields on a VipMorphAdvFragment: billing and network managers declared on
 * VipMorphBuyBaseFragment, and its own configManager. Inherited fields go through the base
 * injector's static setters, which compile only because this fragment is a VipMorphBuyBaseFragment
 * subtype. Then the local setter writes configManager. All three providers are fixed at
 * construction and queried once per injectMembers call.
 */
package ru.jaltanor.mobile.ui.fragments.vipmorph.full.adv;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.jaltanor.mobile._new.core.network.RetrofitManager;
import ru.jaltanor.mobile.managers.ConfigManager;
import ru.jaltanor.mobile.managers.billing.FsBillingManager;
import ru.jaltanor.mobile.ui.fragments.vipmorph.VipMorphBuyBaseFragment_MembersInjector;

public final class VipMorphAdvFragment_MembersInjector implements MembersInjector<VipMorphAdvFragment> {
  private final Provider<FsBillingManager> fsBillingManagerProvider;

  private final Provider<RetrofitManager> retrofitManagerProvider;

  private final Provider<ConfigManager> configManagerProvider;

  public VipMorphAdvFragment_MembersInjector(Provider<FsBillingManager> fsBillingManagerProvider,
      Provider<RetrofitManager> retrofitManagerProvider,
      Provider<ConfigManager> configManagerProvider) {
    this.fsBillingManagerProvider = fsBillingManagerProvider;
    this.retrofitManagerProvider = retrofitManagerProvider;
    this.configManagerProvider = configManagerProvider;
  }

  public static MembersInjector<VipMorphAdvFragment> create(
      Provider<FsBillingManager> fsBillingManagerProvider,
      Provider<RetrofitManager> retrofitManagerProvider,
      Provider<ConfigManager> configManagerProvider) {
    return new VipMorphAdvFragment_MembersInjector(
        fsBillingManagerProvider, retrofitManagerProvider, configManagerProvider);
  }

  @Override
  public void injectMembers(VipMorphAdvFragment instance) {
    // Order is billing, network, config. A failing get() leaves every field after it unchanged
    // while earlier ones keep their new values.
    VipMorphBuyBaseFragment_MembersInjector.injectFsBillingManager(instance, fsBillingManagerProvider.get());
    VipMorphBuyBaseFragment_MembersInjector.injectRetrofitManager(instance, retrofitManagerProvider.get());
    injectConfigManager(instance, configManagerProvider.get());
  }

  public static void injectConfigManager(
      VipMorphAdvFragment instance, ConfigManager configManager) {
    // A null instance throws a NullPointerException here. The value itself is stored without a
    // null check.
    instance.configManager = configManager;
  }
}
