/*
 * Fills the retrofitManager field of an AccountDeletingSympathyFragment using Dagger's
 * MembersInjector interface. The constructor and create keep one provider, and each injectMembers
 * call asks it for a RetrofitManager and routes it through the static injectRetrofitManager.
 */
package ru.jaltanor.mobile.ui.fragments.settings.accountDeleting;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.jaltanor.mobile._new.core.network.RetrofitManager;

public final class AccountDeletingSympathyFragment_MembersInjector implements MembersInjector<AccountDeletingSympathyFragment> {
  private final Provider<RetrofitManager> retrofitManagerProvider;

  public AccountDeletingSympathyFragment_MembersInjector(
      Provider<RetrofitManager> retrofitManagerProvider) {
    this.retrofitManagerProvider = retrofitManagerProvider;
  }

  public static MembersInjector<AccountDeletingSympathyFragment> create(
      Provider<RetrofitManager> retrofitManagerProvider) {
    return new AccountDeletingSympathyFragment_MembersInjector(retrofitManagerProvider);
  }

  @Override
  public void injectMembers(AccountDeletingSympathyFragment instance) {
    // Whether get returns a shared or a fresh RetrofitManager is decided by the provider's
    // binding, not here.
    injectRetrofitManager(instance, retrofitManagerProvider.get());
  }

  public static void injectRetrofitManager(AccountDeletingSympathyFragment instance,
      RetrofitManager retrofitManager) {
    instance.retrofitManager = retrofitManager;
  }
}
