/*
 * Sets the cookieWrapper field of a CookieInterceptor from a provider of the cookie manager.
 * injectMembers wraps the provider in DoubleCheck.lazy, so the manager is first requested when the
 * interceptor calls get(), and that same instance is returned on later calls. injectCookieWrapper
 * only assigns the Lazy it receives.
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
public final class CookieInterceptor_MembersInjector implements MembersInjector<CookieInterceptor> {
  private final Provider<CookieWrapperManager> cookieWrapperProvider;

  public CookieInterceptor_MembersInjector(
      Provider<CookieWrapperManager> cookieWrapperProvider) {
    this.cookieWrapperProvider = cookieWrapperProvider;
  }

  public static MembersInjector<CookieInterceptor> create(
      Provider<CookieWrapperManager> cookieWrapperProvider) {
    return new CookieInterceptor_MembersInjector(cookieWrapperProvider);
  }

  @Override
  public void injectMembers(CookieInterceptor instance) {
    injectCookieWrapper(instance, DoubleCheck.lazy(cookieWrapperProvider));
  }

  public static void injectCookieWrapper(CookieInterceptor instance,
      Lazy<CookieWrapperManager> cookieWrapper) {
    instance.cookieWrapper = cookieWrapper;
  }
}
