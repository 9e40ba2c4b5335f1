/*
 * Dagger factory that builds GiveGarreraRewardRepository from a RetrofitManager; create and the
 * constructor just keep the Provider, while newInstance is the bare constructor call.
 */
package ru.jaltanor.mobile.repositories.pointsBox;

import dagger.internal.Factory;
import javax.inject.Provider;
import ru.jaltanor.mobile._new.core.network.RetrofitManager;

public final class GiveGarreraRewardRepository_Factory implements Factory<GiveGarreraRewardRepository> {
  private final Provider<RetrofitManager> retrofitManagerProvider;

  public GiveGarreraRewardRepository_Factory(Provider<RetrofitManager> retrofitManagerProvider) {
    this.retrofitManagerProvider = retrofitManagerProvider;
  }

  @Override
  public GiveGarreraRewardRepository get() {
    // The provider is asked for a RetrofitManager on every call rather than once at construction,
    // and each call returns a fresh repository.
    return newInstance(retrofitManagerProvider.get());
  }

  public static GiveGarreraRewardRepository_Factory create(Provider<RetrofitManager> retrofitManagerProvider) {
    return new GiveGarreraRewardRepository_Factory(retrofitManagerProvider);
  }

  public static GiveGarreraRewardRepository newInstance(RetrofitManager retrofitManager) {
    return new GiveGarreraRewardRepository(retrofitManager);
  }
}
