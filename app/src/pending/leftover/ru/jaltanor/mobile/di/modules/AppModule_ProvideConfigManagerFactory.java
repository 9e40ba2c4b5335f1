/*
 * Adapts AppModule.provideConfigManager to Dagger's Factory interface. get calls the module every
 * time and stores nothing, so it returns whatever the module builds, and it throws a
 * NullPointerException when that is null.
 */
package ru.jaltanor.mobile.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.jaltanor.mobile.managers.ConfigManager;

public final class AppModule_ProvideConfigManagerFactory implements Factory<ConfigManager> {
  private final AppModule module;

  public AppModule_ProvideConfigManagerFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public ConfigManager get() {
    return Preconditions.checkNotNull(
        module.provideConfigManager(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ConfigManager> create(AppModule module) {
    return new AppModule_ProvideConfigManagerFactory(module);
  }

  /**
   * Goes straight to the module method and skips get's null check.
   */
  public static ConfigManager proxyProvideConfigManager(AppModule instance) {
    return instance.provideConfigManager();
  }
}
