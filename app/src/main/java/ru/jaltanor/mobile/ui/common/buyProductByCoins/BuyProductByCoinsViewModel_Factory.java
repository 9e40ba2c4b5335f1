/*
 * Builds BuyProductByCoinsViewModel instances for Dagger by holding one provider for each of its
 * two repositories. Each get call asks both providers for a repository and passes them to
 * newInstance. newInstance calls the view model's constructor with the points-box repository first
 * and the billing repository second, and create is a static shortcut for this factory's
 * constructor.
 */
package ru.jaltanor.mobile.ui.common.buyProductByCoins;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.jaltanor.mobile.repositories.billing.BillingStoreV2Repository;
import ru.jaltanor.mobile.repositories.pointsBox.PointsBoxBuyProductRepository;

public final class BuyProductByCoinsViewModel_Factory implements Factory<BuyProductByCoinsViewModel> {
  private final Provider<PointsBoxBuyProductRepository> pointsBoxBuyProductRepositoryProvider;

  private final Provider<BillingStoreV2Repository> billingStoreV2RepositoryProvider;

  public BuyProductByCoinsViewModel_Factory(
      Provider<PointsBoxBuyProductRepository> pointsBoxBuyProductRepositoryProvider,
      Provider<BillingStoreV2Repository> billingStoreV2RepositoryProvider) {
    this.pointsBoxBuyProductRepositoryProvider = pointsBoxBuyProductRepositoryProvider;
    this.billingStoreV2RepositoryProvider = billingStoreV2RepositoryProvider;
  }

  /**
   * The providers are queried on every call, so whether repository instances are shared depends on
   * how those providers are scoped.
   */
  @Override
  public BuyProductByCoinsViewModel get() {
    return newInstance(pointsBoxBuyProductRepositoryProvider.get(), billingStoreV2RepositoryProvider.get());
  }

  public static BuyProductByCoinsViewModel_Factory create(
      Provider<PointsBoxBuyProductRepository> pointsBoxBuyProductRepositoryProvider,
      Provider<BillingStoreV2Repository> billingStoreV2RepositoryProvider) {
    return new BuyProductByCoinsViewModel_Factory(pointsBoxBuyProductRepositoryProvider, billingStoreV2RepositoryProvider);
  }

  public static BuyProductByCoinsViewModel newInstance(PointsBoxBuyProductRepository pointsBoxBuyProductRepository,
      BillingStoreV2Repository billingStoreV2Repository) {
    return new BuyProductByCoinsViewModel(pointsBoxBuyProductRepository, billingStoreV2Repository);
  }
}
