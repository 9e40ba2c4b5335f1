/*
 * Fills the dependency fields of a VipFlow4Sale24hFragment from three Dagger providers, kept by
 * the constructor or by create, which only forwards its arguments. Every injectMembers call
 * queries each provider once, in field order, and stores the results. The first two go through
 * VipMorphAdvantageBaseFragment_MembersInjector and the last through injectConfigManager.
 */
package ru.jaltanor.mobile.ui.fragments.vipmorph.full.advantages;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.jaltanor.mobile._new.core.network.RetrofitManager;
import ru.jaltanor.mobile.managers.ConfigManager;
import ru.jaltanor.mobile.managers.billing.FsBillingManager;
import ru.jaltanor.mobile.ui.fragments.vipmorph.VipMorphAdvantageBaseFragment_MembersInjector;

public final class VipFlow4Sale24hFragment_MembersInjector implements MembersInjector<VipFlow4Sale24hFragment> {
  private final Provider<RetrofitManager> retrofitManagerProvider;

  private final Provider<FsBillingManager> fsBillingManagerProvider;

  private final Provider<ConfigManager> configManagerProvider;

  public VipFlow4Sale24hFragment_MembersInjector(
      Provider<RetrofitManager> retrofitManagerProvider,
      Provider<FsBillingManager> fsBillingManagerProvider,
      Provider<ConfigManager> configManagerProvider) {
    this.retrofitManagerProvider = retrofitManagerProvider;
    this.fsBillingManagerProvider = fsBillingManagerProvider;
    this.configManagerProvider = configManagerProvider;
  }

  public static MembersInjector<VipFlow4Sale24hFragment> create(
      Provider<RetrofitManager> retrofitManagerProvider,
      Provider<FsBillingManager> fsBillingManagerProvider,
      Provider<ConfigManager> configManagerProvider) {
    return new VipFlow4Sale24hFragment_MembersInjector(
        retrofitManagerProvider, fsBillingManagerProvider, configManagerProvider);
  }

  /**
   * Calling this again queries the providers again and overwrites all three fields with whatever
   * they now return. A provider that throws leaves the fields after it holding their previous
   * values.
   */
  @Override
  public void injectMembers(VipFlow4Sale24hFragment instance) {
    VipMorphAdvantageBaseFragment_MembersInjector.injectRetrofitManager(
        instance, retrofitManagerProvider.get());
    VipMorphAdvantageBaseFragment_MembersInjector.injectFsBillingManager(
        instance, fsBillingManagerProvider.get());
    injectConfigManager(instance, configManagerProvider.get());
  }

  /**
   * Because the field is assigned directly, configManager must be accessible from this package,
   * and a null instance throws NullPointerException.
   */
  public static void injectConfigManager(
      VipFlow4Sale24hFragment instance, ConfigManager configManager) {
    instance.configManager = configManager;
  }
}
