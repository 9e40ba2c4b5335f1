/*
 * Supplies DebugOtherFragment with its one dependency, a CookieWrapperManager. The value is
 * fetched from the held provider on each injectMembers call and stored in the fragment's
 * cookieWrapper field.
 */
package ru.jaltanor.mobile.ui.fragments.debug;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.jaltanor.mobile.managers.CookieWrapperManager;

public final class DebugOtherFragment_MembersInjector
    implements MembersInjector<DebugOtherFragment> {
  private final Provider<CookieWrapperManager> cookieWrapperProvider;

  public DebugOtherFragment_MembersInjector(
      Provider<CookieWrapperManager> cookieWrapperProvider) {
    this.cookieWrapperProvider = cookieWrapperProvider;
  }

  public static MembersInjector<DebugOtherFragment> create(
      Provider<CookieWrapperManager> cookieWrapperProvider) {
    return new DebugOtherFragment_MembersInjector(cookieWrapperProvider);
  }

  @Override
  public void injectMembers(DebugOtherFragment instance) {
    injectCookieWrapper(instance, cookieWrapperProvider.get());
  }

  /**
   * Assigns directly with no check, so a null argument leaves cookieWrapper null. The field cannot
   * be private.
   */
  public static void injectCookieWrapper(DebugOtherFragment instance,
      CookieWrapperManager cookieWrapper) {
    instance.cookieWrapper = cookieWrapper;
  }
}
