/*
 * Dagger members injector for MyProfileFullFragment. It keeps one provider per injected field of
 * the fragment. injectMembers asks each provider for a value and assigns it straight to the
 * matching field of the given fragment, in this order: ad manager, config manager, A/B test
 * manager, VIP runner. The static per-field inject methods set a single field, so they can be
 * called without an injector instance. The fields must be visible to this class, because they are
 * written directly rather than through setters.
 */
package ru.jaltanor.mobile.ui.fragments.profile;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.jaltanor.mobile._new.core.vip.VipRunner;
import ru.jaltanor.mobile.managers.ConfigManager;
import ru.jaltanor.mobile.managers.FsAdManager;
import ru.jaltanor.mobile.managers.ab.ABTestManager;

public final class MyProfileFullFragment_MembersInjector implements MembersInjector<MyProfileFullFragment> {
  private final Provider<FsAdManager> adManagerProvider;

  private final Provider<ConfigManager> configManagerProvider;

  private final Provider<ABTestManager> abTestManagerProvider;

  private final Provider<VipRunner> vipRunnerProvider;

  public MyProfileFullFragment_MembersInjector(Provider<FsAdManager> adManagerProvider,
      Provider<ConfigManager> configManagerProvider, Provider<ABTestManager> abTestManagerProvider,
      Provider<VipRunner> vipRunnerProvider) {
    this.adManagerProvider = adManagerProvider;
    this.configManagerProvider = configManagerProvider;
    this.abTestManagerProvider = abTestManagerProvider;
    this.vipRunnerProvider = vipRunnerProvider;
  }

  /**
   * Factory equivalent to the constructor, returning the same injector for the four providers.
   */
  public static MembersInjector<MyProfileFullFragment> create(
      Provider<FsAdManager> adManagerProvider, Provider<ConfigManager> configManagerProvider,
      Provider<ABTestManager> abTestManagerProvider, Provider<VipRunner> vipRunnerProvider) {
    return new MyProfileFullFragment_MembersInjector(adManagerProvider, configManagerProvider,
        abTestManagerProvider, vipRunnerProvider);
  }

  /**
   * Calls get() on every provider at each injection, so scoping decides whether the values are
   * shared.
   */
  @Override
  public void injectMembers(MyProfileFullFragment instance) {
    injectAdManager(instance, adManagerProvider.get());
    injectConfigManager(instance, configManagerProvider.get());
    injectAbTestManager(instance, abTestManagerProvider.get());
    injectVipRunner(instance, vipRunnerProvider.get());
  }

  public static void injectAdManager(MyProfileFullFragment instance, FsAdManager adManager) {
    instance.adManager = adManager;
  }

  public static void injectConfigManager(MyProfileFullFragment instance,
      ConfigManager configManager) {
    instance.configManager = configManager;
  }

  public static void injectAbTestManager(MyProfileFullFragment instance,
      ABTestManager abTestManager) {
    instance.abTestManager = abTestManager;
  }

  public static void injectVipRunner(MyProfileFullFragment instance, VipRunner vipRunner) {
    instance.vipRunner = vipRunner;
  }
}
