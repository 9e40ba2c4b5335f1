/*
 * Fills the injectable fields of a DoubleAdActivity. The config manager and VIP runner are set
 * through the base full-screen ad activity injector. The ad manager goes into mAdManager, which
 * the activity reads in onCreate and again in onImpression. Each injectMembers call takes one
 * get() from every provider. The activity calls injection before super.onCreate, so these fields
 * are ready before any of its own setup.
 */
package ru.jaltanor.mobile.ui.activities.ad;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.jaltanor.mobile._new.core.vip.VipRunner;
import ru.jaltanor.mobile.managers.ConfigManager;
import ru.jaltanor.mobile.managers.FsAdManager;
import ru.jaltanor.mobile.ui.activities.base.BaseFullScreenAdActivity_MembersInjector;

public final class DoubleAdActivity_MembersInjector implements MembersInjector<DoubleAdActivity> {
  private final Provider<ConfigManager> configManagerProvider;

  private final Provider<VipRunner> vipRunnerProvider;

  private final Provider<FsAdManager> mAdManagerProvider;

  public DoubleAdActivity_MembersInjector(Provider<ConfigManager> configManagerProvider,
      Provider<VipRunner> vipRunnerProvider, Provider<FsAdManager> mAdManagerProvider) {
    this.configManagerProvider = configManagerProvider;
    this.vipRunnerProvider = vipRunnerProvider;
    this.mAdManagerProvider = mAdManagerProvider;
  }

  public static MembersInjector<DoubleAdActivity> create(
      Provider<ConfigManager> configManagerProvider, Provider<VipRunner> vipRunnerProvider,
      Provider<FsAdManager> mAdManagerProvider) {
    return new DoubleAdActivity_MembersInjector(configManagerProvider, vipRunnerProvider, mAdManagerProvider);
  }

  @Override
  public void injectMembers(DoubleAdActivity instance) {
    BaseFullScreenAdActivity_MembersInjector.injectConfigManager(instance, configManagerProvider.get());
    BaseFullScreenAdActivity_MembersInjector.injectVipRunner(instance, vipRunnerProvider.get());
    // Assigned last, after the base-class fields; none of the three assignments reads another.
    injectMAdManager(instance, mAdManagerProvider.get());
  }

  /**
   * Static setter that writes the package-visible field directly.
   */
  public static void injectMAdManager(DoubleAdActivity instance, FsAdManager mAdManager) {
    instance.mAdManager = mAdManager;
  }
}
