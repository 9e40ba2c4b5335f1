/*
 * Sets the four @Inject fields of VipListAdvFragment from Dagger providers: the constructor or
 * create stores one provider per dependency, and injectMembers takes a value from each and assigns
 * it through the static helpers.
 */
package ru.jaltanor.mobile.ui.fragments.vip.full.list;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.jaltanor.mobile._new.core.network.RetrofitManager;
import ru.jaltanor.mobile.managers.ConfigManager;
import ru.jaltanor.mobile.managers.ab.ABTestManager;
import ru.jaltanor.mobile.managers.billing.FsBillingManager;

public final class VipListAdvFragment_MembersInjector implements MembersInjector<VipListAdvFragment> {
  /**
   * Providers are held rather than values, so each injectMembers call asks them again; whether
   * that yields a shared or a new instance depends on their scope.
   */
  private final Provider<FsBillingManager> fsBillingManagerProvider;

  private final Provider<ABTestManager> abTestManagerProvider;

  private final Provider<ConfigManager> configManagerProvider;

  private final Provider<RetrofitManager> retrofitManagerProvider;

  public VipListAdvFragment_MembersInjector(Provider<FsBillingManager> fsBillingManagerProvider,
      Provider<ABTestManager> abTestManagerProvider, Provider<ConfigManager> configManagerProvider,
      Provider<RetrofitManager> retrofitManagerProvider) {
    this.fsBillingManagerProvider = fsBillingManagerProvider;
    this.abTestManagerProvider = abTestManagerProvider;
    this.configManagerProvider = configManagerProvider;
    this.retrofitManagerProvider = retrofitManagerProvider;
  }

  /**
   * Static factory returning the injector as a MembersInjector; same as calling the constructor.
   */
  public static MembersInjector<VipListAdvFragment> create(
      Provider<FsBillingManager> fsBillingManagerProvider,
      Provider<ABTestManager> abTestManagerProvider, Provider<ConfigManager> configManagerProvider,
      Provider<RetrofitManager> retrofitManagerProvider) {
    return new VipListAdvFragment_MembersInjector(fsBillingManagerProvider, abTestManagerProvider, configManagerProvider, retrofitManagerProvider);
  }

  /**
   * Fills the fields in a fixed order: billing manager, A/B-test manager, config manager, Retrofit
   * manager. Must run before onCreateView, which uses fsBillingManager and retrofitManager.
   */
  @Override
  public void injectMembers(VipListAdvFragment instance) {
    injectFsBillingManager(instance, fsBillingManagerProvider.get());
    injectAbTestManager(instance, abTestManagerProvider.get());
    injectConfigManager(instance, configManagerProvider.get());
    injectRetrofitManager(instance, retrofitManagerProvider.get());
  }

  public static void injectFsBillingManager(VipListAdvFragment instance,
      FsBillingManager fsBillingManager) {
    instance.fsBillingManager = fsBillingManager;
  }

  public static void injectAbTestManager(VipListAdvFragment instance,
      ABTestManager abTestManager) {
    instance.abTestManager = abTestManager;
  }

  public static void injectConfigManager(VipListAdvFragment instance,
      ConfigManager configManager) {
    instance.configManager = configManager;
  }

  public static void injectRetrofitManager(VipListAdvFragment instance,
      RetrofitManager retrofitManager) {
    instance.retrofitManager = retrofitManager;
  }
}
