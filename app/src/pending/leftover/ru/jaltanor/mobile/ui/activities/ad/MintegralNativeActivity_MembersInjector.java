/*
 * Fills a MintegralNativeActivity's injected fields from three providers. injectMembers passes the
 * config manager and VIP runner to the base ad activity's static injector methods, then sets the
 * ad manager through this class's own static setter. create only wraps the constructor.
 */
package ru.jaltanor.mobile.ui.activities.ad;

import dagger.MembersInjector;
import javax.inject.Provider;
import ru.jaltanor.mobile._new.core.vip.VipRunner;
import ru.jaltanor.mobile.managers.ConfigManager;
import ru.jaltanor.mobile.managers.FsAdManager;
import ru.jaltanor.mobile.ui.activities.base.BaseFullScreenAdActivity_MembersInjector;

public final class MintegralNativeActivity_MembersInjector implements MembersInjector<MintegralNativeActivity> {
  private final Provider<ConfigManager> configManagerProvider;

  private final Provider<VipRunner> vipRunnerProvider;

  private final Provider<FsAdManager> mAdManagerProvider;

  public MintegralNativeActivity_MembersInjector(Provider<ConfigManager> configManagerProvider,
      Provider<VipRunner> vipRunnerProvider, Provider<FsAdManager> mAdManagerProvider) {
    this.configManagerProvider = configManagerProvider;
    this.vipRunnerProvider = vipRunnerProvider;
    this.mAdManagerProvider = mAdManagerProvider;
  }

  public static MembersInjector<MintegralNativeActivity> create(
      Provider<ConfigManager> configManagerProvider, Provider<VipRunner> vipRunnerProvider,
      Provider<FsAdManager> mAdManagerProvider) {
    return new MintegralNativeActivity_MembersInjector(configManagerProvider, vipRunnerProvider, mAdManagerProvider);
  }

  @Override
  public void injectMembers(MintegralNativeActivity instance) {
    // Each provider's get() is called once per injectMembers call, and the base-class fields are
    // set before this class's own field.
    BaseFullScreenAdActivity_MembersInjector.injectConfigManager(instance, configManagerProvider.get());
    BaseFullScreenAdActivity_MembersInjector.injectVipRunner(instance, vipRunnerProvider.get());
    injectMAdManager(instance, mAdManagerProvider.get());
  }

  /**
   * Assigns the field directly, so mAdManager must stay accessible from this package. Being public
   * static, it also sets the field from a value without a provider.
   */
  public static void injectMAdManager(MintegralNativeActivity instance, FsAdManager mAdManager) {
    instance.mAdManager = mAdManager;
  }
}
