/*
 * Injects the two dependencies a SubscriptionManageFragment holds, a RetrofitManager and a
 * VipRunner, each from its own provider kept since construction. injectMembers fetches and assigns
 * them in a fixed order, RetrofitManager first, through one static setter per field.
 */
package ru.jaltanor.mobile.ui.fragments.settings.subscription;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.jaltanor.mobile._new.core.network.RetrofitManager;
import ru.jaltanor.mobile._new.core.vip.VipRunner;

public final class SubscriptionManageFragment_MembersInjector implements MembersInjector<SubscriptionManageFragment> {
  private final Provider<RetrofitManager> retrofitManagerProvider;

  private final Provider<VipRunner> vipRunnerProvider;

  public SubscriptionManageFragment_MembersInjector(Provider<RetrofitManager> retrofitManagerProvider,
      Provider<VipRunner> vipRunnerProvider) {
    this.retrofitManagerProvider = retrofitManagerProvider;
    this.vipRunnerProvider = vipRunnerProvider;
  }

  public static MembersInjector<SubscriptionManageFragment> create(
      Provider<RetrofitManager> retrofitManagerProvider, Provider<VipRunner> vipRunnerProvider) {
    return new SubscriptionManageFragment_MembersInjector(retrofitManagerProvider, vipRunnerProvider);
  }

  @Override
  public void injectMembers(SubscriptionManageFragment instance) {
    // Each provider is read only here, at injection time. If this first get throws, the VipRunner
    // field is left unset.
    injectRetrofitManager(instance, retrofitManagerProvider.get());
    injectVipRunner(instance, vipRunnerProvider.get());
  }

  public static void injectRetrofitManager(SubscriptionManageFragment instance,
      RetrofitManager retrofitManager) {
    instance.retrofitManager = retrofitManager;
  }

  /**
   * Writes the fragment's vipRunner field directly, so that field must be visible from this
   * package.
   */
  public static void injectVipRunner(SubscriptionManageFragment instance, VipRunner vipRunner) {
    instance.vipRunner = vipRunner;
  }
}
