/*
 * Adapts AppModule.provideBillingManager to Dagger's Factory interface. get asks the module on
 * every call and keeps no instance, so repeated calls yield separate results, and a null result
 * raises a NullPointerException.
 */
package ru.jaltanor.mobile.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.jaltanor.mobile.managers.BillingManager;

public final class AppModule_ProvideBillingManagerFactory implements Factory<BillingManager> {
  private final AppModule module;

  public AppModule_ProvideBillingManagerFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public BillingManager get() {
    return Preconditions.checkNotNull(
        module.provideBillingManager(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BillingManager> create(AppModule module) {
    return new AppModule_ProvideBillingManagerFactory(module);
  }

  /**
   * Calls the module method directly, without the null check in get.
   */
  public static BillingManager proxyProvideBillingManager(AppModule instance) {
    return instance.provideBillingManager();
  }
}
