/*
 * Dagger members injector that copies a ConfigManager from its provider into
 * BaseFullScreenAdActivity's package-private field. The static injectConfigManager is also called
 * by subclass injectors, so the inherited field is set the same way there.
 */
package ru.jaltanor.mobile.ui.activities;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.jaltanor.mobile.managers.ConfigManager;

public final class BaseFullScreenAdActivity_MembersInjector implements MembersInjector<BaseFullScreenAdActivity> {
  private final Provider<ConfigManager> configManagerProvider;

  public BaseFullScreenAdActivity_MembersInjector(Provider<ConfigManager> configManagerProvider) {
    this.configManagerProvider = configManagerProvider;
  }

  public static MembersInjector<BaseFullScreenAdActivity> create(
      Provider<ConfigManager> configManagerProvider) {
    return new BaseFullScreenAdActivity_MembersInjector(configManagerProvider);
  }

  @Override
  public void injectMembers(BaseFullScreenAdActivity instance) {
    // The provider is queried on each injectMembers call, not when the injector is built.
    injectConfigManager(instance, configManagerProvider.get());
  }

  public static void injectConfigManager(BaseFullScreenAdActivity instance,
      ConfigManager configManager) {
    // A direct field write, possible because the injector sits in the same package as the
    // activity.
    instance.configManager = configManager;
  }
}
