/*
 * Fills a VipMorphAdvBonusFragment with a billing manager, a network manager and a config manager.
 * The first two fields belong to VipMorphBuyBaseFragment, which this fragment must extend for the
 * calls to compile. So injectMembers sets them through that class's injector and sets only
 * configManager through its own setter. Each call takes one value from each of the three
 * providers.
 */
package ru.jaltanor.mobile.ui.fragments.vipmorph.full.adv;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.jaltanor.mobile._new.core.network.RetrofitManager;
import ru.jaltanor.mobile.managers.ConfigManager;
import ru.jaltanor.mobile.managers.billing.FsBillingManager;
import ru.jaltanor.mobile.ui.fragments.vipmorph.VipMorphBuyBaseFragment_MembersInjector;

public final class VipMorphAdvBonusFragment_MembersInjector implements MembersInjector<VipMorphAdvBonusFragment> {
  private final Provider<FsBillingManager> fsBillingManagerProvider;

  private final Provider<RetrofitManager> retrofitManagerProvider;

  private final Provider<ConfigManager> configManagerProvider;

  public VipMorphAdvBonusFragment_MembersInjector(
      Provider<FsBillingManager> fsBillingManagerProvider,
      Provider<RetrofitManager> retrofitManagerProvider,
      Provider<ConfigManager> configManagerProvider) {
    this.fsBillingManagerProvider = fsBillingManagerProvider;
    this.retrofitManagerProvider = retrofitManagerProvider;
    this.configManagerProvider = configManagerProvider;
  }

  public static MembersInjector<VipMorphAdvBonusFragment> create(
      Provider<FsBillingManager> fsBillingManagerProvider,
      Provider<RetrofitManager> retrofitManagerProvider,
      Provider<ConfigManager> configManagerProvider) {
    return new VipMorphAdvBonusFragment_MembersInjector(
        fsBillingManagerProvider, retrofitManagerProvider, configManagerProvider);
  }

  @Override
  public void injectMembers(VipMorphAdvBonusFragment instance) {
    // The base-class setters run first, so those field writes happen in the base class's package
    // rather than here. If one of these get() calls throws, configManager is not set.
    VipMorphBuyBaseFragment_MembersInjector.injectFsBillingManager(instance, fsBillingManagerProvider.get());
    VipMorphBuyBaseFragment_MembersInjector.injectRetrofitManager(instance, retrofitManagerProvider.get());
    injectConfigManager(instance, configManagerProvider.get());
  }

  public static void injectConfigManager(
      VipMorphAdvBonusFragment instance, ConfigManager configManager) {
    // This is a plain assignment, so a second injectMembers call overwrites the earlier value.
    instance.configManager = configManager;
  }
}
