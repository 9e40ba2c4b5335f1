/*
 * Adapts CookieManagerModule.provideCookieManager to Dagger's Factory interface. get calls the
 * module each time and keeps nothing, so repeated calls yield separate wrappers, and it throws a
 * NullPointerException if the module returns null.
 */
package ru.jaltanor.mobile.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.jaltanor.mobile.managers.CookieManagerWrapper;

public final class CookieManagerModule_ProvideCookieManagerFactory
    implements Factory<CookieManagerWrapper> {
  private final CookieManagerModule module;

  public CookieManagerModule_ProvideCookieManagerFactory(CookieManagerModule module) {
    this.module = module;
  }

  @Override
  public CookieManagerWrapper get() {
    return Preconditions.checkNotNull(
        module.provideCookieManager(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CookieManagerWrapper> create(CookieManagerModule module) {
    return new CookieManagerModule_ProvideCookieManagerFactory(module);
  }

  /**
   * Goes straight to the module method, with no null check.
   */
  public static CookieManagerWrapper proxyProvideCookieManager(CookieManagerModule instance) {
    return instance.provideCookieManager();
  }
}
