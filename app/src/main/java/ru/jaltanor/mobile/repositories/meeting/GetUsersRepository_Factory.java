/*
 * Dagger factory that builds GetUsersRepository from a RetrofitManager; create and the constructor
 * only store the Provider, and newInstance is the plain constructor call.
 */
package ru.jaltanor.mobile.repositories.meeting;

import dagger.internal.Factory;
import javax.inject.Provider;
import ru.jaltanor.mobile._new.core.network.RetrofitManager;

public final class GetUsersRepository_Factory implements Factory<GetUsersRepository> {
  private final Provider<RetrofitManager> retrofitManagerProvider;

  public GetUsersRepository_Factory(Provider<RetrofitManager> retrofitManagerProvider) {
    this.retrofitManagerProvider = retrofitManagerProvider;
  }

  @Override
  public GetUsersRepository get() {
    // The RetrofitManager is taken from the provider at each call, not when the factory is made,
    // and each call gives a new repository.
    return newInstance(retrofitManagerProvider.get());
  }

  public static GetUsersRepository_Factory create(Provider<RetrofitManager> retrofitManagerProvider) {
    return new GetUsersRepository_Factory(retrofitManagerProvider);
  }

  public static GetUsersRepository newInstance(RetrofitManager retrofitManager) {
    return new GetUsersRepository(retrofitManager);
  }
}
