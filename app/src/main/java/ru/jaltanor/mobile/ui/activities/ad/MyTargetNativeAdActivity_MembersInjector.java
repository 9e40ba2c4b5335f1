/*
 * Dagger field injector for MyTargetNativeAdActivity, holding providers for the config manager,
 * the VIP runner and the ad manager. injectMembers resolves each provider once per call. The first
 * two values go through BaseFullScreenAdActivity_MembersInjector's static setters for the
 * inherited fields, and then this class's own setter fills mAdManager. MyTargetNativeAdActivity
 * calls the app component's inject before super.onCreate, so this must finish before any lifecycle
 * code reads the fields.
 */
package ru.jaltanor.mobile.ui.activities.ad;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.jaltanor.mobile._new.core.vip.VipRunner;
import ru.jaltanor.mobile.managers.ConfigManager;
import ru.jaltanor.mobile.managers.FsAdManager;
import ru.jaltanor.mobile.ui.activities.base.BaseFullScreenAdActivity_MembersInjector;

public final class MyTargetNativeAdActivity_MembersInjector implements MembersInjector<MyTargetNativeAdActivity> {
  private final Provider<ConfigManager> configManagerProvider;

  private final Provider<VipRunner> vipRunnerProvider;

  private final Provider<FsAdManager> mAdManagerProvider;

  public MyTargetNativeAdActivity_MembersInjector(Provider<ConfigManager> configManagerProvider,
      Provider<VipRunner> vipRunnerProvider, Provider<FsAdManager> mAdManagerProvider) {
    this.configManagerProvider = configManagerProvider;
    this.vipRunnerProvider = vipRunnerProvider;
    this.mAdManagerProvider = mAdManagerProvider;
  }

  public static MembersInjector<MyTargetNativeAdActivity> create(
      Provider<ConfigManager> configManagerProvider, Provider<VipRunner> vipRunnerProvider,
      Provider<FsAdManager> mAdManagerProvider) {
    return new MyTargetNativeAdActivity_MembersInjector(configManagerProvider, vipRunnerProvider, mAdManagerProvider);
  }

  @Override
  public void injectMembers(MyTargetNativeAdActivity instance) {
    BaseFullScreenAdActivity_MembersInjector.injectConfigManager(instance, configManagerProvider.get());
    BaseFullScreenAdActivity_MembersInjector.injectVipRunner(instance, vipRunnerProvider.get());
    // The subclass's field is set after the inherited ones.
    injectMAdManager(instance, mAdManagerProvider.get());
  }

  /**
   * A direct field write, which depends on mAdManager being package-private in the same package as
   * this injector.
   */
  public static void injectMAdManager(MyTargetNativeAdActivity instance, FsAdManager mAdManager) {
    instance.mAdManager = mAdManager;
  }
}
