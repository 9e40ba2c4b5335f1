/*
 * Dagger factory that builds PointsBoxBuyProductRepository from a RetrofitManager; create and the
 * constructor only store the Provider, and newInstance is the plain constructor call.
 */
package ru.jaltanor.mobile.repositories.pointsBox;

import dagger.internal.Factory;
import javax.inject.Provider;
import ru.jaltanor.mobile._new.core.network.RetrofitManager;

public final class PointsBoxBuyProductRepository_Factory implements Factory<PointsBoxBuyProductRepository> {
  private final Provider<RetrofitManager> retrofitManagerProvider;

  public PointsBoxBuyProductRepository_Factory(Provider<RetrofitManager> retrofitManagerProvider) {
    this.retrofitManagerProvider = retrofitManagerProvider;
  }

  @Override
  public PointsBoxBuyProductRepository get() {
    // The RetrofitManager is read from the provider at each call, not when the factory is built,
    // and every call gives a new purchase repository.
    return newInstance(retrofitManagerProvider.get());
  }

  public static PointsBoxBuyProductRepository_Factory create(Provider<RetrofitManager> retrofitManagerProvider) {
    return new PointsBoxBuyProductRepository_Factory(retrofitManagerProvider);
  }

  public static PointsBoxBuyProductRepository newInstance(RetrofitManager retrofitManager) {
    return new PointsBoxBuyProductRepository(retrofitManager);
  }
}
