/*
 * Fills the dependency fields of a VipMorphNoV1Fragment from three Dagger providers, which the
 * constructor or the create factory stores. Each injectMembers call takes one value from every
 * provider. FsBillingManager and RetrofitManager pass through the static helpers of
 * VipMorphBuyBaseFragment_MembersInjector, and ConfigManager passes through this class's
 * injectConfigManager.
 */
package ru.jaltanor.mobile.ui.fragments.vipmorph.full.main;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.jaltanor.mobile._new.core.network.RetrofitManager;
import ru.jaltanor.mobile.managers.ConfigManager;
import ru.jaltanor.mobile.managers.billing.FsBillingManager;
import ru.jaltanor.mobile.ui.fragments.vipmorph.VipMorphBuyBaseFragment_MembersInjector;

public final class VipMorphNoV1Fragment_MembersInjector implements MembersInjector<VipMorphNoV1Fragment> {
  /**
   * Provider references are stored as given; a null one is noticed only when injectMembers calls
   * get on it.
   */
  private final Provider<FsBillingManager> fsBillingManagerProvider;

  private final Provider<RetrofitManager> retrofitManagerProvider;

  private final Provider<ConfigManager> configManagerProvider;

  public VipMorphNoV1Fragment_MembersInjector(
      Provider<FsBillingManager> fsBillingManagerProvider,
      Provider<RetrofitManager> retrofitManagerProvider,
      Provider<ConfigManager> configManagerProvider) {
    this.fsBillingManagerProvider = fsBillingManagerProvider;
    this.retrofitManagerProvider = retrofitManagerProvider;
    this.configManagerProvider = configManagerProvider;
  }

  public static MembersInjector<VipMorphNoV1Fragment> create(
      Provider<FsBillingManager> fsBillingManagerProvider,
      Provider<RetrofitManager> retrofitManagerProvider,
      Provider<ConfigManager> configManagerProvider) {
    return new VipMorphNoV1Fragment_MembersInjector(
        fsBillingManagerProvider, retrofitManagerProvider, configManagerProvider);
  }

  /**
   * The base-fragment fields come first, and a throw from any provider stops the remaining
   * assignments.
   */
  @Override
  public void injectMembers(VipMorphNoV1Fragment instance) {
    VipMorphBuyBaseFragment_MembersInjector.injectFsBillingManager(
        instance, fsBillingManagerProvider.get());
    VipMorphBuyBaseFragment_MembersInjector.injectRetrofitManager(
        instance, retrofitManagerProvider.get());
    injectConfigManager(instance, configManagerProvider.get());
  }

  /**
   * The direct write needs configManager to be accessible from this package.
   */
  public static void injectConfigManager(
      VipMorphNoV1Fragment instance, ConfigManager configManager) {
    instance.configManager = configManager;
  }
}
