/*
 * Sets GiftsPromoManager's userManager field from a Provider of UserManager. The provider's get is
 * called once for each injection, whether through injectMembers or through the static
 * injectUserManager.
 */
package ru.jaltanor.mobile.managers;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GiftsPromoManager_MembersInjector implements MembersInjector<GiftsPromoManager> {
  private final Provider<UserManager> userManagerProvider;

  public GiftsPromoManager_MembersInjector(Provider<UserManager> userManagerProvider) {
    this.userManagerProvider = userManagerProvider;
  }

  public static MembersInjector<GiftsPromoManager> create(Provider<UserManager> userManagerProvider) {
    return new GiftsPromoManager_MembersInjector(userManagerProvider);
  }

  @Override
  public void injectMembers(GiftsPromoManager instance) {
    // A null instance is rejected with NullPointerException before the provider is consulted; the
    // static injectUserManager has no such check.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.userManager = userManagerProvider.get();
  }

  public static void injectUserManager(
      GiftsPromoManager instance, Provider<UserManager> userManagerProvider) {
    instance.userManager = userManagerProvider.get();
  }
}
