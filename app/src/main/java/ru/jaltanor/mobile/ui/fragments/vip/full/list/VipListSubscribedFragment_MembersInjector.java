/*
 * Dagger members injector for VipListSubscribedFragment. It keeps one Provider for each @Inject
 * field, and injectMembers calls get on both providers and writes the results straight into the
 * fragment's package-private fields. The static inject methods can do this because they share the
 * fragment's package.
 */
package ru.jaltanor.mobile.ui.fragments.vip.full.list;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.jaltanor.mobile.managers.ab.ABTestManager;
import ru.jaltanor.mobile.managers.billing.FsBillingManager;

public final class VipListSubscribedFragment_MembersInjector implements MembersInjector<VipListSubscribedFragment> {
  private final Provider<ABTestManager> abTestManagerProvider;

  private final Provider<FsBillingManager> fsBillingManagerProvider;

  public VipListSubscribedFragment_MembersInjector(Provider<ABTestManager> abTestManagerProvider,
      Provider<FsBillingManager> fsBillingManagerProvider) {
    this.abTestManagerProvider = abTestManagerProvider;
    this.fsBillingManagerProvider = fsBillingManagerProvider;
  }

  /**
   * Static factory that passes both providers to the constructor unchanged.
   */
  public static MembersInjector<VipListSubscribedFragment> create(
      Provider<ABTestManager> abTestManagerProvider,
      Provider<FsBillingManager> fsBillingManagerProvider) {
    return new VipListSubscribedFragment_MembersInjector(abTestManagerProvider, fsBillingManagerProvider);
  }

  @Override
  public void injectMembers(VipListSubscribedFragment instance) {
    // abTestManager is assigned before fsBillingManager, each with one get call per injection.
    injectAbTestManager(instance, abTestManagerProvider.get());
    injectFsBillingManager(instance, fsBillingManagerProvider.get());
  }

  public static void injectAbTestManager(VipListSubscribedFragment instance,
      ABTestManager abTestManager) {
    instance.abTestManager = abTestManager;
  }

  public static void injectFsBillingManager(VipListSubscribedFragment instance,
      FsBillingManager fsBillingManager) {
    instance.fsBillingManager = fsBillingManager;
  }
}
