/*
 * Sets the three dependency fields of an AdventCalendarFragment from providers held since
 * construction. injectMembers calls get on each provider once, in the order retrofit manager, ad
 * manager, VIP runner, and hands each value to a static setter that writes the field directly. The
 * setters can also be called on their own with a value that is already resolved.
 */
package ru.jaltanor.mobile.ui.fragments.advent;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.jaltanor.mobile._new.core.network.RetrofitManager;
import ru.jaltanor.mobile._new.core.vip.VipRunner;
import ru.jaltanor.mobile.managers.FsAdManager;

public final class AdventCalendarFragment_MembersInjector implements MembersInjector<AdventCalendarFragment> {
  private final Provider<RetrofitManager> retrofitManagerProvider;

  private final Provider<FsAdManager> adManagerProvider;

  private final Provider<VipRunner> vipRunnerProvider;

  public AdventCalendarFragment_MembersInjector(Provider<RetrofitManager> retrofitManagerProvider,
      Provider<FsAdManager> adManagerProvider, Provider<VipRunner> vipRunnerProvider) {
    this.retrofitManagerProvider = retrofitManagerProvider;
    this.adManagerProvider = adManagerProvider;
    this.vipRunnerProvider = vipRunnerProvider;
  }

  public static MembersInjector<AdventCalendarFragment> create(
      Provider<RetrofitManager> retrofitManagerProvider, Provider<FsAdManager> adManagerProvider,
      Provider<VipRunner> vipRunnerProvider) {
    return new AdventCalendarFragment_MembersInjector(retrofitManagerProvider, adManagerProvider, vipRunnerProvider);
  }

  /**
   * Each call pulls new values from the providers and overwrites any earlier ones; if one get
   * throws, the fields set before it remain assigned.
   */
  @Override
  public void injectMembers(AdventCalendarFragment instance) {
    injectRetrofitManager(instance, retrofitManagerProvider.get());
    injectAdManager(instance, adManagerProvider.get());
    injectVipRunner(instance, vipRunnerProvider.get());
  }

  /**
   * No null check is made; the fragment field must be reachable from this package for the direct
   * write to compile.
   */
  public static void injectRetrofitManager(AdventCalendarFragment instance,
      RetrofitManager retrofitManager) {
    instance.retrofitManager = retrofitManager;
  }

  public static void injectAdManager(AdventCalendarFragment instance, FsAdManager adManager) {
    instance.adManager = adManager;
  }

  public static void injectVipRunner(AdventCalendarFragment instance, VipRunner vipRunner) {
    instance.vipRunner = vipRunner;
  }
}
