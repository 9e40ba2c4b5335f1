/*
 * Injects abTestManager into VipListSubscribedFragment through Dagger's MembersInjector, taking a
 * value from the provider on each injectMembers call and assigning the package-private field
 * directly.
 */
package ru.jaltanor.mobile.ui.fragments.vip.list;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.jaltanor.mobile.managers.ABTestManager;

public final class VipListSubscribedFragment_MembersInjector
    implements MembersInjector<VipListSubscribedFragment> {
  private final Provider<ABTestManager> abTestManagerProvider;

  public VipListSubscribedFragment_MembersInjector(Provider<ABTestManager> abTestManagerProvider) {
    this.abTestManagerProvider = abTestManagerProvider;
  }

  public static MembersInjector<VipListSubscribedFragment> create(
      Provider<ABTestManager> abTestManagerProvider) {
    return new VipListSubscribedFragment_MembersInjector(abTestManagerProvider);
  }

  @Override
  public void injectMembers(VipListSubscribedFragment instance) {
    injectAbTestManager(instance, abTestManagerProvider.get());
  }

  /**
   * Static, so the field can be set without a provider; it overwrites any value already present.
   */
  public static void injectAbTestManager(
      VipListSubscribedFragment instance, ABTestManager abTestManager) {
    instance.abTestManager = abTestManager;
  }
}
