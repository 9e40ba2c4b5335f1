/*
 * Fills the billing, A/B test and network manager fields of a VipTrialListFragment from three
 * providers. The constructor or create stores the providers. Each injectMembers call then asks
 * each provider once, in the order billing, A/B test, network. It hands each value to the matching
 * static inject method, which assigns the fragment field directly.
 */
package ru.jaltanor.mobile.ui.fragments.vip.trial.list;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.jaltanor.mobile._new.core.network.RetrofitManager;
import ru.jaltanor.mobile.managers.ab.ABTestManager;
import ru.jaltanor.mobile.managers.billing.FsBillingManager;

public final class VipTrialListFragment_MembersInjector implements MembersInjector<VipTrialListFragment> {
  private final Provider<FsBillingManager> fsBillingManagerProvider;

  private final Provider<ABTestManager> abTestManagerProvider;

  private final Provider<RetrofitManager> retrofitManagerProvider;

  public VipTrialListFragment_MembersInjector(Provider<FsBillingManager> fsBillingManagerProvider,
      Provider<ABTestManager> abTestManagerProvider,
      Provider<RetrofitManager> retrofitManagerProvider) {
    this.fsBillingManagerProvider = fsBillingManagerProvider;
    this.abTestManagerProvider = abTestManagerProvider;
    this.retrofitManagerProvider = retrofitManagerProvider;
  }

  public static MembersInjector<VipTrialListFragment> create(
      Provider<FsBillingManager> fsBillingManagerProvider,
      Provider<ABTestManager> abTestManagerProvider,
      Provider<RetrofitManager> retrofitManagerProvider) {
    return new VipTrialListFragment_MembersInjector(fsBillingManagerProvider, abTestManagerProvider, retrofitManagerProvider);
  }

  @Override
  public void injectMembers(VipTrialListFragment instance) {
    // Each get() runs at injection time, so whether the fragment gets a shared or a fresh manager
    // depends on how the provider is bound, not on this class.
    injectFsBillingManager(instance, fsBillingManagerProvider.get());
    injectAbTestManager(instance, abTestManagerProvider.get());
    injectRetrofitManager(instance, retrofitManagerProvider.get());
  }

  /**
   * Plain field assignment with no null check, so a null from the provider is stored as is.
   */
  public static void injectFsBillingManager(VipTrialListFragment instance, FsBillingManager fsBillingManager) {
    instance.fsBillingManager = fsBillingManager;
  }

  public static void injectAbTestManager(VipTrialListFragment instance, ABTestManager abTestManager) {
    instance.abTestManager = abTestManager;
  }

  public static void injectRetrofitManager(VipTrialListFragment instance, RetrofitManager retrofitManager) {
    instance.retrofitManager = retrofitManager;
  }
}
