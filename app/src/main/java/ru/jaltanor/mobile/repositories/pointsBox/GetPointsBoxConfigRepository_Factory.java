/*
 * Dagger factory that builds GetPointsBoxConfigRepository from a RetrofitManager; create and the
 * constructor only store the Provider, and newInstance is the plain constructor call.
 */
package ru.jaltanor.mobile.repositories.pointsBox;

import dagger.internal.Factory;
import javax.inject.Provider;
import ru.jaltanor.mobile._new.core.network.RetrofitManager;

public final class GetPointsBoxConfigRepository_Factory implements Factory<GetPointsBoxConfigRepository> {
  private final Provider<RetrofitManager> retrofitManagerProvider;

  public GetPointsBoxConfigRepository_Factory(Provider<RetrofitManager> retrofitManagerProvider) {
    this.retrofitManagerProvider = retrofitManagerProvider;
  }

  @Override
  public GetPointsBoxConfigRepository get() {
    // The RetrofitManager is taken from the provider at each call, not when the factory is made,
    // and each call returns a new config repository.
    return newInstance(retrofitManagerProvider.get());
  }

  public static GetPointsBoxConfigRepository_Factory create(Provider<RetrofitManager> retrofitManagerProvider) {
    return new GetPointsBoxConfigRepository_Factory(retrofitManagerProvider);
  }

  public static GetPointsBoxConfigRepository newInstance(RetrofitManager retrofitManager) {
    return new GetPointsBoxConfigRepository(retrofitManager);
  }
}
