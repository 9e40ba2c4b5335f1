/*
 * Sets the A/B test manager field of a VipTrialListSubscribedFragment. Each injectMembers call
 * asks the provider once and assigns the value through the static injectAbTestManager, which can
 * also be called directly.
 */
package ru.jaltanor.mobile.ui.fragments.vip.trial.list;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.jaltanor.mobile.managers.ab.ABTestManager;

public final class VipTrialListSubscribedFragment_MembersInjector implements MembersInjector<VipTrialListSubscribedFragment> {
  private final Provider<ABTestManager> abTestManagerProvider;

  public VipTrialListSubscribedFragment_MembersInjector(
      Provider<ABTestManager> abTestManagerProvider) {
    this.abTestManagerProvider = abTestManagerProvider;
  }

  public static MembersInjector<VipTrialListSubscribedFragment> create(
      Provider<ABTestManager> abTestManagerProvider) {
    return new VipTrialListSubscribedFragment_MembersInjector(abTestManagerProvider);
  }

  @Override
  public void injectMembers(VipTrialListSubscribedFragment instance) {
    // The value is fetched when injection happens, not when the injector is built.
    injectAbTestManager(instance, abTestManagerProvider.get());
  }

  public static void injectAbTestManager(VipTrialListSubscribedFragment instance, ABTestManager abTestManager) {
    instance.abTestManager = abTestManager;
  }
}
