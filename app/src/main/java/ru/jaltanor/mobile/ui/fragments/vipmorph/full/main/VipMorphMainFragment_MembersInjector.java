/*
 * Fills the dependency fields of a VipMorphMainFragment from three Dagger providers, which the
 * constructor or the create factory stores. Each injectMembers call takes one value from every
 * provider. FsBillingManager and RetrofitManager go to the static helpers of
 * VipMorphBuyBaseFragment_MembersInjector, and ConfigManager goes to this class's
 * injectConfigManager.
 */
package ru.jaltanor.mobile.ui.fragments.vipmorph.full.main;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.jaltanor.mobile._new.core.network.RetrofitManager;
import ru.jaltanor.mobile.managers.ConfigManager;
import ru.jaltanor.mobile.managers.billing.FsBillingManager;
import ru.jaltanor.mobile.ui.fragments.vipmorph.VipMorphBuyBaseFragment_MembersInjector;

public final class VipMorphMainFragment_MembersInjector implements MembersInjector<VipMorphMainFragment> {
  private final Provider<FsBillingManager> fsBillingManagerProvider;

  private final Provider<RetrofitManager> retrofitManagerProvider;

  private final Provider<ConfigManager> configManagerProvider;

  public VipMorphMainFragment_MembersInjector(
      Provider<FsBillingManager> fsBillingManagerProvider,
      Provider<RetrofitManager> retrofitManagerProvider,
      Provider<ConfigManager> configManagerProvider) {
    this.fsBillingManagerProvider = fsBillingManagerProvider;
    this.retrofitManagerProvider = retrofitManagerProvider;
    this.configManagerProvider = configManagerProvider;
  }

  public static MembersInjector<VipMorphMainFragment> create(
      Provider<FsBillingManager> fsBillingManagerProvider,
      Provider<RetrofitManager> retrofitManagerProvider,
      Provider<ConfigManager> configManagerProvider) {
    return new VipMorphMainFragment_MembersInjector(
        fsBillingManagerProvider, retrofitManagerProvider, configManagerProvider);
  }

  /**
   * The billing value is requested first, then retrofit, then config. An exception from a later
   * provider leaves the earlier fields assigned, and repeated calls overwrite every field.
   */
  @Override
  public void injectMembers(VipMorphMainFragment instance) {
    VipMorphBuyBaseFragment_MembersInjector.injectFsBillingManager(
        instance, fsBillingManagerProvider.get());
    VipMorphBuyBaseFragment_MembersInjector.injectRetrofitManager(
        instance, retrofitManagerProvider.get());
    injectConfigManager(instance, configManagerProvider.get());
  }

  /**
   * This is public and static so a single field can be set without an injector. It writes the
   * field directly, so a null instance throws NullPointerException.
   */
  public static void injectConfigManager(
      VipMorphMainFragment instance, ConfigManager configManager) {
    instance.configManager = configManager;
  }
}
