/*
 * Sets the two injected fields of BaseFullScreenAdActivity from providers held since construction;
 * injectMembers fetches one value per provider on each call and assigns it through the static
 * setters, config first, then VipRunner.
 */
package ru.jaltanor.mobile.ui.activities.base;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.jaltanor.mobile._new.core.vip.VipRunner;
import ru.jaltanor.mobile.managers.ConfigManager;

public final class BaseFullScreenAdActivity_MembersInjector
    implements MembersInjector<BaseFullScreenAdActivity> {
  private final Provider<ConfigManager> configManagerProvider;

  private final Provider<VipRunner> vipRunnerProvider;

  public BaseFullScreenAdActivity_MembersInjector(Provider<ConfigManager> configManagerProvider,
      Provider<VipRunner> vipRunnerProvider) {
    this.configManagerProvider = configManagerProvider;
    this.vipRunnerProvider = vipRunnerProvider;
  }

  public static MembersInjector<BaseFullScreenAdActivity> create(
      Provider<ConfigManager> configManagerProvider, Provider<VipRunner> vipRunnerProvider) {
    return new BaseFullScreenAdActivity_MembersInjector(configManagerProvider, vipRunnerProvider);
  }

  /**
   * Has to complete before onCreate, because onCreate calls vipRunner.init and would fail on a
   * null field.
   */
  @Override
  public void injectMembers(BaseFullScreenAdActivity instance) {
    injectConfigManager(instance, configManagerProvider.get());
    injectVipRunner(instance, vipRunnerProvider.get());
  }

  /**
   * Setters write the activity's fields directly with no null check, and cover only the fields
   * declared in BaseFullScreenAdActivity itself.
   */
  public static void injectConfigManager(
      BaseFullScreenAdActivity instance, ConfigManager configManager) {
    instance.configManager = configManager;
  }

  public static void injectVipRunner(BaseFullScreenAdActivity instance, VipRunner vipRunner) {
    instance.vipRunner = vipRunner;
  }
}
