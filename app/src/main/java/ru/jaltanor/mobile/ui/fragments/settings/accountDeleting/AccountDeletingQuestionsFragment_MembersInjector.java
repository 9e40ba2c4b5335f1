/*
 * Supplies an AccountDeletingQuestionsFragment with its RetrofitManager through Dagger's
 * MembersInjector contract. create wraps the provider, and injectMembers takes one value from it
 * per call and hands it to injectRetrofitManager, which writes the field directly.
 */
package ru.jaltanor.mobile.ui.fragments.settings.accountDeleting;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.jaltanor.mobile._new.core.network.RetrofitManager;

public final class AccountDeletingQuestionsFragment_MembersInjector implements MembersInjector<AccountDeletingQuestionsFragment> {
  private final Provider<RetrofitManager> retrofitManagerProvider;

  public AccountDeletingQuestionsFragment_MembersInjector(
      Provider<RetrofitManager> retrofitManagerProvider) {
    this.retrofitManagerProvider = retrofitManagerProvider;
  }

  public static MembersInjector<AccountDeletingQuestionsFragment> create(
      Provider<RetrofitManager> retrofitManagerProvider) {
    return new AccountDeletingQuestionsFragment_MembersInjector(retrofitManagerProvider);
  }

  @Override
  public void injectMembers(AccountDeletingQuestionsFragment instance) {
    injectRetrofitManager(instance, retrofitManagerProvider.get());
  }

  public static void injectRetrofitManager(AccountDeletingQuestionsFragment instance,
      RetrofitManager retrofitManager) {
    // A plain field assignment, so the fragment's retrofitManager field must stay visible from
    // this package. A null argument is stored as is.
    instance.retrofitManager = retrofitManager;
  }
}
