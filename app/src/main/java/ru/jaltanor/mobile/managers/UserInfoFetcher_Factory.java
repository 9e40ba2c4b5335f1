/*
 * Dagger factory for UserInfoFetcher. It keeps a RetrofitManager provider and builds the fetcher
 * from it through newInstance.
 */
package ru.jaltanor.mobile.managers;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.jaltanor.mobile._new.core.network.RetrofitManager;

public final class UserInfoFetcher_Factory implements Factory<UserInfoFetcher> {
  private final Provider<RetrofitManager> retrofitManagerProvider;

  public UserInfoFetcher_Factory(Provider<RetrofitManager> retrofitManagerProvider) {
    this.retrofitManagerProvider = retrofitManagerProvider;
  }

  @Override
  public UserInfoFetcher get() {
    // Resolves the RetrofitManager on each call and returns a new UserInfoFetcher every time.
    return newInstance(retrofitManagerProvider.get());
  }

  public static UserInfoFetcher_Factory create(
      Provider<RetrofitManager> retrofitManagerProvider) {
    return new UserInfoFetcher_Factory(retrofitManagerProvider);
  }

  public static UserInfoFetcher newInstance(RetrofitManager retrofitManager) {
    return new UserInfoFetcher(retrofitManager);
  }
}
