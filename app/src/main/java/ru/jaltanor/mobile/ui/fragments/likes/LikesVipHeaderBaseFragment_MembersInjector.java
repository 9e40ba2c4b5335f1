/*
 * Sets the config and vipRunner fields of LikesVipHeaderBaseFragment from their providers. Its
 * static inject methods are also called by the injectors of subclasses such as
 * LikesOutgoingFragment, so those fields are filled the same way everywhere.
 */
package ru.jaltanor.mobile.ui.fragments.likes;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.jaltanor.mobile._new.core.vip.VipRunner;
import ru.jaltanor.mobile.managers.ConfigManager;

public final class LikesVipHeaderBaseFragment_MembersInjector implements MembersInjector<LikesVipHeaderBaseFragment> {
  private final Provider<ConfigManager> configProvider;

  private final Provider<VipRunner> vipRunnerProvider;

  public LikesVipHeaderBaseFragment_MembersInjector(Provider<ConfigManager> configProvider,
      Provider<VipRunner> vipRunnerProvider) {
    this.configProvider = configProvider;
    this.vipRunnerProvider = vipRunnerProvider;
  }

  public static MembersInjector<LikesVipHeaderBaseFragment> create(
      Provider<ConfigManager> configProvider, Provider<VipRunner> vipRunnerProvider) {
    return new LikesVipHeaderBaseFragment_MembersInjector(configProvider, vipRunnerProvider);
  }

  @Override
  public void injectMembers(LikesVipHeaderBaseFragment instance) {
    // Each provider is asked for a value once per injectMembers() call.
    injectConfig(instance, configProvider.get());
    injectVipRunner(instance, vipRunnerProvider.get());
  }

  /**
   * Static so that a subclass injector can set the base-class field on its own instance.
   */
  public static void injectConfig(LikesVipHeaderBaseFragment instance, ConfigManager config) {
    instance.config = config;
  }

  public static void injectVipRunner(LikesVipHeaderBaseFragment instance, VipRunner vipRunner) {
    instance.vipRunner = vipRunner;
  }
}
