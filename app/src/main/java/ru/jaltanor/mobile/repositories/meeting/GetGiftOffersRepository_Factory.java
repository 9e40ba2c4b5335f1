/*
 * Dagger factory that builds GetGiftOffersRepository from a RetrofitManager; create and the
 * constructor just store the Provider, while newInstance is the bare constructor call.
 */
package ru.jaltanor.mobile.repositories.meeting;

import dagger.internal.Factory;
import javax.inject.Provider;
import ru.jaltanor.mobile._new.core.network.RetrofitManager;

public final class GetGiftOffersRepository_Factory implements Factory<GetGiftOffersRepository> {
  private final Provider<RetrofitManager> retrofitManagerProvider;

  public GetGiftOffersRepository_Factory(Provider<RetrofitManager> retrofitManagerProvider) {
    this.retrofitManagerProvider = retrofitManagerProvider;
  }

  @Override
  public GetGiftOffersRepository get() {
    // The provider is asked for a RetrofitManager on every call rather than once at construction,
    // and each call returns a fresh repository.
    return newInstance(retrofitManagerProvider.get());
  }

  public static GetGiftOffersRepository_Factory create(Provider<RetrofitManager> retrofitManagerProvider) {
    return new GetGiftOffersRepository_Factory(retrofitManagerProvider);
  }

  public static GetGiftOffersRepository newInstance(RetrofitManager retrofitManager) {
    return new GetGiftOffersRepository(retrofitManager);
  }
}
