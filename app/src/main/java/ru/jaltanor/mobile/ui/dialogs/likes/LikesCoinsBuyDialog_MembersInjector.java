/*
 * Sets the two dependency fields of a LikesCoinsBuyDialog from providers. The constructor, or
 * create, stores one Provider per field. injectMembers then takes a value from each provider and
 * passes it to the matching static setter. The setters assign the dialog's fields directly, so
 * those fields must be visible from this package.
 */
package ru.jaltanor.mobile.ui.dialogs.likes;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.jaltanor.mobile._new.core.network.RetrofitManager;
import ru.jaltanor.mobile.managers.billing.FsBillingManager;

public final class LikesCoinsBuyDialog_MembersInjector implements MembersInjector<LikesCoinsBuyDialog> {
  private final Provider<RetrofitManager> retrofitManagerProvider;

  private final Provider<FsBillingManager> fsBillingManagerProvider;

  public LikesCoinsBuyDialog_MembersInjector(Provider<RetrofitManager> retrofitManagerProvider,
      Provider<FsBillingManager> fsBillingManagerProvider) {
    this.retrofitManagerProvider = retrofitManagerProvider;
    this.fsBillingManagerProvider = fsBillingManagerProvider;
  }

  public static MembersInjector<LikesCoinsBuyDialog> create(
      Provider<RetrofitManager> retrofitManagerProvider,
      Provider<FsBillingManager> fsBillingManagerProvider) {
    return new LikesCoinsBuyDialog_MembersInjector(retrofitManagerProvider, fsBillingManagerProvider);
  }

  @Override
  public void injectMembers(LikesCoinsBuyDialog instance) {
    // Each call asks its provider again, so a second injection may give new instances unless the
    // provider caches; retrofitManager is always set before fsBillingManager.
    injectRetrofitManager(instance, retrofitManagerProvider.get());
    injectFsBillingManager(instance, fsBillingManagerProvider.get());
  }

  public static void injectRetrofitManager(LikesCoinsBuyDialog instance,
      RetrofitManager retrofitManager) {
    instance.retrofitManager = retrofitManager;
  }

  public static void injectFsBillingManager(LikesCoinsBuyDialog instance,
      FsBillingManager fsBillingManager) {
    instance.fsBillingManager = fsBillingManager;
  }
}
