/*
 * A Dagger members injector fills the fragment's two @Inject fields from providers. Each
 * injectMembers call asks each provider once and writes the results straight into the fields.
 */
package ru.jaltanor.mobile.ui.fragments.profile;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.jaltanor.mobile._new.core.vip.VipRunner;
import ru.jaltanor.mobile.managers.ab.ABTestManager;

public final class MyProfileSimpleFragment_MembersInjector implements MembersInjector<MyProfileSimpleFragment> {
  private final Provider<ABTestManager> abTestManagerProvider;

  private final Provider<VipRunner> vipRunnerProvider;

  public MyProfileSimpleFragment_MembersInjector(Provider<ABTestManager> abTestManagerProvider,
      Provider<VipRunner> vipRunnerProvider) {
    this.abTestManagerProvider = abTestManagerProvider;
    this.vipRunnerProvider = vipRunnerProvider;
  }

  public static MembersInjector<MyProfileSimpleFragment> create(
      Provider<ABTestManager> abTestManagerProvider, Provider<VipRunner> vipRunnerProvider) {
    return new MyProfileSimpleFragment_MembersInjector(abTestManagerProvider, vipRunnerProvider);
  }

  /**
   * Called from the app component's inject in the fragment's onAttach; it sets abTestManager
   * first, then vipRunner.
   */
  @Override
  public void injectMembers(MyProfileSimpleFragment instance) {
    injectAbTestManager(instance, abTestManagerProvider.get());
    injectVipRunner(instance, vipRunnerProvider.get());
  }

  /**
   * The field is assigned directly, so it must stay non-private and in this package.
   */
  public static void injectAbTestManager(MyProfileSimpleFragment instance,
      ABTestManager abTestManager) {
    instance.abTestManager = abTestManager;
  }

  public static void injectVipRunner(MyProfileSimpleFragment instance, VipRunner vipRunner) {
    instance.vipRunner = vipRunner;
  }
}
