/*
 * Gives AddHeadersInterceptor its cookieWrapper field. The provider is wrapped in DoubleCheck.lazy
 * at injection, so CookieWrapperManager is first obtained when intercept calls get(), and every
 * later get() returns that same instance.
 */
package ru.jaltanor.mobile.api.interceptors;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import javax.inject.Provider;
import ru.jaltanor.mobile.managers.CookieWrapperManager;

public final class AddHeadersInterceptor_MembersInjector implements MembersInjector<AddHeadersInterceptor> {
  private final Provider<CookieWrapperManager> cookieWrapperProvider;

  public AddHeadersInterceptor_MembersInjector(Provider<CookieWrapperManager> cookieWrapperProvider) {
    this.cookieWrapperProvider = cookieWrapperProvider;
  }

  public static MembersInjector<AddHeadersInterceptor> create(Provider<CookieWrapperManager> cookieWrapperProvider) {
    return new AddHeadersInterceptor_MembersInjector(cookieWrapperProvider);
  }

  @Override
  public void injectMembers(AddHeadersInterceptor instance) {
    // Each injection builds its own Lazy, so two interceptor instances resolve the provider
    // separately.
    injectCookieWrapper(instance, DoubleCheck.lazy(cookieWrapperProvider));
  }

  public static void injectCookieWrapper(AddHeadersInterceptor instance, Lazy<CookieWrapperManager> cookieWrapper) {
    instance.cookieWrapper = cookieWrapper;
  }
}
