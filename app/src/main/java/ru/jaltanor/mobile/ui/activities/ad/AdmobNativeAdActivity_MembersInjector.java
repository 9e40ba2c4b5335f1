/*
 * Fills the injectable fields of an AdmobNativeAdActivity from three providers. The config manager
 * and VIP runner go through the base full-screen ad activity's static injectors, so the base class
 * keeps ownership of those fields. The ad manager is written straight into the activity's own
 * adManager field. Each call to injectMembers calls get() once on every provider, so whether
 * instances are shared across activities depends on how the providers are scoped.
 */
package ru.jaltanor.mobile.ui.activities.ad;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.jaltanor.mobile._new.core.vip.VipRunner;
import ru.jaltanor.mobile.managers.ConfigManager;
import ru.jaltanor.mobile.managers.FsAdManager;
import ru.jaltanor.mobile.ui.activities.base.BaseFullScreenAdActivity_MembersInjector;

public final class AdmobNativeAdActivity_MembersInjector
    implements MembersInjector<AdmobNativeAdActivity> {
  private final Provider<ConfigManager> configManagerProvider;

  private final Provider<VipRunner> vipRunnerProvider;

  private final Provider<FsAdManager> adManagerProvider;

  public AdmobNativeAdActivity_MembersInjector(Provider<ConfigManager> configManagerProvider,
      Provider<VipRunner> vipRunnerProvider, Provider<FsAdManager> adManagerProvider) {
    this.configManagerProvider = configManagerProvider;
    this.vipRunnerProvider = vipRunnerProvider;
    this.adManagerProvider = adManagerProvider;
  }

  public static MembersInjector<AdmobNativeAdActivity> create(
      Provider<ConfigManager> configManagerProvider, Provider<VipRunner> vipRunnerProvider,
      Provider<FsAdManager> adManagerProvider) {
    return new AdmobNativeAdActivity_MembersInjector(configManagerProvider, vipRunnerProvider, adManagerProvider);
  }

  @Override
  public void injectMembers(AdmobNativeAdActivity instance) {
    // Base-class fields are filled first, then the subclass field; the three assignments do not
    // depend on each other.
    BaseFullScreenAdActivity_MembersInjector.injectConfigManager(instance, configManagerProvider.get());
    BaseFullScreenAdActivity_MembersInjector.injectVipRunner(instance, vipRunnerProvider.get());
    injectAdManager(instance, adManagerProvider.get());
  }

  /**
   * Static so the field can be set without an injector instance; the direct assignment needs
   * adManager to be visible within this package, so it cannot be made private.
   */
  public static void injectAdManager(AdmobNativeAdActivity instance, FsAdManager adManager) {
    instance.adManager = adManager;
  }
}
