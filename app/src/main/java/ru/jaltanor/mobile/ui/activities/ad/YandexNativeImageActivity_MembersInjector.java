/*
 * Fills a YandexNativeImageActivity's injectable fields from four providers, working down its
 * class chain. First come the two BaseFullScreenAdActivity fields, then the
 * YandexNativeBaseActivity field, then this class's own. YandexNativeImageActivity declares its
 * own mAdManager, so the last two steps write two distinct fields. Each of those fields gets its
 * value from a different FsAdManager provider.
 */
package ru.jaltanor.mobile.ui.activities.ad;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.jaltanor.mobile._new.core.vip.VipRunner;
import ru.jaltanor.mobile.managers.ConfigManager;
import ru.jaltanor.mobile.managers.FsAdManager;
import ru.jaltanor.mobile.ui.activities.base.BaseFullScreenAdActivity_MembersInjector;

public final class YandexNativeImageActivity_MembersInjector implements MembersInjector<YandexNativeImageActivity> {
  private final Provider<ConfigManager> configManagerProvider;

  private final Provider<VipRunner> vipRunnerProvider;

  private final Provider<FsAdManager> mAdManagerProvider;

  /**
   * Feeds the mAdManager declared in YandexNativeImageActivity itself, which is the one that
   * activity's methods read.
   */
  private final Provider<FsAdManager> ownAdManagerProvider;

  public YandexNativeImageActivity_MembersInjector(Provider<ConfigManager> configManagerProvider,
      Provider<VipRunner> vipRunnerProvider, Provider<FsAdManager> mAdManagerProvider,
      Provider<FsAdManager> ownAdManagerProvider) {
    this.configManagerProvider = configManagerProvider;
    this.vipRunnerProvider = vipRunnerProvider;
    this.mAdManagerProvider = mAdManagerProvider;
    this.ownAdManagerProvider = ownAdManagerProvider;
  }

  public static MembersInjector<YandexNativeImageActivity> create(
      Provider<ConfigManager> configManagerProvider, Provider<VipRunner> vipRunnerProvider,
      Provider<FsAdManager> mAdManagerProvider, Provider<FsAdManager> ownAdManagerProvider) {
    return new YandexNativeImageActivity_MembersInjector(configManagerProvider, vipRunnerProvider, mAdManagerProvider, ownAdManagerProvider);
  }

  @Override
  public void injectMembers(YandexNativeImageActivity instance) {
    BaseFullScreenAdActivity_MembersInjector.injectConfigManager(instance, configManagerProvider.get());
    BaseFullScreenAdActivity_MembersInjector.injectVipRunner(instance, vipRunnerProvider.get());
    // Writes the superclass's mAdManager, which the subclass field hides but which still exists on
    // the instance.
    YandexNativeBaseActivity_MembersInjector.injectMAdManager(instance, mAdManagerProvider.get());
    injectMAdManager(instance, ownAdManagerProvider.get());
  }

  /**
   * With the static type YandexNativeImageActivity, instance.mAdManager resolves to the subclass's
   * field, not the hidden base one.
   */
  public static void injectMAdManager(YandexNativeImageActivity instance, FsAdManager mAdManager) {
    instance.mAdManager = mAdManager;
  }
}
