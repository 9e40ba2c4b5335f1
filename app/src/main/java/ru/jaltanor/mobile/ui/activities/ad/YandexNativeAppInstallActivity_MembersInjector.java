/*
 * Dagger field injector for YandexNativeAppInstallActivity that takes two separate FsAdManager
 * providers along with the config manager and VIP runner providers. injectMembers fills the
 * inherited BaseFullScreenAdActivity fields first. It then sets mAdManager through
 * YandexNativeBaseActivity_MembersInjector using the first provider, and finally sets mAdManager
 * as seen through the YandexNativeAppInstallActivity type using the second provider. Each provider
 * is asked once per call, so the two manager values may or may not be the same object, depending
 * on how the providers are bound.
 */
package ru.jaltanor.mobile.ui.activities.ad;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.jaltanor.mobile._new.core.vip.VipRunner;
import ru.jaltanor.mobile.managers.ConfigManager;
import ru.jaltanor.mobile.managers.FsAdManager;
import ru.jaltanor.mobile.ui.activities.base.BaseFullScreenAdActivity_MembersInjector;

public final class YandexNativeAppInstallActivity_MembersInjector implements MembersInjector<YandexNativeAppInstallActivity> {
  private final Provider<ConfigManager> configManagerProvider;

  private final Provider<VipRunner> vipRunnerProvider;

  private final Provider<FsAdManager> mAdManagerProvider;

  /**
   * A second provider of the same type, used only for the assignment through this class's own
   * setter.
   */
  private final Provider<FsAdManager> mAdManagerProvider2;

  public YandexNativeAppInstallActivity_MembersInjector(Provider<ConfigManager> configManagerProvider,
      Provider<VipRunner> vipRunnerProvider, Provider<FsAdManager> mAdManagerProvider,
      Provider<FsAdManager> mAdManagerProvider2) {
    this.configManagerProvider = configManagerProvider;
    this.vipRunnerProvider = vipRunnerProvider;
    this.mAdManagerProvider = mAdManagerProvider;
    this.mAdManagerProvider2 = mAdManagerProvider2;
  }

  public static MembersInjector<YandexNativeAppInstallActivity> create(
      Provider<ConfigManager> configManagerProvider, Provider<VipRunner> vipRunnerProvider,
      Provider<FsAdManager> mAdManagerProvider, Provider<FsAdManager> mAdManagerProvider2) {
    return new YandexNativeAppInstallActivity_MembersInjector(configManagerProvider, vipRunnerProvider, mAdManagerProvider, mAdManagerProvider2);
  }

  @Override
  public void injectMembers(YandexNativeAppInstallActivity instance) {
    BaseFullScreenAdActivity_MembersInjector.injectConfigManager(instance, configManagerProvider.get());
    BaseFullScreenAdActivity_MembersInjector.injectVipRunner(instance, vipRunnerProvider.get());
    // Sets the field declared by YandexNativeBaseActivity, which that class's onCreate and
    // onDestroy use.
    YandexNativeBaseActivity_MembersInjector.injectMAdManager(instance, mAdManagerProvider.get());
    // Runs last, so this assignment is the one in place when the activity's own code resolves
    // mAdManager through its own type.
    injectMAdManager(instance, mAdManagerProvider2.get());
  }

  /**
   * Field access resolves by the static type YandexNativeAppInstallActivity, unlike the base
   * injector's setter in the call just before.
   */
  public static void injectMAdManager(YandexNativeAppInstallActivity instance, FsAdManager mAdManager) {
    instance.mAdManager = mAdManager;
  }
}
