/*
 * Injects StoreHistoryFragment's RetrofitManager through Dagger's MembersInjector: injectMembers
 * reads the held provider once per call and assigns the result with injectRetrofitManager.
 */
package ru.jaltanor.mobile.ui.fragments.store;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.jaltanor.mobile._new.core.network.RetrofitManager;

public final class StoreHistoryFragment_MembersInjector implements MembersInjector<StoreHistoryFragment> {
  private final Provider<RetrofitManager> retrofitManagerProvider;

  public StoreHistoryFragment_MembersInjector(Provider<RetrofitManager> retrofitManagerProvider) {
    this.retrofitManagerProvider = retrofitManagerProvider;
  }

  public static MembersInjector<StoreHistoryFragment> create(
      Provider<RetrofitManager> retrofitManagerProvider) {
    return new StoreHistoryFragment_MembersInjector(retrofitManagerProvider);
  }

  @Override
  public void injectMembers(StoreHistoryFragment instance) {
    injectRetrofitManager(instance, retrofitManagerProvider.get());
  }

  public static void injectRetrofitManager(StoreHistoryFragment instance,
      RetrofitManager retrofitManager) {
    // The fragment's getHistory dereferences this field, so this assignment must happen before the
    // fragment's view is created.
    instance.retrofitManager = retrofitManager;
  }
}
