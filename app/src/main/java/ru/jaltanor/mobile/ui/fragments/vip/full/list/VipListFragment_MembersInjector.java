/*
 * Dagger members injector for VipListFragment. It keeps one Provider for each @Inject field, and
 * injectMembers takes a value from each provider and assigns it straight into the fragment. The
 * static inject methods write the package-private fields directly, which works because this class
 * is in the fragment's package. Each field is independent, so the order of assignment only matters
 * if a provider has side effects.
 */
package ru.jaltanor.mobile.ui.fragments.vip.full.list;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.jaltanor.mobile._new.core.network.RetrofitManager;
import ru.jaltanor.mobile.managers.ConfigManager;
import ru.jaltanor.mobile.managers.ab.ABTestManager;
import ru.jaltanor.mobile.managers.billing.FsBillingManager;

public final class VipListFragment_MembersInjector implements MembersInjector<VipListFragment> {
  private final Provider<FsBillingManager> fsBillingManagerProvider;

  private final Provider<ABTestManager> abTestManagerProvider;

  private final Provider<ConfigManager> configManagerProvider;

  private final Provider<RetrofitManager> retrofitManagerProvider;

  public VipListFragment_MembersInjector(Provider<FsBillingManager> fsBillingManagerProvider,
      Provider<ABTestManager> abTestManagerProvider, Provider<ConfigManager> configManagerProvider,
      Provider<RetrofitManager> retrofitManagerProvider) {
    this.fsBillingManagerProvider = fsBillingManagerProvider;
    this.abTestManagerProvider = abTestManagerProvider;
    this.configManagerProvider = configManagerProvider;
    this.retrofitManagerProvider = retrofitManagerProvider;
  }

  /**
   * Static factory that passes the four providers to the constructor unchanged.
   */
  public static MembersInjector<VipListFragment> create(
      Provider<FsBillingManager> fsBillingManagerProvider,
      Provider<ABTestManager> abTestManagerProvider, Provider<ConfigManager> configManagerProvider,
      Provider<RetrofitManager> retrofitManagerProvider) {
    return new VipListFragment_MembersInjector(fsBillingManagerProvider, abTestManagerProvider, configManagerProvider, retrofitManagerProvider);
  }

  @Override
  public void injectMembers(VipListFragment instance) {
    // Each call to injectMembers calls get once on all four providers, in the order
    // fsBillingManager, abTestManager, configManager and retrofitManager.
    injectFsBillingManager(instance, fsBillingManagerProvider.get());
    injectAbTestManager(instance, abTestManagerProvider.get());
    injectConfigManager(instance, configManagerProvider.get());
    injectRetrofitManager(instance, retrofitManagerProvider.get());
  }

  public static void injectFsBillingManager(VipListFragment instance,
      FsBillingManager fsBillingManager) {
    instance.fsBillingManager = fsBillingManager;
  }

  public static void injectAbTestManager(VipListFragment instance, ABTestManager abTestManager) {
    instance.abTestManager = abTestManager;
  }

  public static void injectConfigManager(VipListFragment instance, ConfigManager configManager) {
    instance.configManager = configManager;
  }

  public static void injectRetrofitManager(VipListFragment instance,
      RetrofitManager retrofitManager) {
    instance.retrofitManager = retrofitManager;
  }
}
