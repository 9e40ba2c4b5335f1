/*
 * Sets the cookieWrapper field of a SetCookiesInterceptor from a provider of the cookie manager.
 * injectMembers wraps the provider in DoubleCheck.lazy, so the manager is requested on the
 * interceptor's first get() and cached for later calls. injectCookieWrapper just assigns whatever
 * Lazy it is given.
 */
package ru.jaltanor.mobile.api;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

import ru.jaltanor.mobile.managers.CookieWrapperManager;

@SuppressWarnings({
    "unchecked"
})
public final class SetCookiesInterceptor_MembersInjector implements MembersInjector<SetCookiesInterceptor> {
  private final Provider<CookieWrapperManager> cookieWrapperProvider;

  public SetCookiesInterceptor_MembersInjector(
      Provider<CookieWrapperManager> cookieWrapperProvider) {
    this.cookieWrapperProvider = cookieWrapperProvider;
  }

  public static MembersInjector<SetCookiesInterceptor> create(
      Provider<CookieWrapperManager> cookieWrapperProvider) {
    return new SetCookiesInterceptor_MembersInjector(cookieWrapperProvider);
  }

  @Override
  public void injectMembers(SetCookiesInterceptor instance) {
    injectCookieWrapper(instance, DoubleCheck.lazy(cookieWrapperProvider));
  }

  public static void injectCookieWrapper(SetCookiesInterceptor instance,
      Lazy<CookieWrapperManager> cookieWrapper) {
    instance.cookieWrapper = cookieWrapper;
  }
}
