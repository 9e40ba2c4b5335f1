/*
 * Dagger factory that builds GetSuperlikesRepository from a RetrofitManager; create and the
 * constructor only keep the Provider, and newInstance is the bare constructor call.
 */
package ru.jaltanor.mobile.repositories.meeting;

import dagger.internal.Factory;
import javax.inject.Provider;
import ru.jaltanor.mobile._new.core.network.RetrofitManager;

public final class GetSuperlikesRepository_Factory implements Factory<GetSuperlikesRepository> {
  private final Provider<RetrofitManager> retrofitManagerProvider;

  public GetSuperlikesRepository_Factory(Provider<RetrofitManager> retrofitManagerProvider) {
    this.retrofitManagerProvider = retrofitManagerProvider;
  }

  @Override
  public GetSuperlikesRepository get() {
    // The provider is asked for a RetrofitManager on every call rather than once at construction,
    // and every call returns a new repository.
    return newInstance(retrofitManagerProvider.get());
  }

  public static GetSuperlikesRepository_Factory create(Provider<RetrofitManager> retrofitManagerProvider) {
    return new GetSuperlikesRepository_Factory(retrofitManagerProvider);
  }

  public static GetSuperlikesRepository newInstance(RetrofitManager retrofitManager) {
    return new GetSuperlikesRepository(retrofitManager);
  }
}
