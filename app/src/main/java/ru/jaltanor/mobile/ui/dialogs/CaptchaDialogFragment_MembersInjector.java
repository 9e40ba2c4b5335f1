/*
 * Dagger members injector for CaptchaDialogFragment. injectMembers takes one CookieWrapperManager
 * and one RetrofitManager from their providers and writes them into the fragment's package-visible
 * fields through the two static helpers. The fragment asks for this injection itself in onAttach,
 * so both fields are set before onCreateView starts loading the captcha.
 */
package ru.jaltanor.mobile.ui.dialogs;

import dagger.MembersInjector;
import javax.inject.Provider;
import ru.jaltanor.mobile._new.core.network.RetrofitManager;
import ru.jaltanor.mobile.managers.CookieWrapperManager;

public final class CaptchaDialogFragment_MembersInjector implements MembersInjector<CaptchaDialogFragment> {
  private final Provider<CookieWrapperManager> cookieWrapperManagerProvider;

  private final Provider<RetrofitManager> retrofitManagerProvider;

  public CaptchaDialogFragment_MembersInjector(Provider<CookieWrapperManager> cookieWrapperManagerProvider,
      Provider<RetrofitManager> retrofitManagerProvider) {
    this.cookieWrapperManagerProvider = cookieWrapperManagerProvider;
    this.retrofitManagerProvider = retrofitManagerProvider;
  }

  public static MembersInjector<CaptchaDialogFragment> create(Provider<CookieWrapperManager> cookieWrapperManagerProvider,
      Provider<RetrofitManager> retrofitManagerProvider) {
    return new CaptchaDialogFragment_MembersInjector(cookieWrapperManagerProvider, retrofitManagerProvider);
  }

  @Override
  public void injectMembers(CaptchaDialogFragment instance) {
    // The two assignments are independent of each other, so their order does not matter.
    injectCookieWrapperManager(instance, cookieWrapperManagerProvider.get());
    injectRetrofitManager(instance, retrofitManagerProvider.get());
  }

  /**
   * These static helpers let a component set a single field using an instance it already holds,
   * without going through the providers.
   */
  public static void injectCookieWrapperManager(CaptchaDialogFragment instance, CookieWrapperManager cookieWrapperManager) {
    instance.cookieWrapperManager = cookieWrapperManager;
  }

  public static void injectRetrofitManager(CaptchaDialogFragment instance, RetrofitManager retrofitManager) {
    instance.retrofitManager = retrofitManager;
  }
}
