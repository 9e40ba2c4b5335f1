/*
 * Dagger factory that builds GetLentaUsersRepository from a RetrofitManager; create and the
 * constructor only store the Provider, and newInstance is the plain constructor call.
 */
package ru.jaltanor.mobile.repositories.meeting;

import dagger.internal.Factory;
import javax.inject.Provider;
import ru.jaltanor.mobile._new.core.network.RetrofitManager;

public final class GetLentaUsersRepository_Factory implements Factory<GetLentaUsersRepository> {
  private final Provider<RetrofitManager> retrofitManagerProvider;

  public GetLentaUsersRepository_Factory(Provider<RetrofitManager> retrofitManagerProvider) {
    this.retrofitManagerProvider = retrofitManagerProvider;
  }

  @Override
  public GetLentaUsersRepository get() {
    // The RetrofitManager comes from the provider at each call, not when the factory is made, and
    // each call returns a new repository.
    return newInstance(retrofitManagerProvider.get());
  }

  public static GetLentaUsersRepository_Factory create(Provider<RetrofitManager> retrofitManagerProvider) {
    return new GetLentaUsersRepository_Factory(retrofitManagerProvider);
  }

  public static GetLentaUsersRepository newInstance(RetrofitManager retrofitManager) {
    return new GetLentaUsersRepository(retrofitManager);
  }
}
