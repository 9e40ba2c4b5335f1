/*
 * Dagger members injector that fills the retrofitManager and fsBillingManager fields of
 * LikesCoinsBuyDialog from two providers. injectMembers takes one instance from each provider per
 * call and assigns it through the static helpers, which are public so a component can also call
 * them with instances it already holds.
 */
package ru.jaltanor.mobile.ui.dialogs;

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

  /**
   * The providers are asked on every call, so whether a dialog gets a shared or a fresh instance
   * depends on each provider's scope.
   */
  @Override
  public void injectMembers(LikesCoinsBuyDialog instance) {
    injectRetrofitManager(instance, retrofitManagerProvider.get());
    injectFsBillingManager(instance, fsBillingManagerProvider.get());
  }

  public static void injectRetrofitManager(LikesCoinsBuyDialog instance,
      RetrofitManager retrofitManager) {
    // Writes the field directly, so the field must not be private in LikesCoinsBuyDialog for this
    // to compile.
    instance.retrofitManager = retrofitManager;
  }

  public static void injectFsBillingManager(LikesCoinsBuyDialog instance,
      FsBillingManager fsBillingManager) {
    instance.fsBillingManager = fsBillingManager;
  }
}
