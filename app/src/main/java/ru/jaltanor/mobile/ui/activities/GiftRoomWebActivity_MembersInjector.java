/*
 * Sets GiftRoomWebActivity's cookieWrapper, fsBillingManager and pushManager from the providers
 * given to its constructor or to create. injectMembers calls get on each provider once per
 * injection, in that order, and hands each value to a static setter that assigns the
 * package-private field. Any setter can also be used on its own to fill just one field.
 */
package ru.jaltanor.mobile.ui.activities;

import dagger.MembersInjector;
import javax.inject.Provider;
import ru.jaltanor.mobile.managers.CookieWrapperManager;
import ru.jaltanor.mobile.managers.PushManager;
import ru.jaltanor.mobile.managers.billing.FsBillingManager;

public final class GiftRoomWebActivity_MembersInjector implements MembersInjector<GiftRoomWebActivity> {
  private final Provider<CookieWrapperManager> cookieWrapperProvider;

  private final Provider<FsBillingManager> fsBillingManagerProvider;

  private final Provider<PushManager> pushManagerProvider;

  public GiftRoomWebActivity_MembersInjector(Provider<CookieWrapperManager> cookieWrapperProvider,
      Provider<FsBillingManager> fsBillingManagerProvider,
      Provider<PushManager> pushManagerProvider) {
    // The providers are only stored here; nothing is obtained until injectMembers runs.
    this.cookieWrapperProvider = cookieWrapperProvider;
    this.fsBillingManagerProvider = fsBillingManagerProvider;
    this.pushManagerProvider = pushManagerProvider;
  }

  public static MembersInjector<GiftRoomWebActivity> create(Provider<CookieWrapperManager> cookieWrapperProvider,
      Provider<FsBillingManager> fsBillingManagerProvider,
      Provider<PushManager> pushManagerProvider) {
    return new GiftRoomWebActivity_MembersInjector(cookieWrapperProvider, fsBillingManagerProvider, pushManagerProvider);
  }

  @Override
  public void injectMembers(GiftRoomWebActivity instance) {
    // A provider that throws on get stops injection here, and the later fields stay null.
    injectCookieWrapper(instance, cookieWrapperProvider.get());
    injectFsBillingManager(instance, fsBillingManagerProvider.get());
    injectPushManager(instance, pushManagerProvider.get());
  }

  public static void injectCookieWrapper(GiftRoomWebActivity instance, CookieWrapperManager cookieWrapper) {
    instance.cookieWrapper = cookieWrapper;
  }

  public static void injectFsBillingManager(GiftRoomWebActivity instance, FsBillingManager fsBillingManager) {
    instance.fsBillingManager = fsBillingManager;
  }

  public static void injectPushManager(GiftRoomWebActivity instance, PushManager pushManager) {
    instance.pushManager = pushManager;
  }
}
