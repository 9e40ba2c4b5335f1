/*
 * Dagger factory that builds GetCurrentUserRepository from a RetrofitManager; create and the
 * constructor only keep the Provider, and newInstance is the plain constructor call.
 */
package ru.jaltanor.mobile.repositories.meeting;

import dagger.internal.Factory;
import javax.inject.Provider;
import ru.jaltanor.mobile._new.core.network.RetrofitManager;

public final class GetCurrentUserRepository_Factory implements Factory<GetCurrentUserRepository> {
  private final Provider<RetrofitManager> retrofitManagerProvider;

  public GetCurrentUserRepository_Factory(Provider<RetrofitManager> retrofitManagerProvider) {
    this.retrofitManagerProvider = retrofitManagerProvider;
  }

  @Override
  public GetCurrentUserRepository get() {
    // The RetrofitManager is read from the provider at each call, not when the factory is built,
    // and every call returns a new repository.
    return newInstance(retrofitManagerProvider.get());
  }

  public static GetCurrentUserRepository_Factory create(Provider<RetrofitManager> retrofitManagerProvider) {
    return new GetCurrentUserRepository_Factory(retrofitManagerProvider);
  }

  public static GetCurrentUserRepository newInstance(RetrofitManager retrofitManager) {
    return new GetCurrentUserRepository(retrofitManager);
  }
}
