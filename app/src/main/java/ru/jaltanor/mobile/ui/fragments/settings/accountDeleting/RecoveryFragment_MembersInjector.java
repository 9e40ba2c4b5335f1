/*
 * Gives a RecoveryFragment its RetrofitManager through Dagger: create builds an injector around a
 * single provider, and injectMembers fetches from it and delegates the assignment to
 * injectRetrofitManager.
 */
package ru.jaltanor.mobile.ui.fragments.settings.accountDeleting;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.jaltanor.mobile._new.core.network.RetrofitManager;

public final class RecoveryFragment_MembersInjector implements MembersInjector<RecoveryFragment> {
  private final Provider<RetrofitManager> retrofitManagerProvider;

  public RecoveryFragment_MembersInjector(Provider<RetrofitManager> retrofitManagerProvider) {
    this.retrofitManagerProvider = retrofitManagerProvider;
  }

  public static MembersInjector<RecoveryFragment> create(
      Provider<RetrofitManager> retrofitManagerProvider) {
    return new RecoveryFragment_MembersInjector(retrofitManagerProvider);
  }

  @Override
  public void injectMembers(RecoveryFragment instance) {
    // Calling injectMembers again on the same fragment fetches from the provider again and
    // replaces the earlier field value.
    injectRetrofitManager(instance, retrofitManagerProvider.get());
  }

  public static void injectRetrofitManager(RecoveryFragment instance,
      RetrofitManager retrofitManager) {
    instance.retrofitManager = retrofitManager;
  }
}
