/*
 * Sets NewSetCookiesInterceptor's cookieWrapper to a DoubleCheck.lazy over the provider, so
 * constructing the interceptor does not yet resolve CookieWrapperManager; the first get() inside
 * intercept does, and the same instance is reused for each cookie and the flush.
 */
package ru.jaltanor.mobile.api.interceptors;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import javax.inject.Provider;
import ru.jaltanor.mobile.managers.CookieWrapperManager;

public final class NewSetCookiesInterceptor_MembersInjector implements MembersInjector<NewSetCookiesInterceptor> {
  private final Provider<CookieWrapperManager> cookieWrapperProvider;

  public NewSetCookiesInterceptor_MembersInjector(Provider<CookieWrapperManager> cookieWrapperProvider) {
    this.cookieWrapperProvider = cookieWrapperProvider;
  }

  public static MembersInjector<NewSetCookiesInterceptor> create(Provider<CookieWrapperManager> cookieWrapperProvider) {
    return new NewSetCookiesInterceptor_MembersInjector(cookieWrapperProvider);
  }

  @Override
  public void injectMembers(NewSetCookiesInterceptor instance) {
    // A new Lazy per instance: the memoized CookieWrapperManager belongs to the interceptor being
    // injected.
    injectCookieWrapper(instance, DoubleCheck.lazy(cookieWrapperProvider));
  }

  public static void injectCookieWrapper(NewSetCookiesInterceptor instance, Lazy<CookieWrapperManager> cookieWrapper) {
    instance.cookieWrapper = cookieWrapper;
  }
}
