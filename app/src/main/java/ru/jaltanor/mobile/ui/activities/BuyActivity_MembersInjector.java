/*
 * Sets BuyActivity's four injected fields from their providers. The constructor and create keep
 * one provider per field. injectMembers asks each provider for a value in the order cookie
 * wrapper, billing manager, push manager, then retrofit manager, and passes each value to that
 * field's static setter. The setters write the package-private fields directly and can also fill a
 * single field on their own.
 */
package ru.jaltanor.mobile.ui.activities;

import dagger.MembersInjector;
import javax.inject.Provider;
import ru.jaltanor.mobile._new.core.network.RetrofitManager;
import ru.jaltanor.mobile.managers.CookieWrapperManager;
import ru.jaltanor.mobile.managers.PushManager;
import ru.jaltanor.mobile.managers.billing.FsBillingManager;

public final class BuyActivity_MembersInjector implements MembersInjector<BuyActivity> {
  private final Provider<CookieWrapperManager> cookieWrapperProvider;

  private final Provider<FsBillingManager> fsBillingManagerProvider;

  private final Provider<PushManager> pushManagerProvider;

  private final Provider<RetrofitManager> retrofitManagerProvider;

  public BuyActivity_MembersInjector(Provider<CookieWrapperManager> cookieWrapperProvider,
      Provider<FsBillingManager> fsBillingManagerProvider,
      Provider<PushManager> pushManagerProvider,
      Provider<RetrofitManager> retrofitManagerProvider) {
    // The providers are only stored here; nothing is obtained until injectMembers runs.
    this.cookieWrapperProvider = cookieWrapperProvider;
    this.fsBillingManagerProvider = fsBillingManagerProvider;
    this.pushManagerProvider = pushManagerProvider;
    this.retrofitManagerProvider = retrofitManagerProvider;
  }

  public static MembersInjector<BuyActivity> create(Provider<CookieWrapperManager> cookieWrapperProvider,
      Provider<FsBillingManager> fsBillingManagerProvider,
      Provider<PushManager> pushManagerProvider,
      Provider<RetrofitManager> retrofitManagerProvider) {
    return new BuyActivity_MembersInjector(cookieWrapperProvider, fsBillingManagerProvider, pushManagerProvider, retrofitManagerProvider);
  }

  @Override
  public void injectMembers(BuyActivity instance) {
    // Each get runs at injection time, not on first use of the field. BuyActivity calls inject
    // before super.onCreate, so all four fields are set before its onCreate body runs.
    injectCookieWrapper(instance, cookieWrapperProvider.get());
    injectFsBillingManager(instance, fsBillingManagerProvider.get());
    injectPushManager(instance, pushManagerProvider.get());
    // A provider that throws stops injection at that point, and the fields after it stay null.
    injectRetrofitManager(instance, retrofitManagerProvider.get());
  }

  /**
   * This direct write works only because the field is package-private and this type shares
   * BuyActivity's package.
   */
  public static void injectCookieWrapper(BuyActivity instance, CookieWrapperManager cookieWrapper) {
    instance.cookieWrapper = cookieWrapper;
  }

  public static void injectFsBillingManager(BuyActivity instance, FsBillingManager fsBillingManager) {
    instance.fsBillingManager = fsBillingManager;
  }

  public static void injectPushManager(BuyActivity instance, PushManager pushManager) {
    instance.pushManager = pushManager;
  }

  public static void injectRetrofitManager(BuyActivity instance, RetrofitManager retrofitManager) {
    instance.retrofitManager = retrofitManager;
  }
}
