/*
 * Performs field injection for VipListFragment through Dagger's MembersInjector. It holds one
 * provider per injected field; on injectMembers it takes one instance from each and writes it
 * straight into the fragment's package-private fields. The static inject methods set a single
 * field directly.
 */
package ru.jaltanor.mobile.ui.fragments.vip.list;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.jaltanor.mobile.managers.ABTestManager;
import ru.jaltanor.mobile.managers.BillingManagerV2;

public final class VipListFragment_MembersInjector implements MembersInjector<VipListFragment> {
  private final Provider<BillingManagerV2> billingManagerProvider;

  private final Provider<ABTestManager> abTestManagerProvider;

  public VipListFragment_MembersInjector(Provider<BillingManagerV2> billingManagerProvider,
      Provider<ABTestManager> abTestManagerProvider) {
    this.billingManagerProvider = billingManagerProvider;
    this.abTestManagerProvider = abTestManagerProvider;
  }

  public static MembersInjector<VipListFragment> create(
      Provider<BillingManagerV2> billingManagerProvider,
      Provider<ABTestManager> abTestManagerProvider) {
    return new VipListFragment_MembersInjector(billingManagerProvider, abTestManagerProvider);
  }

  /**
   * Each call asks the providers again; their scoping, not this class, decides whether the same
   * manager instance is reused.
   */
  @Override
  public void injectMembers(VipListFragment instance) {
    injectBillingManager(instance, billingManagerProvider.get());
    injectAbTestManager(instance, abTestManagerProvider.get());
  }

  public static void injectBillingManager(
      VipListFragment instance, BillingManagerV2 billingManager) {
    instance.billingManager = billingManager;
  }

  public static void injectAbTestManager(
      VipListFragment instance, ABTestManager abTestManager) {
    instance.abTestManager = abTestManager;
  }
}
