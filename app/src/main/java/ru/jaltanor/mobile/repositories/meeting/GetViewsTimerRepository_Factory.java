/*
 * Dagger factory that builds GetViewsTimerRepository from a RetrofitManager; create and the
 * constructor just keep the Provider, while newInstance is the bare constructor call.
 */
package ru.jaltanor.mobile.repositories.meeting;

import dagger.internal.Factory;
import javax.inject.Provider;
import ru.jaltanor.mobile._new.core.network.RetrofitManager;

public final class GetViewsTimerRepository_Factory implements Factory<GetViewsTimerRepository> {
  private final Provider<RetrofitManager> retrofitManagerProvider;

  public GetViewsTimerRepository_Factory(Provider<RetrofitManager> retrofitManagerProvider) {
    this.retrofitManagerProvider = retrofitManagerProvider;
  }

  @Override
  public GetViewsTimerRepository get() {
    // The provider is asked for a RetrofitManager on every call rather than once at construction,
    // and each call returns a fresh repository.
    return newInstance(retrofitManagerProvider.get());
  }

  public static GetViewsTimerRepository_Factory create(Provider<RetrofitManager> retrofitManagerProvider) {
    return new GetViewsTimerRepository_Factory(retrofitManagerProvider);
  }

  public static GetViewsTimerRepository newInstance(RetrofitManager retrofitManager) {
    return new GetViewsTimerRepository(retrofitManager);
  }
}
