/*
 * Dagger field injector that fills a FacebookNativeAdActivity's injected fields from three
 * providers. Each injectMembers call asks every provider once with get() and hands the value to a
 * static setter. The config manager and VIP runner are set through
 * BaseFullScreenAdActivity_MembersInjector's setters, and then the activity's own mAdManager is
 * set. The static create method and the constructor only store the providers; nothing is resolved
 * until injectMembers runs.
 */
package ru.jaltanor.mobile.ui.activities.ad;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.jaltanor.mobile._new.core.vip.VipRunner;
import ru.jaltanor.mobile.managers.ConfigManager;
import ru.jaltanor.mobile.managers.FsAdManager;
import ru.jaltanor.mobile.ui.activities.base.BaseFullScreenAdActivity_MembersInjector;

public final class FacebookNativeAdActivity_MembersInjector implements MembersInjector<FacebookNativeAdActivity> {
  private final Provider<ConfigManager> configManagerProvider;

  private final Provider<VipRunner> vipRunnerProvider;

  private final Provider<FsAdManager> mAdManagerProvider;

  public FacebookNativeAdActivity_MembersInjector(Provider<ConfigManager> configManagerProvider,
      Provider<VipRunner> vipRunnerProvider, Provider<FsAdManager> mAdManagerProvider) {
    this.configManagerProvider = configManagerProvider;
    this.vipRunnerProvider = vipRunnerProvider;
    this.mAdManagerProvider = mAdManagerProvider;
  }

  public static MembersInjector<FacebookNativeAdActivity> create(Provider<ConfigManager> configManagerProvider,
      Provider<VipRunner> vipRunnerProvider, Provider<FsAdManager> mAdManagerProvider) {
    return new FacebookNativeAdActivity_MembersInjector(configManagerProvider, vipRunnerProvider, mAdManagerProvider);
  }

  @Override
  public void injectMembers(FacebookNativeAdActivity instance) {
    // Fields declared by the base class are filled first, and the subclass field last, matching
    // the order of the class hierarchy.
    BaseFullScreenAdActivity_MembersInjector.injectConfigManager(instance, configManagerProvider.get());
    BaseFullScreenAdActivity_MembersInjector.injectVipRunner(instance, vipRunnerProvider.get());
    injectMAdManager(instance, mAdManagerProvider.get());
  }

  /**
   * Writes the field directly rather than through a setter, so mAdManager must not be private and
   * this injector must stay in the activity's package.
   */
  public static void injectMAdManager(FacebookNativeAdActivity instance, FsAdManager mAdManager) {
    instance.mAdManager = mAdManager;
  }
}
