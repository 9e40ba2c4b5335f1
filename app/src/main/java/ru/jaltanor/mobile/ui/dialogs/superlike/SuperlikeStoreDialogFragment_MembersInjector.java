/*
 * Dagger members injector for SuperlikeStoreDialogFragment. It holds one provider for each
 * injected field, and injectMembers takes a value from each provider and assigns it straight to
 * the fragment's package-visible fields.
 */
package ru.jaltanor.mobile.ui.dialogs.superlike;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.jaltanor.mobile._new.core.network.RetrofitManager;
import ru.jaltanor.mobile.managers.billing.FsBillingManager;

public final class SuperlikeStoreDialogFragment_MembersInjector implements MembersInjector<SuperlikeStoreDialogFragment> {
  private final Provider<RetrofitManager> retrofitManagerProvider;

  private final Provider<FsBillingManager> fsBillingManagerProvider;

  public SuperlikeStoreDialogFragment_MembersInjector(
      Provider<RetrofitManager> retrofitManagerProvider,
      Provider<FsBillingManager> fsBillingManagerProvider) {
    this.retrofitManagerProvider = retrofitManagerProvider;
    this.fsBillingManagerProvider = fsBillingManagerProvider;
  }

  /**
   * Factory used by the component; it only wraps the two providers.
   */
  public static MembersInjector<SuperlikeStoreDialogFragment> create(
      Provider<RetrofitManager> retrofitManagerProvider,
      Provider<FsBillingManager> fsBillingManagerProvider) {
    return new SuperlikeStoreDialogFragment_MembersInjector(
        retrofitManagerProvider, fsBillingManagerProvider);
  }

  /**
   * Sets retrofitManager before fsBillingManager; each call asks the providers again, so whether
   * the same instances come back depends on their scoping.
   */
  @Override
  public void injectMembers(SuperlikeStoreDialogFragment instance) {
    injectRetrofitManager(instance, retrofitManagerProvider.get());
    injectFsBillingManager(instance, fsBillingManagerProvider.get());
  }

  public static void injectRetrofitManager(SuperlikeStoreDialogFragment instance,
      RetrofitManager retrofitManager) {
    instance.retrofitManager = retrofitManager;
  }

  public static void injectFsBillingManager(SuperlikeStoreDialogFragment instance,
      FsBillingManager fsBillingManager) {
    instance.fsBillingManager = fsBillingManager;
  }
}
