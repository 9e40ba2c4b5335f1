/*
 * Fills the dependency fields of a VipFlow4Sale18hFragment from three Dagger providers, which the
 * constructor or the create factory stores unchanged. An injectMembers call pulls one value from
 * each provider in turn. RetrofitManager and FsBillingManager go through
 * VipMorphAdvantageBaseFragment_MembersInjector, and ConfigManager goes through this class's
 * injectConfigManager.
 */
package ru.jaltanor.mobile.ui.fragments.vipmorph.full.advantages;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.jaltanor.mobile._new.core.network.RetrofitManager;
import ru.jaltanor.mobile.managers.ConfigManager;
import ru.jaltanor.mobile.managers.billing.FsBillingManager;
import ru.jaltanor.mobile.ui.fragments.vipmorph.VipMorphAdvantageBaseFragment_MembersInjector;

public final class VipFlow4Sale18hFragment_MembersInjector implements MembersInjector<VipFlow4Sale18hFragment> {
  /**
   * No provider is checked for null when it is stored; a null one shows up as a
   * NullPointerException only during injectMembers.
   */
  private final Provider<RetrofitManager> retrofitManagerProvider;

  private final Provider<FsBillingManager> fsBillingManagerProvider;

  private final Provider<ConfigManager> configManagerProvider;

  public VipFlow4Sale18hFragment_MembersInjector(
      Provider<RetrofitManager> retrofitManagerProvider,
      Provider<FsBillingManager> fsBillingManagerProvider,
      Provider<ConfigManager> configManagerProvider) {
    this.retrofitManagerProvider = retrofitManagerProvider;
    this.fsBillingManagerProvider = fsBillingManagerProvider;
    this.configManagerProvider = configManagerProvider;
  }

  public static MembersInjector<VipFlow4Sale18hFragment> create(
      Provider<RetrofitManager> retrofitManagerProvider,
      Provider<FsBillingManager> fsBillingManagerProvider,
      Provider<ConfigManager> configManagerProvider) {
    return new VipFlow4Sale18hFragment_MembersInjector(
        retrofitManagerProvider, fsBillingManagerProvider, configManagerProvider);
  }

  /**
   * The base-fragment fields are set before the fragment's own field, and a throwing provider
   * stops the sequence at that point.
   */
  @Override
  public void injectMembers(VipFlow4Sale18hFragment instance) {
    VipMorphAdvantageBaseFragment_MembersInjector.injectRetrofitManager(
        instance, retrofitManagerProvider.get());
    VipMorphAdvantageBaseFragment_MembersInjector.injectFsBillingManager(
        instance, fsBillingManagerProvider.get());
    injectConfigManager(instance, configManagerProvider.get());
  }

  /**
   * This is static so other code can set configManager on a fragment without building an injector.
   */
  public static void injectConfigManager(
      VipFlow4Sale18hFragment instance, ConfigManager configManager) {
    instance.configManager = configManager;
  }
}
