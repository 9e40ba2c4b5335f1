/*
 * Dagger factory that builds BillingImpl from providers of its two dependencies; get() asks both
 * providers for fresh values on each call and hands them to the constructor through newInstance.
 */
package ru.jaltanor.mobile.billing;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.jaltanor.mobile.managers.CookieWrapperManager;

public final class BillingImpl_Factory implements Factory<BillingImpl> {
  private final Provider<CookieWrapperManager> cookieWrapperProvider;

  private final Provider<Context> contextProvider;

  public BillingImpl_Factory(Provider<CookieWrapperManager> cookieWrapperProvider,
      Provider<Context> contextProvider) {
    this.cookieWrapperProvider = cookieWrapperProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public BillingImpl get() {
    return newInstance(cookieWrapperProvider.get(), contextProvider.get());
  }

  public static BillingImpl_Factory create(
      Provider<CookieWrapperManager> cookieWrapperProvider, Provider<Context> contextProvider) {
    return new BillingImpl_Factory(cookieWrapperProvider, contextProvider);
  }

  /**
   * Builds the object directly from values already in hand, without going through the providers.
   */
  public static BillingImpl newInstance(CookieWrapperManager cookieWrapper, Context context) {
    return new BillingImpl(cookieWrapper, context);
  }
}
