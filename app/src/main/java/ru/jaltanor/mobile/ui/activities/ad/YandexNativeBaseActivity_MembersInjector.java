/*
 * Fills the injectable fields of a YandexNativeBaseActivity from three Dagger providers.
 * injectMembers first hands a ConfigManager and a VipRunner to the BaseFullScreenAdActivity
 * setters. It then stores an FsAdManager in mAdManager. Subclass injectors call the static
 * injectMAdManager to fill this same field on their own instances.
 */
package ru.jaltanor.mobile.ui.activities.ad;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.jaltanor.mobile._new.core.vip.VipRunner;
import ru.jaltanor.mobile.managers.ConfigManager;
import ru.jaltanor.mobile.managers.FsAdManager;
import ru.jaltanor.mobile.ui.activities.base.BaseFullScreenAdActivity_MembersInjector;

public final class YandexNativeBaseActivity_MembersInjector implements MembersInjector<YandexNativeBaseActivity> {
  private final Provider<ConfigManager> configManagerProvider;

  private final Provider<VipRunner> vipRunnerProvider;

  private final Provider<FsAdManager> mAdManagerProvider;

  /**
   * The providers are kept, not their values, so every injectMembers call asks each provider again
   * through get().
   */
  public YandexNativeBaseActivity_MembersInjector(Provider<ConfigManager> configManagerProvider,
      Provider<VipRunner> vipRunnerProvider, Provider<FsAdManager> mAdManagerProvider) {
    this.configManagerProvider = configManagerProvider;
    this.vipRunnerProvider = vipRunnerProvider;
    this.mAdManagerProvider = mAdManagerProvider;
  }

  public static MembersInjector<YandexNativeBaseActivity> create(
      Provider<ConfigManager> configManagerProvider, Provider<VipRunner> vipRunnerProvider,
      Provider<FsAdManager> mAdManagerProvider) {
    return new YandexNativeBaseActivity_MembersInjector(configManagerProvider, vipRunnerProvider, mAdManagerProvider);
  }

  @Override
  public void injectMembers(YandexNativeBaseActivity instance) {
    BaseFullScreenAdActivity_MembersInjector.injectConfigManager(instance, configManagerProvider.get());
    BaseFullScreenAdActivity_MembersInjector.injectVipRunner(instance, vipRunnerProvider.get());
    injectMAdManager(instance, mAdManagerProvider.get());
  }

  /**
   * This setter is static so subclass injectors can reuse it. It only assigns and does no null
   * check.
   */
  public static void injectMAdManager(YandexNativeBaseActivity instance, FsAdManager mAdManager) {
    instance.mAdManager = mAdManager;
  }
}
