/*
 * Fills a YandexNativeContentActivity's injectable fields from four providers, working down its
 * class chain. First come the two BaseFullScreenAdActivity fields. Next is the
 * YandexNativeBaseActivity field, set through that class's injector. Last is this class's own
 * setter. Two separate FsAdManager providers feed the last two steps.
 */
package ru.jaltanor.mobile.ui.activities.ad;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.jaltanor.mobile._new.core.vip.VipRunner;
import ru.jaltanor.mobile.managers.ConfigManager;
import ru.jaltanor.mobile.managers.FsAdManager;
import ru.jaltanor.mobile.ui.activities.base.BaseFullScreenAdActivity_MembersInjector;

public final class YandexNativeContentActivity_MembersInjector implements MembersInjector<YandexNativeContentActivity> {
  private final Provider<ConfigManager> configManagerProvider;

  private final Provider<VipRunner> vipRunnerProvider;

  private final Provider<FsAdManager> mAdManagerProvider;

  /**
   * Supplies the value for the assignment made through the YandexNativeContentActivity-typed
   * setter. It is separate from mAdManagerProvider, which feeds the base-class setter.
   */
  private final Provider<FsAdManager> ownAdManagerProvider;

  public YandexNativeContentActivity_MembersInjector(
      Provider<ConfigManager> configManagerProvider, Provider<VipRunner> vipRunnerProvider,
      Provider<FsAdManager> mAdManagerProvider, Provider<FsAdManager> ownAdManagerProvider) {
    this.configManagerProvider = configManagerProvider;
    this.vipRunnerProvider = vipRunnerProvider;
    this.mAdManagerProvider = mAdManagerProvider;
    this.ownAdManagerProvider = ownAdManagerProvider;
  }

  public static MembersInjector<YandexNativeContentActivity> create(
      Provider<ConfigManager> configManagerProvider, Provider<VipRunner> vipRunnerProvider,
      Provider<FsAdManager> mAdManagerProvider, Provider<FsAdManager> ownAdManagerProvider) {
    return new YandexNativeContentActivity_MembersInjector(configManagerProvider, vipRunnerProvider, mAdManagerProvider, ownAdManagerProvider);
  }

  /**
   * The order only matters if two setters reach the same field; in that case the later assignment
   * wins.
   */
  @Override
  public void injectMembers(YandexNativeContentActivity instance) {
    BaseFullScreenAdActivity_MembersInjector.injectConfigManager(instance, configManagerProvider.get());
    BaseFullScreenAdActivity_MembersInjector.injectVipRunner(instance, vipRunnerProvider.get());
    YandexNativeBaseActivity_MembersInjector.injectMAdManager(instance, mAdManagerProvider.get());
    injectMAdManager(instance, ownAdManagerProvider.get());
  }

  /**
   * Java resolves fields by static type, so this writes the mAdManager visible from
   * YandexNativeContentActivity. That field may differ from the one the base-typed setter writes.
   */
  public static void injectMAdManager(YandexNativeContentActivity instance, FsAdManager mAdManager) {
    instance.mAdManager = mAdManager;
  }
}
